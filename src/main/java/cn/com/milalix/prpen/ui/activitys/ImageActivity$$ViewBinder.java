/*
 * Binds ImageActivity's image view by id and sets a click listener on the back view; unbind clears
 * only the image field, because the back view is never stored in a field.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.milalix.prpen.R;

public class ImageActivity$$ViewBinder<T extends ImageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.imageView = finder.castView(finder.findRequiredView(source, R.id.image_view, "field 'imageView'"), R.id.image_view, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.backup, "method 'onClick'");
    view.setOnClickListener(new ImageClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.imageView = null;
  }
}
