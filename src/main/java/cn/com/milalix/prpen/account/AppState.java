/*
 * Process-wide singleton holding a context, an active flag, a numeric state and a mode. When no
 * context has been set, it falls back to AppContext.
 */
package cn.com.milalix.prpen.account;

import android.content.Context;

import cn.com.milalix.prpen.context.AppContext;

public class AppState {

    public static final AppState instance = new AppState();

    private boolean active;
    private Context context;

    private int state = 0;
    private int mode = 0;

    public static AppState getInstance(){
        return instance;
    }

    public void setState(int state, boolean active) {
        this.state = state;
        this.active = active;
    }

    public void setStateAndMode(int state, boolean active, int mode) {
        this.state = state;
        this.active = active;
        this.mode = mode;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isInState(int state) {
        // Returns true only while active, so a matching state with active false still gives false.
        return active && this.state == state;
    }

    public boolean isActive() {
        return active;
    }

    public Context getContext() {
        // Returns AppContext's context until LauncherActivity calls setContext.
        return context != null ? context : AppContext.getInstance().getContext();
    }
}
