/*
 * Binds the eight views of AuditionActivity after the parent binder has handled the app-bar views,
 * and gives four of them click listeners. The play button gets PlayClickListener, the like button
 * UserClickListener, the favorite button UserTapListener and the download button
 * DownloadClickListener; the last three also receive the finder. Each lookup uses
 * findRequiredView, so a layout missing any id fails at bind time. unbind sets all eight fields
 * back to null, so the activity holds no views afterwards.
 */
package cn.com.milalix.prpen.ui.activitys.record;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.AppBarActivity$$ViewBinder;

public class AuditionActivity$$ViewBinder<T extends AuditionActivity> extends AppBarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.image_picture, "field 'mIvAuditionPicture'");
    target.mIvAuditionPicture = finder.castView(view, R.id.image_picture, "field 'mIvAuditionPicture'");
    // For each of the four clickable views, the lookup result is both cast into a field and given
    // a listener, so the field and the click source are the same view.
    view = finder.findRequiredView(source, R.id.play_or_pause, "field 'mIvPlay' and method 'doAuditionPlay'");
    target.mIvPlay = finder.castView(view, R.id.play_or_pause, "field 'mIvPlay'");
    view.setOnClickListener(new PlayClickListener(this,target));
    view = finder.findRequiredView(source, R.id.timer, "field 'mTimer'");
    target.mTimer = finder.castView(view, R.id.timer, "field 'mTimer'");
    view = finder.findRequiredView(source, R.id.progress, "field 'mProgress'");
    target.mProgress = finder.castView(view, R.id.progress, "field 'mProgress'");
    view = finder.findRequiredView(source, R.id.duration_tv, "field 'mTvDuration'");
    target.mTvDuration = finder.castView(view, R.id.duration_tv, "field 'mTvDuration'");
    view = finder.findRequiredView(source, R.id.support, "field 'mTvSupport' and method 'doUserClick'");
    target.mTvSupport = finder.castView(view, R.id.support, "field 'mTvSupport'");
    view.setOnClickListener(new UserClickListener(this,target,finder));
    view = finder.findRequiredView(source, R.id.favorite, "field 'mTvFavorite' and method 'doUserClick'");
    target.mTvFavorite = finder.castView(view, R.id.favorite, "field 'mTvFavorite'");
    view.setOnClickListener(new UserTapListener(this,target,finder));
    view = finder.findRequiredView(source, R.id.download_to_pen, "field 'mTvDownload' and method 'doDownloadClick'");
    target.mTvDownload = finder.castView(view, R.id.download_to_pen, "field 'mTvDownload'");
    view.setOnClickListener(new DownloadClickListener(this,target,finder));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mIvAuditionPicture = null;
    target.mIvPlay = null;
    target.mTimer = null;
    target.mProgress = null;
    target.mTvDuration = null;
    target.mTvSupport = null;
    target.mTvFavorite = null;
    target.mTvDownload = null;
  }
}
