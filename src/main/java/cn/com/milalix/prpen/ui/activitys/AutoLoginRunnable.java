/*
 * Runnable that, when run, passes the splash intent's phone and pwd extras to doLogin. A missing
 * extra arrives as null.
 */
package cn.com.milalix.prpen.ui.activitys;

class AutoLoginRunnable implements Runnable {
    final SplashActivity activity;

    AutoLoginRunnable(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    public void run() {
        this.activity.doLogin(this.activity.intent.getStringExtra("phone"), this.activity.intent.getStringExtra("pwd"));
    }
}
