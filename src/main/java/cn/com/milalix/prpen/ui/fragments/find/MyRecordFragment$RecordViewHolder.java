/*
 * Holds the name text, extra text and delete icon of one record row, as fields that the matching
 * ViewBinder's bind call fills from the row.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.RecyclerFragment;

class MyRecordFragment$RecordViewHolder extends RecyclerFragment.ItemViewHolder {

    @Bind(R.id.name)
    TextView name;

    @Bind(R.id.extra)
    TextView extra;

    @Bind(R.id.delete)
    ImageView delete;

    public MyRecordFragment$RecordViewHolder(View itemView) {
        super(itemView);
    }
}
