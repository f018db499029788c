/*
 * Pager with two tabs whose titles come from getChildTagNames and whose fragments addItem supplies
 * in the same order: first the full note list, then the bound-note fragment. The header search
 * button opens the search screen with 5.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.os.Bundle;

import cn.com.milalix.prpen.base.BaseFragment;
import cn.com.milalix.prpen.base.PagerFragment;
import cn.com.milalix.prpen.ui.activitys.SearchActivity;
import cn.com.milalix.prpen.ui.fragments.recordnote.BoundRecordNoteCoreFragment;

import java.util.List;

public class RecordNoteTabsFragment extends PagerFragment {

    private RecordNoteFragment noteFragment;

    @Override
    protected void doHeaderSearchClick() {
        SearchActivity.start(getActivity(), 5);
    }

    @Override
    protected String[] getChildTagNames() {
        return new String[]{"全部录音贴", "我的录音贴"};
    }


    @Override
    protected void addItem(List<BaseFragment> fragmentsList) {
        // The first tab's fragment is looked up by the tag "homeRecordNote" before a new one is
        // made, and it is kept in the field, so later calls reuse one instance while the second
        // tab gets a new fragment on each call.
        if (noteFragment == null) {
            noteFragment = (RecordNoteFragment) getChildFragmentManager().findFragmentByTag("homeRecordNote");
            if (noteFragment == null) {
                Bundle args = new Bundle();
                args.putInt("bundle_from", 1);
                noteFragment = new RecordNoteFragment();
                noteFragment.setArguments(args);
            }
        }
        fragmentsList.add(noteFragment);
        fragmentsList.add(new BoundRecordNoteCoreFragment());
    }

}
