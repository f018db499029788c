/*
 * Row holder for a filter chip. It looks up the title TextView once so FilterAdapter can restyle
 * it on each bind.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.view.View;
import android.widget.TextView;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.RecyclerFragment;

public class FilterViewHolder extends RecyclerFragment.ItemViewHolder {
    public TextView titleView;

    public FilterViewHolder(View itemView) {
        super(itemView);

        titleView = (TextView) itemView.findViewById(R.id.title);
    }
}
