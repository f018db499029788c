// The program's start: plays the phone's part for the app under Robolectric (starts the activities the
// app asks for, keeps the back stack, delivers results, shows dialogs) and reads one action a line from stdin.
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
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppDriver {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private Application app;
    private int toasts;

    public static void main(String[] args) {
        System.setProperty("robolectric.bindRealServices", "true"); // bindService creates the service and hands on its binder
        org.junit.runner.Result result = JUnitCore.runClasses(AppDriver.class);
        for (org.junit.runner.notification.Failure f : result.getFailures()) System.out.println(f.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        app = (Application) org.robolectric.RuntimeEnvironment.getApplication();
        wifi("家里的WiFi");
        // The screen draws its frames as a phone's does, so view animations (a pull's spinner) end and call back.
        org.robolectric.shadows.ShadowView.setUseRealDrawTraversals(true);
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
                System.out.println("outside the app: " + intent + details(intent));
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

    /** The phone joins the Wi-Fi network ssid. */
    private void wifi(String ssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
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
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            frame();
            phone();
            try { Thread.sleep(50); } catch (InterruptedException ignored) { }
        } while (System.currentTimeMillis() < end);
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
        for (int i = views.size() - 1; i >= 0; i--) {
            View v = views.get(i);
            if (v.getVisibility() == View.VISIBLE && v.isAttachedToWindow()) return v;
        }
        throw new IllegalStateException("no window");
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
        if (!v.getGlobalVisibleRect(r)) {
            if (hold) v.performLongClick(); else v.performClick();
            return;
        }
        View root = v.getRootView();
        float x = v instanceof android.support.v4.widget.DrawerLayout ? r.left + 2 : r.exactCenterX(), y = r.exactCenterY();
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        if (hold) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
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
}
