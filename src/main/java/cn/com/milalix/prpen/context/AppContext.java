/*
 * Holds one process-wide Context in a static singleton. getContext returns null until setContext
 * is called, and BaseActivity's camera permission request reads it.
 */
package cn.com.milalix.prpen.context;

import android.content.Context;

/**
 * Global context
 */
public class AppContext {

    private static final AppContext instance = new AppContext();
    private Context context;

    public static AppContext getInstance() {
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

}
