/*
 * Connects AccountSettingActivity's fields and click handlers to its inflated views. bind lets the
 * superclass bind first, then looks up each required view by id and casts it into the matching
 * field. For the four clickable entries, it also attaches a listener that calls back into the
 * activity. unbind runs the superclass first and then nulls the same fields, so the activity keeps
 * no view references once unbound.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import cn.com.milalix.prpen.base.AppBarActivity$$ViewBinder;
import cn.com.milalix.prpen.widget.KwaiImageView;

public class AccountSettingActivity$$ViewBinder<T extends cn.com.milalix.prpen.ui.activitys.setting.AccountSettingActivity> extends AppBarActivity$$ViewBinder<T> {
  @Override
  public void bind(Finder finder, T target, Object source) {
    // Superclass bindings come first so the inherited fields are set before this activity's own.
    super.bind(finder, target, source);
    // A missing view makes findRequiredView fail, and the description string names the field in
    // the error.
    target.mPhone = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131624190, "field 'mPhone'"), 2131624190, "field 'mPhone'"));
    // The avatar group is kept in a local because it both fills a field and receives the click
    // listener.
    View avatarView = (View)finder.findRequiredView(source, 2131624191, "field 'mVgAvatar' and method 'doSetAvatar'");
    target.mVgAvatar = ((ViewGroup)finder.castView(avatarView, 2131624191, "field 'mVgAvatar'"));
    avatarView.setOnClickListener(new AccountSettingFirstClickListener(this, target));
    target.mAvatar = ((KwaiImageView)finder.castView((View)finder.findRequiredView(source, 2131624192, "field 'mAvatar'"), 2131624192, "field 'mAvatar'"));
    View nicknameView = (View)finder.findRequiredView(source, 2131624193, "field 'mVgNickname' and method 'doSetNickname'");
    target.mVgNickname = ((ViewGroup)finder.castView(nicknameView, 2131624193, "field 'mVgNickname'"));
    nicknameView.setOnClickListener(new AccountSettingSecondClickListener(this, target));
    target.mName = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131624194, "field 'mName'"), 2131624194, "field 'mName'"));
    View passwordView = (View)finder.findRequiredView(source, 2131624195, "field 'mVgPassword' and method 'doSetPassword'");
    target.mVgPassword = ((ViewGroup)finder.castView(passwordView, 2131624195, "field 'mVgPassword'"));
    passwordView.setOnClickListener(new AccountSettingThirdClickListener(this, target));
    target.mTvAddress = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131624197, "field 'mTvAddress'"), 2131624197, "field 'mTvAddress'"));
    ((View)finder.findRequiredView(source, 2131624196, "method 'doSetAddress'")).setOnClickListener(new AccountSettingFourthClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.mPhone = null;
    target.mVgAvatar = null;
    target.mAvatar = null;
    target.mVgNickname = null;
    target.mName = null;
    target.mVgPassword = null;
    target.mTvAddress = null;
  }
}
