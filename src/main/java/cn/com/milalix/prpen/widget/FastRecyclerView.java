/*
 * RecyclerView with load-more support: setOnLoadListener attaches an EndlessScrollListener built
 * around this view and the given callback.
 */
package cn.com.milalix.prpen.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;

import cn.com.milalix.prpen.util.LogUtils2;

public class FastRecyclerView extends RecyclerView {

    StaggeredGridLayoutManager layoutManager;

    public FastRecyclerView(Context context) {
        super(context);
    }

    public FastRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FastRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * Each call adds another scroll listener rather than replacing the previous one, so calling it
     * twice registers two.
     */
    public void setOnLoadListener(LoadMoreListener callBack) {
        LogUtils2.logDebug(this, "setOnLoadListener");
        this.addOnScrollListener(new EndlessScrollListener(this, callBack));
    }
}
