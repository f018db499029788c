/*
 * Hosts one fragment chosen by the launching intent's action string, so many screens share a
 * single activity. Callers start it through the static helpers, which put the action and an
 * optional argument bundle into the intent. onCreate reads both, asks createFragment for the
 * matching fragment and title, and adds that fragment to the container layout. The fragment is
 * kept in currentFragment, and the header's right button, activity results and back presses are
 * passed on to it.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.AppBarActivity;
import cn.com.milalix.prpen.base.BackPressable;
import cn.com.milalix.prpen.base.BaseFragment;
import cn.com.milalix.prpen.ui.fragments.CategoryDetailFragment;
import cn.com.milalix.prpen.ui.fragments.MoreCommentFragment;
import cn.com.milalix.prpen.ui.fragments.MyFavoriteFragment;
import cn.com.milalix.prpen.ui.fragments.classes.MyClassFragment;
import cn.com.milalix.prpen.ui.fragments.find.RecordMoreFragment;
import cn.com.milalix.prpen.ui.fragments.find.RecordNoteBindNewFragment;
import cn.com.milalix.prpen.ui.fragments.find.RecordNoteDetailFragment;
import cn.com.milalix.prpen.ui.fragments.find.RecordNoteFragment;
import cn.com.milalix.prpen.ui.fragments.mine.DownloadTaskFragment;
import cn.com.milalix.prpen.ui.fragments.mine.MessageRecordFragment;
import cn.com.milalix.prpen.ui.fragments.mine.ResourceManagerFragment;
import cn.com.milalix.prpen.ui.fragments.mine.TerminalDetailFragment;
import cn.com.milalix.prpen.ui.fragments.mine.TerminalUsageFragment;
import cn.com.milalix.prpen.ui.fragments.play.PodcastAlbumDetailFragment;
import cn.com.milalix.prpen.ui.fragments.read.ReadShopFragment;

/**
 * 通用容器Activity
 */
public class ContainerActivity extends AppBarActivity {
    
    /**
     * Intent extra key for the argument bundle; the whole bundle becomes the hosted fragment's
     * arguments.
     */
    public static final String EXTRA_DATA_BUNDLE = "extra_data_bundle";
    /**
     * Key inside the argument bundle for a caller-supplied title; several actions fall back to a
     * fixed title when it is missing or empty.
     */
    public static final String EXTRA_TITLE = "extra_title";
    
    
    /**
     * Argument bundle from the intent, possibly null; createFragment may replace it with an empty
     * bundle and add a bundle_from value before handing it to the fragment.
     */
    private Bundle dataBundle;
    /**
     * Fragment shown in the container and target of forwarded clicks, results and back presses;
     * stays null if onCreate sees no intent.
     */
    private BaseFragment currentFragment;
    
    public static void startContainer(Activity activity, String action, Bundle dataBundle) {
        Intent intent = new Intent(activity, ContainerActivity.class);
        intent.setAction(action);
        intent.putExtra(EXTRA_DATA_BUNDLE, dataBundle);
        activity.startActivity(intent);
    }
    /**
     * Same as startContainer, but the launched screen's result returns to the calling activity
     * under requestCode.
     */
    public static void startContainerForResult(Activity activity, String action, Bundle dataBundle, int requestCode) {
        Intent intent = new Intent(activity, ContainerActivity.class);
        intent.setAction(action);
        intent.putExtra(EXTRA_DATA_BUNDLE, dataBundle);
        activity.startActivityForResult(intent, requestCode);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // Sets a default title first; every known action overrides it in createFragment, so an
        // unknown action keeps this one.
        setTitle(getTitle());
        
        Intent intent = getIntent();
        if (intent != null) {
            dataBundle = intent.getBundleExtra(EXTRA_DATA_BUNDLE);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // Runs even on recreation so the title is set and dataBundle prepared again, though
            // the new fragment is dropped if a restored one is found.
            currentFragment = createFragment(intent.getAction());
            // After a configuration change the fragment manager has already restored the previous
            // fragment into the container; reusing it instead of adding the new one avoids
            // stacking two fragments in the same layout.
            if (savedInstanceState != null
                    && getSupportFragmentManager().findFragmentById(R.id.layout_container) instanceof BaseFragment) {
                currentFragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.layout_container);
            } else {
                transaction.add(R.id.layout_container, currentFragment);
                transaction.commit();
            }
        }
    }
    
    /**
     * Maps an action to its fragment and sets the matching title. An action matching no branch
     * yields a plain BaseFragment and leaves the title unchanged. Every fragment gets dataBundle
     * as its arguments at the end, so values a branch writes into it reach the fragment.
     */
    private BaseFragment createFragment(String action) {
        BaseFragment fragment = new BaseFragment();
        if ("action_list_category".equals(action)) {
            String title = dataBundle.getString(EXTRA_TITLE);
            int code = dataBundle.getInt("resource_classify_category_code");
            setTitle(TextUtils.isEmpty(title) ? "分类详情" : title);
            // Categories with one of these three codes open the read shop list instead of the
            // generic category detail: code 114 gives ReadShopFragment, while code 100 gives
            // CategoryDetailFragment.
            if (112 == code
                    || 114 == code
                    || 119 == code) {
                fragment = new ReadShopFragment();
                fragment.setArguments(dataBundle);
            } else {
                fragment = new CategoryDetailFragment();
            }
        } else if ("action_list_podcast".equals(action)) {
            String title = dataBundle.getString(EXTRA_TITLE);
            setTitle(TextUtils.isEmpty(title) ? "主播详情" : title);
            fragment = new PodcastAlbumDetailFragment();
        } else if ("action_resource_manager".equals(action)) {
            setTitle("资源管理");
            fragment = new ResourceManagerFragment();
        } else if ("action_list_record".equals(action)) {
            String title = dataBundle.getString(EXTRA_TITLE);
            setTitle(TextUtils.isEmpty(title) ? "原创列表" : title);
            fragment = new RecordMoreFragment();
        } else if ("action_list_comment".equals(action)) {
            setTitle("更多评论");
            fragment = new MoreCommentFragment();
        } else if ("action_my_favorite".equals(action)) {
            setTitle("我的收藏");
            fragment = new MyFavoriteFragment();
        } else if ("action_my_terminal_usage".equals(action)) {
            setTitle("使用详情");
            fragment = new TerminalUsageFragment();
        } else if ("action_message_record".equals(action)) {
            setTitle("消息记录");
            fragment = new MessageRecordFragment();
        } else if ("action_download_task".equals(action)) {
            setTitle("下载任务");
            fragment = new DownloadTaskFragment();
        } else if ("action_terminal_detail".equals(action)) {
            setTitle("点读笔详情");
            fragment = new TerminalDetailFragment();
        } else if ("action_list_read_shop".equals(action)) {
            setTitle("点读笔");
            fragment = new ReadShopFragment();
        } else if ("action_record_note_detail".equals(action)) {
            String title = dataBundle.getString(EXTRA_TITLE);
            setTitle(TextUtils.isEmpty(title) ? "录音贴" : title);
            fragment = new RecordNoteDetailFragment();
        } else if ("action_record_note_bind".equals(action)) {
            String title = dataBundle.getString(EXTRA_TITLE);
            setTitle(TextUtils.isEmpty(title) ? "录音贴" : title);
            fragment = new RecordNoteBindNewFragment();
        } else if ("action_distribute_resource_to_record".equals(action)) {
            // This branch and the next one write into the bundle, so a missing bundle is replaced
            // by an empty one before use.
            dataBundle = null == dataBundle ? new Bundle() : dataBundle;
            String title = dataBundle.getString(EXTRA_TITLE);
            setTitle(TextUtils.isEmpty(title) ? "分配录音贴" : title);
            // Both branches use RecordNoteFragment; apart from the title, the only difference they
            // pass is bundle_from, 1 here and 3 for class record notes.
            dataBundle.putInt("bundle_from", 1);
            fragment = new RecordNoteFragment();
        } else if ("action_my_class_record_note".equals(action)) {
            dataBundle = null == dataBundle ? new Bundle() : dataBundle;
            String title = dataBundle.getString(EXTRA_TITLE);
            setTitle(TextUtils.isEmpty(title) ? "班级录音贴" : title);
            dataBundle.putInt("bundle_from", 3);
            fragment = new RecordNoteFragment();
        } else if ("action_my_class".equals(action)) {
            fragment = new MyClassFragment();
            setTitle("我的班级");
        }
        fragment.setArguments(dataBundle);
        return fragment;
    }
    
    @Override
    protected void doRightClick() {
        super.doRightClick();
        // Passes the header's right button click, together with its view, to the hosted fragment.
        if (currentFragment != null) {
            currentFragment.doHeaderRight(getHeaderRightView());
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for requests started from this activity are also handed to the hosted fragment,
        // so it can react to screens it caused to be opened.
        super.onActivityResult(requestCode, resultCode, data);
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
    
    @Override
    public void onBackPressed() {
        // A BackPressable fragment gets the first chance: returning true consumes the press, while
        // false lets the activity's default back handling run.
        if (currentFragment instanceof BackPressable) {
            if (!((BackPressable)currentFragment).onBackPressed()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }
}
