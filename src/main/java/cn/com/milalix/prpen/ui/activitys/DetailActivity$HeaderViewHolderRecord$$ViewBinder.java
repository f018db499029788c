/*
 * Binds the six views of the recording header (thumbnail, author, name, extra, modify and size)
 * onto the holder, and nulls them all on unbind.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.milalix.prpen.R;

public class DetailActivity$HeaderViewHolderRecord$$ViewBinder<T extends cn.com.milalix.prpen.ui.activitys.DetailActivity$HeaderViewHolderRecord> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // Each lookup is required, so a missing id throws during bind, quoting the field name.
    view = finder.findRequiredView(source, R.id.thumb, "field 'thumb'");
    target.thumb = finder.castView(view, R.id.thumb, "field 'thumb'");
    view = finder.findRequiredView(source, R.id.author, "field 'author'");
    target.author = finder.castView(view, R.id.author, "field 'author'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.extra, "field 'extra'");
    target.extra = finder.castView(view, R.id.extra, "field 'extra'");
    view = finder.findRequiredView(source, R.id.modify, "field 'modify'");
    target.modify = finder.castView(view, R.id.modify, "field 'modify'");
    // record_size is stored in recordSizeView, the one field here whose name differs from its id,
    // so renaming either side means updating both the lookup and the cast.
    view = finder.findRequiredView(source, R.id.record_size, "field 'recordSizeView'");
    target.recordSizeView = finder.castView(view, R.id.record_size, "field 'recordSizeView'");
  }

  @Override public void unbind(T target) {
    target.thumb = null;
    target.author = null;
    target.name = null;
    target.extra = null;
    target.modify = null;
    target.recordSizeView = null;
  }
}
