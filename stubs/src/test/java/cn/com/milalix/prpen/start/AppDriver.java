// The program's start: plays the phone's part for the app under Robolectric (starts the activities the
// app asks for, keeps the back stack, delivers results, shows dialogs) and reads one action a line from stdin.
package cn.com.milalix.prpen.start;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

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
public class AppDriver {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private Application app;
    private int toasts;

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(AppDriver.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        app = (Application) org.robolectric.RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        start(launch, -1);
        settle(1000);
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
        }
    }

    private boolean act(String[] p) throws Exception {
        switch (p[0]) {
            case "quit": return false;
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
            case "back": back(); break;
            case "wait": settle((long) (Double.parseDouble(p[1]) * 1000)); break;
            case "screen": screen(p[1]); break;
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
                System.out.println("outside the app: " + intent);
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

    /** Runs the main looper for ms of (real and app) time, then carries out what the app asked of the phone. */
    private void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            phone();
            try { Thread.sleep(50); } catch (InterruptedException ignored) { }
        } while (System.currentTimeMillis() < end);
        report();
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
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < depth; i++) b.append("  ");
        b.append(idName(v)).append(' ').append(v.getClass().getSimpleName());
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : v.getContentDescription();
        if (text != null && text.length() > 0) b.append(" \"").append(text).append('"');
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
        for (View v : all) if (v instanceof TextView && key.contentEquals(((TextView) v).getText())) return v;
        for (View v : all) if (v instanceof TextView && ((TextView) v).getText().toString().contains(key)) return v;
        throw new IllegalArgumentException("no view " + key);
    }

    private void collect(View v, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    private void click(View v, boolean longClick) {
        for (View x = v; x != null; x = x.getParent() instanceof View ? (View) x.getParent() : null) {
            if (x.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) x.getParent();
                int pos = list.getPositionForView(x);
                if (longClick) {
                    list.getOnItemLongClickListener().onItemLongClick(list, x, pos, list.getItemIdAtPosition(pos));
                } else {
                    list.performItemClick(x, pos, list.getItemIdAtPosition(pos));
                }
                return;
            }
            if (longClick ? x.isLongClickable() : x.isClickable()) {
                if (longClick) x.performLongClick(); else x.performClick();
                return;
            }
        }
        if (longClick) v.performLongClick(); else v.performClick();
    }

    private void back() throws Exception {
        View root = top();
        Activity a = stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
        if (a != null && root == a.getWindow().getDecorView()) {
            a.onBackPressed();
        } else {
            root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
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
