/*
 * AVATAR copies ImageSizes.thumbnailSize once, when this class first loads.
 */
package cn.com.milalix.prpen.config;

import cn.com.milalix.prpen.util.ImageSizes;

public class ImageConfig {
    public static int AVATAR = ImageSizes.thumbnailSize;
}
