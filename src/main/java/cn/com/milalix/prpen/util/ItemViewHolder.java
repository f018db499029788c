/*
 * Row holder for a selectable resource list. It finds the name label and the check box once, when
 * the row is created, so that binding code can reuse them.
 */
package cn.com.milalix.prpen.util;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.com.milalix.prpen.R;

class ItemViewHolder extends RecyclerView.ViewHolder {
    TextView nameText;
    CheckBox checkBox;

    public ItemViewHolder(View itemView) {
        super(itemView);
        this.nameText = (TextView) itemView.findViewById(R.id.tv_resource_name);
        this.checkBox = (CheckBox) itemView.findViewById(R.id.cb_resource);
    }
}
