/*
 * Binds the six views of a search-result row into the fields of a SearchSourceViewHolder, and
 * later releases them. bind finds each required view in source by its resource id, casts it to the
 * field's declared type and assigns it. The quoted field name is what the failure message reports
 * when the layout lacks that id. unbind sets every field back to null so the holder stops
 * referencing the row's views.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.milalix.prpen.R;

public class MineSearchFragment$SearchSourceViewHolder$$ViewBinder<T extends MineSearchFragment.SearchSourceViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // All six lookups are required, so the layout passed as source must contain every one of these
    // ids or binding fails at the first missing one.
    target.icon = finder.castView((View) finder.findRequiredView(source, R.id.iv_item_source_icon, "field 'icon'"), R.id.iv_item_source_icon, "field 'icon'");
    target.name = finder.castView((View) finder.findRequiredView(source, R.id.tv_item_source_name, "field 'name'"), R.id.tv_item_source_name, "field 'name'");
    target.ages = finder.castView((View) finder.findRequiredView(source, R.id.item_source_ages, "field 'ages'"), R.id.item_source_ages, "field 'ages'");
    target.comment = finder.castView((View) finder.findRequiredView(source, R.id.tv_item_source_comment, "field 'comment'"), R.id.tv_item_source_comment, "field 'comment'");
    target.play = finder.castView((View) finder.findRequiredView(source, R.id.tv_item_source_play, "field 'play'"), R.id.tv_item_source_play, "field 'play'");
    target.download = finder.castView((View) finder.findRequiredView(source, R.id.tv_item_source_download, "field 'download'"), R.id.tv_item_source_download, "field 'download'");
  }

  @Override public void unbind(T target) {
    target.icon = null;
    target.name = null;
    target.ages = null;
    target.comment = null;
    target.play = null;
    target.download = null;
  }
}
