/*
 * Robolectric tests that walk the catalogue screens against the test server: recommendations,
 * topic banners, read and audio details, downloads to a pen, favourites and praise, comments,
 * categories, the play library, search and the shop link. Screens are checked through texts(),
 * which joins every visible TextView's text in layout order with '|', so each see() checks both
 * the content and its order. Taps look a view up by its shown text, wait for it, and click its
 * nearest clickable ancestor. Each test starts logged out and reaches the main screen through the
 * login screen, either as a guest or as the test account. The pen checks read the server's state
 * through server.api(PenApi.class).
 */
package cn.com.milalix.prpen.jobs;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.account.AccountManager;
import cn.com.milalix.prpen.http.BusinessConstants;
import cn.com.milalix.prpen.ui.MainActivity;
import cn.com.milalix.prpen.ui.activitys.AddCommentActivity;
import cn.com.milalix.prpen.ui.activitys.ReadDetailActivity;
import cn.com.milalix.prpen.ui.fragments.play.PlayPagerFragment;
import cn.com.milalix.prpen.ui.fragments.read.ReadFragment;
import cn.com.milalix.prpen.ui.activitys.login.LoginActivity;
import cn.com.milalix.prpen.widget.tosslife.PullToLoadView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CatalogueJobsTest extends ServerTestBase {
    @Before
    public void freshInstall() {
        // Runs before each test, so a login from an earlier test does not carry over.
        AccountManager.getInstance().logout();
    }

    /** Guest or logged-in main screen, reached through the login screen. */
    private MainActivity main(boolean login) throws Exception {
        LoginActivity l = Robolectric.buildActivity(LoginActivity.class).setup().get();
        if (login) {
            ((TextView) l.findViewById(R.id.phone_number)).setText("13800000001");
            ((TextView) l.findViewById(R.id.password)).setText("123456");
        }
        // The ignore button continues as a guest; login signs in with the account typed above.
        l.findViewById(login ? R.id.login : R.id.ignore).performClick();
        settle(5000, l::isFinishing);
        // Opens the main screen that the finishing login screen started.
        return open(started());
    }

    /** The shown texts of v's tree, in layout order, joined by '|'. */
    private static String texts(View v) {
        // A GONE or INVISIBLE view hides its whole subtree. For example, visible "A", hidden "B"
        // and visible "C" give "A|C|".
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    private static View find(View v, String text) {
        // Depth-first search in child order that returns the first TextView whose text equals text
        // and that isShown, meaning it and all its ancestors are visible. It returns null when
        // nothing matches.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** Waits for text to show in a, then taps it (or the nearest clickable view holding it). */
    private void tap(Activity a, String text) throws Exception {
        tap(a.getWindow().getDecorView(), text);
    }

    private void tap(View root, String text) throws Exception {
        // Waits up to 5 s for the text to appear before looking it up.
        settle(5000, () -> find(root, text) != null);
        View v = find(root, text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        settle(300, () -> false);
    }

    /** Waits until a shows wanted (texts in that order). */
    private void see(Activity a, String wanted) throws Exception {
        settle(5000, () -> texts(a.getWindow().getDecorView()).contains(wanted));
        String t = texts(a.getWindow().getDecorView());
        // Passing the full text as the message shows what was on screen when the check fails.
        assertTrue(t, t.contains(wanted));
    }

    @Test
    public void r1RecommendationsRankedByTab() throws Exception {
        MainActivity m = main(false);
        // Guest ranking on the default tab; the click below switches to the download ranking and
        // swaps the first two items.
        see(m, "Brown Bear|小熊很忙|米拉点读笔 M1|");
        m.findViewById(R.id.tab_more_download).performClick();
        see(m, "小熊很忙|Brown Bear|米拉点读笔 M1|");
        tap(m, "小熊很忙");
        assertEquals(ReadDetailActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void r2TopicBannerListsItsResources() throws Exception {
        MainActivity m = main(false);
        android.support.v4.view.ViewPager banner = (android.support.v4.view.ViewPager) m.findViewById(R.id.banner);
        // Waits until the banner has more than one page, then opens the topic at index 1.
        settle(5000, () -> banner.getChildCount() > 1);
        banner.getChildAt(1).performClick();
        Activity t = open(started());
        see(t, "冬季绘本专题|内容详情\n\n适合3-6岁的绘本与故事。|小熊很忙|童趣|适合:3-6|好评率 100%|1人|Brown Bear|");
        tap(t, "三只小猪");
        assertTrue(started().getComponent().getClassName().endsWith(".DetailActivity"));
    }

    /** From tab 0's list, the read detail of 小熊很忙. */
    private Activity detail(boolean login) throws Exception {
        MainActivity m = main(login);
        tap(m, "小熊很忙");
        Activity d = open(started());
        see(d, "孩子很喜欢");
        return d;
    }

    @Test
    public void r5ReadDetailShowsResourceAndComments() throws Exception {
        // The whole read detail in order, including the counters, the pen download count and the
        // seeded comment.
        see(detail(false), "100001|小熊很忙|3-6|收藏(5)|赞(8)|购买|简介|下载到笔(0/1)|相关资源|简介|小熊一天的忙碌生活。|好评率100%|写评论|乐乐爸爸|孩子很喜欢|2026-11-20 20:00:00|");
    }

    @Test
    public void d1d2SendFollowAndCancelFromTheBookDetail() throws Exception {
        Activity d = detail(true);
        tap(d, "下载到笔(0/1)");
        // The download panel lists the resource with a 下载 action.
        see(d, "小熊很忙|2.0 MB|下载|");
        d.findViewById(R.id.viewDownloadAction).performClick();
        see(d, "下载到笔(1/1)|");
        see(d, "小熊很忙|2.0 MB|待下载|优先|取消|");
        // The same JsonObject is read again after later taps without being fetched anew, so the
        // asserts below depend on data() handing back the server's live data.
        com.google.gson.JsonObject pen = server.api(cn.com.milalix.prpen.server.PenApi.class).data().getAsJsonArray("pens").get(0).getAsJsonObject();
        // The new download is appended as the third entry of the pen's queue.
        assertEquals(1001, pen.getAsJsonArray("downloads").get(2).getAsJsonObject().get("resourceId").getAsLong());
        tap(d, "优先");
        // 优先 moves it to the front of the queue.
        assertEquals(1001, pen.getAsJsonArray("downloads").get(0).getAsJsonObject().get("resourceId").getAsLong());
        tap(d, "取消");
        see(d, "下载到笔(0/1)|");
        see(d, "小熊很忙|2.0 MB|下载|");
        // 取消 removes it from the queue.
        assertFalse(pen.getAsJsonArray("downloads").toString().contains("1001"));
    }

    @Test
    public void r6FavouriteAndPraiseAreKeptByServer() throws Exception {
        Activity d = detail(true);
        tap(d, "赞(8)");
        tap(d, "收藏(5)"); // counted from the favourites, not from the praise just given
        see(d, "收藏(6)|赞(9)|");
        // A freshly opened detail shows the same counts, so they come from the server and not from
        // the screen's state.
        see(detail(true), "收藏(6)|赞(9)|");
    }

    /** Writes a comment of 3 stars on detail d, which then reloads. */
    private void comment(Activity d, String text) throws Exception {
        tap(d, "写评论");
        // Captures the intent the detail started for a result; passing the same intent to
        // receiveResult below delivers RESULT_OK, and the detail then reloads.
        Intent i = shadowOf(d).getNextStartedActivityForResult().intent;
        AddCommentActivity a = open(i);
        ((RatingBar) a.findViewById(R.id.rb_score)).setRating(3);
        ((TextView) a.findViewById(R.id.et_comment_content)).setText(text);
        a.findViewById(R.id.tv_add_img_complete).performClick();
        settle(5000, a::isFinishing);
        shadowOf(d).receiveResult(i, Activity.RESULT_OK, null);
    }

    @Test
    public void r7WriteCommentThenListShowsIt() throws Exception {
        Activity d = detail(true);
        comment(d, "声音清楚");
        // With this 3-star comment added, the rate shown drops from 100% to 50%.
        see(d, "好评率50%|写评论|小明妈妈|声音清楚|");
        assertEquals(3f, ((RatingBar) d.findViewById(R.id.comment_rating)).getRating(), 0); // 3 of 5 stars
    }

    @Test
    public void r7AllCommentsListLoadsOnOpen() throws Exception {
        Activity d = detail(true);
        // Five new comments plus the one seeded comment make the 6 named in the 查看全部6条评论 link.
        for (int i = 1; i <= 5; i++) comment(d, "第" + i + "条");
        see(d, "第5条");
        RecyclerView list = ((PullToLoadView) d.findViewById(R.id.puller)).getRecyclerView();
        // Scrolls to the last item so that the footer holding the link is bound.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        see(d, "查看全部6条评论|");
        View more = find(d.getWindow().getDecorView(), "查看全部6条评论");
        while (!more.isClickable()) more = (View) more.getParent();
        assertTrue(more.isEnabled()); // a tap reaches it
        tap(d, "查看全部6条评论");
        Activity all = open(started());
        see(all, "第5条|2026");
        see(all, "第1条|2026");
        see(all, "孩子很喜欢|");
        list = ((PullToLoadView) all.findViewById(R.id.puller)).getRecyclerView();
        // After loading, the list is not left refreshing.
        assertFalse(((SwipeRefreshLayout) list.getParent()).isRefreshing()); // a later pull is taken
    }

    @Test
    public void r3ReadCategoryOpensItsList() throws Exception {
        MainActivity m = main(false);
        tap(m, "分类");
        see(m, "绘本|中文绘本|英文绘本|");
        View cell = find(m.getWindow().getDecorView(), "英文绘本");
        while (!(cell.getParent() instanceof RecyclerView)) cell = (View) cell.getParent();
        RecyclerView.Adapter<?> grid = ((RecyclerView) cell.getParent()).getAdapter();
        int headers = 0;
        // Counts the items of view type 0, leaving out the last item.
        for (int i = 0; i < grid.getItemCount() - 1; i++) headers += grid.getItemViewType(i) == 0 ? 1 : 0;
        assertEquals(2, headers); // 绘本 and 点读笔; the blank cells that fill their rows are cells
        tap(m, "英文绘本");
        Activity c = open(started());
        see(c, "英文绘本|时间排序|全部|0-3岁|3-6岁|6-9岁|Brown Bear|丽声|适合:2-5|");
        ViewGroup decor = (ViewGroup) c.getWindow().getDecorView();
        int[] title = new int[2];
        c.findViewById(R.id.action_title).getLocationInWindow(title);
        // The decor's last child is compared against the title's top in window coordinates.
        assertTrue(decor.getChildAt(decor.getChildCount() - 1).getBottom() <= title[1]); // the status bar tint covers no title
        tap(c, "6-9岁");
        // Gives the filter 1 s to apply before checking that Brown Bear is gone.
        settle(1000, () -> false);
        assertFalse(texts(c.getWindow().getDecorView()).contains("Brown Bear"));
        // Goes back to the main screen, which is still alive, and opens the other category.
        tap(m, "中文绘本");
        c = open(started());
        see(c, "中文绘本|时间排序|全部|0-3岁|3-6岁|6-9岁|小熊很忙|");
        assertFalse(texts(c.getWindow().getDecorView()).contains("Brown Bear"));
    }

    @Test
    public void x2FavouritesByTab() throws Exception {
        MainActivity m = main(true);
        tap(m, "小熊很忙");
        tap(open(started()), "收藏(5)");
        tap(play(m), "儿歌大全");
        tap(open(started()), "小星星");
        // Favourites the audio 小星星 from its detail, where the count starts at 0.
        tap(open(started()), "收藏(0)");
        ListView lv = (ListView) m.findViewById(R.id.lv_drawer_menus);
        // Drawer entry 2 opens the favourites, whose tabs hold read resources and play resources
        // apart.
        lv.performItemClick(lv.getChildAt(2), 2, 2);
        Activity f = open(started());
        see(f, "点读资源|播放资源|小熊很忙|3-6|加载完成|");
        tap(f, "播放资源");
        see(f, "点读资源|播放资源|小星星|0-3|加载完成|");
    }

    @Test
    public void r4ReadPenCatalogueFromDrawer() throws Exception {
        MainActivity m = main(false);
        ListView lv = (ListView) m.findViewById(R.id.lv_drawer_menus);
        // Drawer entry 3 opens the pen catalogue.
        lv.performItemClick(lv.getChildAt(3), 3, 3);
        Activity c = open(started());
        see(c, "点读笔|米拉点读笔 M1|米拉|适合:0-12|好评率 100%|");
    }

    /** Tab 1 播放库 of a guest's main screen. */
    private View play(MainActivity m) throws Exception {
        tap(m, "播放库");
        // Returns the view of the PlayPagerFragment, or null when none is attached.
        for (Fragment f : m.getSupportFragmentManager().getFragments()) if (f instanceof PlayPagerFragment) return f.getView();
        return null;
    }

    @Test
    public void p1AlbumsOpenTheirResources() throws Exception {
        MainActivity m = main(false);
        View play = play(m);
        see(m, "儿歌大全|贝贝姐姐|(2个)|童话故事|凯叔|(1个)|");
        tap(play, "童话故事");
        see(open(started()), "童话故事|时间排序|全部|0-3岁|3-6岁|6-9岁|三只小猪|");
    }

    @Test
    public void p2PodcastersOpenTheirResources() throws Exception {
        MainActivity m = main(false);
        View play = play(m);
        tap(play, "主播");
        tap(play, "凯叔");
        Activity a = open(started());
        see(a, "凯叔|时间排序|全部|童话故事|0-3岁|3-6岁|6-9岁|三只小猪|");
    }

    @Test
    public void p3PlayCategoriesOpenTheirList() throws Exception {
        MainActivity m = main(false);
        View play = play(m);
        tap(play, "分类");
        tap(play, "睡前故事");
        Activity a = open(started());
        see(a, "睡前故事|时间排序|全部|0-3岁|3-6岁|6-9岁|三只小猪|");
    }

    @Test
    public void p7SelectedAudioGoesToTheChosenPen() throws Exception {
        View play = play(main(true));
        tap(play, "分类");
        tap(play, "睡前故事");
        Activity a = open(started());
        see(a, "三只小猪|");
        a.findViewById(R.id.tab_more_check).performClick();
        // Selects a resource in check mode before 完成 asks which pen should receive it.
        a.findViewById(R.id.check).performClick();
        tap(a, "完成");
        ListView pens = ((android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
        assertEquals("客厅的笔", ((TextView) pens.getChildAt(1)).getText().toString());
        // Picks the second pen, whose name is asserted just above.
        pens.performItemClick(pens.getChildAt(1), 1, 1);
        settle(5000, () -> org.robolectric.shadows.ShadowToast.getLatestToast() != null);
        assertEquals("提交下载成功", ((TextView) org.robolectric.shadows.ShadowToast.getLatestToast().getView()).getText().toString());
        String downloads = server.api(cn.com.milalix.prpen.server.PenApi.class).data().getAsJsonArray("pens").get(1).toString();
        // The second pen's queue must start with resource 2002.
        assertTrue(downloads, downloads.contains("\"downloads\":[{\"resourceId\":2002"));
    }

    @Test
    public void p4AlbumListNarrowsToSubAlbum() throws Exception {
        MainActivity m = main(false);
        tap(play(m), "儿歌大全");
        Activity a = open(started());
        see(a, "儿歌大全|时间排序|全部|经典儿歌|0-3岁|3-6岁|6-9岁|拔萝卜|");
        see(a, "拔萝卜||适合:0-3|暂无评论||小星星|");
        tap(a, "经典儿歌");
        // Waits until the sub-album filter removes 拔萝卜 from the list.
        settle(5000, () -> !texts(a.getWindow().getDecorView()).contains("拔萝卜"));
        see(a, "经典儿歌|0-3岁|3-6岁|6-9岁|小星星|");
    }

    @Test
    public void p5AudioDetail() throws Exception {
        see(audio(false), "小星星|发布人：贝贝姐姐|专辑：经典儿歌|0-3|512 kB|收藏(0)|赞(2)|下载到笔|分配录音贴|简介|经典儿歌。|");
    }

    /** The audio detail of 小星星, from the album 儿歌大全. */
    private Activity audio(boolean login) throws Exception {
        MainActivity m = main(login);
        tap(play(m), "儿歌大全");
        Activity a = open(started());
        tap(a, "小星星");
        return open(started());
    }

    @Test
    public void p5FavouriteAndPraiseAudio() throws Exception {
        Activity d = audio(true);
        tap(d, "赞(2)");
        tap(d, "收藏(0)");
        see(d, "收藏(1)|赞(3)|");
        d.findViewById(R.id.action_right).performClick(); // the audition, whose 收藏 has the detail reload on its next start
        java.util.List<android.widget.Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        // Counts the toasts already shown, plus the two the audition will show.
        int shown = toasts.size() + 2; // and the audition's own 赞成功 and 收藏成功
        Activity a = open(started());
        tap(a, "赞(3)");
        tap(a, "收藏(1)");
        see(a, "收藏(2)|赞(4)|");
        // A new detail screen of the audio still reads 收藏(1) and 赞(3), so the audition's taps are
        // counted apart from it.
        see(audio(true), "收藏(1)|赞(3)|");
        settle(3000, () -> toasts.size() > shown); // asked for as a recording, it would toast 录音不存在
        // Waits up to 3 s for an extra toast, then checks that none came.
        assertEquals(shown, toasts.size());
    }

    @Test
    public void r9SearchBooksByName() throws Exception {
        MainActivity m = main(false);
        // The search button sits in the ReadFragment's header.
        for (Fragment f : m.getSupportFragmentManager().getFragments()) if (f instanceof ReadFragment) f.getView().findViewById(R.id.btn_header_search).performClick();
        settle(300, () -> false);
        // The 300 ms settle lets the search screen start before it is opened.
        Activity s = open(started());
        ((TextView) s.findViewById(R.id.edt_search)).setText("Bear");
        s.findViewById(R.id.search_button).performClick();
        see(s, "Brown Bear|丽声|适合:2-5|暂无评论|加载完成||没有找到相应的音频|");
    }

    @Test
    public void r8BuyOpensTheShopLinkOutsideTheApp() throws Exception {
        Activity d = detail(false);
        View buy = d.findViewById(R.id.viewLogo);
        assertEquals(View.VISIBLE, buy.getVisibility());
        buy.performClick();
        Intent i = started();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        // The buy button must hand the resource's shop address to an external viewer instead of
        // opening an app screen.
        assertEquals("https://shop.example/item/1001", i.getDataString());
    }
}
