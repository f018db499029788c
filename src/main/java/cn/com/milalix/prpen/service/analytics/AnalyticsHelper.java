/*
 * Wraps the Umeng analytics agent. initAnalytics configures it once with a channel name. The
 * onResume/onPause pair reports both the session and a named page, which is why automatic activity
 * duration tracking is switched off at the end of setup.
 */
package cn.com.milalix.prpen.service.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.channel.reader.util.ChannelUtil;
import com.umeng.analytics.MobclickAgent;

public class AnalyticsHelper {
    private static final String APPKEY = "YOUR_UMENG_APPKEY";

    public static void initAnalytics(Context ctx) {
        MobclickAgent.enableEncrypt(true);

        String channel = ChannelUtil.getChannel(ctx);

        // A null or empty channel from ChannelUtil falls back to "portal", so the configuration
        // always carries a channel name.
        if (TextUtils.isEmpty(channel)) {
            channel = "portal";
        }
        MobclickAgent.startWithConfigure(new MobclickAgent.UMAnalyticsConfig(ctx, APPKEY, channel));

        MobclickAgent.openActivityDurationTrack(false);
    }

    public static void onResume(Context ctx, String pageName) {
        MobclickAgent.onResume(ctx);
        onPageStart(pageName);
    }

    public static void recordEvent(Context ctx, String type, String value) {
        MobclickAgent.onEvent(ctx, type, value);
    }

    public static void onPageStart(final String pageid) {
        MobclickAgent.onPageStart(pageid);
    }

    public static void onProfileSignIn(String s, String ctbid) {
        MobclickAgent.onProfileSignIn(s, ctbid);
    }

    public static void onPause(Context ctx, String pageName) {
        MobclickAgent.onPause(ctx);
        onPageEnd(pageName);
    }

    public static void onPageEnd(String pageid) {
        MobclickAgent.onPageEnd(pageid);
    }
}
