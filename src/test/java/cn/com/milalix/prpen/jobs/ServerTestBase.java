package cn.com.milalix.prpen.jobs;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import cn.com.milalix.prpen.http.BusinessConstants;
import cn.com.milalix.prpen.server.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/** Starts the backend replacement on a free port and points the app at it. */
public abstract class ServerTestBase {
    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start(0);
        BusinessConstants.baseUrl = server.baseUrl();
        // About's host list resets baseUrl to HOSTS[0]
        BusinessConstants.HOSTS[0] = server.baseUrl();
        // the pens listen for the Wi-Fi set-up's datagrams on the server's port
        System.setProperty("prpen.cooee", server.baseUrl().replaceAll("^http://|/$", ""));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The next activity the app asked the phone to start. */
    protected Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    protected <T extends Activity> T open(Intent i) throws Exception {
        return (T) Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup().get();
    }

    /** Lets the main looper and the network run for up to ms, until done says so. */
    protected void settle(long ms, java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return;
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }
}
