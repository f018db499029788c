/*
 * Hosts paged tabs of record notes. initData reads the source type, class id and replace data.
 * initView starts a request at once for own notes and class notes, while search mode waits for
 * onSearch. Each request goes through loadRecords with recordListener, and buildPageRanges derives
 * one range label for every hundred notes in totalCount. The fragment registers on EventBus in
 * onCreate and unregisters in onDestroy, and every RecordNoteRefreshEvent reloads.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.account.AccountManager;
import cn.com.milalix.prpen.base.BaseFragment;
import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.record.RecordNote;
import cn.com.milalix.prpen.beans.record.RecordNoteDistributeData;
import cn.com.milalix.prpen.beans.record.RecordNoteRefreshEvent;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.http.biz.RecordManager;
import cn.com.milalix.prpen.ui.drawer.CustomizeTabPageIndicator;
import cn.com.milalix.prpen.ui.fragments.common.search.SearchListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Class responsible for holding tabs for record note(one in the paged list) page.
 */
public class RecordNoteFragment extends BaseFragment implements SearchListener {

    /**
     * Created in setupPager and null until then.
     */
    protected RecordNotePagerAdapter pagerAdapter;

    @Bind(R.id.prpen_find_record_note_result_pager)
    protected ViewPager mViewPager;
    @Bind(R.id.prpen_find_record_note_tab_indicator)
    protected CustomizeTabPageIndicator mTabPageIndicator;
    @Bind(R.id.empty_container)
    protected ViewGroup mEmptyContainer;

    @Bind(R.id.prpen_record_note_line)
    protected View mRecordNoteLine;
    @Bind(R.id.prpen_find_record_note_tag_container)
    View mRecordTagContainer;

    String keyword;
    //1: own record notes 2: search 3: notes bound to a class
    int fromType;
    long classId;
    int totalCount;
    int pageCount;
    /**
     * Holds tab labels such as "001-100" and is rebuilt from scratch by buildPageRanges.
     */
    ArrayList<String> pageRanges = new ArrayList<>();
    //for bind
    ArrayList<RecordNoteDistributeData> replaceData = new ArrayList<>();

    /**
     * Limits the start-note tip to one showing per fragment instance.
     */
    private boolean tipShown;

    /**
     * Receives message 3 from loadRecords when no user is logged in; onDestroy clears its pending
     * messages.
     */
    Handler handler = new RecordNoteFragmentHandler(this);
    ResponseListener<ArrayContent<RecordNote>> recordListener = new RecordNoteCountListener(this);

    /**
     * Must run after the views are bound, because it dereferences mViewPager and
     * mTabPageIndicator. The offscreen limit of 5 keeps up to five pages on each side of the
     * current one alive.
     */
    final void setupPager() {
        getChildFragmentManager();
        pagerAdapter = new RecordNotePagerAdapter(this, getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setOffscreenPageLimit(5);
        mTabPageIndicator.setCustomizeStyle(buildTabStyle());
        mTabPageIndicator.setViewPager(mViewPager);
        mTabPageIndicator.setOnTabReselectedListener(new TabTextStyleListener(this));
    }

    /**
     * Each fromType maps to its own RecordManager call with fixed arguments: 99, 99 for own notes
     * and class notes, and 0, 1 for search. All of them report to recordListener, and an unknown
     * fromType sends nothing. A logged-out user gets no request; the progress view is dismissed
     * and message 3 goes to the handler instead.
     */
    private void loadRecords() {
        if (AccountManager.getInstance().isLoggedIn()) {
            long userId = AccountManager.getInstance().getUser().getId();
            switch (fromType) {
                case 1:
                    RecordManager.fetchRecordNote(recordListener, userId, 99, 99);
                    break;
                case 2:
                    RecordManager.searchRecordNote(recordListener, keyword, 0, 1);
                    break;
                case 3:
                    RecordManager.fetchClassBoundRecordNote(recordListener, classId, 99, 99);
                    break;
                default:
                    break;
            }
        } else {
            dismissProgressView();
            Message msg = new Message();
            msg.what = 3;
            handler.sendMessage(msg);
        }
    }

    protected void buildPageRanges() {
        pageRanges.clear();
        // Example: a totalCount of 250 gives ceil(2.5) = 3 pages and the ranges 001-100, 101-200
        // and 201-250, because only the last end is clamped to totalCount. A totalCount of 0 gives
        // no pages and an empty list. Numbers above 999 print with more than three digits.
        pageCount = (int) Math.ceil((float) totalCount / 100);
        for (int i = 0; i < pageCount; i++) {
            int start = i * 100 + 1;
            int end = (i + 1) * 100;
            if (i == pageCount - 1) {
                end = Math.min(end, totalCount);
            }
            String startIndex = String.format("%03d", start);
            String endIndex = String.format("%03d", end);
            String range = startIndex + "-" + endIndex;
            pageRanges.add(range);
        }
    }

    public void scrollTo(int page) {
        mViewPager.setCurrentItem(page);
    }

    public void search(String keyword) {
        this.keyword = keyword;
        showProgressView();
        loadRecords();
    }

    protected SparseArray<Object> buildTabStyle() {
        // Keys are the style attributes read by CustomizeTabPageIndicator
        SparseArray<Object> style = new SparseArray<>();
        style.put(3, 5);
        style.put(4, 5);
        style.put(5, 9);
        style.put(6, 9);
        style.put(12, 3);
        style.put(13, 3);
        style.put(2, 2130837592);
        style.put(8, 14);
        style.put(7, 2131558579);
        return style;
    }

    /**
     * The keyword is stored even before the fragment is attached, but the request only starts when
     * isAdded() is true.
     */
    @Override
    public void onSearch(final String keyword) {
        this.keyword = keyword;
        if (isAdded()) {
            search(keyword);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.prpen_fragment_record_note;
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        // getArguments() is used without a null check, so this fragment must always be created
        // with arguments.
        fromType = bundle.getInt("bundle_from");
        classId = bundle.getLong("bundle_classid", -1L);
        replaceData = (ArrayList<RecordNoteDistributeData>) bundle.getSerializable("bundle_replace_data");
        // The tip appears only when more than one replace item was passed.
        if (!tipShown && replaceData != null && replaceData.size() > 1) {
            showTip("\u8bf7\u9009\u62e9\u8d77\u59cb\u5f55\u97f3\u8d34");
            tipShown = true;
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Own and class notes are fetched right away; search waits for a keyword.
        if (fromType == 1||fromType == 3) {
            loadRecords();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check prevents a second registration, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        // Dropping queued messages keeps the handler from acting on this fragment after it is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Reloads the notes when a refresh event is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RecordNoteRefreshEvent event) {
        loadRecords();
    }
}
