/*
 * Binds the feedback text field onto FeedbackActivity after the base app-bar binding, and attaches
 * a FeedbackClickListener to the send view without keeping that view in a field.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.AppBarActivity$$ViewBinder;

public class FeedbackActivity$$ViewBinder<T extends cn.com.milalix.prpen.ui.activitys.FeedbackActivity> extends AppBarActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    // The send view is still required, so a layout without it fails at bind time.
    view = finder.findRequiredView(source, R.id.send, "method 'onClick'");
    view.setOnClickListener(new FeedbackClickListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.etContent = null;
  }
}
