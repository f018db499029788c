/*
 * Robolectric end-to-end tests for the pen screens, run against the backend server that
 * ServerTestBase starts before each test. Each test logs in through the real login screen, reaches
 * tab 4 with mine(), then drives screens by tapping views found by their text. The screens each
 * step starts are built from the started intent with open(started()). Checks look at shown text
 * and toasts, and at the server's pen records through pen(id). Waiting is done by settle, which
 * runs the main looper and lets the network answer until a condition holds.
 */
package cn.com.milalix.prpen.jobs;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import android.support.v4.view.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import android.widget.TextView;

import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.com.milalix.prpen.PrpenApplication;
import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.account.AccountManager;
import cn.com.milalix.prpen.server.PenApi;
import cn.com.milalix.prpen.service.push.FrontCheckManager;
import cn.com.milalix.prpen.service.push.PrUmengIntentService;
import cn.com.milalix.prpen.ui.MainActivity;
import cn.com.milalix.prpen.ui.fragments.mine.MineFragment;
import cn.com.milalix.prpen.ui.activitys.login.LoginActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PenJobsTest extends ServerTestBase {
    /** The phone binds services for real: FrontCheckManager gets PushBridgeService's binder. */
    @BeforeClass
    public static void bindRealServices() {
        // Set before any test in the class so Robolectric binds services for real; without it
        // FrontCheckManager would not reach the push bridge and the z3 test could not see the app
        // in front.
        System.setProperty("robolectric.bindRealServices", "true");
    }

    @AfterClass
    public static void bindNoServices() {
        // Cleared so other test classes run with Robolectric's usual unbound services.
        System.clearProperty("robolectric.bindRealServices");
    }

    @Before
    public void freshInstall() {
        // JUnit runs the superclass @Before first, so the server already points at a fresh port
        // when the stored login is dropped; each test then starts logged out and must log in
        // through mine().
        AccountManager.getInstance().logout();
    }

    /** The first shown TextView under root whose text starts with s, or null. */
    static TextView find(View root, String s) {
        // Depth-first and in child order: the root itself is tried first, and only views that are
        // shown can match. Matching is by prefix, so "容量" finds the text "容量:1.2G/8G".
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().startsWith(s)) return (TextView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView t = find(((ViewGroup) root).getChildAt(i), s);
            if (t != null) return t;
        }
        return null;
    }

    private TextView await(Activity a, String s) throws Exception {
        // Polls for up to 5 s and then searches once more, so the result is null if the text never
        // appeared; settle returns quietly on timeout.
        settle(5000, () -> find(a.getWindow().getDecorView(), s) != null);
        return find(a.getWindow().getDecorView(), s);
    }

    /** The shown text s in the topmost window holding it (an activity, popup or dialog), or null. */
    private static TextView shown(String s) {
        try {
            // WindowManagerGlobal is reached by reflection because it lists every root view
            // (activity windows, popups and dialogs), not only the activity's decor view.
            Object wm = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            String[] names = (String[]) wm.getClass().getMethod("getViewRootNames").invoke(wm);
            TextView t = null;
            // Walks the root names from last to first and stops at the first window that holds the
            // text, so the most recently added window is the one searched first.
            for (int i = names.length - 1; i >= 0 && t == null; i--) {
                t = find((View) wm.getClass().getMethod("getRootView", String.class).invoke(wm, names[i]), s);
            }
            return t;
        } catch (ReflectiveOperationException e) {
            // Reflection failures become unchecked so callers need no extra handling.
            throw new IllegalStateException(e);
        }
    }

    /** Taps the shown text s in the topmost window holding it (a row of a list, popup or dialog, or a button). */
    private void tap(String s) throws Exception {
        // Climbs from the text to the nearest clickable ancestor, or to the view whose parent is
        // an AdapterView; a list row is clicked through the list so its item listener runs with
        // the row's real position.
        View v = shown(s);
        while (!(v.getParent() instanceof AdapterView) && !v.isClickable()) v = (View) v.getParent();
        if (v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            list.performItemClick(v, list.getPositionForView(v), 0);
            // The condition is never true, so settle always runs the full 500 ms and lets the
            // click's work and any request finish.
            settle(500, () -> false);
        } else {
            tap(v);
        }
    }

    private void tap(View v) throws Exception {
        v.performClick();
        settle(500, () -> false);
    }

    private String toast(Toast before) throws Exception {
        // Waits until the latest toast is a different object from before; passing null accepts any
        // toast. Callers capture before ahead of the action, so a toast from an earlier step is
        // not taken as the answer.
        settle(5000, () -> ShadowToast.getLatestToast() != before);
        // The cast only holds for toasts whose view is a TextView.
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    private JsonObject pen(long id) {
        // Linear scan of the server's pens array by id; null when no pen has that id, which m10
        // uses to wait for pen 104 to appear.
        for (JsonElement e : server.api(PenApi.class).data().getAsJsonArray("pens")) if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        return null;
    }

    /**
     * JUnit builds a new test instance for each test, so this is null unless the current test
     * opened the download list.
     */
    private ActivityController<Activity> downloadList;

    /** Opens the pen's download list from the Mine header; it stops after the test, so its polling timer does not advance the next test's pen. */
    @SuppressWarnings("unchecked")
    private Activity downloads(MainActivity m) throws Exception {
        // Waiting for the pen's resource means the Mine header has loaded its pen before its icon
        // is tapped.
        await(m, "小学英语三年级上册");
        tap(m.findViewById(R.id.header_message_icon));
        Intent i = started();
        // The activity class comes from the started intent; the controller is kept so
        // stopDownloadList can pause and stop it.
        downloadList = Robolectric.buildActivity((Class<Activity>) Class.forName(i.getComponent().getClassName()), i).setup();
        return downloadList.get();
    }

    @After
    public void stopDownloadList() {
        // Pausing and stopping the screen ends its polling before the next test's server starts.
        if (downloadList != null) downloadList.pause().stop();
    }

    /** Opens the current pen's detail from the Mine header. */
    private Activity detail(MainActivity m) throws Exception {
        await(m, "小学英语三年级上册");
        tap(m.findViewById(R.id.mine_title_alias));
        // The pen's serial number is awaited as the sign that the detail screen has loaded.
        Activity d = open(started());
        await(d, "PR2026A0101");
        return d;
    }

    /** The list row showing name. */
    private View row(Activity a, String name) throws Exception {
        return row(await(a, name));
    }

    private static View row(View v) {
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Tab 4's own view (the catalogue's tabs stay in the pager beside it). */
    private static View tab4(MainActivity m) {
        // Searching only this fragment's view keeps the same text in the catalogue's tabs, which
        // the pager keeps alive, from matching.
        for (android.support.v4.app.Fragment f : m.getSupportFragmentManager().getFragments()) if (f instanceof MineFragment) return f.getView();
        return null;
    }

    private long[] playlist() {
        // The server's playlist ids in stored order, so assertArrayEquals also checks their order.
        JsonArray ids = pen(101).getAsJsonArray("playlist");
        long[] out = new long[ids.size()];
        for (int i = 0; i < out.length; i++) out[i] = ids.get(i).getAsLong();
        return out;
    }

    /** Opens an entry of the Mine header's menu; returns the screen it starts. */
    private Activity menu(MainActivity m, String item) throws Exception {
        await(m, "小学英语三年级上册");
        // The state button opens the header's menu; the entry is tapped by its text in the topmost
        // window, which holds the popup.
        tap(m.findViewById(R.id.header_state_button));
        tap(item);
        return open(started());
    }

    /** Logs in as 13800000001 and opens tab 4 我的笔. */
    private MainActivity mine() throws Exception {
        return mine("13800000001", "123456");
    }

    private MainActivity mine(String phone, String password) throws Exception {
        // Only the phone and password fields are filled before the login button is tapped.
        LoginActivity l = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) l.findViewById(R.id.phone_number)).setText(phone);
        ((TextView) l.findViewById(R.id.password)).setText(password);
        l.findViewById(R.id.login).performClick();
        // Login is done once the login screen finishes; the main screen is the activity it asked
        // to start.
        settle(5000, l::isFinishing);
        MainActivity m = open(started());
        // Child index 4 of the tab indicator is the pen tab.
        tap(((ViewGroup) m.findViewById(R.id.tab_indicator)).getChildAt(4));
        return m;
    }

    @Test
    public void m1CurrentPenAndItsContent() throws Exception {
        MainActivity m = mine();
        assertNotNull(await(m, "小明的笔"));
        assertEquals("容量:1.2G/8G", find(m.getWindow().getDecorView(), "容量").getText().toString());
        assertEquals("WIFI状态: 已连接", find(m.getWindow().getDecorView(), "WIFI").getText().toString());
        assertNotNull(await(m, "点读资源(1)"));
        assertNotNull(await(m, "小学英语三年级上册"));
        View screen = m.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(b));
        int[] at = new int[2];
        m.findViewById(R.id.mine_alias).getLocationInWindow(at);
        // NATIVE graphics mode draws real pixels. The pixel is taken at x = 2, on the row where
        // the alias label's top edge lies in the window, and a luminance below 0.5 counts as dark.
        assertTrue(Color.luminance(b.getPixel(2, at[1])) < 0.5); // the white header text stands on a dark background
        // The row is looked for inside tab 4 only, so the tap reaches the pen's list and not a
        // catalogue tab with the same title.
        tap(row(find(tab4(m), "小学英语三年级上册")));
        assertNotNull(await(open(started()), "6-9")); // the pen's resource is one the catalogue knows
    }

    @Test
    public void m1WithoutAPenTheTabShowsOneEmptyState() throws Exception {
        MainActivity m = mine("13800000002", "654321");
        await(m, "您还没有绑定点读笔");
        settle(2000, () -> false); // the pen list's answer shows the empty state again
        java.util.ArrayList<View> shown = new java.util.ArrayList<>();
        // Counts the views under tab 4 that carry the empty-state text; a second copy added by the
        // late answer would make the count 2.
        tab4(m).findViewsWithText(shown, "您还没有绑定点读笔", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
    }

    @Test
    public void m2SwitchTheCurrentPen() throws Exception {
        MainActivity m = mine();
        await(m, "小学英语三年级上册");
        tap(m.findViewById(R.id.header_state_button));
        tap("切换点读笔");
        // The pen list is a popup or dialog, so the pen is tapped through shown().
        tap("客厅的笔");
        // The other pen's Wi-Fi text shows that the header reloaded for the new current pen.
        assertNotNull(await(m, "WIFI状态: 未连接"));
        assertEquals("客厅的笔", ((TextView) m.findViewById(R.id.mine_alias)).getText().toString());
        assertNotNull(await(m, "看图识字"));
    }

    @Test
    public void m11PenDetailAndSettings() throws Exception {
        Activity d = detail(mine());
        assertEquals("80%", ((TextView) d.findViewById(R.id.tv_terminal_battery)).getText().toString());
        tap(d.findViewById(R.id.ll_terminal_2));
        Intent ei = started();
        Activity e = open(ei);
        ((TextView) e.findViewById(R.id.et_terminal_nickname)).setText("书房的笔");
        tap(e.findViewById(R.id.btn_commit));
        settle(5000, e::isFinishing);
        // Robolectric does not hand results between activities, so the editor's result intent is
        // given to the detail screen by hand, as the app would receive it.
        shadowOf(d).receiveResult(ei, Activity.RESULT_OK, shadowOf(e).getResultIntent());
        assertEquals("书房的笔", ((TextView) d.findViewById(R.id.tv_terminal_alias)).getText().toString());
        // performClick without settle; toast(null) then does the waiting.
        d.findViewById(R.id.sc_terminal_long_connect).performClick();
        assertEquals("已开启长连接", toast(null));
        tap(d.findViewById(R.id.btn_terminal_default_video));
        // Captured after the dialog opens, so only the reset's own toast satisfies the wait.
        Toast before = ShadowToast.getLatestToast();
        tap("恢复默认音视频");
        assertEquals("恢复默认开机音成功", toast(before));
        // The server record must show all three changes: the alias, the long connection turned on,
        // and the default boot sound.
        assertEquals("书房的笔", pen(101).get("alias").getAsString());
        assertEquals(1, pen(101).get("link").getAsInt());
        assertEquals("default", pen(101).get("bootSound").getAsString());
    }

    @Test
    public void m13UnbindThePen() throws Exception {
        Activity d = detail(mine());
        tap("解绑");
        tap("确定");
        assertEquals("解绑成功", toast(null));
        assertEquals(0, pen(101).get("owner").getAsLong());
        // Once pen 101 is unbound, the app's terminal list starts with pen 102.
        assertEquals(102, PrpenApplication.getInstance().terminalManager.getTerminals().get(0).getId());
    }

    @Test
    public void m3PlayAResourceOnThePen() throws Exception {
        MainActivity m = mine();
        tap(await(m, "播放资源"));
        // The row's "播放" button is found by prefix inside the row for resource 23, 唐诗三百首.
        tap(find(row(m, "唐诗三百首"), "播放"));
        assertEquals("播放命令发送成功", toast(null));
        // The server's player state now holds resource 23 with status 1.
        assertEquals(23, pen(101).getAsJsonObject("player").get("resourceId").getAsLong());
        assertEquals(1, pen(101).getAsJsonObject("player").get("status").getAsInt());
    }

    @Test
    public void m4ManageThePlaylist() throws Exception {
        MainActivity m = mine();
        tap(await(m, "播放资源"));
        tap(find(row(m, "唐诗三百首"), "加入列表"));
        assertEquals("加入播放列表命令发送成功", toast(null));
        // The tab's count rises to 3 once 23 has joined the list.
        tap(await(m, "播放列表(3)"));
        Toast before = ShadowToast.getLatestToast();
        tap(find(row(m, "唐诗三百首"), "优先"));
        assertEquals("上移命令发送成功", toast(before));
        // From the server's playlist 21, 22, 23, the added 23 now stands first.
        assertArrayEquals(new long[] {23, 21, 22}, playlist());
        // A long press on a row opens the menu whose 删除 entry is tapped next.
        row(m, "安徒生童话").performLongClick();
        before = ShadowToast.getLatestToast();
        tap("删除");
        assertEquals("删除播放列表成功", toast(before));
        // 22 is the removed entry, leaving 23 then 21; the tab's count follows with 2.
        assertArrayEquals(new long[] {23, 21}, playlist());
        assertNotNull(await(m, "播放列表(2)"));
    }

    @Test
    public void m5RemotePlayerControl() throws Exception {
        MainActivity m = mine();
        tap(await(m, "播放列表"));
        // The player bar appears only after the playlist tab has loaded, so it is awaited by id.
        settle(5000, () -> m.findViewById(R.id.layout_audio_player_title) != null);
        TextView title = (TextView) m.findViewById(R.id.layout_audio_player_title);
        assertEquals("三字经儿歌", title.getText().toString());
        tap(m.findViewById(R.id.layout_audio_player_state));
        // One tap on the state button sets the server's player status to 1.
        assertEquals(1, pen(101).getAsJsonObject("player").get("status").getAsInt());
        tap(m.findViewById(R.id.layout_audio_player_next));
        // The title changes only after the server answers the next command.
        settle(5000, () -> title.getText().toString().equals("安徒生童话"));
        assertEquals("安徒生童话", title.getText().toString());
        tap(m.findViewById(R.id.layout_audio_player_mode));
        assertEquals("切换到随机播放模式", toast(null));
        // Model 1 on the server is the random mode the toast names.
        assertEquals(1, pen(101).getAsJsonObject("player").get("model").getAsInt());
    }

    @Test
    public void m6DeleteAResourceFromThePen() throws Exception {
        MainActivity m = mine();
        row(m, "小学英语三年级上册").performLongClick();
        tap("删除");
        assertEquals("删除资源成功", toast(null));
        // After resource 101 is deleted, the server's list for pen 101 keeps 21, 22 and 23.
        assertEquals("[21,22,23]", pen(101).get("resources").toString());
        assertNull(find(tab4(m), "小学英语三年级上册"));
    }

    @Test
    public void m7SearchWhatIsOnThePen() throws Exception {
        MainActivity m = mine();
        await(m, "小学英语三年级上册");
        tap(m.findViewById(R.id.header_mine_icon));
        Activity a = open(started());
        ((TextView) a.findViewById(R.id.et_head_search)).setText("三");
        tap(a.findViewById(R.id.tv_head_search));
        assertNotNull(await(a, "小学英语三年级上册"));
        tap(await(a, "播放资源"));
        assertNotNull(await(a, "三字经儿歌"));
        // 安徒生童话 has no "三", so it must be filtered out of the search's play tab.
        assertNull(find(a.getWindow().getDecorView(), "安徒生童话"));
        tap(row(a, "三字经儿歌"));
        assertNotNull(await(open(started()), "唱着学三字经。"));
    }

    @Test
    public void m8PenUsageHistory() throws Exception {
        Activity a = menu(mine(), "使用记录");
        assertNotNull(await(a, "2026-12-13"));
        assertNotNull(find(a.getWindow().getDecorView(), "12次"));
        assertNotNull(find(a.getWindow().getDecorView(), "看图识字"));
        tap(await(a, "播放资源"));
        assertNotNull(await(a, "三字经儿歌"));
    }

    @Test
    public void m9PenMessageHistory() throws Exception {
        Activity a = menu(mine(), "消息记录");
        assertNotNull(await(a, "小明的笔点读笔已上线"));
        assertNotNull(find(a.getWindow().getDecorView(), "小明的笔点读笔已下线"));
    }

    @Test
    public void m12UpgradePenFirmware() throws Exception {
        Activity d = detail(mine());
        tap(d.findViewById(R.id.btn_terminal_upgrade));
        // The firmware offer is a dialog window, so it is looked for with shown() rather than in
        // the detail screen.
        settle(5000, () -> shown("检查到新的固件版本：V2.1.0") != null);
        tap("是");
        assertEquals("笔正在升级中", toast(null));
        assertEquals("V2.1.0", pen(101).get("firm").getAsString());
        tap(d.findViewById(R.id.tv_terminal_version));
        // Asking again after the upgrade reports the pen as current.
        assertEquals("已是最新版本", toast(ShadowToast.getLatestToast()));
    }

    @Test
    public void d3DownloadTaskList() throws Exception {
        MainActivity m = mine();
        Activity a = downloads(m);
        // 拼音启蒙's "优先" is tapped, and resource 13 then heads the server's download queue.
        tap(find(row(a, "拼音启蒙"), "优先"));
        assertEquals("优先下载成功", toast(null));
        assertEquals(13, pen(101).getAsJsonArray("downloads").get(0).getAsJsonObject().get("resourceId").getAsLong());
        Toast before = ShadowToast.getLatestToast();
        tap(find(row(a, "看图识字"), "取消"));
        assertEquals("取消下载成功", toast(before));
        // Cancelling 看图识字 leaves one task in the queue.
        assertEquals(1, pen(101).getAsJsonArray("downloads").size());
        // The row leaves the list only when the screen's polling refreshes it.
        settle(3000, () -> find(a.getWindow().getDecorView(), "看图识字") == null);
        assertNull(find(a.getWindow().getDecorView(), "看图识字"));
    }

    /** The Wi-Fi set-up's connect screen, sending 家里的WiFi / 12345678. */
    private Activity connect() throws Exception {
        // Goes from the bind entry through the first step and the Wi-Fi form to the connect
        // screen; each step is the activity the last one started.
        Activity a = menu(mine(), "绑定点读笔");
        tap(a.findViewById(R.id.btn_step));
        a = open(started());
        ((TextView) a.findViewById(R.id.tv_ssid)).setText("家里的WiFi");
        ((TextView) a.findViewById(R.id.et_password)).setText("12345678");
        tap(a.findViewById(R.id.btn_step));
        return open(started());
    }

    @Test
    public void d3StartedTaskShowsItsProgress() throws Exception {
        // Changes the server's data before login, so the app first sees a queue whose head is the
        // waiting task.
        pen(101).getAsJsonArray("downloads").remove(0); // the waiting 拼音启蒙 is the pen's next task
        MainActivity m = mine();
        Activity a = downloads(m);
        assertNotNull(await(a, "待下载"));
        // The head task shows its progress as a percentage.
        assertNotNull(await(a, "25%"));
    }

    @Test
    public void m10AddANewPen() throws Exception {
        Activity a = connect();
        settle(5000, () -> pen(104) != null); // the pen hears the credentials and joins the network
        tap(a.findViewById(R.id.btn_success));
        // The bind screen starts only after the app has found the pen, so the wait peeks without
        // taking the intent off the queue.
        settle(5000, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity s = open(started());
        assertEquals("PR2026A0104", ((TextView) s.findViewById(R.id.tv_sn)).getText().toString());
        ((TextView) s.findViewById(R.id.et_alias)).setText("卧室的笔");
        tap(s.findViewById(R.id.btn_bind));
        settle(5000, s::isFinishing);
        assertEquals("绑定成功", toast(null));
        // Owner 1 is the logged-in user's id on the server; the new pen also becomes the app's
        // current terminal.
        assertEquals(1, pen(104).get("owner").getAsLong());
        assertEquals("卧室的笔", PrpenApplication.getInstance().terminalManager.getCurrentTerminal().getAlias());
    }

    @Test
    public void m10NothingSentFindsNoPen() throws Exception {
        System.clearProperty("prpen.cooee"); // no pen listens
        Activity a = connect();
        // With no pen listening, the success button is answered by the failure toast.
        tap(a.findViewById(R.id.btn_success));
        assertEquals("未配置成功!", toast(null));
        tap(a.findViewById(R.id.btn_failed));
    }

    @Test
    public void z3PushMessageToastsAndRefreshesThePenInFrontElseGoesToThePushLibrary() throws Exception {
        // binds as a fresh process does (ServiceStarter's once-a-process flag outlives a test here)
        FrontCheckManager.init(RuntimeEnvironment.getApplication());
        MainActivity m = mine();
        await(m, "小明的笔");
        pen(101).addProperty("alias", "书房的笔"); // changed on the pen's side, unknown to the app
        String json = "{\"msg_id\": \"m1\", \"display_type\": \"custom\", \"body\": {\"ticker\": \"点读笔\", \"title\": \"点读笔\", "
                + "\"text\": \"书房的笔已上线\", \"after_open\": \"go_custom\", \"custom\": \"pen\"}}";
        // The push service is built on its own, as the push library would start it.
        PrUmengIntentService s = Robolectric.buildService(PrUmengIntentService.class).create().get();
        s.onMessage(s, new Intent().putExtra("body", json));
        settle(5000, () -> ShadowToast.getTextOfLatestToast() != null);
        // In front, the message shows the app's toast and reloads the pen, so the alias changed on
        // the server appears.
        assertEquals("书房的笔已上线", ShadowToast.getTextOfLatestToast()); // the app's own long toast
        assertNotNull(await(m, "书房的笔"));
        new android.app.Instrumentation().callActivityOnPause(m); // in the background the push library's handler takes it
        s.onMessage(s, new Intent().putExtra("body", json));
        java.util.List<Intent> services = shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices();
        // The last started service is the one the second message led to.
        Intent handler = services.get(services.size() - 1);
        assertEquals("com.umeng.message.UmengMessageCallbackHandlerService",
                RuntimeEnvironment.getApplication().getPackageManager().resolveService(handler, 0).serviceInfo.name);
        UMessage tapped = new UMessage(new JSONObject(json));
        tapped.clickOrDismiss = true;
        // Replays a tap on the notification through the push library's click handler; the app
        // opens the main screen on page 4.
        PushAgent.getInstance(m).getNotificationClickHandler().handleMessage(m, tapped);
        settle(500, () -> false);
        MainActivity opened = open(started());
        assertEquals(4, ((ViewPager) opened.findViewById(R.id.main_pager)).getCurrentItem());
    }
}
