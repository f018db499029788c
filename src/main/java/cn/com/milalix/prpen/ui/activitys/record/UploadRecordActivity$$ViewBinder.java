/*
 * ButterKnife binder for UploadRecordActivity. bind looks up each required view in the source,
 * stores it in the matching field, and attaches debounced click handlers for play and submit;
 * unbind clears the fields. The parent binder runs first in both, so the app bar's views are
 * handled before these.
 */
package cn.com.milalix.prpen.ui.activitys.record;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.milalix.prpen.R;

public class UploadRecordActivity$$ViewBinder<T extends cn.com.milalix.prpen.ui.activitys.record.UploadRecordActivity> extends cn.com.milalix.prpen.base.AppBarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the layout lacks the view; the message names the field and method
    // for that error.
    view = finder.findRequiredView(source, R.id.upload_play, "field 'mPlay' and method 'doPlayClick'");
    target.mPlay = finder.castView(view, R.id.upload_play, "field 'mPlay'");
    // The view was just found by this same lookup, so the play button both fills mPlay and
    // receives the click handler that calls doPlayClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.doPlayClick();
      }
    });
    view = finder.findRequiredView(source, R.id.timer, "field 'mTimer'");
    target.mTimer = finder.castView(view, R.id.timer, "field 'mTimer'");
    view = finder.findRequiredView(source, R.id.progress, "field 'mProgress'");
    target.mProgress = finder.castView(view, R.id.progress, "field 'mProgress'");
    view = finder.findRequiredView(source, R.id.duration, "field 'mDuration'");
    target.mDuration = finder.castView(view, R.id.duration, "field 'mDuration'");
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = finder.castView(view, R.id.name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.description, "field 'mDescription'");
    target.mDescription = finder.castView(view, R.id.description, "field 'mDescription'");
    view = finder.findRequiredView(source, R.id.share, "field 'mShare'");
    target.mShare = finder.castView(view, R.id.share, "field 'mShare'");
    // The submit button is only given a click handler; no field keeps it.
    view = finder.findRequiredView(source, R.id.upload_submit, "method 'doUploadClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.doUploadClick();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mPlay = null;
    target.mTimer = null;
    target.mProgress = null;
    target.mDuration = null;
    target.mName = null;
    target.mDescription = null;
    target.mShare = null;
  }
}
