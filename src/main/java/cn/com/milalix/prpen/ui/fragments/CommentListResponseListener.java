/*
 * Applies one page of comments to MoreCommentFragment. Page 0 replaces the fragment's comment list
 * and redraws everything. Later pages append, notify only the inserted range, and stop paging once
 * the loaded count matches the reply's total.
 */
package cn.com.milalix.prpen.ui.fragments;

import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.CommentInfo;
import cn.com.milalix.prpen.http.ResponseListener;

import java.util.List;

class CommentListResponseListener extends ResponseListener {
    final MoreCommentFragment fragment;
    final int pageIndex;

    CommentListResponseListener(MoreCommentFragment fragment, int pageIndex) {
        this.fragment = fragment;
        this.pageIndex = pageIndex;
    }

    public void onCommentsLoaded(ArrayContent<CommentInfo> list, String msg) {
        fragment.setComplete();

        if(list != null) {
            List<CommentInfo> mComments = list.getContent();
            // Page 0 stores the reply's own list, so later pages append into that same list
            // object. A negative page index changes nothing.
            if (pageIndex == 0) {
                fragment.comments = mComments;
                fragment.notifyDataSetChanged();
            } else if (pageIndex > 0) {
                int oldSize = fragment.getCount();
                // oldSize is read before appending so that the inserted range starts at the first
                // new row. For example, 20 rows shown plus 10 new ones notifies rows 20 to 29.
                fragment.comments.addAll(mComments);
                // Paging stops only when the count equals the total exactly.
                if(fragment.comments.size() == list.getTotal()) {
                    fragment.setHasLoadedAll();
                }
                fragment.notifyItemRangeInserted(oldSize, mComments.size());
            }
        }
    }

    @Override
    public void onFailure(String msg) {
        fragment.setComplete();
        fragment.showTip(msg);
    }

    @Override
    public void onSuccess(Object o, String msg) {
        onCommentsLoaded((ArrayContent) o, msg);
    }
}
