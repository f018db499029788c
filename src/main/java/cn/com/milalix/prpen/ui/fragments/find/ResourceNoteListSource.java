/*
 * Exposes the owner's notes list to the pager; getItems returns the field itself, so the pager
 * sees every change made to it.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import java.util.List;

import cn.com.milalix.prpen.util.ListSource;

class ResourceNoteListSource extends ListSource {

    final ResourceNoteBindSearchFragment owner;

    ResourceNoteListSource(ResourceNoteBindSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public List getItems() {
        return owner.notes;
    }
}
