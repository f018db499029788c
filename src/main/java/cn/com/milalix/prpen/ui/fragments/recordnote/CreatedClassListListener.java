/*
 * First step of loading the class header. It receives the user's created classes, marks them as
 * owned and chains a joined-class request that carries them along. A failure clears both flags so
 * the next refresh can retry.
 */
package cn.com.milalix.prpen.ui.fragments.recordnote;

import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.classes.ClassInfo;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.http.biz.ClassesManager;

import java.util.ArrayList;
import java.util.List;

class CreatedClassListListener extends ResponseListener {
    final BoundRecordNoteCoreFragment fragment;

    CreatedClassListListener(BoundRecordNoteCoreFragment fragment) {
        this.fragment = fragment;
    }

    public void handleCreatedClasses(ArrayContent<ClassInfo> content, String str) {
        // A fragment that is no longer added ends the chain here, before any view is touched.
        if (!fragment.isAdded()) {
            return;
        }
        List<ClassSelection> items = new ArrayList();
        for (ClassInfo classInfo : content.getContent()) {
            // Owned classes are keyed create_<id> by notesKeyFor and shown without the
            // joined-class icon.
            classInfo.mIsOwner = true;
            items.add(new ClassSelection(classInfo.getName(), classInfo, false));
        }
        ClassesManager.getMyJoinedClassList(0, 300, new
                JoinedClassListListener(this, items));
    }

    @Override
    public void onSuccess(Object obj, String str) {
        handleCreatedClasses((ArrayContent) obj, str);
    }

    @Override
    public void onFailure(String str) {
        fragment.classListLoading = false;
        fragment.classListReady = false;
    }
}
