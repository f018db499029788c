/*
 * ButterKnife view binder for PodcastViewHolder. It finds the required avatar and name views of a
 * podcaster row by id and assigns them to the holder, and unbind sets both fields back to null.
 */
package cn.com.milalix.prpen.ui.fragments.play;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.milalix.prpen.R;

public class PlayPodcastFragment$PodcastViewHolder$$ViewBinder<T extends PlayPodcastFragment.PodcastViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.image_avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'name'");
    target.name = finder.castView(view, R.id.text_name, "field 'name'");
  }

  @Override public void unbind(T target) {
    target.avatar = null;
    target.name = null;
  }
}
