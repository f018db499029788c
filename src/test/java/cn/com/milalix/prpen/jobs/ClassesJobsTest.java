package cn.com.milalix.prpen.jobs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.account.AccountManager;
import cn.com.milalix.prpen.ui.activitys.login.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ClassesJobsTest extends ServerTestBase {
    private ActivityController<? extends Activity> list;

    @SuppressWarnings("unchecked")
    private <T extends Activity> ActivityController<T> start() throws Exception {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup();
    }

    private <T extends Activity> T next() throws Exception {
        return this.<T>start().get();
    }

    private void tap(View v) throws Exception {
        v.performClick();
        settle(1000, () -> false);
    }

    /** Taps what shows text in root, as a finger would: the row or button holding it. */
    private void tap(View root, String text) throws Exception {
        settle(3000, () -> find(root, text) != null);
        View v = find(root, text);
        while (!v.isClickable()) v = (View) v.getParent();
        tap(v);
    }

    /** The user comes back to the class lists from a screen opened over them. */
    private String backToList() throws Exception {
        list.pause().resume();
        settle(1500, () -> false);
        return texts(root(list.get()));
    }

    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Every shown text under v, one per line. */
    private static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** Logs in as phone and opens the drawer entry 我的班级: the joined and created lists. */
    private Activity myClasses(String phone, String pwd) throws Exception {
        AccountManager.getInstance().logout();
        LoginActivity l = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) l.findViewById(R.id.phone_number)).setText(phone);
        ((TextView) l.findViewById(R.id.password)).setText(pwd);
        l.findViewById(R.id.login).performClick();
        settle(5000, l::isFinishing);
        ListView menu = (ListView) next().findViewById(R.id.lv_drawer_menus);
        menu.performItemClick(menu.getChildAt(4), 4, 4);
        list = start();
        Activity a = list.get();
        settle(3000, () -> texts(root(a)).contains("去创建班级"));
        return a;
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    public void k1ListsJoinedAndCreatedClasses() throws Exception {
        Activity a = myClasses("13800000001", "123456");
        settle(3000, () -> texts(root(a)).contains("小明读书会\n") && texts(root(a)).contains("阳光一班\n"));
        String shown = texts(root(a));
        assertTrue(shown, shown.contains("我加入的班级\n我创建的班级\n"));
        assertTrue(shown, shown.contains("阳光一班\n") && shown.contains("小明读书会\n") && !shown.contains("星星二班"));
        tap(find(root(a), "我创建的班级"));
        assertTrue(find(root(a), "我创建的班级").isSelected());
    }

    @Test
    public void k2FindsAndJoinsClassWithPassword() throws Exception {
        Activity a = myClasses("13800000001", "123456");
        tap(root(a), "去加入班级");
        ((TextView) a.findViewById(R.id.et_search)).setText("星星");
        tap(a.findViewById(R.id.btn_search));
        assertTrue(texts(root(a)).contains("星星二班\n输入密码\n"));
        tap(root(a), "星星二班");
        Activity d = next();
        settle(1500, () -> false);
        assertFalse(texts(root(d)).contains("班级密码"));
        tap(d.findViewById(R.id.join_class));
        View pass = ((FragmentActivity) d).getSupportFragmentManager().findFragmentByTag("input").getView();
        ((TextView) pass.findViewById(R.id.et_class_password)).setText("1111");
        tap(pass.findViewById(R.id.btn_confirm));
        assertEquals("班级密码错误", toast());
        tap(d.findViewById(R.id.join_class));
        pass = ((FragmentActivity) d).getSupportFragmentManager().findFragmentByTag("input").getView();
        ((TextView) pass.findViewById(R.id.et_class_password)).setText("8888");
        tap(pass.findViewById(R.id.btn_confirm));
        assertEquals("成功加入", toast());
        assertEquals("退出班级", ((TextView) d.findViewById(R.id.join_class)).getText().toString());
        d.finish();
        assertTrue(backToList().matches("(?s).*去创建班级.*阳光一班.*星星二班.*去加入班级.*"));
    }

    @Test
    public void k3ViewsJoinedClassAndLeavesIt() throws Exception {
        Activity a = myClasses("13800000001", "123456");
        tap(root(a), "阳光一班");
        Activity d = next();
        settle(3000, () -> texts(root(d)).contains("1人"));
        String shown = texts(root(d));
        assertTrue(shown, shown.contains("阳光一班\n一年级绘本共读\n") && shown.contains("任何人都可加入") && shown.contains("1人"));
        tap(root(d), "退出班级");
        assertEquals("加入班级", ((TextView) d.findViewById(R.id.join_class)).getText().toString());
        d.finish();
        assertTrue(backToList().contains("您还没有加入班级哦!"));
    }

    @Test
    public void k4CreatesClassWithUploadedCover() throws Exception {
        Activity a = myClasses("13800000002", "654321");
        tap(root(a), "去创建班级");
        ActivityController<Activity> c = start();
        Activity f = c.get();
        tap(f.findViewById(R.id.confirm_btn));
        ListView ways = (ListView) dialog().findViewById(R.id.list);
        ways.performItemClick(ways.getChildAt(0), 0, 0);
        Intent pick = shadowOf(f).getNextStartedActivityForResult().intent;
        shadowOf(f).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)));
        settle(5000, () -> f.findViewById(R.id.class_avatar).getVisibility() == View.VISIBLE);
        ((TextView) f.findViewById(R.id.class_name)).setText("彩虹三班");
        ((TextView) f.findViewById(R.id.class_desc)).setText("每天读一本书");
        tap(f.findViewById(R.id.need_password));
        tap(f.findViewById(R.id.submit_btn));
        assertEquals("班级创建成功", toast());
        assertTrue(f.isFinishing());
        assertTrue(backToList().contains("彩虹三班\n"));
        tap(root(a), "彩虹三班");
        Activity d = next();
        settle(3000, () -> texts(root(d)).contains("需密码加入"));
        assertTrue(texts(root(d)).contains("彩虹三班\n每天读一本书\n0人\n编辑\n加入方式\n需密码加入\n"));
        String held = new String(new URL(server.baseUrl() + "api/classes/4").openStream().readAllBytes(), "UTF-8");
        assertTrue(held, held.contains("\"thumbnail\":\"" + server.baseUrl() + "files/upload1\""));
    }

    @Test
    public void k5ManagesOwnClass() throws Exception {
        Activity a = myClasses("13800000001", "123456");
        tap(root(a), "小明读书会");
        ActivityController<Activity> dc = start();
        Activity d = dc.get();
        settle(3000, () -> texts(root(d)).contains("乐乐爸爸"));
        assertTrue(texts(root(d)).contains("1234\n"));
        tap(d.findViewById(R.id.generate_password));
        assertEquals("密码生成成功", toast());
        String pass = ((TextView) d.findViewById(R.id.class_password)).getText().toString();
        assertTrue(pass, pass.matches("\\d{4}") && !pass.equals("1234"));
        tap(d.findViewById(R.id.removed_button));
        assertFalse(texts(root(d)).contains("乐乐爸爸"));
        tap(d.findViewById(R.id.edit_class));
        Activity e = next();
        ((TextView) e.findViewById(R.id.class_name)).setText("小明故事会");
        tap(e.findViewById(R.id.submit_btn));
        assertEquals("班级信息修改成功", toast());
        dc.pause().resume();
        settle(3000, () -> texts(root(d)).contains("小明故事会\n周末一起读故事"));
        assertTrue(texts(root(d)).contains("小明故事会\n周末一起读故事\n0人\n编辑\n加入方式\n需密码加入\n班级密码\n" + pass));
        tap(root(d), "注销班级");
        tap(dialog().findViewById(R.id.positive_btn));
        assertEquals("班级注销成功", toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(d.isFinishing());
        assertTrue(backToList().contains("您还没有创建班级哦!"));
    }
}
