/*
 * Builds the note search screen. initView inflates the search header, nests a RecordNoteFragment
 * in search mode in the footer container, opens the soft keyboard and schedules SearchDebounceTask
 * 500 ms later. setupHeader must run before showKeyboard because it assigns searchEdit. The timer
 * is cancelled in onDestroy.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import butterknife.Bind;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.account.AccountManager;
import cn.com.milalix.prpen.base.BaseFragment;
import cn.com.milalix.prpen.util.AppUtil;
import cn.com.milalix.prpen.widget.FastEditText;

import java.util.Timer;

public class RecordNoteSearchFragment extends BaseFragment {

    @Bind(R.id.search_header_container)
    LinearLayout mHeaderContainer;
    @Bind(R.id.search_tip_container)
    LinearLayout mTipContainer;
    @Bind(R.id.empty_search_footer_container)
    LinearLayout mFooterContainer;

    FastEditText searchEdit;

    Timer timer = new Timer();

    private boolean inputShown;

    /**
     * Dereferences searchEdit, which is null until setupHeader has run.
     */
    final void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) searchEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(searchEdit, 0);
    }

    private void setupHeader() {
        // Show search input view
        View view = getActivity().getLayoutInflater().inflate(R.layout.prpen_header_search_large, null);
        searchEdit = (FastEditText) view.findViewById(R.id.prpen_edit_text);

        view.findViewById(R.id.prpen_btn_Cancel).setOnClickListener(new CancelSearchClickListener(this));
        view.findViewById(R.id.prpen_btn_search).setOnClickListener(new SearchButtonClickListener(this));

        // Logged-out users see the empty-search footer text, and logged-in users have it removed.
        if (!AccountManager.getInstance().isLoggedIn()) {
            AppUtil.showFooter(mFooterContainer, getString(R.string.empty_search_note));
        } else {
            AppUtil.removeFooter(mFooterContainer);
        }

        // The header was inflated without a parent, so this addView attaches it with the
        // container's default layout params.
        mHeaderContainer.addView(view);
    }

    private void showResultFragment() {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        BaseFragment fragment = new RecordNoteFragment();
        Bundle bundle = new Bundle();
        // fromType 2 puts RecordNoteFragment in search mode, where it loads nothing until a
        // keyword arrives.
        bundle.putInt("bundle_from", 2);
        fragment.setArguments(bundle);
        // The results fragment goes into the same container that setupHeader uses for the footer.
        ft.add(R.id.empty_search_footer_container, fragment);
        ft.commit();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.prpen_fragment_record_note_search;
    }

    @Override
    public void initData() {
        super.initData();
        inputShown = false;
    }

    @Override
    public void initView(final View view) {
        super.initView(view);
        setupHeader();
        showResultFragment();
        showKeyboard();
        // The task runs once, 500 ms after view setup, on the Timer's own background thread.
        timer.schedule(new SearchDebounceTask(this), 500L);
    }

    @Override
    public void onDestroy() {
        // Cancelling discards any task that is still scheduled, and a cancelled Timer accepts no
        // new tasks, so this instance must not schedule again.
        timer.cancel();
        super.onDestroy();
    }

}
