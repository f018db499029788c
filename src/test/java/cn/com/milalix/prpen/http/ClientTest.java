/*
 * Runs the app's Client, a file download and the Volley listener client against a real HTTP server
 * on a random loopback port. The handler echoes method and body, returns a failing envelope,
 * issues a session cookie on sign-in, guards one path by that cookie and serves a fixed binary
 * file, while any other path gets status 500. Result records the outcome and whether it was
 * delivered on the main looper, and await pumps that looper while polling. Each test points
 * BusinessConstants.baseUrl at its fresh server before making requests.
 */
package cn.com.milalix.prpen.http;

import android.app.Application;
import android.os.Looper;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.com.milalix.prpen.account.AppState;
import cn.com.milalix.prpen.util.PrefsCache;
import io.teldalio.common.http.InvocationError;
import io.teldalio.common.http.Listener;
import io.teldalio.common.http.ProgressListener;
import io.teldalio.common.http.volley.VolleyHelper;
import io.teldalio.common.json.Response;
import io.teldalio.common.json.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClientTest {
    /**
     * Anonymous subclass captures the full Response<String> type, so the converter sees the
     * generic payload type.
     */
    private static final Type STRING = new TypeToken<Response<String>>() {}.getType();
    /**
     * 5000 ASCII 'a' bytes, so the uploaded copy can be found inside the echoed reply as a plain
     * UTF-8 string.
     */
    private static final byte[] FILE = new byte[5000];

    static {
        Arrays.fill(FILE, (byte) 'a');
    }

    /**
     * Random per test instance, so a cookie can only match if it came from this server's sign-in
     * reply.
     */
    private final String session = UUID.randomUUID().toString();
    /**
     * Counts sign-in hits so the retry test can assert exactly one re-login.
     */
    private final AtomicInteger logins = new AtomicInteger();
    private HttpServer server;
    private String base;

    /**
     * Listener that records either outcome and, through finish, which thread delivered it.
     */
    static class Result extends ResponseListener<String> {
        /**
         * Polled by await; volatile keeps writes made on any thread visible to the polling loop.
         */
        volatile boolean done, onMain;
        volatile String data, failure;

        @Override
        public void onSuccess(String data, String msg) {
            this.data = data;
            finish();
        }

        @Override
        public void onFailure(String msg) {
            failure = msg;
            finish();
        }

        void finish() {
            // Captured at delivery time; await(Result) asserts it is true.
            onMain = Looper.myLooper() == Looper.getMainLooper();
            done = true;
        }
    }

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the OS choose a free port, which is read back below to build base.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // Tests pass relative paths such as api/echo, and the server receives them as /api/echo,
        // so this static decides where every Client call goes.
        BusinessConstants.baseUrl = base;
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        // The body is read fully for every path; echo and upload reflect it back.
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        // String.valueOf turns a missing header into the text null, so contains() below needs no
        // null check.
        String cookie = String.valueOf(ex.getRequestHeaders().getFirst("Cookie"));
        String reply = null;
        switch (ex.getRequestURI().getPath()) {
            case "/api/echo":
            case "/api/upload":
                // The payload is a JSON string of method, a space and the raw body: a GET with no
                // body gives GET plus a trailing space, a POST of a map gives POST followed by
                // that map's JSON.
                reply = envelope(0, new Gson().toJson(ex.getRequestMethod() + " " + body));
                break;
            case "/api/fail":
                // Non-zero code and no payload, to exercise the failure branch with a
                // server-supplied description.
                reply = "{\"code\":3,\"description\":\"资源不存在\"}";
                break;
            case "/api/login/signin/app":
                logins.incrementAndGet();
                // The session cookie that the /api/me guard checks.
                ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + session + "; Path=/");
                reply = envelope(0, "{}");
                break;
            case "/api/me":
                // Without this session's cookie the reply is code 2001 with a null payload; the
                // retry test expects the client to sign in again and repeat the request when it
                // sees it.
                reply = cookie.contains(session) ? envelope(0, "\"me\"") : envelope(2001, "null");
                break;
            case "/file.bin":
                // Raw bytes with an exact Content-Length and no JSON envelope; returns early to
                // skip the shared reply below.
                ex.sendResponseHeaders(200, FILE.length);
                ex.getResponseBody().write(FILE);
                ex.close();
                return;
        }
        // Any path not matched above, such as api/broken, leaves reply null and gets status 500
        // with a plain text body.
        byte[] out = (reply == null ? "error" : reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply == null ? 500 : 200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private static String envelope(int code, String payload) {
        // The payload is inserted as is, so callers pass text that is already JSON, such as a
        // quoted string, {} or null.
        return "{\"code\":" + code + ",\"description\":\"ok\",\"payload\":" + payload + "}";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buff = new byte[4096];
        for (int n; (n = in.read(buff)) != -1; ) {
            out.write(buff, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * Polls up to 1000 times, idling the main looper and sleeping 10 ms between checks, so it
     * waits about 10 seconds plus looper work before the final assertion fails.
     */
    private static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 1000 && !done.call(); i++) {
            // Runs everything posted to the main looper, which is where the app's callbacks are
            // delivered.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.call());
    }

    private static Result await(Result result) throws Exception {
        await(() -> result.done);
        // Also demands that the callback ran on the main thread.
        assertTrue(result.onMain);
        return result;
    }

    @Test
    public void methodsCarryJsonBodyAndDeliverPayload() throws Exception {
        Result get = new Result(), post = new Result(), put = new Result(), delete = new Result();
        // All four requests are issued before the first await, and each Result is checked
        // separately.
        Client.get(STRING, get, "api/echo");
        Client.post(STRING, post, "api/echo", Collections.singletonMap("name", "点读笔"));
        Client.put(STRING, put, "api/echo", Collections.singletonMap("id", 7));
        Client.delete(STRING, delete, "api/echo");
        // GET and DELETE send no body, so the echo ends with a bare space.
        assertEquals("GET ", await(get).data);
        // Expects the map serialised as compact JSON with the non-ASCII text arriving unescaped in
        // UTF-8.
        assertEquals("POST {\"name\":\"点读笔\"}", await(post).data);
        assertEquals("PUT {\"id\":7}", await(put).data);
        assertEquals("DELETE ", await(delete).data);
    }

    @Test
    public void nonZeroCodeReachesOnFailureWithDescription() throws Exception {
        Result result = new Result();
        Client.get(STRING, result, "api/fail");
        // The server's description reaches onFailure verbatim.
        assertEquals("资源不存在", await(result).failure);
    }

    @Test
    public void httpErrorReachesOnFailureWithErrorDescription() throws Exception {
        Result result = new Result();
        Client.post(STRING, result, "api/broken", null);
        // Status 500 maps to SERVER_ERROR, so onFailure gets that ErrorType's description rather
        // than the reply body.
        assertEquals("服务器错误", await(result).failure);
    }

    @Test
    public void expiredSessionLogsInWithStoredCredentialsAndRetries() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Seeds prefs entries b and c before the request; the test expects the client, after the
        // 2001 reply, to sign in once and retry with the new cookie.
        PrefsCache.putString2(app, "b", "13800000000");
        PrefsCache.putString2(app, "c", "secret");
        AppState.getInstance().setContext(app);
        Result result = new Result();
        Client.get(STRING, result, "api/me");
        assertEquals("me", await(result).data);
        // Exactly one sign-in, so the retry happens once and does not loop.
        assertEquals(1, logins.get());
    }

    @Test
    public void uploadsMultipartWithProgress() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "rec.amr");
        // Written to the cache dir so the upload reads real file bytes.
        Files.write(file.toPath(), FILE);
        final long[] progress = new long[2];
        final Result result = new Result();
        Client.upload(RuntimeEnvironment.getApplication(), STRING, "api/upload", "rec.amr", file,
                new ResponseProgressListener<String>() {
                    @Override
                    public void onProgress(long current, long total) {
                        progress[0] = current;
                        progress[1] = total;
                    }

                    @Override
                    public void onSuccess(String data, String msg) {
                        result.onSuccess(data, msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        result.onFailure(msg);
                    }
                });
        await(() -> result.done);
        // The echo starts with POST and then the multipart body, whose first part header names
        // form field file and the given filename; the message argument shows the actual reply on
        // failure.
        assertTrue(result.data, result.data.startsWith("POST --7cd4a6d158c\r\nContent-Disposition: form-data; name=\"file\"; filename=\"rec.amr\""));
        assertTrue(result.data.contains(new String(FILE, StandardCharsets.UTF_8)));
        // The last progress report must reach the total.
        assertEquals(progress[1], progress[0]);
        // The total exceeds the file size because it counts the multipart framing as well as the
        // file.
        assertTrue(progress[1] > FILE.length);
    }

    @Test
    public void downloadsFileWithProgress() throws Exception {
        final File dest = new File(RuntimeEnvironment.getApplication().getFilesDir(), "out.bin");
        final long[] progress = new long[2];
        final boolean[] finished = new boolean[1];
        // Uses the file client directly with an absolute URL built from base instead of going
        // through Client.
        FileClientFactory.createSingleThreadFileClient(RuntimeEnvironment.getApplication())
                .download(base + "file.bin", dest, new ProgressListener<File>() {
                    public void onStarted() {
                    }

                    public void onProgress(long current, long total) {
                        progress[0] = current;
                        progress[1] = total;
                    }

                    public void onFinished(File file) {
                        finished[0] = true;
                    }

                    public void onError(InvocationError error) {
                    }
                }).start();
        await(() -> finished[0]);
        assertArrayEquals(FILE, Files.readAllBytes(dest.toPath()));
        // Progress ends at the full length, equal to the Content-Length the server sent as total.
        assertEquals(FILE.length, progress[0]);
        assertEquals(FILE.length, progress[1]);
    }

    @Test
    public void volleyHelperQueueRunsThroughApacheHttpStack() throws Exception {
        final String[] payload = new String[1];
        // Overrides getRequestQueue so the listener client built below sends through a queue from
        // VolleyHelper that caches in the app's cache dir.
        new HttpClientCreator() {
            @Override
            protected com.android.volley.RequestQueue getRequestQueue() {
                return VolleyHelper.newRequestQueue(RuntimeEnvironment.getApplication().getCacheDir());
            }
        }.newListenerClient().get(base + "api/echo", STRING, new Listener<Response<String>>() {
            public void onResponse(Response<String> response) {
                // This client hands over the whole envelope, so the payload is unwrapped here.
                payload[0] = response.getPayload();
            }

            public void onErrorResponse(InvocationError error) {
                // An error also fills payload[0], so the wait ends on failure and the equality
                // check then shows the error message.
                payload[0] = error.getMessage();
            }
        });
        await(() -> payload[0] != null);
        assertEquals("GET ", payload[0]);
    }
}
