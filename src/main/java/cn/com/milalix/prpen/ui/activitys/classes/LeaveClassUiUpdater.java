/*
 * Applies a successful leave on the UI thread: it removes the departed user from classInfo's
 * member list, clears the membership flag, refreshes the member adapter, optionally resets the
 * join button, and posts a LEAVE ClassChangedEvent.
 */
package cn.com.milalix.prpen.ui.activitys.classes;

import org.greenrobot.eventbus.EventBus;

import cn.com.milalix.prpen.beans.classes.ClassChangedEvent;
import cn.com.milalix.prpen.beans.classes.ClassMember;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class LeaveClassUiUpdater implements Runnable {
    final LeaveClassCallback parent;

    LeaveClassUiUpdater(LeaveClassCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        List<ClassMember> existingMembers = parent.activity.classInfo.getClassUsers();
        // A null list is replaced by an empty one so that the loop and setClassUsers below still
        // work; the list is written back either way.
        if (existingMembers == null)
            existingMembers = new ArrayList<ClassMember>();
        for(Iterator<ClassMember> iterator=existingMembers.iterator(); iterator.hasNext(); ) {
            if (iterator.next().userId == parent.userId) {
                iterator.remove();
                // The loop stops at the first match, so if the same userId appears twice, only one
                // entry is removed.
                break;
            }
        }
        parent.activity.classInfo.setClassUsers(existingMembers);
        parent.activity.classInfo.setIsmember(0);
        if (parent.activity.memberAdapter != null)
            parent.activity.memberAdapter.notifyDataSetChanged();
        if (parent.resetJoinButton)
            parent.activity.joinClass.setText("加入班级");
        EventBus.getDefault().post(new ClassChangedEvent(ClassChangedEvent.Type.LEAVE));
    }
}
