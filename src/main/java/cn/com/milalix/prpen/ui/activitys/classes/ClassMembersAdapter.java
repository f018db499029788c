/*
 * Feeds the member list of the activity's current classInfo to a RecyclerView, one
 * item_class_member row per ClassMember, and toggles the activity's empty view while counting. The
 * RecyclerView overrides delegate to createMemberHolder and bindMemberHolder, and each bound row
 * gets a RemoveMemberClickListener that calls back into the activity's removeMember.
 */
package cn.com.milalix.prpen.ui.activitys.classes;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.beans.classes.ClassMember;

class ClassMembersAdapter extends RecyclerView.Adapter {
    final ClassesDetailActivity activity;

    ClassMembersAdapter(ClassesDetailActivity activity) {
        this.activity = activity;
    }

    public ClassesDetailActivity$MemberHolder createMemberHolder(ViewGroup parent, int viewType) {
        return new ClassesDetailActivity$MemberHolder(activity, LayoutInflater.from(activity).inflate(R.layout.item_class_member, parent, false));
    }

    public void bindMemberHolder(ClassesDetailActivity$MemberHolder holder, int position) {
        // The list is read live on every bind, so after classInfo or its members change,
        // notifyDataSetChanged must follow to keep positions in range.
        final ClassMember everyone = activity.classInfo.getClassUsers().get(position);
        holder.name.setText(everyone.userName);
        holder.phone.setText(everyone.phone);
        holder.joinTime.setText(everyone.joinTime);
        holder.removeButton.setOnClickListener(new RemoveMemberClickListener(this, everyone));
    }

    @Override
    public int getItemCount() {
        final int count;
        if (activity.classInfo != null && activity.classInfo.getClassUsers() != null)
            count = activity.classInfo.getClassUsers().size();
        else
            count = 0;

        // The empty view is shown only when count is 0; for example, 3 members gives GONE, and the
        // check below skips setting an unchanged visibility.
        final int visibility = count != 0 ? View.GONE : View.VISIBLE;
        if (activity.mMemberEmptyView != null && activity.mMemberEmptyView.getVisibility() != visibility)
            activity.mMemberEmptyView.setVisibility(visibility);
        return count;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindMemberHolder((ClassesDetailActivity$MemberHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMemberHolder(parent, viewType);
    }
}
