/*
 * Robolectric tests for recording stickers and shared recordings, run against the ServerTestBase
 * server and its fixture data, always as the logged-in test account. The helpers work from visible
 * text instead of view ids. shown walks the view tree depth-first and collects every TextView that
 * is actually on screen, in tree order. screen waits until a wanted text appears. find picks the
 * exact matching view, and tap clicks it, or the row control next to it, then draws frames so
 * pagers finish sliding. Tests chain these helpers through login, tab switching, lists, detail
 * screens, dialogs and toasts. Order checks rely on shown's order, using indexOfSubList to require
 * adjacent text pairs such as sticker number then bound name.
 */
package cn.com.milalix.prpen.jobs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.net.URL;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.account.AccountManager;
import cn.com.milalix.prpen.http.BusinessConstants;
import cn.com.milalix.prpen.ui.MainActivity;
import cn.com.milalix.prpen.ui.activitys.ContainerActivity;
import cn.com.milalix.prpen.ui.activitys.login.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NotesJobsTest extends ServerTestBase {
    @Before
    public void freshInstall() {
        // Each test logs out first, so tab() always performs a real sign-in and later calls to
        // tab() start a fresh MainActivity.
        AccountManager.getInstance().logout();
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T open() throws Exception {
        // This consumes the next Intent queued to start and builds an activity of that exact
        // class, passing the Intent in so its extras reach the screen. It throws if nothing was
        // started.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        T a = (T) Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup().get();
        settle(300, () -> false);
        return a;
    }

    /** Logs in as 13800000001 and shows the main screen's tab. */
    private MainActivity tab(int tab) throws Exception {
        // The same test account is used every time; the wait ends when the login screen finishes
        // after the server answers.
        LoginActivity l = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) l.findViewById(R.id.phone_number)).setText("13800000001");
        ((TextView) l.findViewById(R.id.password)).setText("123456");
        l.findViewById(R.id.login).performClick();
        settle(5000, l::isFinishing);
        MainActivity m = open();
        // The tab index picks the label to tap, from 0 for the first tab to 4 for the last; the
        // tests use 2 for the sticker tab and 3 for the discovery tab.
        tap(m, new String[] {"点读库", "播放库", "录音贴", "发现", "我的笔"}[tab]);
        return m;
    }

    private static void texts(View v, List<String> out) {
        // A TextView counts only if it and its ancestors are visible and some part of it lies
        // within the window. This drops off-screen pager pages and hidden tabs. Children are then
        // visited in order, so the list follows on-screen tree order.
        if (v instanceof TextView && v.isShown() && v.getGlobalVisibleRect(new Rect())) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    /** What the screen shows, once it shows want (or after 5 s). */
    private static View root(Object o) {
        // Only an Activity or a Dialog is accepted; any other object fails the Dialog cast.
        return (o instanceof Activity ? ((Activity) o).getWindow() : ((Dialog) o).getWindow()).getDecorView();
    }

    private List<String> screen(Object a, String want) throws Exception {
        // The wait ends as soon as some shown TextView equals want exactly, or after 5 s. The text
        // is collected again afterwards, so callers still get a list when the text never appeared.
        settle(5000, () -> shown(a).contains(want));
        return shown(a);
    }

    private static List<String> shown(Object a) {
        List<String> out = new ArrayList<>();
        texts(root(a), out);
        return out;
    }

    /** The shown view with this text. */
    private View find(Object a, String text) throws Exception {
        // Waiting first lets the text arrive from the server before the view tree is searched.
        screen(a, text);
        ArrayList<View> hits = new ArrayList<>();
        root(a).findViewsWithText(hits, text, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches substrings without regard to case, so only a shown hit whose
        // whole text equals the wanted text is returned. When none matches, the wanted text
        // becomes the AssertionError message.
        for (View h : hits) if (h.isShown() && h.getGlobalVisibleRect(new Rect()) && ((TextView) h).getText().toString().equals(text)) return h;
        throw new AssertionError(text);
    }

    /** Taps the shown view with this text (or its nearest clickable parent), or the view with id in its row. */
    private void tap(Object a, String text, int... id) throws Exception {
        // Without an id, the code climbs from the text to its nearest clickable ancestor. With an
        // id, it climbs until the view is clickable and its parent contains that id, which means
        // the row holding the text. It then clicks that row's own control, such as choose or
        // delete, instead of the row.
        View v = find(a, text);
        while (!v.isClickable() || id.length > 0 && ((View) v.getParent()).findViewById(id[0]) == null) v = (View) v.getParent();
        (id.length > 0 ? ((View) v.getParent()).findViewById(id[0]) : v).performClick();
        // 720×1280 px is the configured 360×640dp screen at xhdpi. Fifteen frames 20 ms apart let
        // page slides and other animations finish.
        Canvas c = new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 15; i++) { // frames run the pagers' slides
            root(a).draw(c);
            settle(20, () -> false);
        }
    }

    /** The shown view with this id (each tab has its own header). */
    private static View shownView(View v, int id) {
        // The first match in depth-first order wins, so a hidden header with the same id is passed
        // over.
        if (v.getId() == id && v.isShown() && v.getGlobalVisibleRect(new Rect())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View hit = shownView(((ViewGroup) v).getChildAt(i), id);
            if (hit != null) return hit;
        }
        return null;
    }

    private void answer(int button) throws Exception {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // This clicks the given button on the latest AlertDialog, then gives its action 300 ms to
        // run.
        settle(300, () -> false);
    }

    private String toast() {
        // This assumes a toast has been shown and that its view is a TextView.
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void f1SharedRecordingsByGroupThenFullList() throws Exception {
        MainActivity m = tab(3);
        List<String> s = screen(m, "三只小猪");
        // The discovery tab groups shared recordings under category titles. 摇篮曲 must not appear,
        // so this view lists only shared recordings.
        assertTrue(s.toString(), s.containsAll(java.util.Arrays.asList("故事", "音乐", "小兔子乖乖", "两只老虎", "乐乐爸爸")));
        assertTrue(!s.contains("摇篮曲"));
        for (String cell : new String[] {"小兔子乖乖", "2026-12-08 20:10"}) { // the grid cell shows name and date whole
            TextView t = (TextView) find(m, cell);
            // The text's measured width must fit the view's width, so the cell does not cut off
            // the name or the date.
            assertTrue(cell + " in " + t.getWidth(), t.getPaint().measureText(cell) <= t.getWidth());
        }
        tap(m, "更多");
        Activity more = open();
        s = screen(more, "三只小猪");
        // The full list's default order puts 三只小猪 before 小兔子乖乖, and 两只老虎 is not present.
        assertTrue(s.toString(), s.indexOf("三只小猪") < s.indexOf("小兔子乖乖") && !s.contains("两只老虎"));
        more.findViewById(R.id.tab_new).performClick();
        s = screen(more, "");
        // The tab_new tab must reverse that pair. screen with "" just waits until an empty
        // TextView shows, or for the full bound.
        assertTrue(s.toString(), s.indexOf("三只小猪") > s.indexOf("小兔子乖乖"));
        tap(more, "三只小猪");
        assertTrue(screen(open(), "爸爸讲故事").contains("爸爸讲故事"));
    }

    @Test
    public void c3MyRecordingsOpenAndDelete() throws Exception {
        MainActivity m = tab(3);
        tap(m, "我的录音");
        List<String> s = screen(m, "摇篮曲");
        assertTrue(s.toString(), s.contains("小兔子乖乖") && !s.contains("三只小猪"));
        // The delete control in 摇篮曲's own row is clicked; confirming sends the deletion to the
        // server.
        tap(m, "摇篮曲", R.id.delete);
        answer(DialogInterface.BUTTON_POSITIVE);
        settle(5000, () -> !shown(m).contains("摇篮曲"));
        assertEquals("删除录音成功", toast());
        tap(m, "小兔子乖乖");
        assertTrue(screen(open(), "妈妈讲的故事").contains("妈妈讲的故事"));
        // A second sign-in builds a new main screen, so the deletion is checked against freshly
        // loaded data.
        MainActivity again = tab(3);
        tap(again, "我的录音");
        assertTrue(!screen(again, "小兔子乖乖").contains("摇篮曲"));
    }

    @Test
    public void c4EditMyRecording() throws Exception {
        MainActivity m = tab(3);
        tap(m, "我的录音");
        tap(m, "摇篮曲");
        Activity d = open();
        screen(d, "小明妈妈");
        d.findViewById(R.id.modify).performClick();
        Activity e = open();
        assertEquals("摇篮曲", ((TextView) e.findViewById(R.id.et_record_name)).getText().toString());
        ((TextView) e.findViewById(R.id.et_record_name)).setText("宝宝摇篮曲");
        ((TextView) e.findViewById(R.id.et_record_desc)).setText("哄睡用");
        // The share box is toggled. The server record is then expected to show state 1 along with
        // the new name and brief.
        e.findViewById(R.id.cb_is_share).performClick();
        e.findViewById(R.id.bt_modify_record).performClick();
        settle(5000, e::isFinishing);
        assertEquals("修改录音成功", toast());
        // The "\A" delimiter makes Scanner return the whole response body as a single token.
        String r = new Scanner(new URL(server.baseUrl() + "api/record/4").openStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(r, r.contains("\"state\":1,\"name\":\"宝宝摇篮曲\",\"brief\":\"哄睡用\""));
    }

    @Test
    public void f2SearchSharedRecordings() throws Exception {
        MainActivity m = tab(3);
        // Each tab has its own header, so the search button is taken from the one that is on
        // screen.
        shownView(m.getWindow().getDecorView(), R.id.btn_header_search).performClick();
        Activity a = open();
        ((TextView) a.findViewById(R.id.search_box)).setText("小");
        a.findViewById(R.id.search).performClick();
        List<String> s = screen(a, "三只小猪");
        // The query 小 matches 三只小猪 and 小兔子乖乖 but not 两只老虎.
        assertTrue(s.toString(), s.contains("小兔子乖乖") && !s.contains("两只老虎"));
        a.findViewById(R.id.search).performClick(); // the same query again lists the rows again
        s = screen(a, "三只小猪");
        assertTrue(s.toString(), s.contains("小兔子乖乖"));
        tap(a, "小兔子乖乖");
        s = screen(open(), "讲得真好");
        assertTrue(s.toString(), s.contains("妈妈讲的故事") && s.contains("讲得真好"));
    }

    @Test
    public void n1AllMyStickers() throws Exception {
        MainActivity m = tab(2);
        List<String> s = screen(m, "001-004");
        // Sticker rows show the number and the bound name. 未设置 is the label for a sticker with
        // nothing bound.
        assertTrue(s.toString(), s.containsAll(java.util.Arrays.asList("001", "小兔子乖乖", "004", "未设置")));
    }

    @Test
    public void n2StickerBinding() throws Exception {
        MainActivity m = tab(2);
        tap(m, "小兔子乖乖");
        Activity d = open();
        assertEquals("小兔子乖乖", ((TextView) d.findViewById(R.id.note_bind_name)).getText().toString());
        assertTrue(shown(d).toString(), shown(d).contains("小明妈妈"));
    }

    @Test
    public void n5ClearBinding() throws Exception {
        MainActivity m = tab(2);
        tap(m, "小兔子乖乖");
        Activity d = open();
        screen(d, "小兔子乖乖");
        // Unbinding finishes the detail screen once the server confirms, and the test waits for
        // that.
        d.findViewById(R.id.prpen_record_note_unbind).performClick();
        settle(5000, d::isFinishing);
        assertEquals("清除成功", toast());
        java.util.List<String> unbound = java.util.Arrays.asList("001", "未设置");
        // Sticker 001 must now be followed directly by 未设置; a result above 0 also means the pair
        // is not the first text on screen.
        settle(5000, () -> java.util.Collections.indexOfSubList(shown(m), unbound) > 0);
        assertTrue(shown(m).toString(), java.util.Collections.indexOfSubList(shown(m), unbound) > 0);
    }

    /** Distributes what is chosen on b to the stickers of target (仅自己使用 or a class), confirms the question asked, and returns the toast. */
    private String distribute(Activity b, String target, String question) throws Exception {
        // The distribute button opens a target dialog. Choosing a target and confirming opens a
        // second dialog with the question, and confirming that sends the binding and shows a
        // toast.
        b.findViewById(R.id.tv_distribute_resource).performClick();
        settle(5000, () -> ShadowDialog.getLatestDialog() != null);
        tap(ShadowDialog.getLatestDialog(), target);
        tap(ShadowDialog.getLatestDialog(), "确定");
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(screen(confirm, question).contains(question));
        tap(confirm, "确定");
        // The toast comes from the server reply, so the test waits until any toast exists before
        // reading it.
        settle(5000, () -> ShadowToast.getLatestToast() != null);
        return toast();
    }

    @Test
    public void n3BindMyRecordingToSticker() throws Exception {
        MainActivity m = tab(2);
        tap(m, "002");
        Activity b = open();
        // The choose control in the row for the test's own recording marks it for distribution.
        tap(b, "小兔子乖乖", R.id.choose);
        assertEquals("录音贴绑定成功！", distribute(b, "仅自己使用", "确定将小兔子乖乖分配给002号录音贴么？"));
        // The binding screen is closed so the main screen's tabs can be tapped. Switching to the
        // full list then reloads sticker 002 with its new binding.
        b.finish();
        tap(m, "我的录音贴");
        tap(m, "全部录音贴");
        assertTrue(shown(m).toString(), java.util.Collections.indexOfSubList(screen(m, "002"), java.util.Arrays.asList("002", "小兔子乖乖")) > 0);
    }

    @Test
    public void n7MyUsedStickersLoadOnOpen() throws Exception {
        MainActivity m = tab(2);
        tap(m, "我的录音贴");
        List<String> s = screen(m, "阳光一班");
        assertTrue(s.toString(), s.containsAll(java.util.Arrays.asList("我的", "小明读书会", "阳光一班", "001", "小兔子乖乖")));
    }

    @Test
    public void n6CopyAllOfAClassFromMyUsedStickers() throws Exception {
        MainActivity m = tab(2);
        tap(m, "我的录音贴");
        tap(m, "阳光一班");
        List<String> s = screen(m, "小星星");
        // The class's own bindings list 001 and then 002 in order before anything is copied.
        assertTrue(s.toString(), java.util.Collections.indexOfSubList(s, java.util.Arrays.asList("001", "三只小猪", "002", "小星星")) > 0);
        tap(m, "复制到我的录音贴");
        assertEquals("同步成功", toast());
        tap(m, "全部录音贴");
        s = screen(m, "小星星");
        // After copying, the full list runs 001 to 003, with 003 still unset, so only bound
        // stickers were copied.
        assertTrue(s.toString(), java.util.Collections.indexOfSubList(s, java.util.Arrays.asList("001", "三只小猪", "002", "小星星", "003", "未设置")) > 0);
    }

    @Test
    public void n8SearchStickers() throws Exception {
        MainActivity m = tab(2);
        shownView(root(m), R.id.btn_header_search).performClick();
        Activity a = open();
        ((TextView) a.findViewById(R.id.prpen_edit_text)).setText("兔");
        a.findViewById(R.id.prpen_btn_search).performClick();
        List<String> s = screen(a, "小兔子乖乖");
        assertTrue(s.toString(), s.contains("001") && !s.contains("002"));
        ((TextView) a.findViewById(R.id.prpen_edit_text)).setText("狼");
        a.findViewById(R.id.prpen_btn_search).performClick();
        s = screen(a, "没有找到相应的录音贴");
        // A search that finds nothing must clear the earlier result rows as well as show the empty
        // message.
        assertTrue(s.toString(), s.contains("没有找到相应的录音贴") && !s.contains("小兔子乖乖")); // the last list is gone
        ((TextView) a.findViewById(R.id.prpen_edit_text)).setText("兔");
        a.findViewById(R.id.prpen_btn_search).performClick();
        tap(a, "小兔子乖乖");
        // Picking a result closes the search screen and opens that sticker's binding detail.
        assertTrue(a.isFinishing());
        assertEquals("小兔子乖乖", ((TextView) open().findViewById(R.id.note_bind_name)).getText().toString());
    }

    @Test
    public void n4DistributeRecordingFromItsDetail() throws Exception {
        MainActivity m = tab(3);
        tap(m, "我的录音");
        tap(m, "摇篮曲");
        Activity d = open();
        screen(d, "小明妈妈");
        // Distributing starts from the recording's own detail screen and opens a sticker picker.
        // There, tapping 003 leads to the same target and confirm dialogs used by distribute().
        shownView(root(d), R.id.distribute_record).performClick();
        Activity pick = open();
        tap(pick, "003");
        settle(5000, () -> ShadowDialog.getLatestDialog() != null);
        tap(ShadowDialog.getLatestDialog(), "仅自己使用");
        tap(ShadowDialog.getLatestDialog(), "确定");
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(screen(confirm, "确定将摇篮曲分配给003号录音贴么？").contains("确定将摇篮曲分配给003号录音贴么？"));
        tap(confirm, "确定");
        settle(5000, () -> shown(pick).contains("摇篮曲"));
        assertEquals("录音贴绑定成功！", toast());
        // The picker list itself must now show 003 directly followed by 摇篮曲.
        assertTrue(java.util.Collections.indexOfSubList(shown(pick), java.util.Arrays.asList("003", "摇篮曲")) > 0);
    }

    /** A class's stickers (K6) as its creator or a member sees them. */
    private Activity classStickers(Activity from, long classId) throws Exception {
        Bundle b = new Bundle();
        b.putLong("bundle_classid", classId);
        // The class id travels in the bundle under "bundle_classid", and the container screen is
        // chosen by its action name.
        ContainerActivity.startContainer(from, "action_my_class_record_note", b);
        return open();
    }

    @Test
    public void k6ClassStickersOpenThenCopyOneToMine() throws Exception {
        MainActivity m = tab(2);
        ListView menu = (ListView) m.findViewById(R.id.lv_drawer_menus);
        // The drawer menu is clicked without being opened, and position 4 leads to the class list.
        menu.performItemClick(menu.getChildAt(4), 4, 4);
        Activity classes = open();
        tap(classes, "录音贴"); // 阳光一班's, the joined list shows first
        Activity k6 = open();
        List<String> s = screen(k6, "小星星");
        assertTrue(s.toString(), java.util.Collections.indexOfSubList(s, java.util.Arrays.asList("001", "三只小猪", "002", "小星星")) >= 0);
        tap(k6, "小星星");
        Activity d = open();
        tap(d, "同步录音贴");
        assertEquals("同步成功", toast());
        // Waiting 1 s gives the class list time to reload before the next tap.
        settle(1000, () -> false); // the lists reload after a copy
        tap(k6, "三只小猪");
        // Tapping the bound name on the sticker's detail opens that recording's detail screen.
        open().findViewById(R.id.note_bind_name).performClick();
        s = screen(open(), "爸爸讲故事");
        assertTrue(s.toString(), s.contains("三只小猪") && s.contains("爸爸讲故事"));
        // A fresh sign-in shows 小星星 bound to sticker 002 in the user's own sticker list.
        assertTrue(java.util.Collections.indexOfSubList(screen(tab(2), "小星星"), java.util.Arrays.asList("002", "小星星")) > 0);
    }

    @Test
    public void n3BindCatalogueAudioForMyClass() throws Exception {
        MainActivity m = tab(2);
        tap(m, "002");
        Activity b = open();
        tap(b, "音频库");
        tap(b, "儿歌");
        tap(b, "小星星", R.id.choose);
        tap(b, "拔萝卜", R.id.choose);
        // Choosing two catalogue items for a class binds them to consecutive stickers starting at
        // the chosen 002, so the question names the range 002-003.
        assertEquals("录音贴绑定成功！", distribute(b, "小明读书会", "确定将小星星、拔萝卜2个资源分配给002-003号录音贴么?"));
        // Class id 3 is expected to be the class picked in the dialog, since its sticker list
        // shows the new bindings.
        Activity k6 = classStickers(b, 3);
        List<String> s = screen(k6, "拔萝卜");
        assertTrue(s.toString(), java.util.Collections.indexOfSubList(s, java.util.Arrays.asList("002", "小星星", "003", "拔萝卜")) >= 0);
        tap(k6, "小星星");
        open().findViewById(R.id.prpen_record_note_unbind).performClick();
        // The wait checks the toast's text prefix because an earlier binding toast may still be
        // the latest one.
        settle(5000, () -> ShadowToast.getLatestToast().getView() != null && toast().startsWith("清除"));
        assertEquals("清除成功", toast());
        s = screen(classStickers(b, 3), "拔萝卜");
        // A freshly opened class list must drop only the cleared 小星星 and keep 拔萝卜.
        assertTrue(s.toString(), !s.contains("小星星") && s.contains("拔萝卜"));
    }
}
