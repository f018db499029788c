/*
 * Handles the reply to a comment post. On success it clears the progress view, shows a fixed tip
 * and finishes the activity with a result. On failure it shows the error text.
 */
package cn.com.milalix.prpen.ui.activitys;

import cn.com.milalix.prpen.http.ResponseListener;

class AddCommentResponseListener extends ResponseListener<String> {
    final AddCommentActivity activity;


    AddCommentResponseListener(AddCommentActivity addCommentActivity) {
        this.activity = addCommentActivity;
    }

    /**
     * Neither argument is read here. Reaching this method alone runs the three steps, in this
     * order.
     */
    public void onCommentPosted(String str, String str2) {
        this.activity.dismissProgressView();
        this.activity.showTip("评论成功");
        this.activity.finishWithResult();
    }

    /**
     * The server's message is shown unchanged, and the activity stays open.
     */
    public void onFailure(String str) {
        this.activity.dismissProgressView();
        this.activity.showTip(str);
    }

    public void onSuccess(String str, String str2) {
        onCommentPosted(str, str2);
    }
}
