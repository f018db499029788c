/*
 * Receives the result of one page request and hands it to the owning TabListFragment, with the tab
 * id and the two flags fixed when loadTab built it. A success casts the data and merges it through
 * the fragment's handleContent, and a failure shows the message as a tip. Each path does one step
 * before checking whether the fragment is destroyed.
 */
package cn.com.milalix.prpen.ui.fragments;

import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.http.ResponseListener;

class ContentResponseListener extends ResponseListener {
    final TabListFragment fragment;
    final boolean clearBeforeLoad;
    final int tabId;
    final boolean replaceData;
    ContentResponseListener(TabListFragment f, boolean clearBeforeLoad, int tabId, boolean isRefresh) {
        this.fragment = f;
        this.clearBeforeLoad = clearBeforeLoad;
        this.tabId = tabId;
        this.replaceData = isRefresh;
    }

    public void handleContent(ArrayContent content, String success) {
        // When set, the tab's cached list is dropped, so the fragment's handleContent stores this
        // page as a new list instead of appending to the old one.
        if (this.clearBeforeLoad) {
            this.fragment.itemsByTab.remove(tabId);
        }
        if (fragment.destroyed) {
            return;
        }
        this.fragment.onResponseReceived();
        this.fragment.setComplete();
        this.fragment.handleContent(content, tabId, clearBeforeLoad, replaceData);
    }

    @Override
    public void onFailure(String msg) {
        this.fragment.dismissProgressView();
        if (fragment.destroyed) {
            return;
        }
        this.fragment.onResponseReceived();
        this.fragment.setComplete();
        this.fragment.showTip(msg);
    }

    @Override
    public void onSuccess(Object data, String msg) {
        // The cast expects requestPage to deliver an ArrayContent; any other type throws
        // ClassCastException here.
        handleContent((ArrayContent) data, msg);
    }
}
