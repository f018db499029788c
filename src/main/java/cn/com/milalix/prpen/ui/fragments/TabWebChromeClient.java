/*
 * Browser chrome callbacks for TabWebviewFragment. Page progress drives the fragment's load bar,
 * and received titles update the toolbar and the fragment's title field. File chooser requests are
 * stored in the fragment before storage permission is requested. The dialog and geolocation
 * overrides simply call the library's default handling.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.net.Uri;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class TabWebChromeClient extends WebChromeClient {
    final TabWebviewFragment fragment;

    public TabWebChromeClient(TabWebviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
        return super.onJsAlert(webView, s, s1, jsResult);
    }

    @Override
    public boolean onJsConfirm(WebView webView, String s, String s1, JsResult jsResult) {
        return super.onJsConfirm(webView, s, s1, jsResult);
    }

    @Override
    public boolean onJsPrompt(WebView webView, String s, String s1, String s2, JsPromptResult jsPromptResult) {
        return super.onJsPrompt(webView, s, s1, s2, jsPromptResult);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String s, GeolocationPermissionsCallback geolocationPermissionsCallback) {
        super.onGeolocationPermissionsShowPrompt(s, geolocationPermissionsCallback);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        fragment.loadProgressBar.setProgress(newProgress);
        // The bar hides only at exactly 100 and shows for any other value, so it reappears when a
        // new load reports progress.
        fragment.loadProgressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
    }


    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);

        // 标题栏可见且未固定标题时，显示网页标题
        if(fragment.mToolbar.getVisibility() == View.VISIBLE && !fragment.keepTitle) {
            // TabWebViewClient resets title to empty when a page starts and supplies a default on
            // finish if nothing was set here.
            fragment.mToolbar.setTitle(title);
            fragment.title = title;
        }
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> valueCallback , String acceptType , String capture) {
        // The callback is kept for the fragment to answer after the permission request. A second
        // request before then replaces the stored callback.
        fragment.fileCallback = valueCallback;
        fragment.requestStoragePermissions();
    }

    @Override
    public boolean onShowFileChooser(WebView webView , ValueCallback<Uri[]> filePathCallback,
                                     WebChromeClient.FileChooserParams fileChooserParams) {
        // Newer web views use this array-based callback, while openFileChooser stores the
        // single-value form in a separate field.
        fragment.fileCallbacks = filePathCallback;
        fragment.requestStoragePermissions();
        // Returning true tells the web view that the result will be delivered through the stored
        // callback.
        return true;
    }
}
