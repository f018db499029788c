package cn.com.milalix.prpen.common;

import cn.com.milalix.prpen.util.Timeouts;

public class Constants {
    public static int IMAGE_SIZE = Timeouts.connectTimeout;
}
