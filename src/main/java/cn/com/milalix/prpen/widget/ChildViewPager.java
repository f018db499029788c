/*
 * ViewPager meant to sit inside another swipeable container. When a horizontal drag pushes past
 * the first or last page, it stops handling the gesture so the parent can take it. Both touch
 * hooks run handleEdgeTouch first, which records the down point and, on each move, compares the
 * horizontal drag with the system touch slop.
 */
package cn.com.milalix.prpen.widget;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class ChildViewPager extends ViewPager {

    private int touchSlop;
    private PointF downPoint = new PointF();
    private PointF currentPoint = new PointF();

    public ChildViewPager(Context context) {
        super(context);
        initTouchSlop(context);
    }

    public ChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTouchSlop(context);
    }

    private void initTouchSlop(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Returns true only on a move past the touch slop that pulls beyond an edge: a rightward drag
     * on page 0, or a leftward drag on the last page. For example, with 3 pages and a slop of 8,
     * page 2 with diffX -20 returns true. It also calls requestDisallowInterceptTouchEvent(false)
     * so ancestors may intercept again.
     */
    private boolean handleEdgeTouch(MotionEvent ev) {
        int action = ev.getAction();
        currentPoint.set(ev.getX(), ev.getY());

        if (action == MotionEvent.ACTION_DOWN) {
            downPoint.set(ev.getX(), ev.getY());
        } else if (action == MotionEvent.ACTION_MOVE) {
            int currentItem = getCurrentItem();
            int count = getAdapter().getCount();
            float diffX = currentPoint.x - downPoint.x;
            if (Math.abs(diffX) > touchSlop) {
                if (currentItem == 0 && diffX > 0) {
                    this.requestDisallowInterceptTouchEvent(false);
                    return true;
                } else if (--count == currentItem && diffX < 0) {
                    this.requestDisallowInterceptTouchEvent(false);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When the edge case applies, the pager neither intercepts nor consumes the event, which
        // leaves it to the parent.
        return !handleEdgeTouch(ev) && super.onInterceptTouchEvent(ev);

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !handleEdgeTouch(ev) && super.onTouchEvent(ev);
    }
}
