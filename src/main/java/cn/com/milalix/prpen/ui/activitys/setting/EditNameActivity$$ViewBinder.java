/*
 * Binds the name input after parent binding and gives the OK button a click listener holding the
 * target. The button is not kept in a field, so unbind only clears mEtName.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import android.view.View;

import butterknife.ButterKnife.Finder;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.AppBarActivity$$ViewBinder;

public class EditNameActivity$$ViewBinder<T extends EditNameActivity>
    extends AppBarActivity$$ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    target.mEtName = finder.castView(finder.findRequiredView(source, R.id.et_baby_nickname, "field 'mEtName'"), R.id.et_baby_nickname, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.btn_edit_ok, "method 'doEditOk'");
    view.setOnClickListener(new EditNameClickListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mEtName = null;
  }
}
