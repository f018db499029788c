/*
 * Second step of loading the class header. It appends the joined classes after the created ones,
 * prepends the 我的 entry, publishes the list to the fragment and auto-selects the first tab.
 */
package cn.com.milalix.prpen.ui.fragments.recordnote;

import android.view.View;

import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.classes.ClassInfo;
import cn.com.milalix.prpen.http.ResponseListener;

import java.util.List;

class JoinedClassListListener extends ResponseListener {
    final List classes;
    final CreatedClassListListener parentListener;

    JoinedClassListListener(CreatedClassListListener createdClassListListener, List list) {
        this.parentListener = createdClassListListener;
        this.classes = list;
    }

    @Override
    public void onSuccess(Object obj, String str) {
        handleJoinedClasses((ArrayContent) obj, str);
    }

    @Override
    public void onFailure(String str) {
        parentListener.fragment.classListLoading = false;
        parentListener.fragment.classListReady = false;
    }

    public void handleJoinedClasses(ArrayContent<ClassInfo> content, String str) {
        if (!parentListener.fragment.isAdded()) {
            return;
        }
        for (ClassInfo classInfo : content.getContent()) {
            // Marked not owned, so their notes are keyed join_<id> and their tab shows the
            // joined-class icon.
            classInfo.mIsOwner = false;
            classes.add(new ClassSelection(classInfo.getName(), classInfo, false));
        }
        // The 我的 entry, with null classInfo, is added only when at least one class exists; with no
        // classes the header stays hidden and no tab is selected.
        if (!classes.isEmpty()) {
            classes.add(0, new ClassSelection("我的", null, true));
        }
        if (parentListener.fragment.headerHolder.itemView != null) {
            parentListener.fragment.headerHolder.itemView.setVisibility(classes.isEmpty() ? View.GONE : View.VISIBLE);
        }
        // The list is published and the adapter notified before the flags change and before
        // selection.
        parentListener.fragment.classItems = classes;
        parentListener.fragment.classAdapter.notifyDataSetChanged();
        // Flags are set before selectClass, whose onRefresh calls reloadClasses; with ready
        // already true, that call returns instead of starting another load.
        parentListener.fragment.classListLoading = false;
        parentListener.fragment.classListReady = true;
        // Selecting index 0, the 我的 entry, with auto true sets currentClass to null and forces a
        // notes fetch.
        if (parentListener.fragment.classItems.size() > 0) {
            parentListener.fragment.selectClass((ClassSelection) parentListener.fragment.classItems.get(0), 0, true);
        }
    }
}
