package cn.com.milalix.prpen.util;

/**
 * Both values are computed once, when the class first loads.
 */
public class Timeouts {
    public static int connectTimeout = AppUtil.dp2px(60);
    public static int readTimeout = AppUtil.dp2px(60);
    public static int thumbnailSize = AppUtil.dp2px(60);
}
