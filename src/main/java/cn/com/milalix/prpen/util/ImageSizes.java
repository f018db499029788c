package cn.com.milalix.prpen.util;

/**
 * The side, in pixels, that loaded images are sized to. Computed once, when the class first loads.
 */
public class ImageSizes {
    public static int thumbnailSize = AppUtil.dp2px(60);
}
