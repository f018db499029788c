/*
 * End-to-end account scenarios s1 to s8, run through real activities under Robolectric against the
 * server from ServerTestBase: first-run routing, the guide, splash auto-login, guest gating and
 * login checks, registration and password reset by SMS code, silent re-login after sessions are
 * dropped, and logout. Helpers chain the flow: launch builds LauncherActivity and returns the
 * intent it started, relaunch launches twice to get past the first-run guide, tap clicks a view
 * and returns any new toast text, and login drives the login form through to MainActivity.
 */
package cn.com.milalix.prpen.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.milalix.prpen.LauncherActivity;
import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.account.AccountManager;
import cn.com.milalix.prpen.ui.MainActivity;
import cn.com.milalix.prpen.ui.activitys.GuideActivity;
import cn.com.milalix.prpen.ui.activitys.SplashActivity;
import cn.com.milalix.prpen.ui.activitys.login.AgreementActivity;
import cn.com.milalix.prpen.ui.activitys.login.LoginActivity;
import cn.com.milalix.prpen.ui.activitys.login.RegisterActivity;
import cn.com.milalix.prpen.ui.activitys.setting.AccountSettingActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends ServerTestBase {
    private Context ctx;

    @Before
    public void freshInstall() {
        // The AccountManager singleton outlives a single test, so each scenario clears its login
        // state first.
        AccountManager.getInstance().logout();
        ctx = RuntimeEnvironment.getApplication();
    }

    private static String cls(Intent i) {
        // Returns null for no intent, so assertions can compare an absent launch directly.
        return i == null ? null : i.getComponent().getClassName();
    }

    private Intent launch() {
        // setup runs the launcher through create, start and resume, during which it picks and
        // starts the next screen.
        Robolectric.buildActivity(LauncherActivity.class).setup();
        return started();
    }

    /** First run shows the guide; the next launch routes by the saved credentials. */
    private <T extends Activity> T relaunch() throws Exception {
        launch();
        // The first launch's guide intent is thrown away; the second launch's target is opened and
        // returned as whatever activity type the caller expects.
        return open(launch());
    }

    private void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private String tap(View v, long ms) throws Exception {
        // Toasts are compared by identity, so a repeat of the same text still counts as new.
        Toast before = ShadowToast.getLatestToast();
        v.performClick();
        settle(ms, () -> ShadowToast.getLatestToast() != before);
        Toast t = ShadowToast.getLatestToast();
        // Null means no new toast appeared within the wait.
        return t == before ? null : ((TextView) t.getView()).getText().toString();
    }

    private MainActivity login(String pwd) throws Exception {
        LoginActivity l = relaunch();
        type(l, R.id.phone_number, "13800000001");
        type(l, R.id.password, pwd);
        tap(l.findViewById(R.id.login), 0);
        // A successful login finishes LoginActivity; waiting for that keeps started() from being
        // read before the next screen is launched.
        settle(5000, l::isFinishing);
        return open(started());
    }

    private String fetchCode(RegisterActivity r, String phone) throws Exception {
        type(r, R.id.phone_number, phone);
        // The code is only read back from the test server after the app reports that fetching it
        // succeeded.
        assertEquals("验证码获取成功", tap(r.findViewById(R.id.fetch_verify_code), 5000));
        return server.verifyCode(phone);
    }

    @Test
    public void s1LaunchRoutesToLoginAfterFirstRun() throws Exception {
        assertEquals(GuideActivity.class.getName(), cls(launch()));
        // No saved credentials, so the launch after the first run goes to login.
        assertEquals(LoginActivity.class.getName(), cls(launch()));
    }

    @Test
    public void s2GuideNextOnLastPageOpensLogin() throws Exception {
        GuideActivity g = open(launch());
        View next = g.findViewById(R.id.next);
        ((ViewPager) g.findViewById(R.id.guided_pager)).setCurrentItem(3);
        assertEquals(View.VISIBLE, next.getVisibility());
        tap(next, 0);
        assertEquals(LoginActivity.class.getName(), cls(started()));
        assertTrue(g.isFinishing());
    }

    @Test
    public void s3SplashLogsInWithSavedCredentialsOrFallsBackToLogin() throws Exception {
        // This first launch uses up the first-run guide, so later launches route by the saved
        // credentials.
        launch();
        AccountManager.getInstance().saveCredentials(ctx, "13800000001", "123456");
        SplashActivity s = open(launch());
        settle(5000, s::isFinishing);
        assertEquals(MainActivity.class.getName(), cls(started()));
        assertEquals("小明妈妈", AccountManager.getInstance().getUser().getName());
        // A wrong saved password must send splash back to the login screen.
        AccountManager.getInstance().saveCredentials(ctx, "13800000001", "000000");
        s = open(launch());
        settle(5000, s::isFinishing);
        assertEquals(LoginActivity.class.getName(), cls(started()));
    }

    @Test
    public void s4GuestIsGatedAndLoginChecksPhoneAndPassword() throws Exception {
        LoginActivity l = relaunch();
        tap(l.findViewById(R.id.ignore), 0);
        MainActivity m = open(started());
        ((ViewPager) m.findViewById(R.id.main_pager)).setCurrentItem(4);
        // The condition is always false, so this waits the full second for the page to settle.
        settle(1000, () -> false);
        // Drains intents started while switching pages, so the check below sees only what the tap
        // started.
        started();
        assertEquals("对不起，您尚未登录！", tap(m.findViewById(R.id.header_state_button), 500));
        // A guest tap shows the toast and starts nothing.
        assertNull(started());
        l = relaunch();
        type(l, R.id.phone_number, "1380000");
        type(l, R.id.password, "123456");
        // A seven-digit phone number is rejected with the format error.
        assertEquals(l.getString(R.string.error_phone_format), tap(l.findViewById(R.id.login), 500));
        type(l, R.id.phone_number, "13800000001");
        type(l, R.id.password, "111111");
        // A wrong password produces the error toast after the request returns.
        assertEquals("手机号或密码错误", tap(l.findViewById(R.id.login), 5000));
        type(l, R.id.password, "123456");
        tap(l.findViewById(R.id.login), 0);
        settle(5000, l::isFinishing);
        assertEquals(MainActivity.class.getName(), cls(started()));
        assertTrue(AccountManager.getInstance().isLoggedIn());
        // A successful login stores the password, which sits at index 1 of the loaded credentials.
        assertEquals("123456", AccountManager.getInstance().loadCredentials(ctx)[1]);
    }

    @Test
    public void s5RegisterWithSmsCode() throws Exception {
        LoginActivity l = relaunch();
        tap(l.findViewById(R.id.open_register), 0);
        RegisterActivity r = open(started());
        tap(r.findViewById(R.id.user_agreement), 0);
        // The agreement link opens AgreementActivity while the form stays open for the steps
        // below.
        assertEquals(AgreementActivity.class.getName(), cls(started()));
        String code = fetchCode(r, "13900000003");
        type(r, R.id.nick_name, "新用户");
        type(r, R.id.password, "abc123");
        type(r, R.id.ensure_password, "abc123");
        type(r, R.id.verify_code, code);
        ((CheckBox) r.findViewById(R.id.agreement)).setChecked(true);
        assertEquals(r.getString(R.string.desc_register_success), tap(r.findViewById(R.id.register), 5000));
        assertTrue(r.isFinishing());
        // Checked against the server's stored user, not only the success toast.
        assertEquals("abc123", server.userByPhone("13900000003").get("password").getAsString());
    }

    @Test
    public void s6ResetForgottenPassword() throws Exception {
        LoginActivity l = relaunch();
        tap(l.findViewById(R.id.forgot_password), 0);
        RegisterActivity r = open(started());
        // Reached from forgot password, the same RegisterActivity hides the nickname field.
        assertEquals(View.GONE, r.findViewById(R.id.nick_name).getVisibility());
        String code = fetchCode(r, "13800000002");
        type(r, R.id.password, "222222");
        type(r, R.id.ensure_password, "222222");
        type(r, R.id.verify_code, code);
        assertEquals(r.getString(R.string.desc_pwd_reset_success), tap(r.findViewById(R.id.register), 5000));
        assertEquals("222222", server.userByPhone("13800000002").get("password").getAsString());
    }

    @Test
    public void s7ExpiredSessionLogsInAgainAndRetries() throws Exception {
        login("123456");
        // Invalidates every session on the server while the app still holds its cookie.
        server.dropSessions();
        AccountSettingActivity a = Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
        TextView name = (TextView) a.findViewById(R.id.nickname);
        // The nickname only appears if the profile request, rejected for the dropped session, was
        // retried after a fresh login.
        settle(5000, () -> "小明妈妈".contentEquals(name.getText()));
        assertEquals("小明妈妈", name.getText().toString());
    }

    @Test
    public void s8LogoutFromDrawer() throws Exception {
        MainActivity m = login("123456");
        m.openDrawer();
        tap(m.findViewById(R.id.tv_exit), 0);
        Dialog d = ShadowDialog.getLatestDialog();
        // First child of the logout dialog's content layout, reached by child index, so any change
        // to that layout breaks this path.
        View item0 = ((ViewGroup) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // Drains intents started while the drawer and dialog opened.
        started();
        assertEquals("退出登录成功", tap(item0, 5000));
        assertEquals(LoginActivity.class.getName(), cls(started()));
        assertFalse(AccountManager.getInstance().isLoggedIn());
        // Logout leaves the saved password as an empty string.
        assertEquals("", AccountManager.getInstance().loadCredentials(ctx)[1]);
    }
}
