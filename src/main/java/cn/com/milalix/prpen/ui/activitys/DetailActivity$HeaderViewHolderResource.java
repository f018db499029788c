/*
 * Holds the header views for a resource detail, an image thumbnail and text labels for name,
 * press, suitable age, author, size and publisher, all bound from the item view in the
 * constructor.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.widget.KwaiImageView;

class DetailActivity$HeaderViewHolderResource extends RecyclerView.ViewHolder {
    @Bind(R.id.thumbnail)KwaiImageView thumbnail;
    @Bind(R.id.book_name)TextView bookName;
    @Bind(R.id.book_press)TextView bookPress;
    @Bind(R.id.suit_age)TextView suitAge;
    @Bind(R.id.author)TextView author;
    @Bind(R.id.book_size)TextView bookSize;
    @Bind(R.id.publisher) TextView publisher;

    public DetailActivity$HeaderViewHolderResource(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
