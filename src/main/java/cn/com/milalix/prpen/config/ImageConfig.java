package cn.com.milalix.prpen.config;

import cn.com.milalix.prpen.util.Timeouts;

public class ImageConfig {
    public static int AVATAR = Timeouts.connectTimeout;
}
