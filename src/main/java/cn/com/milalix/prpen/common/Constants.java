/*
 * IMAGE_SIZE copies ImageSizes.thumbnailSize once, when this class first loads.
 */
package cn.com.milalix.prpen.common;

import cn.com.milalix.prpen.util.ImageSizes;

public class Constants {
    public static int IMAGE_SIZE = ImageSizes.thumbnailSize;
}
