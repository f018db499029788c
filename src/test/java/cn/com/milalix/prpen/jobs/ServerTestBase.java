package cn.com.milalix.prpen.jobs;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;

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
    }

    @After
    public void stopServer() {
        server.stop();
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
