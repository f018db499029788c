/*
 * A page indicator that draws count outlined circles in a row and one filled circle whose x
 * follows the current page plus the scroll offset. setScroll supplies the page and offset and is
 * called by the listener that bindViewPager attaches. Mode 0 draws the moving dot as a plain
 * circle. Mode 1 draws a circle at the start slot joined by a curved bridge to a circle at the
 * moving x. Radius and spacing come from attributes and are scaled down in onSizeChanged when the
 * row is wider than the view.
 */
package cn.com.milalix.prpen.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import cn.com.milalix.prpen.R;

/**
 * WheelPointView 分页指示器
 */
public class WheelPointView extends View {
    private Paint paint;

    private int mode;

    /**
     * view的宽高
     */
    private int width, height;
    private float radius;  //圆点半径
    private float spacing; //圆点间距
    /**
     * Package-visible so the page listener can wrap positions by it.
     */
    int count; //数量

    private int position = 0; // current page index
    private float offset = 0; // current offset(0.0~1.0)

    /**
     * Row width in pixels after any scaling in onSizeChanged; the moving dot's x wraps back by
     * this amount once it passes the end.
     */
    private int contentWidth;

    public WheelPointView(Context context) {
        this(context, null);
    }

    public WheelPointView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelPointView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attribute indices 3, 2 and 1 give radius, spacing and count, each defaulting to 0; mode
        // starts at 0.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.wheelPointView, defStyle, 0);
        radius = array.getDimension(3, 0);
        spacing = array.getDimension(2, 0);
        count = array.getInt(1, 0);
        mode = 0;
        array.recycle();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(0xffeeeeee);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(4);
    }

    private void drawPoint(Canvas canvas, float x) {
        canvas.drawCircle(x, 0, radius, paint);

    }

    private void drawWave(Canvas canvas, float x) {

        // This equals (2 * offset - 1) squared, so the moving circle is full size at offsets 0 and
        // 1 and vanishes at 0.5; offset 0.25 gives 0.25.
        float deltaY = (float) (4 * Math.pow(offset, 2) - 4 * offset + 1);

        canvas.drawCircle(x, 0, radius * deltaY, paint);

        Path path = new Path();
        // The bridge runs from the centre of the current slot to the moving end. Its half-height
        // shrinks from radius toward 0.1 radius at the start, and both curves pinch to y 0 at the
        // midpoint.
        float startX = (float) ((2 * radius + spacing) * (position + 0.5));
        float startY = (float) (-radius * (1 - 0.9 * offset));
        float endX = (float) ((2 * radius + spacing) * (position + 0.5 + offset));
        float endY = deltaY * -radius;
        float controlX = (startX + endX) / 2;

        path.moveTo(startX, startY);
        path.quadTo(controlX, 0, endX, endY);
        path.lineTo(endX, -endY);
        path.quadTo(controlX, 0, startX, -startY);
        path.close();

        //画圆
        canvas.drawCircle(startX, 0, (float) (radius * (1 - 0.9 * offset)), paint);
        canvas.drawPath(path, paint);
    }

    protected void setScroll(float scrollX, int commonCount) {
        offset = scrollX;
        position = commonCount;
        invalidate();
    }

    public void bindViewPager(ViewPager vp) {
        vp.addOnPageChangeListener(new WheelPageChangeListener(this));
    }

    /**
     * 获取动画效果
     *
     * @return int 效果类型
     */
    public int getMode() {
        return mode;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The paint is rebuilt in stroke style on every draw, because this method switches it to
        // fill later in the same draw.
        initPaint();
        canvas.translate(0, height / 2);

        for( int i = 0 ; i < count; i++){
            // Slot i is centred at (2 * radius + spacing) * (i + 0.5); radius 10 and spacing 20
            // put dots at 20, 60 and 100.
            float x = (float) ((radius*2 + spacing) * (i+0.5));
            canvas.drawCircle(x,0,radius,paint);
        }
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        float x = (float) (((2 * radius + spacing)) * (position + 0.5 + offset));

        // Example: count 3 with 40-pixel slots, position 2 and offset 0.6 gives x 124, which is
        // past 120, so the dot is drawn at 4.
        if( x > contentWidth){
            x -= contentWidth;
        }

        switch (mode) {
            case 0://移动效果
                drawPoint(canvas,x);
                break;
            case 1://波动效果
                drawWave(canvas,x);
                break;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecSize = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getMode(heightMeasureSpec);

        // The desired size is count slots wide and 2.5 radii tall. A smaller bound scales both by
        // the smaller ratio: radius 10, spacing 20 and count 3 want 120x25, and a 60-wide bound
        // halves this to 60x12.
        float desiredWidth = (float) (spacing + 2 * radius) * count;
        float desiredHeight = radius * 5 / 2;

        float scale = 1.f;

        if (heightSpecSize != MeasureSpec.UNSPECIFIED && height < desiredHeight) {
            // Fit content within the available height
            scale = (float) height / desiredHeight;
        }
        if (widthSpecSize != MeasureSpec.UNSPECIFIED && width < desiredWidth) {
            scale = Math.min(scale, (float) width / desiredWidth);
        }
        int measuredWidth = resolveSizeAndState((int) (desiredWidth * scale), widthMeasureSpec, 0);
        int measuredHeight = resolveSizeAndState((int) (desiredHeight * scale), heightMeasureSpec, 0);

        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;

        // Only width is checked; radius and spacing are scaled in place, so the reduced values
        // carry over to later size changes.
        float desiredWidth = (float) (spacing + 2 * radius) * count;
        if (desiredWidth > width) {
            float scale = (float) width / desiredWidth;
            radius *= scale;
            spacing *= scale;
        }
        contentWidth =  (int)(count*(radius*2+spacing));
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
