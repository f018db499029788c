/*
 * Holds the header row of ResourceSearchFragment. The constructor only passes the view to the base
 * holder, and the other text view is filled by the generated binder.
 */
package cn.com.milalix.prpen.ui.fragments.common.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.RecyclerFragment;

class ResourceSearchFragment$ItemHeaderViewHolder extends RecyclerFragment.ItemViewHolder {
    @Bind(R.id.header_other) TextView other;
    public ResourceSearchFragment$ItemHeaderViewHolder(View view) {
        super(view);
    }
}
