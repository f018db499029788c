/*
 * ButterKnife view binder for PodcastAlbumViewHolder. bind looks up each of the seven views of an
 * album row by resource id and assigns it to the matching holder field, and unbind sets those
 * fields back to null.
 */
package cn.com.milalix.prpen.ui.fragments.play;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.milalix.prpen.R;

public class PlayPodcastFragment$PodcastAlbumViewHolder$$ViewBinder<T extends PlayPodcastFragment.PodcastAlbumViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is absent, so the row
   * layout must contain all seven ids. castView converts each view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_thumb, "field 'thumb'");
    target.thumb = finder.castView(view, R.id.image_thumb, "field 'thumb'");
    view = finder.findRequiredView(source, R.id.text_summary, "field 'name'");
    target.name = finder.castView(view, R.id.text_summary, "field 'name'");
    view = finder.findRequiredView(source, R.id.text_brand, "field 'brand'");
    target.brand = finder.castView(view, R.id.text_brand, "field 'brand'");
    view = finder.findRequiredView(source, R.id.text_support, "field 'support'");
    target.support = finder.castView(view, R.id.text_support, "field 'support'");
    view = finder.findRequiredView(source, R.id.text_comment, "field 'comment'");
    target.comment = finder.castView(view, R.id.text_comment, "field 'comment'");
    view = finder.findRequiredView(source, R.id.text_age, "field 'age'");
    target.age = finder.castView(view, R.id.text_age, "field 'age'");
    view = finder.findRequiredView(source, R.id.image_check, "field 'check'");
    target.check = finder.castView(view, R.id.image_check, "field 'check'");
  }

  /**
   * Clearing the fields drops the holder's references to the inflated views.
   */
  @Override public void unbind(T target) {
    target.thumb = null;
    target.name = null;
    target.brand = null;
    target.support = null;
    target.comment = null;
    target.age = null;
    target.check = null;
  }
}
