/*
 * Account and baby settings tests, run against the backend server from ServerTestBase and logged
 * in before each test. Screens are chained as the app opens them for a result. tapOpen builds the
 * screen a tap asked for, and submit taps its confirm button, waits for it to finish and hands its
 * result back to the parent, since Robolectric does not pass results itself. Pictures are faked
 * with album and read back through the server's URL with width. Each test checks both the text
 * shown and the server's record: user for the account, baby(i) for babies.
 */
package cn.com.milalix.prpen.jobs;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.time.LocalDate;
import java.time.Period;

import javax.imageio.ImageIO;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.account.AccountManager;
import cn.com.milalix.prpen.ui.activitys.login.LoginActivity;
import cn.com.milalix.prpen.ui.activitys.setting.AccountSettingActivity;
import cn.com.milalix.prpen.ui.activitys.setting.BabyListActivity;
import cn.com.milalix.prpen.ui.activitys.setting.ResetPasswordActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsJobsTest extends ServerTestBase {
    /**
     * The logged-in user's record as the server keeps it, read after login; tests read its fields
     * after their actions.
     */
    private JsonObject user;

    @Before
    public void login() throws Exception {
        login("13800000001", "123456");
    }

    private void login(String phone, String password) throws Exception {
        // Logging out first lets a test log in again as another user on top of the @Before login.
        AccountManager.getInstance().logout();
        LoginActivity l = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(l, R.id.phone_number, phone);
        type(l, R.id.password, password);
        click(l.findViewById(R.id.login));
        settle(5000, l::isFinishing);
        // Looked up by phone after the login screen finishes.
        user = server.userByPhone(phone);
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private String toast() {
        // Reads the latest toast at once and does no waiting, so callers settle first.
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    /** A tap; the app's click debouncing lets the next one through after the main looper runs. */
    private void click(View v) throws Exception {
        v.performClick();
        // 100 ms is run in full, letting the main looper clear the debounce before the next tap.
        settle(100, () -> false);
    }

    /** Taps v in parent and runs the screen it opens for a result. */
    private Activity tapOpen(Activity parent, View v) throws Exception {
        click(v);
        // Peeking leaves the request queued; submit later answers it with the child's own intent.
        Intent i = shadowOf(parent).peekNextStartedActivityForResult().intent;
        return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(i.getComponent().getClassName()), i).setup().get();
    }

    /** Taps ok on c, lets it close and hands its result back to parent. */
    private void submit(Activity parent, Activity c, int ok) throws Exception {
        click(c.findViewById(ok));
        settle(5000, c::isFinishing);
        // Passes the child's intent, result code and data back as the answer to the parent's
        // request.
        shadowOf(parent).receiveResult(c.getIntent(), shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
    }

    /** Taps item pos of the app's list dialog. */
    private void pick(int pos) throws Exception {
        ListView l = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list);
        // The app's list dialog only needs the position, so no row view is passed and the position
        // also serves as the id.
        l.performItemClick(null, pos, pos);
        settle(300, () -> false);
    }

    /** The album hands back a 80x60 picture for the pick a asked for; waits for its upload. */
    private void album(Activity a, java.util.function.BooleanSupplier uploaded) throws Exception {
        // A temporary 80x60 PNG is written as the picked picture.
        File f = File.createTempFile("pic", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the picker request that a started, with a file Uri as the album would return.
        shadowOf(a).receiveResult(shadowOf(a).peekNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        // Up to 8 s, since the picture must be loaded and uploaded before uploaded holds.
        settle(8000, uploaded);
    }

    /** The picture the server now serves at url. */
    private static int width(String url) throws Exception {
        // Reading the picture back over HTTP shows that the server stored the upload itself: width
        // 80 is the generated picture's.
        return ImageIO.read(new URL(url)).getWidth();
    }

    private JsonObject baby(int i) {
        // The test user's babies are stored under key "1".
        return server.data().getAsJsonObject("babies").getAsJsonArray("1").get(i).getAsJsonObject();
    }

    private BabyListActivity babies(int rows) throws Exception {
        BabyListActivity l = Robolectric.buildActivity(BabyListActivity.class).setup().get();
        // Waits until the list has laid out exactly rows rows, so row() reads loaded data.
        settle(5000, () -> ((RecyclerView) l.findViewById(R.id.rv_baby_list)).getChildCount() == rows);
        return l;
    }

    private static String row(Activity l, int i, int id) {
        return ((TextView) ((RecyclerView) l.findViewById(R.id.rv_baby_list)).getChildAt(i).findViewById(id)).getText().toString();
    }

    private AccountSettingActivity account() throws Exception {
        AccountSettingActivity a = Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
        // The phone field fills only when the server's profile arrives.
        settle(5000, () -> text(a, R.id.phone).length() > 0);
        return a;
    }

    @Test
    public void b1ProfileShowsServerRecord() throws Exception {
        AccountSettingActivity a = account();
        assertEquals("13800000001", text(a, R.id.phone));
        assertEquals("小明妈妈", text(a, R.id.nickname));
        assertEquals("北京市 北京市 海淀区-中关村大街1号", text(a, R.id.address));
    }

    @Test
    public void b3NicknameSavedAndShown() throws Exception {
        AccountSettingActivity a = account();
        Activity e = tapOpen(a, a.findViewById(R.id.vg_nickname));
        type(e, R.id.et_baby_nickname, "小明奶奶");
        submit(a, e, R.id.btn_edit_ok);
        assertEquals("小明奶奶", text(a, R.id.nickname));
        assertEquals("小明奶奶", user.get("name").getAsString());
    }

    @Test
    public void b4PasswordChecksOldThenChanges() throws Exception {
        AccountSettingActivity a = account();
        click(a.findViewById(R.id.vg_pwd));
        Activity r = Robolectric.buildActivity(ResetPasswordActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        type(r, R.id.new_pwd, "abcdef");
        type(r, R.id.ensure_password, "abcdef");
        // The wrong old password must be refused first; the right one then resets. The toast is
        // cleared each pass so the next wait sees a fresh toast.
        for (String old : new String[] {"000000", "123456"}) {
            type(r, R.id.old_pwd, old);
            click(r.findViewById(R.id.btn_reset_pwd));
            settle(5000, () -> ShadowToast.getLatestToast() != null);
            assertEquals(old.equals("000000") ? "原密码错误" : "密码重置成功", toast());
            ShadowToast.reset();
        }
        // The server keeps the new password only after the second try.
        assertEquals("abcdef", user.get("password").getAsString());
    }

    @Test
    public void b5AddressPickedAndSaved() throws Exception {
        AccountSettingActivity a = account();
        Activity e = tapOpen(a, a.findViewById(R.id.btn_set_address));
        click(e.findViewById(R.id.ll_address_district));
        settle(5000, () -> ShadowDialog.getLatestDialog() != null);
        // The picker's content view: child 2 holds the province list at index 0, and child 0 holds
        // the confirm button at index 2.
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ListView provinces = (ListView) ((ViewGroup) picker.getChildAt(2)).getChildAt(0);
        // Item 1 is picked; the district shown must then be the one asserted below.
        provinces.performItemClick(provinces.getChildAt(1), 1, 1);
        ((ViewGroup) picker.getChildAt(0)).getChildAt(2).performClick(); // 确定
        assertEquals("上海市-上海市-黄浦区", text(e, R.id.et_address_district));
        type(e, R.id.et_address_details, "南京东路100号");
        type(e, R.id.et_address_postcode, "200001");
        type(e, R.id.et_address_receiver, "李华");
        submit(a, e, R.id.bt_address_commit);
        assertEquals("上海市-上海市-黄浦区-南京东路100号", text(a, R.id.address));
        // Postcode and receiver are joined so one assertion checks both server fields.
        assertEquals("200001李华", user.get("postcode").getAsString() + user.get("parentName").getAsString());
    }

    @Test
    public void b5AddressScreenOpensEmptyWithoutAddress() throws Exception {
        login("13800000002", "654321");
        AccountSettingActivity a = account();
        Activity e = tapOpen(a, a.findViewById(R.id.btn_set_address));
        // All four fields joined give "" only when each one is empty for a user with no address.
        assertEquals("", text(e, R.id.et_address_district) + text(e, R.id.et_address_details) + text(e, R.id.et_address_postcode) + text(e, R.id.et_address_receiver));
    }

    @Test
    public void b6BabyListShowsMyBabies() throws Exception {
        BabyListActivity l = babies(2);
        assertEquals("小明 男 小红 女", row(l, 0, R.id.tv_baby_name) + " " + row(l, 0, R.id.tv_baby_item_sex) + " "
                + row(l, 1, R.id.tv_baby_name) + " " + row(l, 1, R.id.tv_baby_item_sex));
        // The age is worked out from the birth date with Period, so the expected years follow
        // today's date.
        assertEquals(Period.between(LocalDate.of(2019, 3, 7), LocalDate.now()).getYears() + "岁", row(l, 0, R.id.tv_baby_age));
    }

    @Test
    public void b7AddBabyWithAvatar() throws Exception {
        BabyListActivity l = babies(2);
        Activity add = tapOpen(l, l.findViewById(R.id.action_right));
        Activity name = tapOpen(add, add.findViewById(R.id.vg_baby_nickname));
        type(name, R.id.et_baby_nickname, "豆豆");
        submit(add, name, R.id.btn_edit_ok);
        click(add.findViewById(R.id.vg_baby_sex));
        // Sex item 1 shows as 女.
        pick(1);
        click(add.findViewById(R.id.vg_baby_birth));
        // Confirming the birth dialog without a change keeps today's date, so the new baby shows
        // 0岁.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_birth_ok));
        click(add.findViewById(R.id.vg_baby_avatar));
        // Item 0 of the avatar dialog starts the album request that album() answers.
        pick(0);
        // The avatar is drawn by Glide once the picture has loaded.
        album(add, () -> ((ImageView) add.findViewById(R.id.civ_baby_avatar)).getDrawable() instanceof GlideDrawable);
        submit(l, add, R.id.btn_baby_add);
        assertEquals("添加宝宝信息成功", toast());
        settle(5000, () -> ((RecyclerView) l.findViewById(R.id.rv_baby_list)).getChildCount() == 3);
        assertEquals("豆豆 女 0岁", row(l, 2, R.id.tv_baby_name) + " " + row(l, 2, R.id.tv_baby_item_sex) + " " + row(l, 2, R.id.tv_baby_age));
        // The stored avatar is used as a full URL here.
        assertEquals(80, width(baby(2).get("avatar").getAsString()));
    }

    @Test
    public void b8EditThenDeleteBaby() throws Exception {
        BabyListActivity l = babies(2);
        Activity u = tapOpen(l, ((RecyclerView) l.findViewById(R.id.rv_baby_list)).getChildAt(0));
        Activity name = tapOpen(u, u.findViewById(R.id.vg_baby_nickname));
        type(name, R.id.et_baby_nickname, "大明");
        submit(u, name, R.id.btn_edit_ok);
        click(u.findViewById(R.id.vg_baby_sex));
        pick(1);
        // The sex change is sent to the server at once; the row shows 女 after its answer.
        settle(5000, () -> "女".equals(text(u, R.id.tv_baby_sex)));
        click(u.findViewById(R.id.vg_baby_birth));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_birth_ok));
        // Confirming the birth dialog unchanged still answers with 设置成功.
        settle(5000, () -> "设置成功".equals(toast()));
        click(u.findViewById(R.id.vg_baby_avatar));
        pick(0);
        // Waits for the server's avatar path to name an upload.
        album(u, () -> baby(0).get("avatar").getAsString().contains("upload"));
        assertEquals("大明 女 2019-3-7", text(u, R.id.tv_baby_nickname) + " " + text(u, R.id.tv_baby_sex) + " " + text(u, R.id.tv_baby_birth));
        // Sex item 1 is stored as 2; the server path is prefixed with baseUrl to read the picture.
        assertEquals("大明 2 80", baby(0).get("name").getAsString() + " " + baby(0).get("sex").getAsInt() + " " + width(server.baseUrl() + baby(0).get("avatar").getAsString()));
        click(u.findViewById(R.id.action_right));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(5000, u::isFinishing);
        // Deleting hands back only a result code, so the list reloads without data.
        shadowOf(l).receiveResult(u.getIntent(), shadowOf(u).getResultCode(), null);
        settle(300, () -> false);
        assertEquals("小红", row(l, 0, R.id.tv_baby_name));
        // Only 小红 is left on the server.
        assertEquals(1, server.data().getAsJsonObject("babies").getAsJsonArray("1").size());
    }

    @Test
    public void b8GenderChangeTheServerRefusesClosesTheProgressView() throws Exception {
        BabyListActivity l = babies(2);
        Activity u = tapOpen(l, ((RecyclerView) l.findViewById(R.id.rv_baby_list)).getChildAt(0));
        // Removes the baby on the server after the screen opened, so the sex change is refused.
        server.data().getAsJsonObject("babies").getAsJsonArray("1").remove(0); // deleted on another phone
        click(u.findViewById(R.id.vg_baby_sex));
        pick(1);
        settle(5000, () -> ShadowToast.getLatestToast() != null && "宝贝不存在".equals(toast()));
        assertEquals("宝贝不存在", toast());
        // The progress view is read through reflection and must be detached once the refusal
        // arrives.
        assertFalse(((View) ReflectionHelpers.getField(u, "mProgressDialogView")).isAttachedToWindow());
    }

    @Test
    public void b2AvatarUploadedAndShown() throws Exception {
        AccountSettingActivity a = account();
        click(a.findViewById(R.id.vg_userpic));
        pick(0);
        album(a, () -> ShadowToast.getLatestToast() != null);
        assertEquals("头像设置成功!", toast());
        // The app keeps the avatar as baseUrl plus the server's path.
        assertEquals(server.baseUrl() + user.get("avatar").getAsString(), AccountManager.getInstance().getUser().getAvatar());
        assertEquals(80, width(AccountManager.getInstance().getUser().getAvatar()));
    }
}
