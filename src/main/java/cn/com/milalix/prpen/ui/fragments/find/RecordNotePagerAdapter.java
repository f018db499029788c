/*
 * Pager adapter for RecordNoteFragment; its page count and titles come from the parent's pageCount
 * and pageRanges. Each page is a new RecordNotePageFragment whose arguments copy the parent's
 * filter state.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

class RecordNotePagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {
    final RecordNoteFragment fragment;

    public RecordNotePagerAdapter(RecordNoteFragment recordNoteFragment, FragmentManager adapter) {
        super(adapter);
        fragment = recordNoteFragment;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new RecordNotePageFragment();
        Bundle bundle = new Bundle();
        // Holds the page index plus the parent's fromType, classId, keyword and replaceData;
        // hideModify falls back to false when the parent has no arguments.
        bundle.putInt("intent_data_page", position);
        bundle.putInt("bundle_from", this.fragment.fromType);
        bundle.putLong("bundle_classid", this.fragment.classId);
        bundle.putString("bundle_filter", this.fragment.keyword);
        bundle.putSerializable("bundle_replace_data", this.fragment.replaceData);
        bundle.putBoolean("hideModify",
                this.fragment.getArguments() != null && this.fragment.getArguments().getBoolean("hideModify", false));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return this.fragment.pageCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // pageCount must be positive here, since modulo by zero throws; with 3 pages, position 4
        // maps to range 1.
        return (CharSequence) this.fragment.pageRanges.get(position % this.fragment.pageCount);
    }
}
