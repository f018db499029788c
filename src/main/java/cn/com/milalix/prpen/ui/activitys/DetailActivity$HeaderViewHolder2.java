/*
 * Holds the header block with favorite, support, download and buy labels, an expandable
 * introduction, comment controls, a picture strip and a distribute-record label. toggleExpand
 * switches the introduction between its set line limit and unlimited lines.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.widget.ExpandTextView;

class DetailActivity$HeaderViewHolder2 extends RecyclerView.ViewHolder {
    @Bind(R.id.favorite) TextView favorite;
    @Bind(R.id.support) TextView support;
    @Bind(R.id.download) TextView download;
    @Bind(R.id.buy) TextView buy;
    @Bind(R.id.introduce) ExpandTextView introduce;
    @Bind(R.id.expand) TextView expand;
    @Bind(R.id.comment) TextView comment;
    @Bind(R.id.add_comment) TextView addComment;
    @Bind(R.id.pictures) LinearLayout pictures;
    @Bind(R.id.distribute_record) TextView mDistributeRecord;

    public DetailActivity$HeaderViewHolder2(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
    /**
     * Keeps the collapsed line limit in the expand view's tag, storing the current limit only
     * while it is finite so that expanding to Integer.MAX_VALUE never overwrites it. With a limit
     * of 3, the first click tags 3, shows unlimited lines and selects the label; the next click
     * sees MAX_VALUE, keeps the tag and restores 3. The first click must find a finite limit,
     * since the tag is read back as an Integer.
     */
    @OnClick(R.id.expand)
    protected void toggleExpand(final TextView expand) {
        final ExpandTextView introduce = this.introduce;
        if (introduce.getMaxLines() != Integer.MAX_VALUE) {
            expand.setTag(introduce.getMaxLines());
        }
        if (!expand.isSelected()) {
            expand.setText("收起");
            introduce.setMaxLines(Integer.MAX_VALUE);
        } else {
            expand.setText("展开");
            introduce.setMaxLines((Integer) expand.getTag());
        }
        // The selected flag records whether the text is now expanded, and it decides which branch
        // runs on the next click.
        expand.setSelected(!expand.isSelected());
    }
}
