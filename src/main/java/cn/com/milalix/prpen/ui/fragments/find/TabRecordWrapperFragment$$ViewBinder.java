/*
 * Connects TabRecordWrapperFragment to its layout. The avatar and search views are looked up as
 * optional, so either may be absent, and then it gets no click listener. The two scroll views are
 * required, so ButterKnife fails the binding if either is missing.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.ViewBinder;

import cn.com.milalix.prpen.widget.KwaiImageView;

public class TabRecordWrapperFragment$$ViewBinder<T extends TabRecordWrapperFragment>
  implements ViewBinder<T>
{
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    View avatarView = (View)finder.findOptionalView(source, 2131624124, null);
    target.mIvAvatar = ((KwaiImageView)finder.castView(avatarView, 2131624124, "field 'mIvAvatar'"));
    View view = avatarView;
    if (view != null) {
      view.setOnClickListener(new AvatarClickListener(this, target));
    }
    view = (View)finder.findOptionalView(source, 2131624127, null);
    if (view != null) {
      view.setOnClickListener(new SearchClickListener(this, target));
    }
    ((View)finder.findRequiredView(source, 2131624265, "method 'scrollToStart'")).setOnClickListener(new ScrollToStartClickListener(this, target));
    ((View)finder.findRequiredView(source, 2131624266, "method 'scrollTo500'")).setOnClickListener(new ScrollTo500ClickListener(this, target));
  }
  
  /**
   * Only the avatar field is cleared; the click listeners set in bind stay on their views.
   */
  public void unbind(T target)
  {
    target.mIvAvatar = null;
  }
}
