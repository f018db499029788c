/*
 * Binds EditRecordActivity's name and description edit texts and its share checkbox to its fields,
 * after the parent binder has bound its own views. It also wires the modify button to an
 * EditRecordClickListener built from this binder and the target. findRequiredView fails with the
 * given description when a view id is absent from the layout.
 */
package cn.com.milalix.prpen.ui.activitys.record;

import android.view.View;

import butterknife.ButterKnife.Finder;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.AppBarActivity$$ViewBinder;

public class EditRecordActivity$$ViewBinder<T extends EditRecordActivity> extends AppBarActivity$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_record_name, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.et_record_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.et_record_desc, "field 'mEtDesc'");
    target.mEtDesc = finder.castView(view, R.id.et_record_desc, "field 'mEtDesc'");
    view = finder.findRequiredView(source, R.id.cb_is_share, "field 'mCbShare'");
    target.mCbShare = finder.castView(view, R.id.cb_is_share, "field 'mCbShare'");
    view = finder.findRequiredView(source, R.id.bt_modify_record, "method 'doModifyClick'");
    view.setOnClickListener(
      new EditRecordClickListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the three fields set in bind are cleared; the button keeps its click listener.
    target.mEtName = null;
    target.mEtDesc = null;
    target.mCbShare = null;
  }
}
