/*
 * Stores the server's terminal list in CategoryDetailFragment, where TerminalChooseListener later
 * picks from it by index.
 */
package cn.com.milalix.prpen.ui.fragments;

import cn.com.milalix.prpen.beans.terminal.TerminalInfo;
import cn.com.milalix.prpen.http.ResponseListener;

import java.util.List;

class TerminalListResponseListener extends ResponseListener {
    final CategoryDetailFragment fragment;

    TerminalListResponseListener(CategoryDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(String msg) {
        // 暂不处理
    }

    public void onTerminalsLoaded(List<TerminalInfo> terminals, String msg) {
        // A null reply or a failure keeps whatever list was loaded before.
        if(terminals != null) {
            this.fragment.terminals = terminals;
        }
    }

    @Override
    public void onSuccess(Object o, String msg) {
        onTerminalsLoaded((List) o, msg);
    }
}
