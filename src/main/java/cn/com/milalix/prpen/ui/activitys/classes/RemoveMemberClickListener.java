/*
 * Click handler for a member row's remove button that passes the member captured at bind time to
 * the activity's removeMember, reached through the adapter.
 */
package cn.com.milalix.prpen.ui.activitys.classes;

import android.view.View;

import cn.com.milalix.prpen.beans.classes.ClassMember;

class RemoveMemberClickListener implements View.OnClickListener {

    final ClassMembersAdapter adapter;
    final ClassMember member;

    RemoveMemberClickListener(ClassMembersAdapter adapter, ClassMember member) {
        this.adapter = adapter;
        this.member = member;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.removeMember(member);
    }
}
