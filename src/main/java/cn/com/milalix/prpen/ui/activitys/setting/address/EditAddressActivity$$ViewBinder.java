/*
 * Wires the address form's views. bind looks up four required views into the activity's fields and
 * attaches the picker and submit click handlers. unbind clears those fields again.
 */
package cn.com.milalix.prpen.ui.activitys.setting.address;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.milalix.prpen.base.AppBarActivity$$ViewBinder;

public class EditAddressActivity$$ViewBinder<T extends EditAddressActivity> extends AppBarActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // The parent binder runs first, so the app bar's views are bound before this form's views.
    super.bind(finder, target, source);
    // findRequiredView throws when the id is absent, so every id used here must exist in the
    // layout set in onCreate.
    target.mTvDistrict = finder.castView((View) finder.findRequiredView(source,2131624108,"field 'mTvDistrict'"),2131624108,"field 'mTvDistrict'");
    target.mEtAddress = finder.castView((View) finder.findRequiredView(source,2131624109,"field 'mEtAddress'"),2131624109,"field 'mEtAddress'");
    target.mEtPostcode = finder.castView((View) finder.findRequiredView(source,2131624110,"field 'mEtPostcode'"),2131624110,"field 'mEtPostcode'");
    target.mEtReceiver = finder.castView((View) finder.findRequiredView(source,2131624111,"field 'mEtReceiver'"),2131624111,"field 'mEtReceiver'");
    ((View) finder.findRequiredView(source,2131624107,"method 'doPickerClick'")).setOnClickListener(new PickerClickListener(this,target));
    ((View) finder.findRequiredView(source,2131624112,"method 'doCommitClick'")).setOnClickListener(new CommitClickListener(this,target));
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the view references when the screen unbinds. The click handlers are
    // left on the views.
    super.unbind(target);
    target.mTvDistrict = null;
    target.mEtAddress = null;
    target.mEtPostcode = null;
    target.mEtReceiver = null;
  }
}
