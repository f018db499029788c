/*
 * Shows one web page inside a fragment built by newInstance. Its arguments set the URL, the title,
 * title locking, an outbound-jump flag and the bottom back/forward/refresh/close bar. onCreateView
 * binds the views and reads the arguments. It then configures the smtt WebView with this
 * fragment's web and chrome clients, sets the fragment itself as download listener, and loads the
 * URL. initialUrl and lastUrl start equal, and retries from the error asset load lastUrl. File
 * picks come back through onActivityResult to whichever file callback is pending. The web view is
 * paused, resumed and finally destroyed along with the fragment.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.BaseFragment;
import cn.com.milalix.prpen.context.AppContext;
import cn.com.milalix.prpen.widget.CustomToolbar;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebSettings.LayoutAlgorithm;
import com.tencent.smtt.sdk.WebSettings.PluginState;
import com.tencent.smtt.sdk.WebView;

public class TabWebviewFragment extends BaseFragment implements DownloadListener {

    /**
     * The URL from the arguments, kept so isUrlChanged can compare it against lastUrl.
     */
    String initialUrl;

    @Bind(R.id.toolbar)
    CustomToolbar mToolbar;
    @Bind(R.id.tab_question_webview)
    WebView webview;
    @Bind(R.id.question_load_process)
    ProgressBar loadProgressBar;
    @Bind(R.id.tab_question_load_layout)
    View loadingView;
    @Bind(R.id.webview_controller)
    View webViewController;
    /**
     * The four controller buttons, in back, forward, refresh, close order.
     */
    @Bind({R.id.webview_controller_back, R.id.webview_controller_forward, R.id.webview_controller_refresh, R.id.webview_controller_close})
    ImageButton[] controllerButtons;
    private boolean showBottomController;
    /**
     * Pending file-chooser answers: fileCallback takes one Uri and fileCallbacks an array.
     * onActivityResult answers at most one of them and then clears it, so neither is answered
     * twice.
     */
    ValueCallback<Uri> fileCallback;
    ValueCallback<Uri[]> fileCallbacks;
    /**
     * The URL to retry while the error asset is showing; it starts as the argument URL.
     */
    String lastUrl;

    private TabWebViewClient webViewClient = new TabWebViewClient(this);
    private TabWebChromeClient chromeClient = new TabWebChromeClient(this);
    boolean allowTaobaoJump;
    boolean keepTitle;
    /**
     * Starts true, so the first needReloadWhenRender call reloads the page once.
     */
    boolean needReload = true;

    /**
     * Load progress returned by getProgress; onCreateView resets it to 0.
     */
    int progress;
    String title = "";

    /**
     * Some parameter names differ from their keys: fixTitle is stored as keepTitle and
     * supportBottomTab as supportBottomController. onCreateView reads these exact strings and
     * defaults each absent flag to false.
     */
    public static TabWebviewFragment newInstance(String title, boolean fixTitle, String url, boolean useTaobao, boolean supportBottomTab) {
        TabWebviewFragment webviewFragment = new TabWebviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        bundle.putBoolean("keepTitle", fixTitle);
        bundle.putBoolean("needTaobaoJumpOut", useTaobao);
        bundle.putBoolean("supportBottomController", supportBottomTab);
        webviewFragment.setArguments(bundle);
        return webviewFragment;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFileResult(int requestCode, int resultCode, Intent intent) {
        Uri[] results = null;
        // Acts only for request 10086 while an array callback is waiting. On a cancel or a missing
        // intent, results stays null and the callback still receives that null.
        if (requestCode == 10086 && fileCallbacks != null) {
            if (resultCode == Activity.RESULT_OK) {
                if (intent != null) {
                    String dataString = intent.getDataString();
                    ClipData clipData = intent.getClipData();
                    // A multi-item pick fills one Uri per clip item, so three items give a
                    // three-element array. If the intent also carries a data string, the single
                    // parsed Uri replaces that array because it is assigned last.
                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
            fileCallbacks.onReceiveValue(results);
            // Cleared after one delivery, so a later result cannot reach the same callback.
            fileCallbacks = null;
        }
    }

    private void clearCookies() {
        // Any exception from the cookie or cache calls is swallowed so teardown goes on. The null
        // check means this runs only while webview is still set.
        try {
            if (webview != null) {
                CookieManager.getInstance().removeAllCookie();
                webview.clearCache(true);
            }
        } catch (Exception e) {

        }
    }

    private void configureWebView() {
        // Needs the bound webview and an attached activity, since the storage paths below come
        // from getActivity().getDir.
        webview.setWebViewClient(webViewClient);
        webview.setWebChromeClient(chromeClient);
        webview.setDownloadListener(this);
        WebSettings settings = webview.getSettings();
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);

        settings.setUseWideViewPort(true);

        settings.setSupportMultipleWindows(false);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);

        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setCacheMode(2);
        // No size cap is put on the app cache.
        settings.setAppCacheMaxSize(Long.MAX_VALUE);

        settings.setAppCachePath(getActivity().getDir("appcache", 0).getPath());
        settings.setDatabasePath(getActivity().getDir("databases", 0).getPath());
        settings.setGeolocationDatabasePath(getActivity().getDir("geolocation", 0).getPath());
        settings.setPluginState(PluginState.ON_DEMAND);
        // createInstance must come first, because getInstance relies on the instance created here.
        CookieSyncManager.createInstance(getActivity());
        CookieSyncManager.getInstance().sync();

    }

    final void requestStoragePermissions() {
        // The permission result goes to ImagePickPermissionListener and any error to
        // PermissionErrorListener. The request is made with the context from AppContext rather
        // than the activity.
        RxPermissions.getInstance(AppContext.getInstance().getContext()).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new ImagePickPermissionListener(this), new PermissionErrorListener(this));
    }

    @OnClick(R.id.webview_controller_back)
    void onControllerBackPressed() {
        // The guard makes the button do nothing when there is no history behind the page; forward
        // has the same guard for the other end.
        if (webview.canGoBack()) {
            webview.goBack();
        }
    }

    @OnClick(R.id.webview_controller_forward)
    void onControllerForwardPressed() {
        if (webview.canGoForward()) {
            webview.goForward();
        }
    }

    @OnClick(R.id.webview_controller_refresh)
    void onControllerRefreshPressed() {
        // The loading title is shown only while the toolbar is visible and the title is not
        // locked.
        if (mToolbar.getVisibility() == View.VISIBLE && !keepTitle) {
            mToolbar.setTitle("加载中…");
        }
        // Reloading the error asset would only show it again, so the last real URL is loaded
        // instead.
        if ("file:///android_asset/error.html".equals(webview.getUrl())) {
            webview.loadUrl(lastUrl);
        } else {
            webview.reload();
        }
    }

    @OnClick(R.id.webview_controller_close)
    void onControllerClosePressed() {
        // Closes the whole hosting activity, not just this fragment.
        getActivity().finish();
    }

    public boolean canGoBack() {
        return webview.canGoBack();
    }

    public void goBack() {
        webview.goBack();
    }

    public int getProgress() {
        return progress;
    }

    /**
     * False if either URL is null. Otherwise the URLs are compared ignoring case, so strings that
     * differ only in letter case, such as ab and AB, count as unchanged.
     */
    public boolean isUrlChanged() {
        // either url may be null
        return ((initialUrl != null && lastUrl != null) && !initialUrl.equalsIgnoreCase(lastUrl));
    }

    @Override
    public boolean handleBackKeyDown() {
        // Returning true consumes the back key while the page has history; only when there is none
        // does the base class decide.
        if (webview.canGoBack()) {
            webview.goBack();
            return true;
        } else {
            return super.handleBackKeyDown();
        }
    }

    public void loadLastUrl() {
        webview.loadUrl(lastUrl);
    }

    public String getLastUrl() {
        return lastUrl;
    }

    public String getCurrentUrl() {
        return webview.getUrl();
    }


    @Override
    public boolean needReloadWhenRender() {
        // Reloads once when the flag is set, or whenever the error asset is showing, and then
        // clears the flag. Since the flag is false on every return path, the method always returns
        // false.
        if (needReload || ("file:///android_asset/error.html".equals(webview.getUrl()))) {
            if ("file:///android_asset/error.html".equals(webview.getUrl())) {
                webview.loadUrl(lastUrl);
            } else {
                webview.reload();
            }
            needReload = false;
        }
        return needReload;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the picker request code, and only while some file callback is waiting.
        if (requestCode == 10086 && (fileCallback != null || fileCallbacks != null)) {
            Uri result = null;
            if (data != null && resultCode == Activity.RESULT_OK) {
                result = data.getData();
            }
            // The array callback takes precedence. The single callback gets data.getData(), or
            // null when the result was not OK or carried no intent.
            if (fileCallbacks != null) {
                handleFileResult(requestCode, resultCode, data);
            } else if (fileCallback != null) {
                fileCallback.onReceiveValue(result);
                fileCallback = null;
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tab_webview, container, false);
        // Views must be bound before anything below touches them, configureWebView included.
        ButterKnife.bind(this, rootView);
        Bundle arguments = getArguments();
        // getArguments must not be null here, as newInstance ensures by setting the arguments.
        String url = arguments.getString("url");
        String title = arguments.getString("title");
        keepTitle = arguments.getBoolean("keepTitle", false);
        showBottomController = arguments.getBoolean("supportBottomController", false);
        allowTaobaoJump = arguments.getBoolean("needTaobaoJumpOut", false);
        loadProgressBar.setMax(100);
        loadProgressBar.setVisibility(View.VISIBLE);
        //webview init
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        if (Build.VERSION.SDK_INT >= 11) {
            getActivity().getWindow().setFlags(0x1000000, 0x1000000);
        }
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        configureWebView();
        // An empty or null title hides the toolbar entirely.
        if (TextUtils.isEmpty(title)) {
            mToolbar.setVisibility(View.GONE);
        } else {
            mToolbar.setVisibility(View.VISIBLE);
            mToolbar.setTitle(title);
        }
        progress = 0;
        // Both URLs start as the argument, so isUrlChanged stays false until lastUrl changes.
        initialUrl = url;
        lastUrl = url;
        webview.loadUrl(url);
        loadingView.setVisibility(View.VISIBLE);
        // The bottom bar shows only when supportBottomController was true in the arguments.
        webViewController.setVisibility(showBottomController ? View.VISIBLE : View.GONE);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clearCookies checks webview before using it, so it must run before the field is set to
        // null below.
        clearCookies();
        webview.destroy();
        webview = null;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                String mimeType, long contentLength) {
        // The download URL is handed to whichever app handles ACTION_VIEW for it. Failures, such
        // as no app matching, are swallowed.
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        webview.pauseTimers();
        webview.onPause();

        // When the activity is finishing, a near-empty page replaces the content, so the old page
        // is no longer loaded.
        if (getActivity().isFinishing()) {
            webview.loadData("<a></a>", "text/html", "utf-8");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Undoes onPause in reverse order: the view resumes first, then its timers.
        webview.onResume();
        webview.resumeTimers();
    }
}
