/*
 * ScrollView with an elastic over-pull. When the content sits at its top or bottom edge, further
 * drags move the first child directly at a quarter of the finger distance, and on release it
 * animates back. onTouchEvent feeds each event to handleTouch before normal scrolling.
 * originalRect holds the child's resting bounds and doubles as the pulled flag: it is set on the
 * first edge move and emptied by resetPosition.
 */
package cn.com.milalix.prpen.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

public class FastScrollView extends ScrollView {

    private View content;
    /**
     * Empty means the child is not pulled; otherwise it holds the child's bounds from before the
     * pull.
     */
    private Rect originalRect = new Rect();
    /**
     * Y of the previous touch event, used to get the delta of each move.
     */
    private float lastY;

    public FastScrollView(Context context) {
        super(context);
    }

    public FastScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 回弹动画并将界面移动到指定区域
     */
    public void resetPosition() {
        // Builds a vertical animation from the child's current top to its resting top. It then
        // lays the child out at the resting bounds at once and clears the rect, so isPulled
        // becomes false.
        TranslateAnimation ta = new TranslateAnimation(0, 0, content.getTop(), originalRect.top);

        ta.setDuration(200);
        content.startAnimation(ta);
        content.layout(originalRect.left, originalRect.top, originalRect.right, originalRect.bottom);
        originalRect.setEmpty();
    }

    /**
     * 处理触摸事件
     */
    public void handleTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float nowY = event.getY();
                // A positive delta means the finger moved up. Integer division by 4 damps the
                // pull: a 30 px move gives 7 px, and moves under 4 px give 0.
                int deltaY = (int) (lastY - nowY);
                deltaY /= 4;
                lastY = nowY;

                // 判断是否移动或还原
                if (isAtScrollEdge()) {

                    // 初始化Rect
                    if (originalRect.isEmpty()) {
                        originalRect.set(content.getLeft(), content.getTop(), content.getRight(), content.getBottom());
                        return;
                    }

                    int newTop = content.getTop() - deltaY;
                    // Shifts top and bottom by the same delta, so the child keeps its height.
                    content.layout(content.getLeft(), newTop, content.getRight(), content.getBottom() - deltaY);
                }
                break;

            case MotionEvent.ACTION_UP:

                // 开启动画
                if (isPulled()) {
                    resetPosition();
                }
                break;
        }
    }

    /**
     * 判断视图是否被拉出
     */
    public boolean isPulled() {
        return !originalRect.isEmpty();
    }

    /**
     * 判断视图是否处于可滚动的边缘(顶部或底部)
     */
    public boolean isAtScrollEdge() {
        // scrollH is the largest scroll offset, so a scrollY of 0 or exactly scrollH means the top
        // or bottom edge. Content shorter than the view makes scrollH negative, and then only
        // scrollY 0 matches.
        int scrollH = content.getMeasuredHeight() - this.getHeight();
        int scrollY = this.getScrollY();

        return scrollY == 0 || scrollY == scrollH;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Only the first child is tracked. With no children, content stays null and onTouchEvent
        // skips the pull logic.
        if (getChildCount() > 0) {
            content = getChildAt(0);
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        boolean rtnVal;
        if (content == null) {
            rtnVal = super.onTouchEvent(ev);
        } else {

            handleTouch(ev);
            // The ScrollView still handles every event after handleTouch, so scrolling and pulling
            // run together.
            rtnVal = super.onTouchEvent(ev);
        }
        return rtnVal;
    }
}
