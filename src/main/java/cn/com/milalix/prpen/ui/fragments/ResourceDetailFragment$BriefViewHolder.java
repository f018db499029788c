/*
 * Holds the views of a resource's brief row. Its constructor binds the four annotated views.
 * toggleExpand switches the introduction between its collapsed line limit and no limit, keeping
 * the limit in the expand label's tag and the current direction in its selected state.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.widget.ExpandTextView;

class ResourceDetailFragment$BriefViewHolder extends RecyclerFragment.ItemViewHolder {
    @Bind(R.id.viewNoIntroduce)
    TextView noIntroduce;

    @Bind(R.id.viewIntroduce)
    ExpandTextView introduce;

    @Bind(R.id.viewExpand)
    TextView expand;

    @Bind(R.id.viewPictures)
    LinearLayout pictures;

    public ResourceDetailFragment$BriefViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @OnClick(R.id.viewExpand)
    protected void toggleExpand(TextView textView) {
        // The limit is saved only while collapsed. Example: collapsed at 3 lines, the tag becomes
        // 3 and expanding sets MAX_VALUE. Collapsing then finds MAX_VALUE, keeps tag 3 and
        // restores 3.
        if (introduce.getMaxLines() != Integer.MAX_VALUE) {
            textView.setTag(introduce.getMaxLines());
        }

        if (!textView.isSelected()) {
            textView.setText("收起");
            introduce.setMaxLines(Integer.MAX_VALUE);
        } else {
            textView.setText("展开");
            introduce.setMaxLines((Integer) textView.getTag());
        }
        // Flipping the flag last lets the branch above read the state from before this click.
        textView.setSelected(!textView.isSelected());
    }
}
