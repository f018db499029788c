/*
 * Binds and releases the three views of a TimeLineViewHolder through ButterKnife: the date text,
 * the message text and the timeline marker. Each is looked up by resource ID as a required view
 * and cast to its field type. The field names differ from the IDs; for example, mMessage comes
 * from text_timeline_title. unbind sets all three fields to null.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.milalix.prpen.R;

import com.github.vipulasri.timelineview.TimelineView;

public class MessageRecordFragment$TimeLineViewHolder$$ViewBinder<T extends MessageRecordFragment.TimeLineViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // The quoted field name appears only in the error message when the view is missing or cannot
    // be cast.
    target.mDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.date, "field 'mDate'"), R.id.date, "field 'mDate'");
    target.mMessage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_timeline_title, "field 'mMessage'"), R.id.text_timeline_title, "field 'mMessage'");
    target.mTimelineView = (TimelineView) finder.castView((View) finder.findRequiredView(source, R.id.time_marker, "field 'mTimelineView'"), R.id.time_marker, "field 'mTimelineView'");
  }

  @Override
  public void unbind(T target) {
    target.mDate = null;
    target.mMessage = null;
    target.mTimelineView = null;
  }
}
