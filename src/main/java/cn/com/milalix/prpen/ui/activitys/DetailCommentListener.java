/*
 * Applies a loaded comment page to DetailActivity. The total and the content list are copied into
 * the activity's fields, and the adapter is told to redraw. A failure only shows its message.
 */
package cn.com.milalix.prpen.ui.activitys;

import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.CommentInfo;
import cn.com.milalix.prpen.http.ResponseListener;

class DetailCommentListener extends ResponseListener<ArrayContent<CommentInfo>> {
    final DetailActivity activity;


    DetailCommentListener(DetailActivity detailActivity) {
        this.activity = detailActivity;
    }

    public void onCommentsLoaded(ArrayContent<CommentInfo> arrayContent, String str) {
        // If the page is null or the adapter does not exist yet, the old total and list stay as
        // they were, so nothing is half-applied.
        if (arrayContent != null && this.activity.adapter != null) {
            this.activity.commentTotal = arrayContent.getTotal();
            this.activity.commentList = arrayContent.getContent();
            this.activity.adapter.notifyDataSetChanged();
        }
    }

    public void onFailure(String str) {
        this.activity.showTip(str);
    }

    public void onSuccess(ArrayContent<CommentInfo> arrayContent, String str) {
        onCommentsLoaded(arrayContent, str);
    }
}
