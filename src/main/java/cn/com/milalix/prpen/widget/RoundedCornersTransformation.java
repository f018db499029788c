/*
 * A Glide bitmap transformation that draws the whole loaded image into a pooled bitmap of the same
 * size. The image is painted through a bitmap shader as a rectangle whose corners are rounded by a
 * fixed radius in pixels, so only the rounded shape is painted. The output keeps the source's
 * size, not the requested outWidth and outHeight.
 */
package cn.com.milalix.prpen.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * 注释：
 * 剪切图片为圆角
 */
public class RoundedCornersTransformation extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {
    final KwaiImageView view;

    /**
     * Reset to the full source bounds at the start of each transform.
     */
    private RectF rect = new RectF();
    private int radius;

    public RoundedCornersTransformation(KwaiImageView view, Context context, int radius) {
        super(context);
        this.view = view;
        this.radius = radius;
    }

    private Bitmap roundCorners(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        int w = source.getWidth();
        int h = source.getHeight();

        rect.set(0, 0, w, h);

        // Takes the full source area, so nothing is cropped, unlike the circle transformation.
        Bitmap squared = Bitmap.createBitmap(source, 0, 0, w, h);
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        //着色图像绘制
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // 画一个使用paint参数的radius
        canvas.drawRoundRect(rect, radius, radius, paint);
        return result;
    }

    @Override
    protected Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundCorners(pool, toTransform);
    }

    @Override
    public String getId() {
        // The radius is part of the id, so Glide keys results for different radii separately; for
        // example, radius 8 gives the class name followed by 8.
        return getClass().getName() + radius;
    }
}
