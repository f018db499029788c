/*
 * Binds BabyEditActivity's view fields to views found in the given source, after the parent binder
 * has handled the app bar. The sex, birth, nickname and avatar rows and the add button each get a
 * click listener that holds the target, so clicks reach the activity only once bind has run. Each
 * lookup is required, so a layout without one of these ids fails here instead of leaving a null
 * field. Unbind clears the same fields.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import android.view.View;

import butterknife.ButterKnife.Finder;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.AppBarActivity$$ViewBinder;

public class BabyEditActivity$$ViewBinder<T extends BabyEditActivity>
    extends AppBarActivity$$ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The avatar image gets no listener of its own; clicks on the avatar row container further
    // down are what open the avatar choice.
    view = finder.findRequiredView(source, R.id.civ_baby_avatar, "field 'mCivAvatar'");
    target.mCivAvatar = finder.castView(view, R.id.civ_baby_avatar, "field 'mCivAvatar'");
    // The same view is stored in mVgSex and given the listener, so the field and the clickable
    // area are one view.
    view = finder.findRequiredView(source, R.id.vg_baby_sex, "field 'mVgSex' and method 'doSetSex'");
    target.mVgSex = finder.castView(view, R.id.vg_baby_sex, "field 'mVgSex'");
    view.setOnClickListener(new BabyEditFirstClickListener(this, target));
    // Each row's text view is looked up by its own id, apart from its container.
    target.mTvSex = finder.castView(finder.findRequiredView(source, R.id.tv_baby_sex, "field 'mTvSex'"), R.id.tv_baby_sex, "field 'mTvSex'");
    view = finder.findRequiredView(source, R.id.vg_baby_birth, "field 'mVgBirth' and method 'doSetBirthClick'");
    target.mVgBirth = finder.castView(view, R.id.vg_baby_birth, "field 'mVgBirth'");
    view.setOnClickListener(new BabyEditSecondClickListener(this, target));
    target.mTvBirth = finder.castView(finder.findRequiredView(source, R.id.tv_baby_birth, "field 'mTvBirth'"), R.id.tv_baby_birth, "field 'mTvBirth'");
    view = finder.findRequiredView(source, R.id.vg_baby_nickname, "field 'mVgNickname' and method 'doSetNickname'");
    target.mVgNickname = finder.castView(view, R.id.vg_baby_nickname, "field 'mVgNickname'");
    view.setOnClickListener(new BabyEditThirdClickListener(this, target));
    target.mTvNickname = finder.castView(finder.findRequiredView(source, R.id.tv_baby_nickname, "field 'mTvNickname'"), R.id.tv_baby_nickname, "field 'mTvNickname'");
    view = finder.findRequiredView(source, R.id.vg_baby_avatar, "field 'mVgAvatar' and method 'doSetAvatarClick'");
    target.mVgAvatar = finder.castView(view, R.id.vg_baby_avatar, "field 'mVgAvatar'");
    view.setOnClickListener(new BabyEditFourthClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_baby_add, "field 'mBtnAdd' and method 'doAddBabyInfoClick'");
    target.mBtnAdd = finder.castView(view, R.id.btn_baby_add, "field 'mBtnAdd'");
    view.setOnClickListener(new BabyEditFifthClickListener(this, target));
  }

  @Override public void unbind(T target) {
    // Parent fields are cleared first through super, then this class's fields; the click listeners
    // set in bind are left on the views.
    super.unbind(target);

    target.mCivAvatar = null;
    target.mVgSex = null;
    target.mTvSex = null;
    target.mVgBirth = null;
    target.mTvBirth = null;
    target.mVgNickname = null;
    target.mTvNickname = null;
    target.mVgAvatar = null;
    target.mBtnAdd = null;
  }
}
