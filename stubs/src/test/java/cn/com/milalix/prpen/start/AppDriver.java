// The program's start: plays the phone's part for the app under Robolectric (starts the activities the
// app asks for, keeps the back stack, delivers results, shows dialogs; storage, Wi-Fi, permissions, pictures,
// microphone, audio and web pages) and reads one action a line from stdin.
package cn.com.milalix.prpen.start;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaRecorder;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {AppDriver.Microphone.class, AppDriver.Browser.class})
public class AppDriver {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private Application app;
    private int toasts;
    private Activity asker;
    private Intent asked;
    private int askedCode, pictures;

    public static void main(String[] args) {
        System.setProperty("robolectric.bindRealServices", "true"); // bindService creates the service and hands on its binder
        org.junit.runner.Result result = JUnitCore.runClasses(AppDriver.class);
        for (org.junit.runner.notification.Failure f : result.getFailures()) System.out.println(f.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        app = (Application) org.robolectric.RuntimeEnvironment.getApplication();
        // The screen draws its frames as a phone's does, so view animations (a pull's spinner) end and call back.
        org.robolectric.shadows.ShadowView.setUseRealDrawTraversals(true);
        setUpPhone();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        start(launch, -1);
        settle(1000);
        report();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            String[] p = line.split(" ", 3);
            try {
                if (!act(p)) break;
            } catch (Throwable t) {
                System.out.println("error: " + t);
                t.printStackTrace(System.out);
            }
            settle(500);
            report();
        }
    }

    private boolean act(String[] p) throws Exception {
        switch (p[0]) {
            case "quit": return false;
            case "launch": start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName()), -1); break;
            case "views": dump(top(), 0); break;
            case "tap": click(find(rest(p, 1)), false); break;
            case "longtap": click(find(rest(p, 1)), true); break;
            case "type": {
                View v = find(p[1]);
                if (!(v instanceof EditText)) throw new IllegalArgumentException("no text field " + p[1]);
                v.requestFocus();
                ((EditText) v).setText(p.length > 2 ? p[2] : "");
                break;
            }
            case "swipe": swipe(p[1], p.length > 2 ? find(p[2]) : top()); break;
            case "back": back(); break;
            case "wait": settle((long) (Double.parseDouble(p[1]) * 1000)); break;
            case "screen": screen(p[1]); break;
            case "wifi": wifi(rest(p, 1)); break;
            case "push": push(rest(p, 1)); break;
            case "pushclick": pushClick(rest(p, 1)); break;
            case "pick": pick(rest(p, 1)); break;
            case "link": link(rest(p, 1)); break;
            default: System.out.println("unknown action " + p[0]);
        }
        return true;
    }

    private static String rest(String[] p, int from) {
        StringBuilder b = new StringBuilder();
        for (int i = from; i < p.length; i++) b.append(i > from ? " " : "").append(p[i]);
        return b.toString();
    }

    // ---- the phone's part: activities, back stack, results ----

    private void start(Intent intent, int requestCode) {
        ComponentName cn = intent.getComponent();
        if (cn == null || !cn.getPackageName().equals(app.getPackageName())) {
            ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
            if (ri == null || !app.getPackageName().equals(ri.activityInfo.packageName)) {
                if (!outside(intent, requestCode)) System.out.println("outside the app: " + intent + details(intent));
                return;
            }
            String name = ri.activityInfo.targetActivity != null ? ri.activityInfo.targetActivity : ri.activityInfo.name;
            cn = new ComponentName(app.getPackageName(), name);
        }
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(cn.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("no such activity: " + cn.getClassName());
            return;
        }
        int flags = intent.getFlags();
        // Only the clear-task and clear-top flags reshape the stack here. A phone also honours
        // launch modes, task affinities and its other activity flags; this stack ignores them and
        // adds a new instance on top for each activity it starts.
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) pop(false);
        } else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = 0; i < stack.size(); i++) {
                if (stack.get(i).get().getClass() == cls) {
                    while (stack.size() > i) pop(false);
                    break;
                }
            }
        }
        if (!stack.isEmpty()) stack.get(stack.size() - 1).pause();
        Intent copy = new Intent(intent).setComponent(new ComponentName(app, cls));
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, copy).setup();
        if (stack.size() > 0) stack.get(stack.size() - 1).stop();
        stack.add(c);
        requestCodes.add(requestCode);
    }

    /** What an Intent carries beyond its toString: its data and extras. */
    private static String details(Intent intent) {
        StringBuilder b = new StringBuilder(intent.getDataString() == null ? "" : " data=" + intent.getDataString());
        for (String k : intent.getExtras() == null ? java.util.Collections.<String>emptySet() : intent.getExtras().keySet()) {
            Object v = intent.getExtras().get(k);
            b.append(' ').append(k).append('=').append(v instanceof Object[] ? java.util.Arrays.toString((Object[]) v) : v);
        }
        return b.toString();
    }

    /** The phone joins the Wi-Fi network ssid; with none, Wi-Fi stays on and joins no network. */
    private void wifi(String ssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        if (!ssid.isEmpty()) shadowOf(info).setSSID(ssid);
        else ReflectionHelpers.callInstanceMethod(info, "setSSID", ReflectionHelpers.ClassParameter.from(android.net.wifi.WifiSsid.class, null));
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    // ---- push delivery: the served push library's part ----

    /** A push message arrives: the library hands it (extras body, id, task_id) to the app's UmengMessageService on a worker thread. */
    private void push(String json) throws Exception {
        JSONObject m = new JSONObject(json);
        Intent work = new Intent().putExtra("body", json).putExtra("id", m.optString("msg_id")).putExtra("task_id", m.optString("task_id"));
        Class<? extends Service> cls = null;
        for (android.content.pm.ServiceInfo si : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services) {
            Class<?> c = Class.forName(si.name);
            if (UmengMessageService.class.isAssignableFrom(c)) cls = c.asSubclass(Service.class);
        }
        Service service = Robolectric.buildService(cls, work).create().get();
        Method handle = UmengMessageService.class.getDeclaredMethod("a", Intent.class);
        handle.setAccessible(true);
        Thread worker = new Thread(() -> {
            try {
                handle.invoke(service, work);
            } catch (ReflectiveOperationException e) {
                e.printStackTrace(System.out);
            }
        });
        worker.start();
        worker.join();
    }

    /** The user taps the message's notification: the library hands it to the click handler the app registered. */
    private void pushClick(String json) throws Exception {
        UMessage m = new UMessage(new JSONObject(json));
        m.clickOrDismiss = true;
        PushAgent.getInstance(app).getNotificationClickHandler().handleMessage(app, m);
    }

    private void pop(boolean resumeBelow) {
        ActivityController<? extends Activity> c = stack.remove(stack.size() - 1);
        int requestCode = requestCodes.remove(requestCodes.size() - 1);
        Activity a = c.get();
        c.pause().stop().destroy();
        if (!resumeBelow || stack.isEmpty()) return;
        ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
        if (requestCode >= 0) {
            try {
                Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                m.setAccessible(true);
                m.invoke(below.get(), requestCode, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        below.restart().resume();
    }

    /** Draws a frame of the top window, as the screen would, so that scrolls and slides move on. */
    private void frame() {
        try {
            View root = top();
            root.draw(new android.graphics.Picture().beginRecording(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1)));
        } catch (Exception ignored) {
            // no window yet
        }
    }

    /** Runs the main looper for ms of (real and app) time, then carries out what the app asked of the phone. */
    private void settle(long ms) {
        long end = System.currentTimeMillis() + ms, step = 50;
        do {
            long t = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            frame();
            phone();
            try { Thread.sleep(50); } catch (InterruptedException ignored) { }
            step = System.currentTimeMillis() - t; // the app's clock keeps pace with the real one
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step)); // and draws what phone() started last
    }

    private void phone() {
        boolean changed = true;
        while (changed) {
            changed = false;
            Intent next;
            while (!stack.isEmpty() && (next = shadowOf(stack.get(stack.size() - 1).get()).getNextStartedActivity()) != null) {
                ShadowActivity top = shadowOf(stack.get(stack.size() - 1).get());
                ShadowActivity.IntentForResult r = top.peekNextStartedActivityForResult();
                int requestCode = -1;
                if (r != null && r.intent.filterEquals(next)) {
                    requestCode = top.getNextStartedActivityForResult().requestCode;
                }
                start(next, requestCode);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    if (i == stack.size() - 1) {
                        pop(true);
                    } else {
                        requestCodes.remove(i);
                        stack.remove(i).destroy();
                    }
                    changed = true;
                    break;
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent service;
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            ResolveInfo ri = app.getPackageManager().resolveService(service, 0);
            System.out.println("service: " + (ri == null ? "none" : ri.serviceInfo.name) + " <- " + service + details(service));
        }
    }

    private void report() {
        String name = stack.isEmpty() ? "(none)" : stack.get(stack.size() - 1).get().getClass().getSimpleName();
        System.out.println("activity: " + name);
        List<Toast> shown = shadowOf(app).getShownToasts();
        if (toasts < shown.size()) {
            Toast t = shown.get(shown.size() - 1);
            String text = ShadowToast.getTextOfLatestToast();
            if (text == null && t.getView() != null) {
                List<View> all = new ArrayList<>();
                collect(t.getView(), all);
                for (View v : all) if (v instanceof TextView) text = ((TextView) v).getText().toString();
            }
            System.out.println("toast: " + text);
            toasts = shown.size();
        }
    }

    // ---- windows and views ----

    @SuppressWarnings("unchecked")
    private View top() throws Exception {
        Class<?> g = Class.forName("android.view.WindowManagerGlobal");
        Object global = g.getMethod("getInstance").invoke(null);
        Field f = g.getDeclaredField("mViews");
        f.setAccessible(true);
        List<View> views = (List<View>) f.get(global);
        View top = null;
        for (View v : views) {
            if (v.getVisibility() != View.VISIBLE || !v.isAttachedToWindow()) continue;
            // A dialog an activity shows while it resumes is added before the activity's own window, and stays above it.
            if (top != null && base(v) && !base(top) && params(top).token == params(v).token) continue;
            top = v;
        }
        if (top == null) throw new IllegalStateException("no window");
        return top;
    }

    private static WindowManager.LayoutParams params(View window) {
        return (WindowManager.LayoutParams) window.getLayoutParams();
    }

    private static boolean base(View window) {
        return params(window).type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
    }

    private void dump(View v, int depth) {
        if (!onScreen(v)) return;
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < depth; i++) b.append("  ");
        b.append(idName(v)).append(' ').append(v.getClass().getSimpleName());
        if (!text(v).isEmpty()) b.append(" \"").append(text(v)).append('"');
        if (v instanceof EditText && ((EditText) v).getHint() != null) b.append(" hint=\"").append(((EditText) v).getHint()).append('"');
        if (v.isSelected()) b.append(" selected");
        System.out.println(b);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }

    private String idName(View v) {
        if (v.getId() == View.NO_ID) return "-";
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return "0x" + Integer.toHexString(v.getId());
        }
    }

    private View find(String key) throws Exception {
        View root = top();
        List<View> all = new ArrayList<>();
        collect(root, all);
        for (View v : all) if (key.equals(idName(v))) return v;
        for (View v : all) if (key.equals(text(v))) return v;
        for (View v : all) if (text(v).contains(key)) return v;
        throw new IllegalArgumentException("no view " + key);
    }

    private static String text(View v) {
        CharSequence t = v instanceof TextView ? ((TextView) v).getText() : v.getContentDescription();
        return t == null ? "" : t.toString();
    }

    private static boolean onScreen(View v) {
        return v.getVisibility() == View.VISIBLE && (v.getParent() == null || v.getGlobalVisibleRect(new Rect()));
    }

    private void collect(View v, List<View> out) {
        if (!onScreen(v)) return;
        out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** A finger on the screen: touches the middle of v (a long press holds it), or swipes from there. */
    private void click(View v, boolean longClick) {
        touch(v, longClick, 0, 0);
    }

    private void swipe(String direction, View v) {
        int dx = "left".equals(direction) ? -1 : "right".equals(direction) ? 1 : 0;
        int dy = "up".equals(direction) ? -1 : "down".equals(direction) ? 1 : 0;
        touch(v, false, dx * v.getWidth() * 3 / 5, dy * v.getHeight() * 3 / 5);
    }

    private void touch(View v, boolean hold, int dx, int dy) {
        Rect r = new Rect();
        // A view with no visible area on screen gets performClick or performLongClick called on it
        // directly, which a finger on a real screen could not reach.
        if (!v.getGlobalVisibleRect(r)) {
            if (hold) v.performLongClick(); else v.performClick();
            return;
        }
        View root = v.getRootView();
        float x = v instanceof android.support.v4.widget.DrawerLayout ? r.left + 2 : r.exactCenterX(), y = r.exactCenterY();
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int t = 0; hold && t < ViewConfiguration.getLongPressTimeout() + 200; t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); // a finger held still: the looper runs on
        }
        for (int i = 1; i <= 10 && (dx != 0 || dy != 0); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x + dx * i / 10f, y + dy * i / 10f, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    private void back() throws Exception {
        View root = top();
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private void screen(String file) throws Exception {
        View root = top();
        int w = root.getWidth() > 0 ? root.getWidth() : 480, h = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + file + " (" + w + "x" + h + ")");
    }

    // ---- the phone's part: storage, Wi-Fi, permissions, pictures, microphone, audio, web pages ----

    /**
     * External storage mounted at a folder of the run, Wi-Fi connected, the player told the length of what it plays,
     * and the screen's frames on the clock the driver runs (a running animation does not hurry it on).
     */
    private void setUpPhone() {
        ShadowChoreographer.setPaused(true);
        java.nio.file.Path sdcard = RuntimeEnvironment.getTempDirectory().create("sdcard");
        ShadowEnvironment.setExternalStorageDirectory(sdcard);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        wifi("家里的WiFi");
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            int ms = duration(ReflectionHelpers.getField(source, "dataSource"));
            return ms < 0 ? null : new ShadowMediaPlayer.MediaInfo(ms, 0);
        });
        System.out.println("phone: storage " + sdcard + ", Wi-Fi 家里的WiFi");
    }

    /** Answers an outside request: a runtime permission is allowed; a picture request waits for `pick`. False when it is neither. */
    private boolean outside(Intent intent, int requestCode) {
        Activity a = null;
        for (ActivityController<? extends Activity> c : stack) if (!c.get().isFinishing()) a = c.get();
        // Every runtime permission the app asks for is granted at once, with no dialog. The
        // results array stays all zeros, which is PERMISSION_GRANTED. A phone would instead let
        // the user allow or deny each one.
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            String[] names = intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            shadowOf(app).grantPermissions(names);
            Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]);
            shadowOf(a).internalCallDispatchActivityResult("@android:requestPermissions:",
                    shadowOf(a).getLastRequestedPermission().requestCode, Activity.RESULT_OK, answer);
            System.out.println("allowed: " + String.join(" ", names));
            return true;
        }
        String action = String.valueOf(intent.getAction());
        if (requestCode < 0 || !action.matches(".*(GET_CONTENT|OPEN_DOCUMENT|IMAGE_CAPTURE)")) return false;
        asker = a;
        asked = intent;
        askedCode = requestCode;
        System.out.println("outside the app: " + intent + " (answer it with pick FILE)");
        return true;
    }

    /** The album or camera hands back the picture in file: a content Uri, or for the camera its thumbnail. */
    private void pick(String file) throws IOException {
        if (asked == null || asker.isFinishing()) throw new IllegalStateException("nothing asks for a picture");
        File f = new File(file);
        Intent data = new Intent();
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(asked.getAction())) {
            Bitmap b;
            try (InputStream in = new FileInputStream(f)) { b = BitmapFactory.decodeStream(in); }
            float s = Math.min(1f, 160f / Math.max(b.getWidth(), b.getHeight()));
            data.putExtra("data", Bitmap.createScaledBitmap(b, Math.round(b.getWidth() * s), Math.round(b.getHeight() * s), true));
        } else {
            Uri uri = Uri.parse("content://com.android.providers.media.documents/document/image%3A" + (++pictures));
            shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri, () -> {
                try { return new FileInputStream(f); } catch (IOException e) { throw new UncheckedIOException(e); }
            });
            data.setData(uri);
        }
        asked = null;
        shadowOf(asker).callOnActivityResult(askedCode, Activity.RESULT_OK, data);
    }

    /** The length in ms of the audio at source (a URL or a file): AMR-NB by its frames, MP3 at its bit rate; -1 if unreadable. */
    public static int duration(String source) {
        byte[] b;
        try (InputStream in = source.contains("://") ? new URL(source).openStream() : new FileInputStream(source)) {
            b = in.readAllBytes();
        } catch (IOException e) {
            return -1;
        }
        int i = 0, n = 0;
        if (new String(b, 0, Math.min(6, b.length), StandardCharsets.ISO_8859_1).equals("#!AMR\n")) {
            for (i = 6; i < b.length; i += 1 + AMR_FRAME[(b[i] >> 3) & 15]) n++;
            return n * 20;
        }
        if (b.length > 10 && b[0] == 'I' && b[1] == 'D' && b[2] == '3') i = 10 + ((b[6] & 127) << 21 | (b[7] & 127) << 14 | (b[8] & 127) << 7 | b[9] & 127);
        while (i + 3 < b.length && !((b[i] & 0xFF) == 0xFF && (b[i + 1] & 0xE6) == 0xE2)) i++;
        if (i + 3 >= b.length) return -1;
        int kbps = ((b[i + 1] & 0x18) == 0x18 ? MP3_V1 : MP3_V2)[(b[i + 2] >> 4) & 15];
        return kbps == 0 ? -1 : (int) ((b.length - i) * 8L / kbps);
    }

    private static final int[] AMR_FRAME = {12, 13, 15, 17, 19, 20, 26, 31, 5, 0, 0, 0, 0, 0, 0, 0};
    private static final int[] MP3_V1 = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 0};
    private static final int[] MP3_V2 = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160, 0};

    /** The phone's microphone: what a MediaRecorder records is written to the app's file, as AMR-NB frames of silence. */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        private long since;

        @Override
        @Implementation
        protected void start() {
            super.start();
            since = SystemClock.uptimeMillis();
        }

        @Override
        @Implementation
        protected void stop() {
            super.stop();
            // Only an AMR-NB recording produces a file here, while a real MediaRecorder also
            // writes its other output formats. Nothing from a microphone is captured: the file
            // holds one silent frame for each full 20 ms between start and stop.
            if (getOutputFormat() != MediaRecorder.OutputFormat.AMR_NB) return;
            // As on a phone, a stop before the first frame of audio has come fails.
            if (SystemClock.uptimeMillis() - since < 20) throw new RuntimeException("stop failed.");
            try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
                out.write("#!AMR\n".getBytes(StandardCharsets.ISO_8859_1));
                for (long t = since; t + 20 <= SystemClock.uptimeMillis(); t += 20) out.write(AMR_SILENCE);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        private static final byte[] AMR_SILENCE = new byte[32];
        static { AMR_SILENCE[0] = 0x3C; }
    }

    /** Taps the link showing text (or going to it) on the page the web view shows. */
    private void link(String text) throws Exception {
        android.webkit.WebView v = webView(top());
        Browser b = v == null ? null : Shadow.extract(v);
        for (String[] l : b == null ? new ArrayList<String[]>() : b.links) {
            if (!l[0].contains(text) && !l[1].equals(text)) continue;
            System.out.println("link: " + l[1]);
            WebViewClient c = b.getWebViewClient();
            if (c == null || !c.shouldOverrideUrlLoading(v, l[1])) v.loadUrl(l[1]);
            return;
        }
        throw new IllegalArgumentException("no link " + text);
    }

    private static android.webkit.WebView webView(View v) {
        for (int i = 0; v instanceof ViewGroup && !(v instanceof android.webkit.WebView) && i < ((ViewGroup) v).getChildCount(); i++) {
            android.webkit.WebView w = webView(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return v instanceof android.webkit.WebView ? (android.webkit.WebView) v : null;
    }

    /** The phone's web engine: fetches what the web view loads and reports start, progress, title and finish, or the error. */
    @Implements(android.webkit.WebView.class)
    public static class Browser extends ShadowWebView {
        /** The shown page's links: text, address. */
        List<String[]> links = new ArrayList<>();
        private int loads;

        @Override
        @Implementation
        protected void loadUrl(String url, Map<String, String> headers) {
            super.loadUrl(url, headers);
            load(url, true);
        }

        @Override
        @Implementation
        protected void reload() {
            super.reload();
            load(getUrl(), false);
        }

        @Override
        @Implementation
        protected void goBack() {
            super.goBack();
            load(getUrl(), false);
        }

        @Override
        @Implementation
        protected void goForward() {
            super.goForward();
            load(getUrl(), false);
        }

        private void load(String url, boolean newEntry) {
            android.webkit.WebView v = (android.webkit.WebView) realView;
            Handler main = new Handler(Looper.getMainLooper());
            int load = ++loads;
            main.post(() -> {
                // Progress is reported only as 10 and then 100, where a real WebView passes
                // intermediate values as the page loads.
                if (getWebChromeClient() != null) getWebChromeClient().onProgressChanged(v, 10);
                if (getWebViewClient() != null) getWebViewClient().onPageStarted(v, url, null);
                new Thread(() -> {
                    String page;
                    try {
                        page = fetch(url);
                    } catch (IOException e) {
                        main.post(() -> { if (load == loads) failed(v, url, e); });
                        return;
                    }
                    main.post(() -> { if (load == loads) shown(v, url, page, newEntry); });
                }).start();
            });
        }

        private static String fetch(String url) throws IOException {
            // An address that is not http, https or file gives an empty page here rather than an
            // error or a hand-off. The fetched HTML is not rendered and no scripts run, as they
            // would in a real WebView.
            if (!url.matches("(?i)(https?|file):.*")) return "";
            String asset = "file:///android_asset/";
            try (InputStream in = url.startsWith(asset) ? RuntimeEnvironment.getApplication().getAssets().open(url.substring(asset.length()))
                    : openConnection(new URL(url))) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }

        private static InputStream openConnection(URL url) throws IOException {
            URLConnection c = url.openConnection();
            c.setConnectTimeout(5000);
            c.setReadTimeout(5000);
            return c.getInputStream();
        }

        private void shown(android.webkit.WebView v, String url, String page, boolean newEntry) {
            if (newEntry) pushEntryToHistory(url);
            links.clear();
            // Links are found by a pattern match on the raw HTML, so only anchors with a
            // double-quoted href count. A link added by script or written with single quotes is
            // not seen, unlike on a page a real engine shows.
            Matcher m = Pattern.compile("(?is)<a\\s[^>]*href=\"([^\"]*)\"[^>]*>(.*?)</a>").matcher(page);
            while (m.find()) links.add(new String[] {m.group(2).replaceAll("<[^>]*>", "").trim(), URI.create(url).resolve(m.group(1).replace("&amp;", "&")).toString()});
            m = Pattern.compile("(?is)<title>(.*?)</title>").matcher(page);
            String title = m.find() ? m.group(1).trim() : url;
            if (getWebChromeClient() != null) {
                getWebChromeClient().onReceivedTitle(v, title);
                getWebChromeClient().onProgressChanged(v, 100);
            }
            if (getWebViewClient() != null) getWebViewClient().onPageFinished(v, url);
            StringBuilder b = new StringBuilder("page: " + url + " \"" + title + "\"");
            for (String[] l : links) b.append("\n  link \"").append(l[0]).append("\" -> ").append(l[1]);
            System.out.println(b);
        }

        private void failed(android.webkit.WebView v, String url, IOException e) {
            boolean host = e instanceof java.net.UnknownHostException;
            System.out.println("page failed: " + url + " (" + e + ")");
            if (getWebViewClient() != null) getWebViewClient().onReceivedError(v,
                    host ? WebViewClient.ERROR_HOST_LOOKUP : WebViewClient.ERROR_CONNECT, host ? "net::ERR_NAME_NOT_RESOLVED" : "net::ERR_CONNECTION_FAILED", url);
        }
    }
}
