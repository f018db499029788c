/*
 * Positive button of the class-scope dialog. It reads the class selected in the adapter and
 * restarts the note fetch for that class.
 */
package cn.com.milalix.prpen.util;

import android.content.DialogInterface;

import cn.com.milalix.prpen.beans.classes.ClassInfo;

class ClassPickListener implements DialogInterface.OnClickListener {
    final RecordDistributor owner;
    final ClassAdapter adapter;
    final long classId;

    ClassPickListener(RecordDistributor owner, ClassAdapter adapter, long classId) {

        this.owner = owner;
        this.adapter = adapter;
        this.classId = classId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ClassInfo clz = adapter.getSelected();
        // The classId field actually holds the start id that showClassDialog passed in, so it goes
        // in the start position. Passing true lets a class id of -1 reopen the picker.
        owner.loadRecordNotes(classId, clz.getId(), true);
    }
}
