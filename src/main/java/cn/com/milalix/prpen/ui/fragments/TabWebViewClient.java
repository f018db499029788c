/*
 * Page-load callbacks for TabWebviewFragment. When a page starts, the title is cleared. When it
 * finishes, the loading view is hidden, needReload is cleared unless the bundled error page was
 * shown, lastUrl is reloaded after an about: page, and a default title is filled in. A load error
 * switches to the bundled error page and sets needReload. shouldOverrideUrlLoading sends
 * registration and login links to native screens and, when allowTaobaoJump is set, tries to hand
 * shop links to installed store apps. Otherwise it lets the base client decide for http and https
 * links while recording lastUrl.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import cn.com.milalix.prpen.base.WebViewActivity;
import cn.com.milalix.prpen.ui.activitys.login.LoginActivity;
import cn.com.milalix.prpen.ui.activitys.login.RegisterActivity;
import cn.com.milalix.prpen.util.AppUtil;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class TabWebViewClient extends WebViewClient {
    final TabWebviewFragment fragment;

    public TabWebViewClient(TabWebviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        super.onPageStarted(webView, s, bitmap);
        // Cleared so that onPageFinished can tell whether a title arrived for this page.
        fragment.title = ""; // 重置标题
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        super.onPageFinished(webView, s);
        fragment.loadingView.setVisibility(View.GONE);
        // Only a real page clears needReload. The bundled error page leaves it set so the fragment
        // knows to retry.
        if (!"file:///android_asset/error.html".equals(s)) {
            fragment.needReload = false;
        }

        // about: 页面时重新加载上一个网址
        if(s.startsWith("about:")) {
            // An about: page means nothing useful loaded, so the last recorded web address is
            // loaded again.
            webView.loadUrl(fragment.lastUrl);
        }

        // 设定标题栏defaultTitle
        if(fragment.mToolbar.getVisibility() == View.VISIBLE && !fragment.keepTitle &&
                fragment.title.equals("")) {
            // The default title is used only when the toolbar is visible, the title is not fixed
            // and no title arrived since the page started.
            fragment.title = "无标题网页";
            fragment.mToolbar.setTitle(fragment.title);
        }
    }

    @Override
    public void onReceivedError(WebView webView, int i, String s, String s1) {
        super.onReceivedError(webView, i, s, s1);
        // The error page replaces the failed one. When it finishes, onPageFinished sees its
        // address and leaves needReload true.
        webView.loadUrl("file:///android_asset/error.html");
        fragment.needReload = true;
        fragment.loadingView.setVisibility(View.GONE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        Log.e("TabWebviewFragment", "shouldOverrideUrlLoading======>" + url);
        Log.e("TabWebviewFragment", "needTaobaoJumpout======>" + fragment.allowTaobaoJump);
        Log.e("TabWebviewFragment", "Tools.isTmallOrTaobao(url)======>"
                + AppUtil.matchesTaobaoUrl(url));
        // initialUrl is overwritten with every intercepted address, including those routed to
        // native screens.
        fragment.initialUrl = url;

        // Matching registration links open RegisterActivity and the matching login link opens
        // LoginActivity. Both fall through to return true, so the web view does not load them.
        if (url.startsWith("https://login.penapp.example/m/reg?callback=bbs.penapp.example") ||
                url.startsWith("https://login.penapp.example/m/reg?callback=penappbbs") ||
                url.startsWith("http://www.penapp.example/webViewRgistAction_webviewRgist.action")) {
            AppUtil.startActivity2(fragment.getContext(), RegisterActivity.class);
        } else if(url.startsWith("http://bbs.penapp.example/member.php?mod=logging&action=login&mobile=2")) {
            AppUtil.startActivity2(fragment.getContext(), LoginActivity.class);
        } else {
            // overridden starts true, so any path that neither asks the base class nor opens
            // another view still blocks the load here. processed records whether an app was
            // launched.
            boolean overridden = true;
            boolean processed = false;

            // 淘宝相关链接智能跳转
            if (fragment.allowTaobaoJump &&
                    (AppUtil.matchesTaobaoUrl(url) ||
                    url.startsWith("taobao://") ||
                    url.startsWith("tmall://"))) {
                // The first package is tried for any matching link. The second app is considered
                // only when the first is not installed.
                if (AppUtil.isPackageInstalled(fragment.getActivity(), "com.taobao.taobao")) {
                    try {
                        Log.e("TabWebviewFragment", "打开淘宝客户端======>"+url);

                        fragment.progress = 1;
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        // Everything from :// on is kept and prefixed with the app's own scheme. A
                        // link without :// makes substring throw, and the catch below treats that
                        // as a failed launch.
                        Uri content_url = Uri.parse("taobao" + url.substring(url.indexOf("://"), url.length()));

                        intent.setData(content_url);
                        fragment.startActivity(intent);
                        processed = true;
                    } catch (Exception e) {
                        // After any launch failure, progress returns to 0 and processed stays
                        // false, so the web fallback below runs.
                        fragment.progress = 0;
                    }
                } else if (AppUtil.isPackageInstalled(fragment.getActivity(), "com.tmall.wireless") &&
                        (AppUtil.matchesTmallUrl(url) || url.startsWith("tmall://")) &&
                        url.indexOf("://s.click.tmall.com") == -1) {
                    // This path is reached only when the first app is missing, the second is
                    // installed, and the link matches its pattern or scheme without being an
                    // s.click link. The intent names that app's splash activity explicitly.
                    try {
                        Log.e("TabWebviewFragment", "打开天猫客户端======>" + url);

                        fragment.progress = 1;
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri navUrl = Uri.parse(url);
                        intent.setData(navUrl);
                        intent.addCategory("android.intent.category.DEFAULT");
                        intent.addCategory("android.intent.category.BROWSABLE");
                        intent.setClassName("com.tmall.wireless", "com.tmall.wireless.splash.TMSplashActivity");
                        fragment.startActivity(intent);
                        processed = true;
                    } catch (Exception e) {
                        fragment.progress = 0;
                    }
                }

                // 跳转不了客户端
                if (!processed) {
                    // This fallback runs when no app was launched. Only http and https links are
                    // loaded; other schemes stay blocked because overridden remains true.
                    Log.e("TabWebviewFragment", "打开淘宝链接======>" + url);

                    // 必须为网络链接才加载
                    if (url.startsWith("http://") || url.startsWith("https://")) {
                        // Inside a WebViewActivity the base client decides. Anywhere else, the
                        // link opens a new WebViewActivity with an empty title and the same jump
                        // setting, and this view does not load it.
                        if (fragment.getActivity() instanceof WebViewActivity) {
                            if(!"file:///android_asset/error.html".equals(url)) {
                                fragment.lastUrl = url;
                            }

                            // The base client's answer decides whether this web view loads the
                            // link itself.
                            overridden = super.shouldOverrideUrlLoading(webView, url);
                        } else {
                            WebViewActivity.startActivity(fragment.getActivity(), "",
                                    url, fragment.allowTaobaoJump);
                        }
                    }
                }
            } else if (url.startsWith("http://") || url.startsWith("https://")) {
                // lastUrl is the address that onPageFinished reloads after an about: page.
                if(!"file:///android_asset/error.html".equals(url)) {
                    fragment.lastUrl = url;
                }

                overridden = super.shouldOverrideUrlLoading(webView, url);
            }

            // Links that are neither web addresses nor handled shop links reach this point with
            // overridden still true.
            return overridden;
        }

        // This point is reached only after a native register or login screen was started.
        return true;
    }
}
