/*
 * Hosts a RecordNoteFragment child under a header with the avatar, a search entry and two scroll
 * shortcuts. initData registers a local receiver for avatar-update broadcasts, which onDestroy
 * unregisters. initView loads the avatar and attaches the child, and the scroll handlers need that
 * child before they do anything.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.milalix.prpen.PrpenApplication;
import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.account.AccountManager;
import cn.com.milalix.prpen.base.BaseFragment;
import cn.com.milalix.prpen.config.ImageConfig;
import cn.com.milalix.prpen.ui.MainActivity;
import cn.com.milalix.prpen.ui.activitys.SearchActivity;
import cn.com.milalix.prpen.widget.KwaiImageView;

/**
 * 首页笔记Fragment
 */
public class TabRecordWrapperFragment extends BaseFragment {

    @Bind(R.id.iv_avatar)
    KwaiImageView mIvAvatar;
    private RecordNoteFragment recordNoteFragment;

    private IntentFilter intentFilter;// 广播Filter
    private AvatarUpdateReceiver avatarReceiver;// 更新用户头像

    /**
     * The receiver is registered with the application-level LocalBroadcastManager, so it only gets
     * broadcasts with this action that are sent in-process through that manager.
     */
    private void registerAvatarReceiver() {
        intentFilter = new IntentFilter();
        intentFilter.addAction("cn.com.milalix.prpen.account.AVATAR_UPDATE_BROADCAST");
        avatarReceiver = new AvatarUpdateReceiver(this);
        LocalBroadcastManager.getInstance(PrpenApplication.getInstance()).registerReceiver(avatarReceiver, intentFilter);
    }

    /**
     * The host activity must be MainActivity; any other host makes this cast throw
     * ClassCastException.
     */
    @OnClick(R.id.iv_avatar)
    protected void onAvatarClick() {
        ((MainActivity) getActivity()).onAvatarClick();
    }

    @OnClick(R.id.record_search)
    protected void openSearch() {
        SearchActivity.start(getActivity(), 5);
    }

    @OnClick(R.id.tv_scroll_to_start)
    void scrollToStart() {
        if (recordNoteFragment != null) {
            recordNoteFragment.scrollTo(0);
        }
    }

    @OnClick(R.id.tv_scroll_to_500)
    void scrollTo500() {
        if (recordNoteFragment != null) {
            recordNoteFragment.scrollTo(5);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_paper_record_wrapper;
    }

    @Override
    public void initData() {
        super.initData();

        registerAvatarReceiver();
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        //  用户头像
        AccountManager accountHelper = AccountManager.getInstance();
        // The binder finds the avatar view as optional, so it may be null here.
        if (mIvAvatar != null) {
            mIvAvatar.loadImage(accountHelper.getUser().getAvatar(), ImageConfig.AVATAR, ImageConfig.AVATAR);
        }

        //  获取笔记片段
        if (recordNoteFragment == null) {
            String tag = "homeRecordNote";
            // After a configuration change the child manager restores the earlier child under this
            // tag, so reusing it avoids stacking a second copy.
            recordNoteFragment = (RecordNoteFragment) getChildFragmentManager().findFragmentByTag(tag);
            if (recordNoteFragment == null) {
                Bundle bundle = new Bundle();
                bundle.putInt("bundle_from", 1);
                recordNoteFragment = new RecordNoteFragment();
                recordNoteFragment.setArguments(bundle);
            }
        }
        // Runs on each initView call; replace removes whatever the container held, so only this
        // tagged child stays there.
        getChildFragmentManager().beginTransaction().replace(R.id.container_record, recordNoteFragment, "homeRecordNote").commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards against a fragment destroyed before initData registered the receiver.
        if (avatarReceiver != null) {
            LocalBroadcastManager.getInstance(PrpenApplication.getInstance()).unregisterReceiver(avatarReceiver);
        }
    }
}
