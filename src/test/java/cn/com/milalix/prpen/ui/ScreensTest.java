/*
 * Starts every activity declared in the app's manifest under Robolectric and checks that each
 * comes up resumed with content, or, for the screens listed to close, is finishing. Each one gets
 * the extras and action that intent() builds from the EXTRAS table, keyed by simple class name.
 * The pass runs twice: once before SplashActivity is started with a phone and password, and once
 * after the account reports a login. A second test checks MainActivity's tabs and its left drawer.
 */
package cn.com.milalix.prpen.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.account.AccountManager;
import cn.com.milalix.prpen.beans.BabyInfo;
import cn.com.milalix.prpen.beans.DetailInfo;
import cn.com.milalix.prpen.beans.UpdateInfo;
import cn.com.milalix.prpen.beans.classes.ClassInfo;
import cn.com.milalix.prpen.beans.record.RecordInfo;
import cn.com.milalix.prpen.beans.ResourceInfo;
import cn.com.milalix.prpen.beans.terminal.TerminalInfo;
import cn.com.milalix.prpen.http.BusinessConstants;
import cn.com.milalix.prpen.jobs.ServerTestBase;
import cn.com.milalix.prpen.ui.activitys.SplashActivity;
import cn.com.milalix.prpen.ui.drawer.LeftDrawerFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The server field and the settle helper, which takes a time bound and a condition, come from
 * ServerTestBase.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends ServerTestBase {
    /** Extras as each screen's own start method puts them; "@" sets the action. */
    private static final Map<String, Object[]> EXTRAS = new HashMap<>();
    /**
     * Screens named here pass when setup leaves them finishing, instead of resumed with content.
     */
    private static final List<String> CLOSE_BY_DESIGN = Arrays.asList("LauncherActivity", "WXEntryActivity", "WBShareActivity");

    static {
        Bundle title = new Bundle();
        title.putString("extra_title", "收藏");
        UpdateInfo update = new UpdateInfo();
        update.setHasNew(1);
        update.setNewver("2.0");
        update.setContent("更新");
        ClassInfo cls = new ClassInfo();
        cls.setId(1);
        cls.setName("一班");
        // SplashActivity is started with this phone and password right before the test waits for
        // the account to report a login.
        EXTRAS.put("SplashActivity", new Object[]{"phone", "13800000001", "pwd", "123456"});
        EXTRAS.put("ContainerActivity", new Object[]{"@", "action_my_favorite", "extra_data_bundle", title});
        EXTRAS.put("SearchActivity", new Object[]{"type", 1, "bundle_data", new Bundle()});
        EXTRAS.put("ReadDetailActivity", new Object[]{"detail_id", 1L, "detail_type", 1, "no_thumbnail", 0, "from_where", 1});
        EXTRAS.put("DetailActivity", new Object[]{"detail_type", 1, "detail_id", 1L, "no_thumbnail", 0});
        EXTRAS.put("ReadBannerDetailActivity", new Object[]{"recommend_id", 1L});
        EXTRAS.put("AddCommentActivity", new Object[]{"resource_id", 1L});
        EXTRAS.put("ImageActivity", new Object[]{"image_url", "files/a.png"});
        EXTRAS.put("AuditionActivity", new Object[]{"detailInfo", new DetailInfo(new ResourceInfo())});
        EXTRAS.put("RecordActivity", new Object[]{"extra_record_type", 303});
        // The file path matches the media info registered at the start of
        // everyDeclaredScreenStarts, so the shadowed MediaPlayer knows this file.
        EXTRAS.put("UploadRecordActivity", new Object[]{"filePath", "/tmp/r.amr", "duration", 5, "extra_record_type", 303});
        EXTRAS.put("EditRecordActivity", new Object[]{"extra_record_info", new RecordInfo()});
        EXTRAS.put("EditNameActivity", new Object[]{"title", "修改昵称", "action", "edit_user_name", "id", -1L, "default_name", "小明"});
        EXTRAS.put("EditAddressActivity", new Object[]{"address", "路1号@广东-广州-天河@510000@张三"});
        EXTRAS.put("BabyUpdateActivity", new Object[]{"extra_baby_info", new BabyInfo()});
        EXTRAS.put("WebViewActivity", new Object[]{"title", "网页", "url", "about:blank", "supportBottomController", true});
        EXTRAS.put("AddPenActivity", new Object[]{"@", "action_show_config_tip", "bundle", new Bundle()});
        EXTRAS.put("EditTerminalAliasActivity", new Object[]{"terminal_info", new TerminalInfo(1)});
        EXTRAS.put("ResourceManagerActivity", new Object[]{"data", new Bundle()});
        EXTRAS.put("ClassesDetailActivity", new Object[]{"is_owner", true, "class_info", new Gson().toJson(cls)});
        EXTRAS.put("CreateModifyClassActivity", new Object[]{"createClass", true});
        EXTRAS.put("UpdateActivity", new Object[]{"key_updateinfo", update});
    }

    private static Intent intent(Class<?> c) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        // A class with no entry gets an empty array, so its intent carries no extras and no
        // action.
        Object[] kv = EXTRAS.getOrDefault(c.getSimpleName(), new Object[0]);
        // Pairs are read two at a time, with the name at k and the value at k + 1; an array of odd
        // length would throw on its last name.
        for (int k = 0; k < kv.length; k += 2) {
            String n = (String) kv[k];
            Object v = kv[k + 1];
            // Parcelable is tested first so a Bundle takes the Parcelable overload; anything else,
            // such as an Integer from 303 or a Long from 1L, is cast to Serializable, and a value
            // that is neither throws ClassCastException.
            if (n.equals("@")) i.setAction((String) v);
            else if (v instanceof Parcelable) i.putExtra(n, (Parcelable) v);
            else i.putExtra(n, (Serializable) v);
        }
        return i;
    }

    @Test
    public void everyDeclaredScreenStarts() throws Exception {
        // Gives the shadow player a 5000 ms duration and no preparation delay for the recording
        // path that UploadRecordActivity receives.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/tmp/r.amr"), new ShadowMediaPlayer.MediaInfo(5000, 0));
        ActivityInfo[] declared = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        // First pass: SplashActivity is left out because it is the screen that is started with
        // credentials next.
        for (ActivityInfo info : declared) if (!info.name.endsWith("SplashActivity")) screen(info);
        Robolectric.buildActivity(SplashActivity.class, intent(SplashActivity.class)).setup();
        // settle gets a 5000 bound and the login check as its condition; the assert after it fails
        // the test if no login was reported.
        settle(5000, () -> AccountManager.getInstance().isLoggedIn());
        assertTrue(AccountManager.getInstance().isLoggedIn());
        for (ActivityInfo info : declared) screen(info);
    }

    @SuppressWarnings("unchecked")
    private void screen(ActivityInfo info) throws Exception {
        // An activity-alias entry names the alias, which is not a class, so its target class is
        // loaded instead.
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(info.targetActivity != null ? info.targetActivity : info.name);
        Activity a = Robolectric.buildActivity(c, intent(c)).setup().get();
        String name = c.getSimpleName();
        // Other screens must be resumed, not finishing, and must have put at least one view into
        // the content frame, so a screen that never set a layout fails.
        if (CLOSE_BY_DESIGN.contains(name)) assertTrue(name + " closes", a.isFinishing());
        else assertTrue(name, a.isResumed() && !a.isFinishing() && ((ViewGroup) a.findViewById(android.R.id.content)).getChildCount() > 0);
        settle(600, () -> false);
        BusinessConstants.baseUrl = server.baseUrl(); // AboutActivity's host picker selects HOSTS[0] when it opens
    }

    @Test
    public void mainShowsFiveTabsAndDrawer() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(600, () -> false);
        ViewGroup tabs = (ViewGroup) main.findViewById(R.id.tab_indicator);
        String[] titles = {"点读库", "播放库", "录音贴", "发现", "我的笔"};
        // Exactly five tab views are checked in order against the titles, so an added, removed or
        // reordered tab fails here.
        assertEquals(5, tabs.getChildCount());
        for (int i = 0; i < 5; i++) assertEquals(titles[i], ((TextView) tabs.getChildAt(i)).getText().toString());
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.main_drawer_menu);
        Fragment left = main.getSupportFragmentManager().findFragmentById(R.id.left_drawer);
        // The fragment in the left_drawer container must be a LeftDrawerFragment whose view is the
        // one the drawer holds.
        assertTrue(left instanceof LeftDrawerFragment && drawer.findViewById(R.id.left_drawer) == left.getView());
        main.openDrawer();
        // computeScroll is called inside the condition so that the drawer's scroll-based opening
        // keeps advancing while settle checks it.
        settle(1500, () -> { drawer.computeScroll(); return drawer.isDrawerOpen(Gravity.LEFT); });
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
    }
}
