/*
 * Binds the class detail screen's views into the fields of a ClassesDetailActivity, wires three
 * click handlers, and clears those fields on unbind. bind first lets the AppBarActivity binder do
 * its own work, then looks up each view by id in the given source. findRequiredView throws when
 * the id is absent, so every id listed here must exist in the layout. castView is used where the
 * field is narrower than View; plain View fields take the found view directly. unbind runs the
 * superclass step first and then nulls each field that bind set.
 */
package cn.com.milalix.prpen.ui.activitys.classes;

import android.view.View;

import butterknife.ButterKnife.Finder;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.AppBarActivity$$ViewBinder;

public class ClassesDetailActivity$$ViewBinder<T extends ClassesDetailActivity> extends AppBarActivity$$ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    // The superclass binding runs first, so the base app bar fields are filled as well as the ones
    // below.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.class_name, "field 'classNameView'");
    target.classNameView = finder.castView(view, R.id.class_name, "field 'classNameView'");
    view = finder.findRequiredView(source, R.id.class_desc, "field 'classDescView'");
    target.classDescView = finder.castView(view, R.id.class_desc, "field 'classDescView'");
    view = finder.findRequiredView(source, R.id.join_method, "field 'joinMethodView'");
    target.joinMethodView = finder.castView(view, R.id.join_method, "field 'joinMethodView'");
    view = finder.findRequiredView(source, R.id.class_avatar, "field 'classAvatar'");
    target.classAvatar = finder.castView(view, R.id.class_avatar, "field 'classAvatar'");
    view = finder.findRequiredView(source, R.id.class_password, "field 'classPass'");
    target.classPass = finder.castView(view, R.id.class_password, "field 'classPass'");
    view = finder.findRequiredView(source, R.id.class_person, "field 'classPersons'");
    target.classPersons = finder.castView(view, R.id.class_person, "field 'classPersons'");
    // This view is stored in a field and also gets a click listener, so the description string
    // names both the field and the method generateNewPass.
    view = finder.findRequiredView(source, R.id.generate_password, "field 'generatePass' and method 'generateNewPass'");
    target.generatePass = view;
    // Each listener is built from this binder and the target, and its doClick forwards to the
    // matching activity method: generateNewPass, editClass or joinExitClass.
    view.setOnClickListener(new GeneratePassClickListener(this, target));
    view = finder.findRequiredView(source, R.id.class_password_layout, "field 'classPassLayout'");
    target.classPassLayout = view;
    view = finder.findRequiredView(source, R.id.member_list, "field 'mMemberRecyclerView'");
    target.mMemberRecyclerView = finder.castView(view, R.id.member_list, "field 'mMemberRecyclerView'");
    view = finder.findRequiredView(source, R.id.member_empty, "field 'mMemberEmptyView'");
    target.mMemberEmptyView = view;
    view = finder.findRequiredView(source, R.id.class_member_and_mgr_layout, "field 'mMemberLayout'");
    target.mMemberLayout = view;
    view = finder.findRequiredView(source, R.id.edit_class, "field 'mEditClassView' and method 'editClass'");
    target.mEditClassView = view;
    view.setOnClickListener(new EditClassClickListener(this, target));
    view = finder.findRequiredView(source, R.id.join_class, "field 'joinClass' and method 'joinExitClass'");
    target.joinClass = finder.castView(view, R.id.join_class, "field 'joinClass'");
    view.setOnClickListener(new JoinExitClickListener(this, target));
  }

  /**
   * Nulls the same thirteen fields that bind assigned, after the superclass clears its own; the
   * click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.classNameView = null;
    target.classDescView = null;
    target.joinMethodView = null;
    target.classAvatar = null;
    target.classPass = null;
    target.classPersons = null;
    target.generatePass = null;
    target.classPassLayout = null;
    target.mMemberRecyclerView = null;
    target.mMemberEmptyView = null;
    target.mMemberLayout = null;
    target.mEditClassView = null;
    target.joinClass = null;
  }
}
