/*
 * List source for RecordNotePageFragment. getItems returns the fragment's current records field
 * itself, so it reflects any later reassignment of that field.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import java.util.List;

import cn.com.milalix.prpen.util.ListSource;

class RecordNotePageListProvider extends ListSource {
    final RecordNotePageFragment fragment;

    RecordNotePageListProvider(RecordNotePageFragment recordNotePageFragment) {
        super();
        fragment = recordNotePageFragment;
    }

    @Override
    public List getItems() {
        return fragment.records;
    }
}
