/*
 * Binds the six views of a download row by numeric id and stores them in the holder; unbind nulls
 * all six. No click listeners are set here. The fragment attaches them per row in
 * bindDownloadItem, because which control is active depends on each item's status.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ResourceDetailFragment$DownloadViewHolder$$ViewBinder<T extends ResourceDetailFragment$DownloadViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624405, "field 'subName'");
    target.subName = finder.castView(view, 2131624405, "field 'subName'");
    view = finder.findRequiredView(source, 2131624406, "field 'downloadCount'");
    target.downloadCount = finder.castView(view, 2131624406, "field 'downloadCount'");
    view = finder.findRequiredView(source, 2131624408, "field 'downloadCancel'");
    target.downloadCancel = finder.castView(view, 2131624408, "field 'downloadCancel'");
    view = finder.findRequiredView(source, 2131624407, "field 'downloadFirst'");
    target.downloadFirst = finder.castView(view, 2131624407, "field 'downloadFirst'");
    view = finder.findRequiredView(source, 2131624409, "field 'downloadButton'");
    target.downloadButton = finder.castView(view, 2131624409, "field 'downloadButton'");
    view = finder.findRequiredView(source, 2131624410, "field 'downloadStatus'");
    target.downloadStatus = finder.castView(view, 2131624410, "field 'downloadStatus'");
  }

  /**
   * Clearing every field stops the holder from keeping views of a layout that is no longer used.
   */
  @Override public void unbind(T target) {
    target.subName = null;
    target.downloadCount = null;
    target.downloadCancel = null;
    target.downloadFirst = null;
    target.downloadButton = null;
    target.downloadStatus = null;
  }
}
