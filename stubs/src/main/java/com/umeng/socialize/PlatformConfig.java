// Stand-in for the Umeng share SDK's PlatformConfig: keeps each platform's key and secret.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

public class PlatformConfig {
    static final Map<SHARE_MEDIA, String[]> configs = new EnumMap<>(SHARE_MEDIA.class);

    public static void setWeixin(String appId, String secret) {
        configs.put(SHARE_MEDIA.WEIXIN, new String[] {appId, secret});
        configs.put(SHARE_MEDIA.WEIXIN_CIRCLE, new String[] {appId, secret});
    }

    public static void setSinaWeibo(String appKey, String secret) {
        configs.put(SHARE_MEDIA.SINA, new String[] {appKey, secret});
    }

    public static void setQQZone(String appId, String appKey) {
        configs.put(SHARE_MEDIA.QQ, new String[] {appId, appKey});
    }
}
