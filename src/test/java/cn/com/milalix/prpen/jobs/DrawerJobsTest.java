/*
 * Robolectric tests that drive the app's side drawer and the screens it leads to, against the test
 * server provided by ServerTestBase. Each test starts logged out and reaches MainActivity through
 * LoginActivity, either by signing in with the test account or by skipping. It then opens the
 * drawer with a simulated edge swipe, clicks menu rows by position, and checks the Intent that
 * gets started, the latest toast or dialog, or what the server recorded. The tests cover rows
 * gated by login, clearing the recordings cache, the About screen's links, feedback, and the
 * banner's web page with its error page and history controls.
 */
package cn.com.milalix.prpen.jobs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.account.AccountManager;
import cn.com.milalix.prpen.http.BusinessConstants;
import cn.com.milalix.prpen.ui.MainActivity;
import cn.com.milalix.prpen.ui.activitys.AboutActivity;
import cn.com.milalix.prpen.ui.activitys.FeedbackActivity;
import cn.com.milalix.prpen.ui.activitys.UpdateActivity;
import cn.com.milalix.prpen.ui.activitys.record.RecordPaths;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.tencent.smtt.sdk.WebView;
import cn.com.milalix.prpen.ui.activitys.login.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DrawerJobsTest extends ServerTestBase {
    @Before
    public void freshInstall() {
        // Logging out before every test means each one begins as a fresh user, so rows gated by
        // login refuse until a test signs in.
        AccountManager.getInstance().logout();
    }

    private String toast() {
        // This assumes a toast has already been shown and that its view is a TextView; otherwise
        // the cast or the null toast throws.
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    private void tap(View v) throws Exception {
        v.performClick();
        // The stop condition is always false, so the click's work gets the whole 300 ms bound to
        // run.
        settle(300, () -> false);
    }

    private MainActivity main(boolean login) throws Exception {
        return main(Robolectric.buildActivity(LoginActivity.class).setup().get(), login);
    }

    /**
     * Signs in with the test account, or takes the skip button, on a LoginActivity that is already
     * built. It then waits until that screen finishes and builds the activity it started.
     */
    private MainActivity main(LoginActivity l, boolean login) throws Exception {
        if (login) {
            ((TextView) l.findViewById(R.id.phone_number)).setText("13800000001");
            ((TextView) l.findViewById(R.id.password)).setText("123456");
        }
        l.findViewById(login ? R.id.login : R.id.ignore).performClick();
        settle(5000, l::isFinishing);
        return open(started());
    }

    /** A finger drags from the screen's left edge: the drawer opens; returns its menu. */
    private ListView drawer(MainActivity m) throws Exception {
        View root = m.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        int w = root.getWidth(), y = root.getHeight() - 20;
        // The loop sends a DOWN event, then MOVE events, then one UP event across the width. With
        // a 720 px root (360dp at xhdpi), the step is 72: DOWN at x=2, MOVE at 74 through 506, and
        // UP at 578 because 578 ≥ 576. The next x, 650, is not below 648, so the loop ends. The y
        // value near the bottom keeps the drag clear of the header views.
        for (int x = 2, a = MotionEvent.ACTION_DOWN; x < w * 9 / 10; x += w / 10, a = x >= w * 8 / 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), a, x, y, 0));
            settle(10, () -> false);
        }
        // The off-screen bitmap matches the root's size, so each draw lays out the whole window
        // just as the display would.
        Canvas screen = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) { // the display draws frames, which run the drawer's slide
            root.draw(screen);
            settle(20, () -> false);
        }
        assertTrue(((DrawerLayout) m.findViewById(R.id.main_drawer_menu)).isDrawerOpen(Gravity.LEFT));
        return (ListView) m.findViewById(R.id.lv_drawer_menus);
    }

    private Intent item(ListView lv, int pos) throws Exception {
        // The row's position also serves as its id. getChildAt(pos) only works for rows that are
        // currently laid out, which covers the first seven here.
        lv.performItemClick(lv.getChildAt(pos), pos, pos);
        settle(300, () -> false);
        // This returns null when the click starts nothing, which is what the login-gated rows do.
        return started();
    }

    @Test
    public void drawerHeaderMenuAndLoginGates() throws Exception {
        MainActivity m = main(false);
        ListView lv = drawer(m);
        // While logged out, positions 0, 1, 2 and 4 each start nothing and show the "please log in
        // first" toast.
        for (int pos : new int[] {0, 1, 2, 4}) {
            assertNull(item(lv, pos));
            assertEquals("请先登录", toast());
        }
        tap(m.findViewById(R.id.tv_login));
        // Tapping the header name starts LoginActivity, and that instance is passed in, so the
        // sign-in happens on the screen the app opened.
        m = main(open(started()), true);
        lv = drawer(m);
        assertEquals("小明妈妈\n13800000001", ((TextView) m.findViewById(R.id.tv_login)).getText().toString());
        ImageView avatar = (ImageView) m.findViewById(R.id.icon_container);
        settle(5000, () -> avatar.getDrawable() instanceof GlideDrawable); // the server's avatar, loaded
        assertTrue(avatar.getDrawable() instanceof GlideDrawable);
        // Each entry must appear in the started Intent's class name or action. Position 5 is null
        // because clearing the cache opens a dialog instead of a screen.
        String[] screens = {"AccountSettingActivity", "BabyListActivity", "action_my_favorite", "action_list_category",
                "action_my_class", null, "AboutActivity"};
        for (int pos = 0; pos < 7; pos++) {
            if (screens[pos] == null) continue;
            Intent i = item(lv, pos);
            // Joining the class name and the action lets one check match both plain activities and
            // screens opened through an action string. If the action is null, the string "null" is
            // appended, which the contains check tolerates.
            assertTrue(screens[pos], (i.getComponent().getClassName() + i.getAction()).contains(screens[pos]));
            open(i);
        }
    }

    @Test
    public void clearCacheShowsSizeThenEmptiesRecordings() throws Exception {
        File dir = new File(RecordPaths.recordDir);
        dir.mkdirs();
        // 1,351,680 bytes is exactly 1.2890625 × 1,048,576, so the dialog should round it to
        // "1.29M".
        Files.write(new File(dir, "r1.amr").toPath(), new byte[1351680]);
        item(drawer(main(false)), 5);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("缓存大小为1.29M,是否清理？", ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming deletes the files in the background, so the test waits until the directory is
        // empty before checking the count and the toast.
        settle(3000, () -> dir.list().length == 0);
        assertEquals(0, dir.list().length);
        assertEquals("缓存已清理~", toast());
    }

    @Test
    public void aboutShowsVersionOpensFaqFeedbackAndUpdate() throws Exception {
        // Row 6 is About; this row opens even when logged out.
        AboutActivity a = open(item(drawer(main(false)), 6));
        assertEquals("版本号:1.0", ((TextView) a.findViewById(R.id.tv_version_info)).getText().toString());
        tap(a.findViewById(R.id.ll_faq));
        open(started());
        tap(a.findViewById(R.id.ll_feedback));
        // Only the target class is checked here; that Intent is not turned into an activity.
        assertEquals(FeedbackActivity.class.getName(), started().getComponent().getClassName());
        tap(a.findViewById(R.id.ll_share_4_me));
        Intent share = started(); // the share goes on to the phone
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text must end with the app download URL built by BusinessConstants.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(BusinessConstants.getAppDownloadUrl()));
        tap(a.findViewById(R.id.ll_update));
        // The update check goes to the server, so the test waits until some activity has been
        // queued to start before it takes that Intent.
        settle(5000, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        UpdateActivity u = open(started());
        assertEquals("1.1", ((TextView) u.findViewById(R.id.appVersion)).getText().toString());
        tap(u.findViewById(R.id.downloadButton));
        settle(5000, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = started(); // the package, fetched into /sdcard/prpen/cache/, goes to the installer
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(new File(install.getData().getPath()).isFile());
    }

    @Test
    public void feedbackRefusesEmptyThenServerStoresIt() throws Exception {
        // Feedback is sent while logged in; an empty body is refused locally with a toast before
        // anything is sent.
        AboutActivity a = open(item(drawer(main(true)), 6));
        tap(a.findViewById(R.id.ll_feedback));
        FeedbackActivity f = open(started());
        tap(f.findViewById(R.id.send));
        assertEquals("反馈内容不能为空", toast());
        ((TextView) f.findViewById(R.id.et_content)).setText("声音有点小");
        tap(f.findViewById(R.id.send));
        settle(5000, f::isFinishing);
        assertEquals("提交成功", toast());
        // The server receives the typed text with a fixed suffix naming the Android app, and it
        // keeps each submission in a list, so this is the first one.
        assertEquals("声音有点小（来自点读大全Android应用）", server.feedback().get(0).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void bannerOpensWebViewWithErrorPageAndControls() throws Exception {
        MainActivity m = main(false);
        // The banner pager fills only after the server's banner list arrives, so the test waits
        // for a first page before tapping it.
        settle(5000, () -> ((ViewPager) m.findViewById(R.id.banner)).getChildCount() > 0);
        tap(((ViewPager) m.findViewById(R.id.banner)).getChildAt(0));
        Activity w = open(started());
        WebView x5 = (WebView) w.findViewById(R.id.tab_question_webview);
        // Robolectric's WebView fetches nothing: the test plays the engine, reporting a failed load and
        // keeping history of what the app loads.
        ShadowWebView engine = Shadow.extract(x5.getView());
        // Each load must be committed into the shadow's history by hand so that back and forward
        // have entries to move between.
        Runnable commit = () -> engine.pushEntryToHistory(x5.getUrl());
        String page = server.baseUrl() + "files/guide.html", error = "file:///android_asset/error.html";
        assertEquals(page, x5.getUrl());
        commit.run();
        // The error reports code -2 for the guide page; the app is expected to react by loading
        // its bundled error.html.
        engine.getWebViewClient().onReceivedError((android.webkit.WebView) x5.getView(), -2, "net::ERR_FAILED", page);
        assertEquals(error, x5.getUrl());
        commit.run();
        // After the error the loading layout must be hidden, so the error page is not covered.
        assertEquals(View.GONE, w.findViewById(R.id.tab_question_load_layout).getVisibility());
        // Refresh reloads the original page, not the error page. After it is committed, the
        // history is page, error, page, so back lands on error and forward returns to page.
        tap(w.findViewById(R.id.webview_controller_refresh));
        assertEquals(page, x5.getUrl());
        commit.run();
        tap(w.findViewById(R.id.webview_controller_back));
        assertEquals(error, x5.getUrl());
        tap(w.findViewById(R.id.webview_controller_forward));
        assertEquals(page, x5.getUrl());
        // Close ends the web activity itself rather than navigating back in the page history.
        tap(w.findViewById(R.id.webview_controller_close));
        assertTrue(w.isFinishing());
    }
}
