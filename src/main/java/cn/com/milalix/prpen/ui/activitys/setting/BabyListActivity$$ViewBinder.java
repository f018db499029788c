/*
 * Binds the baby RecyclerView and the empty-list add text after parent binding, and gives the add
 * text a click listener holding the target. Both lookups are required, so a layout missing either
 * id fails at bind time. Unbind clears both fields after the parent's.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import android.view.View;

import butterknife.ButterKnife.Finder;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.AppBarActivity$$ViewBinder;

public class BabyListActivity$$ViewBinder<T extends BabyListActivity>
    extends AppBarActivity$$ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    target.mRvBabys = finder.castView(finder.findRequiredView(source, R.id.rv_baby_list, "field 'mRvBabys'"), R.id.rv_baby_list, "field 'mRvBabys'");
    view = finder.findRequiredView(source, R.id.tv_baby_add, "field 'mTvBabyAdd' and method 'doBabyAddClick'");
    target.mTvBabyAdd = finder.castView(view, R.id.tv_baby_add, "field 'mTvBabyAdd'");
    view.setOnClickListener(new BabyListClickListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mRvBabys = null;
    target.mTvBabyAdd = null;
  }
}
