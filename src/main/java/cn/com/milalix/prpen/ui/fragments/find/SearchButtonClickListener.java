/*
 * Search button handler for RecordNoteSearchFragment. Empty input shakes and refocuses the field
 * and shows a tip; otherwise the text is passed to the child RecordNoteFragment.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.text.TextUtils;
import android.view.View;

import cn.com.milalix.prpen.R;

class SearchButtonClickListener implements View.OnClickListener {
    final RecordNoteSearchFragment fragment;

    SearchButtonClickListener(RecordNoteSearchFragment mFragment) {
        fragment = mFragment;
    }

    @Override
    public void onClick(View v) {
        String search = fragment.searchEdit.getText().toString();

        // TextUtils.isEmpty only checks null and length, so input made only of spaces still runs a
        // search.
        if (TextUtils.isEmpty(search)) {
            fragment.searchEdit.setShakeAnimation();
            fragment.searchEdit.requestFocus();
            fragment.showTip("检索条件不能为空!");
        } else {
            // The child at empty_search_footer_container is cast to RecordNoteFragment. The tip container is
            // hidden once the search starts.
            RecordNoteFragment records = (RecordNoteFragment) fragment.getChildFragmentManager().findFragmentById(R.id.empty_search_footer_container);
            records.search(search);
            fragment. mTipContainer.setVisibility(View.GONE);
        }
    }


}
