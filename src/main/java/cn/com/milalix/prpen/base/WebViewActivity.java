/*
 * Activity that hosts one TabWebviewFragment page, set up from intent extras written by the static
 * startActivity helpers. onCreate reads the URL, title and flags, creates the fragment and places
 * it in R.id.container. onKeyDown gives the fragment the first chance at the back key. onResume
 * checks the fragment's state on return and either closes the activity, steps the page back, or
 * reloads the last URL.
 */
package cn.com.milalix.prpen.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.WindowManager;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.ui.fragments.TabWebviewFragment;
import cn.com.milalix.prpen.util.AppUtil;

public class WebViewActivity extends BaseActivity {

    /**
     * Extra keys shared by the start helpers and onCreate; onCreate reads a missing boolean as
     * false and a missing string as null.
     */
    public final static String INTENT_DATA_URL = "url";
    public final static String INTENT_DATA_TITLE = "title";
    public final static String INTENT_DATA_KEEP_TITLE = "keepTitle";
    public final static String INTENT_SUPPORT_BOTTOM_CONTROLLER = "supportBottomController";
    public final static String INTENT_NEED_TAOBAO_JUMPOUT = "needTaobaoJumpOut";
    private Fragment mFragment;
    private String openUrl;

    /**
     * Sets the bottom-controller flag and FLAG_ACTIVITY_NEW_TASK, which lets a context that is not
     * an activity start it; an empty title is left out, so onCreate reads null.
     */
    public static void startActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        if (!TextUtils.isEmpty(title)) intent.putExtra(INTENT_DATA_TITLE, title);
        intent.putExtra(INTENT_DATA_URL, url);
        intent.putExtra(INTENT_SUPPORT_BOTTOM_CONTROLLER, true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, String title, String url, boolean needTaobaoJumpOut) {
        Intent intent = new Intent(context, WebViewActivity.class);
        if (!TextUtils.isEmpty(title)) intent.putExtra(INTENT_DATA_TITLE, title);
        intent.putExtra(INTENT_DATA_URL, url);
        intent.putExtra(INTENT_SUPPORT_BOTTOM_CONTROLLER, true);
        intent.putExtra(INTENT_NEED_TAOBAO_JUMPOUT, needTaobaoJumpOut);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The only helper that passes keepTitle; the others leave it to read as false.
     */
    public static void startActivity(Context context, String title, boolean keepTitle, String url, boolean needTaobaoJumpOut) {
        Intent intent = new Intent(context, WebViewActivity.class);
        if (!TextUtils.isEmpty(title)) intent.putExtra(INTENT_DATA_TITLE, title);
        intent.putExtra(INTENT_DATA_URL, url);
        intent.putExtra(INTENT_DATA_KEEP_TITLE, keepTitle);
        intent.putExtra(INTENT_SUPPORT_BOTTOM_CONTROLLER, true);
        intent.putExtra(INTENT_NEED_TAOBAO_JUMPOUT, needTaobaoJumpOut);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);

        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // 支持硬件加速
        if (Build.VERSION.SDK_INT >= 11) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Kept in a field because onResume compares it with the fragment's last URL.
        openUrl = getIntent().getStringExtra(INTENT_DATA_URL);
        String title = getIntent().getStringExtra(INTENT_DATA_TITLE);
        boolean isKeepTitle = getIntent().getBooleanExtra(INTENT_DATA_KEEP_TITLE, false);
        boolean needBottom = getIntent().getBooleanExtra(INTENT_SUPPORT_BOTTOM_CONTROLLER, false);
        boolean needTaobaoJumpOut = getIntent().getBooleanExtra(INTENT_NEED_TAOBAO_JUMPOUT, false);
        mFragment = TabWebviewFragment.newInstance(title, isKeepTitle, openUrl, needTaobaoJumpOut, needBottom);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, mFragment).commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If the fragment's handleBackKeyDown returns true the key is consumed; otherwise default
        // handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && mFragment instanceof BaseFragment) {
            if (((BaseFragment) mFragment).handleBackKeyDown()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The cast relies on mFragment being the TabWebviewFragment created in onCreate.
        TabWebviewFragment frag = (TabWebviewFragment) mFragment;
        if (frag.getProgress() == 1) {
            String url = frag.getLastUrl();
            // If the last URL equals the opening URL, ignoring case, the activity closes.
            if (openUrl.equalsIgnoreCase(url)) {
                if (!isFinishing()) finish();
            } else if (frag.isUrlChanged()) {
                // A last URL accepted by AppUtil.matchesTaobaoUrl or using one of the two schemes
                // checked makes the page step back if it can; otherwise the activity closes.
                if (AppUtil.matchesTaobaoUrl(url) || url.startsWith("taobao://") || url.startsWith("tmall://")) {
                    if (frag.canGoBack()) frag.goBack();
                    else {
                        if (!isFinishing()) finish();
                    }
                } else {
                    // Otherwise the last URL is reloaded only when it differs from the current
                    // one, ignoring case.
                    if (!url.equalsIgnoreCase(frag.getCurrentUrl())) {
                        frag.loadLastUrl();
                    }
                }
            }
        }
    }
}
