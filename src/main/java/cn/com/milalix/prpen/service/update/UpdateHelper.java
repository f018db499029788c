/*
 * Wraps the Umeng update agent: it allows updates on any network, not just Wi-Fi, and starts an
 * update check.
 */
package cn.com.milalix.prpen.service.update;

import android.content.Context;

import com.umeng.update.UmengUpdateAgent;

public class UpdateHelper {
    public static void configureUpdate() {
        UmengUpdateAgent.setUpdateOnlyWifi(false);
    }

    public static void checkUpdate(Context ctx) {
        UmengUpdateAgent.update(ctx);
    }
}
