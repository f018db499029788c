/*
 * Click handler for one resource row. It passes the ResourceInfo captured at construction to the
 * fragment's openResource.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.view.View;

import cn.com.milalix.prpen.beans.ResourceInfo;

class ResourceClickListener implements View.OnClickListener {
    final CategoryDetailFragment fragment;
    final ResourceInfo resource;

    ResourceClickListener(CategoryDetailFragment fragment, ResourceInfo resource) {
        this.fragment = fragment;
        this.resource = resource;
    }

    @Override
    public void onClick(View v) {
        fragment.openResource(resource);
    }
}
