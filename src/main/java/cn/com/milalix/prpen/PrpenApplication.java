/*
 * Sets up the application process. attachBaseContext publishes a static context and the instance
 * as early as possible. onCreate starts services, tries to make AsyncTask use its thread pool by
 * default, and sets Glide to load GlideUrl through Volley with a low memory share. It also holds
 * the shared Gson and a replaceable TerminalManager2.
 */
package cn.com.milalix.prpen;

import android.content.Context;
import android.os.AsyncTask;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import cn.com.milalix.prpen.context.AppContext;
import cn.com.milalix.prpen.service.ServiceStarter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.integration.volley.VolleyUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.google.gson.Gson;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.Executor;

public class PrpenApplication extends MultiDexApplication {
    private static PrpenApplication sInstance;
    public static Context appContext;
    public TerminalManager2 terminalManager = new TerminalManager2();

    public Gson gson = new Gson();

    /**
     * For Android context
     */
    public static Context getAppContext() {
        return appContext;
    }

    public static PrpenApplication getInstance() {
        return sInstance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Assigned before super and MultiDex run, so that code which reads getAppContext during
        // startup, such as AccountManager's constructor, finds a context.
        PrpenApplication.appContext = base;
        super.attachBaseContext(base);
        MultiDex.install(PrpenApplication.this);
        sInstance = this;
    }

    public void resetTerminalManager() {
        // Callers that kept the old manager keep its lists and selection. Only code that reads the
        // terminalManager field again sees the fresh, empty one.
        terminalManager = new TerminalManager2();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.getInstance().setContext(this);
        ServiceStarter.start(getApplicationContext());
        // Make the thread pool executor the default executor of AsyncTask
        try {
            // The method is looked up by reflection and may not exist. Every failure is only
            // printed, so startup goes on with the platform's default executor.
            AsyncTask.class.getMethod("setDefaultExecutor", Executor.class)
                    .invoke(null, AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Throwable t) {
            t.printStackTrace();
        }
        Glide.get(this).register(GlideUrl.class, InputStream.class,
                new VolleyUrlLoader.Factory(this));
        Glide.get(this).setMemoryCategory(MemoryCategory.LOW);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(this).clearMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Glide's memory cache is cleared at every trim level, not only the severe ones.
        Glide.get(this).clearMemory();
    }
}
