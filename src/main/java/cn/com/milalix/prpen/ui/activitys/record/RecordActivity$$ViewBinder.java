/*
 * Binds RecordActivity's chronometer, progress bar, start label and duration label to its fields
 * after the parent binder runs. It attaches click listeners to the start, save and reset views,
 * each built from this binder and the target. findRequiredView fails with the description string
 * when an id is missing from the layout.
 */
package cn.com.milalix.prpen.ui.activitys.record;

import android.view.View;

import butterknife.ButterKnife.Finder;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.AppBarActivity$$ViewBinder;

public class RecordActivity$$ViewBinder<T extends RecordActivity> extends AppBarActivity$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.chrt_timer, "field 'mTimer'");
    target.mTimer = finder.castView(view, R.id.chrt_timer, "field 'mTimer'");
    view = finder.findRequiredView(source, R.id.pb_record, "field 'mProgress'");
    target.mProgress = finder.castView(view, R.id.pb_record, "field 'mProgress'");
    // The description names both the field and the method because this one view fills mStart and
    // also takes clicks.
    view = finder.findRequiredView(source, R.id.tv_start_record, "field 'mStart' and method 'doStartClick'");
    target.mStart = finder.castView(view, R.id.tv_start_record, "field 'mStart'");
    view.setOnClickListener(
      new RecordPauseClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_duration, "field 'mDuration'");
    target.mDuration = finder.castView(view, R.id.tv_duration, "field 'mDuration'");
    view = finder.findRequiredView(source, R.id.tv_save_record, "method 'doSaveClick'");
    view.setOnClickListener(
      new RecordSaveClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_reset_record, "method 'doResetClick'");
    view.setOnClickListener(
      new RecordStopClickListener(this, target));
  }

  /**
   * Nulls the four view fields after the parent's unbind; the click listeners stay attached.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mTimer = null;
    target.mProgress = null;
    target.mStart = null;
    target.mDuration = null;
  }
}
