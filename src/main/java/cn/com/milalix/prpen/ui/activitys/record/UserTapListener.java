/*
 * Debounced click handler set up by AuditionActivity's view binder; it passes the clicked view,
 * cast to TextView, to onReactionClick.
 */
package cn.com.milalix.prpen.ui.activitys.record;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

class UserTapListener extends DebouncingOnClickListener {
  final AuditionActivity$$ViewBinder binder;

  final AuditionActivity activity;

  final ButterKnife.Finder finder;

  UserTapListener(AuditionActivity$$ViewBinder binder, AuditionActivity activity, ButterKnife.Finder finder) {
    this.binder = binder;
    this.activity = activity;
    this.finder = finder;
  }

  @Override
  public void doClick(View view) {
    // The cast throws if the view is not a TextView, and the literal arguments serve only to word
    // that error.
    activity.onReactionClick(finder.<TextView>castParam(view, "doClick", 0, "doUserClick", 0));
  }
}
