/*
 * Fills a list row holder's avatar, name, age and sex fields from the given source and clears them
 * again on unbind. It implements ViewBinder directly and does not extend a parent binder, so there
 * is no super step. Every lookup is required, so a row layout missing one of the four ids fails
 * when the holder is bound.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.milalix.prpen.R;

public class BabyListActivity$ItemViewHolder$$ViewBinder<T extends BabyListActivity$ItemViewHolder>
    implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {

    target.avatar = finder.castView(finder.findRequiredView(source, R.id.civ_baby_item_avatar, "field 'avatar'"), R.id.civ_baby_item_avatar, "field 'avatar'");
    target.name = finder.castView(finder.findRequiredView(source, R.id.tv_baby_name, "field 'name'"), R.id.tv_baby_name, "field 'name'");
    target.age = finder.castView(finder.findRequiredView(source, R.id.tv_baby_age, "field 'age'"), R.id.tv_baby_age, "field 'age'");
    target.sex = finder.castView(finder.findRequiredView(source, R.id.tv_baby_item_sex, "field 'sex'"), R.id.tv_baby_item_sex, "field 'sex'");
  }

  @Override public void unbind(T target) {

    target.avatar = null;
    target.name = null;
    target.age = null;
    target.sex = null;
  }
}
