// Stand-in for vipulasri's TimelineView: a marker with the timeline drawn above and/or below it.
package com.github.vipulasri.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class TimelineView extends View {
    public static final int NORMAL = 0, START = 1, END = 2, ONLYONE = 3;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable marker;
    private int lineType = ONLYONE;

    public TimelineView(Context context) {
        this(context, null);
    }

    /**
     * The attributes are passed only to View and are not read for the marker or line as the
     * library does, so the line stays grey and a marker comes only from setMarker.
     */
    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(0xFFBDBDBD);
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public static int getTimeLineViewType(int position, int total) {
        if (total == 1) return ONLYONE;
        if (position == 0) return START;
        return position == total - 1 ? END : NORMAL;
    }

    public void initLine(int viewType) {
        lineType = viewType;
        invalidate();
    }

    public void setMarker(Drawable marker) {
        this.marker = marker;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        int size = Math.min(w, h);
        if (marker != null && marker.getIntrinsicWidth() > 0) size = Math.min(size, marker.getIntrinsicWidth());
        int left = (w - size) / 2, top = (h - size) / 2;
        if (lineType == NORMAL || lineType == END) canvas.drawLine(w / 2f, 0, w / 2f, top, linePaint);
        if (lineType == NORMAL || lineType == START) canvas.drawLine(w / 2f, top + size, w / 2f, h, linePaint);
        if (marker != null) {
            marker.setBounds(left, top, left + size, top + size);
            marker.draw(canvas);
        }
    }
}
