/*
 * Reacts to line-state changes of the description text by scheduling an ExpandVisibilityTask with
 * the reported state.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.os.Handler;
import android.widget.TextView;

import cn.com.milalix.prpen.widget.TextStateListener;

class TextLineChangeListener implements TextStateListener {
    final DetailAdapter adapter;
    final DetailActivity$HeaderViewHolder2 holder;

    TextLineChangeListener(DetailAdapter adapter, DetailActivity$HeaderViewHolder2 holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onTextStateChanged(TextView v, int clickEvent, boolean textState) {
        // A non-null tag on the expand view stops the update. Otherwise the task goes to a Handler
        // on the calling thread's Looper and runs after this callback returns.
        if (holder.expand.getTag() == null) {
            new Handler().post(new ExpandVisibilityTask(this, textState));
        }
    }
}
