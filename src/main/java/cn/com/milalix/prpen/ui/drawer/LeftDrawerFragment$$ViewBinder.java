/*
 * Binds the drawer layout's views to the fragment. bind looks up each required view by id, stores
 * it in the matching fragment field, and attaches debounced click listeners for login, exit and
 * the header. unbind clears the four view fields. The quoted descriptions only label the field or
 * method in the error raised when a required view is missing.
 */
package cn.com.milalix.prpen.ui.drawer;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.milalix.prpen.R;

public class LeftDrawerFragment$$ViewBinder<T extends LeftDrawerFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.icon_container, "field 'mIVHeadPortrait'");
        target.mIVHeadPortrait = finder.castView(view, R.id.icon_container, "field 'mIVHeadPortrait'");
        view = finder.findRequiredView(source, R.id.tv_login, "field 'mTVUserName' and method 'doLoginClick'");
        target.mTVUserName = finder.castView(view, R.id.tv_login, "field 'mTVUserName'");
        view.setOnClickListener(new LoginClickListener(this, target));
        view = finder.findRequiredView(source, R.id.lv_drawer_menus, "field 'mLVMenu'");
        target.mLVMenu = finder.castView(view, R.id.lv_drawer_menus, "field 'mLVMenu'");
        view = finder.findRequiredView(source, R.id.tv_exit, "field 'mExit' and method 'doExitClick'");
        target.mExit = finder.castView(view, R.id.tv_exit, "field 'mExit'");
        view.setOnClickListener(new ExitClickListener(this, target));
        view = finder.findRequiredView(source, R.id.head_layout_surface, "method 'doHeaderContainerClick'");
        // The header gets a listener but no field, so unbind has nothing to clear for it.
        view.setOnClickListener(new HeaderClickListener(this, target));
    }

    /**
     * Only the fragment's references are dropped; the listeners stay attached to the views.
     */
    @Override public void unbind(T target) {
        target.mIVHeadPortrait = null;
        target.mTVUserName = null;
        target.mLVMenu = null;
        target.mExit = null;
    }
}
