/*
 * Debounced click handler bound by AuditionActivity's view binder; it casts the clicked view to
 * TextView and passes it to onDownloadClick.
 */
package cn.com.milalix.prpen.ui.activitys.record;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

class DownloadClickListener extends DebouncingOnClickListener {
  final AuditionActivity$$ViewBinder binder;

  final AuditionActivity activity;

  final ButterKnife.Finder finder;

  DownloadClickListener(AuditionActivity$$ViewBinder binder, AuditionActivity activity, ButterKnife.Finder finder) {
    this.binder = binder;
    this.activity = activity;
    this.finder = finder;
  }

  @Override
  public void doClick(View view) {
    // castParam fails if the clicked view is not a TextView; its string and index arguments only
    // label that error.
    activity.onDownloadClick(finder.<TextView>castParam(view, "doClick", 0, "doDownloadClick", 0));
  }
}
