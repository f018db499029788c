/*
 * Copies the eight row views of a MineFragment.SourceViewHolder into its fields by resource id,
 * and sets those fields back to null on unbind. Each lookup goes through findRequiredView, so a
 * row layout missing any of these ids fails during bind instead of leaving a null field.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MineFragment$SourceViewHolder$$ViewBinder<T extends MineFragment.SourceViewHolder> implements ViewBinder<T> {
  /**
   * Each id is looked up and then cast to the field's declared type; the quoted text names the
   * field in any failure message.
   */
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624182, "field 'thumb'");
    target.thumb = finder.castView(view, 2131624182, "field 'thumb'");
    view = finder.findRequiredView(source, 2131624183, "field 'name'");
    target.name = finder.castView(view, 2131624183, "field 'name'");
    view = finder.findRequiredView(source, 2131624423, "field 'add2List'");
    target.add2List = finder.castView(view, 2131624423, "field 'add2List'");
    view = finder.findRequiredView(source, 2131624424, "field 'first2Play'");
    target.first2Play = finder.castView(view, 2131624424, "field 'first2Play'");
    view = finder.findRequiredView(source, 2131624421, "field 'play'");
    target.play = finder.castView(view, 2131624421, "field 'play'");
    view = finder.findRequiredView(source, 2131624425, "field 'button'");
    target.button = finder.castView(view, 2131624425, "field 'button'");
    view = finder.findRequiredView(source, 2131624427, "field 'state'");
    target.state = finder.castView(view, 2131624427, "field 'state'");
    view = finder.findRequiredView(source, 2131624426, "field 'playing'");
    target.playing = finder.castView(view, 2131624426, "field 'playing'");
  }

  /**
   * Drops every view reference so the holder no longer keeps the row's views reachable.
   */
  @Override public void unbind(T target) {
    target.thumb = null;
    target.name = null;
    target.add2List = null;
    target.first2Play = null;
    target.play = null;
    target.button = null;
    target.state = null;
    target.playing = null;
  }
}
