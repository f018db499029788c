/*
 * Retry step for openInBrowser. It turns an app-scheme URL back into http and tries to open it
 * again through openWithFallback.
 */
package cn.com.milalix.prpen.util;

/**
 * A fallback callback when browse taobao or tmall page.
 *
 */
final class TaobaoFallback implements FallbackCallback {
    final String url;

    TaobaoFallback(String url) {
        this.url = url;
    }

    @Override
    public void onFallback() {
        // substring(6) and substring(5) keep the URL from the colon onward. The rebuilt http URL
        // matches neither prefix, so the retry chain stops after one step.
        if (url.startsWith("taobao:")) {
            AppUtil.openWithFallback("http" + url.substring(6, url.length()));
        } else if (url.startsWith("tmall:")) {
            AppUtil.openWithFallback("http" + url.substring(5, url.length()));
        }
    }
}
