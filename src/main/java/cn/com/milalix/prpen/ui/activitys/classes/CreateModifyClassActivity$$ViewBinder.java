/*
 * Binds the create/edit class form into a CreateModifyClassActivity, attaches click listeners to
 * the avatar, the submit button and a confirm button, and clears the bound fields on unbind. The
 * base AppBarActivity binding runs first. The description strings name changeAvatar for the avatar
 * and confirm views and onSubmitBtnClicked for submit, matching the activity's @OnClick methods.
 * Each listener is built from this binder and the target.
 */
package cn.com.milalix.prpen.ui.activitys.classes;

import android.view.View;

import butterknife.ButterKnife.Finder;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.AppBarActivity$$ViewBinder;

public class CreateModifyClassActivity$$ViewBinder<T extends CreateModifyClassActivity> extends AppBarActivity$$ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.class_name, "field 'classNameView'");
    target.classNameView = finder.castView(view, R.id.class_name, "field 'classNameView'");
    view = finder.findRequiredView(source, R.id.class_desc, "field 'classDescView'");
    target.classDescView = finder.castView(view, R.id.class_desc, "field 'classDescView'");
    view = finder.findRequiredView(source, R.id.free_join, "field 'freeJoinView'");
    target.freeJoinView = finder.castView(view, R.id.free_join, "field 'freeJoinView'");
    view = finder.findRequiredView(source, R.id.need_password, "field 'passJoinView'");
    target.passJoinView = finder.castView(view, R.id.need_password, "field 'passJoinView'");
    view = finder.findRequiredView(source, R.id.class_avatar, "field 'classAvatar' and method 'changeAvatar'");
    target.classAvatar = finder.castView(view, R.id.class_avatar, "field 'classAvatar'");
    view.setOnClickListener(new ConfirmClickListener(this, target));
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'submitView' and method 'onSubmitBtnClicked'");
    target.submitView = finder.castView(view, R.id.submit_btn, "field 'submitView'");
    view.setOnClickListener(new ActionClickListener(this, target));
    // confirm_btn is looked up only to attach a listener and is stored in no field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.confirm_btn, "method 'changeAvatar'");
    view.setOnClickListener(new SaveClickListener(this, target));
  }

  /**
   * Clears the six fields bind set, after the superclass clears its own; the listeners stay
   * attached to their views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.classNameView = null;
    target.classDescView = null;
    target.freeJoinView = null;
    target.passJoinView = null;
    target.classAvatar = null;
    target.submitView = null;
  }
}
