/*
 * start is synchronized and sets started before any set-up, so repeated or concurrent calls run
 * the five initialisers only on the first call.
 */
package cn.com.milalix.prpen.service;

import android.content.Context;

import cn.com.milalix.prpen.service.analytics.AnalyticsHelper;
import cn.com.milalix.prpen.service.push.FrontCheckManager;
import cn.com.milalix.prpen.service.push.PushAgentHelper;
import cn.com.milalix.prpen.service.share.ShareHelper;
import cn.com.milalix.prpen.service.update.UpdateHelper;

/**
 * Runs the analytics, push, share and update set-up once per process.
 */
public class ServiceStarter {
    private static boolean started;

    public static synchronized void start(Context ctx) {
        if (started) {
            return;
        }
        // Set before the calls, so an initialiser that throws is not retried on a later start.
        started = true;
        AnalyticsHelper.initAnalytics(ctx);
        PushAgentHelper.init(ctx);
        FrontCheckManager.init(ctx);
        ShareHelper.registerPlatforms();
        UpdateHelper.configureUpdate();
    }
}
