/*
 * Connects InputPasswordFragment to its inflated views through ButterKnife. It finds the password
 * field and assigns it to mClassPassView, then attaches debounced cancel and confirm listeners.
 * findRequiredView fails when a view is absent. unbind clears only the field reference, and the
 * listeners stay on the views.
 */
package cn.com.milalix.prpen.ui.fragments.classes;

import android.view.View;

import butterknife.ButterKnife;

public class InputPasswordFragment$$ViewBinder<T extends InputPasswordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624142, "field 'mClassPassView'");
    target.mClassPassView = finder.castView(view, 2131624142, "field 'mClassPassView'");
    view = finder.findRequiredView(source, 2131624310, "method 'cancel'");
    view.setOnClickListener(new CancelClickListener(this, target));
    view = finder.findRequiredView(source, 2131624311, "method 'confirm'");
    view.setOnClickListener(new ConfirmClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mClassPassView = null;
  }
}
