/*
 * Replaces the activity's class info with freshly loaded data on the UI thread and rebinds the
 * views.
 */
package cn.com.milalix.prpen.ui.activitys.classes;

import cn.com.milalix.prpen.beans.classes.ClassInfo;

class ClassInfoUpdater implements Runnable {

    final ClassInfoCallback parent;
    final ClassInfo info;

    ClassInfoUpdater(ClassInfoCallback parent, ClassInfo info) {
        this.parent = parent;
        this.info = info;
    }

    @Override
    public void run() {
        // The id already held is copied onto the new object, so later calls keep using it;
        // classInfo must be non-null here.
        final long id = parent.activity.classInfo.getId();
        parent.activity.classInfo = info;
        parent.activity.classInfo.setId(id);
        parent.activity.bindClassInfo();
    }
}
