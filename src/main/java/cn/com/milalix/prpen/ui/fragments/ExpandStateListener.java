/*
 * Reacts to text-overflow changes of a brief text view by showing or hiding the holder's expand
 * control. The visibility change itself is handed to ExpandVisibilityRunnable.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.os.Handler;
import android.widget.TextView;

import cn.com.milalix.prpen.widget.TextStateListener;

class ExpandStateListener implements TextStateListener {
    final ResourceDetailFragment fragment;
    final ResourceDetailFragment$BriefViewHolder holder;

    ExpandStateListener(ResourceDetailFragment fragment, ResourceDetailFragment$BriefViewHolder holder) {
        this.fragment = fragment;
        this.holder = holder;
    }

    @Override
    public void onTextStateChanged(TextView textView, int maxLine, boolean exceed) {
        // Once expand has a non-null tag, no further automatic visibility changes are made. The
        // new Handler uses the calling thread's Looper, so the change runs after this callback
        // returns.
        if (holder.expand.getTag() == null) {
            new Handler().post(new ExpandVisibilityRunnable(this, exceed));
        }
    }
}
