/*
 * Binds and releases the six views of a DownloadViewHolder through ButterKnife. bind looks up each
 * view in source by its resource ID as a required view and casts it to the field's type. If the ID
 * is missing or the type is wrong, the failure message names the field. unbind sets every field
 * back to null so the holder no longer references the row's views.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.widget.KwaiImageView;

public class DownloadTaskFragment$DownloadViewHolder$$ViewBinder<T extends DownloadTaskFragment.DownloadViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // The quoted field name is used only in the error message when the view is missing or cannot
    // be cast.
    target.thumbnail = (KwaiImageView) finder.castView((View) finder.findRequiredView(source, R.id.thumbnail, "field 'thumbnail'"), R.id.thumbnail, "field 'thumbnail'");
    target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'");
    target.tvFrist = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvFrist, "field 'tvFrist'"), R.id.tvFrist, "field 'tvFrist'");
    target.tvCancel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvCancel, "field 'tvCancel'"), R.id.tvCancel, "field 'tvCancel'");
    target.ivDownload = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivDownload, "field 'ivDownload'"), R.id.ivDownload, "field 'ivDownload'");
    target.status = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.status, "field 'status'"), R.id.status, "field 'status'");
  }

  @Override
  public void unbind(T target) {
    // Every field bound above is cleared here; a field added to bind needs a matching line in this
    // method.
    target.thumbnail = null;
    target.tvName = null;
    target.tvFrist = null;
    target.tvCancel = null;
    target.ivDownload = null;
    target.status = null;
  }
}
