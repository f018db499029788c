/*
 * A Glide bitmap transformation that turns each loaded image into a circle. It cuts the largest
 * centred square from the source, then paints that square through a shader onto a pooled bitmap as
 * a filled circle. The output size follows the source's shorter side, not the requested outWidth
 * and outHeight.
 */
package cn.com.milalix.prpen.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * 注释：
 * 把图片剪切为圆形
 */
public class CircleCropTransformation extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {
    final KwaiImageView view;

    public CircleCropTransformation(KwaiImageView view, Context context) {
        super(context);
        this.view = view;
    }

    private Bitmap circleCrop(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        // Example: a 300x200 source gives size 200, x 50 and y 0, so the middle 200x200 is kept.
        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
        // A recycled bitmap from Glide's pool is reused when one is available; a new one is made
        // only when the pool has none of this size and config.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) { // 判断空
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        //着色图像绘制
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // A circle of radius size/2 centred at (r, r) fills exactly the inscribed circle of the
        // square result.
        float r = size / 2f;
        //画圆
        canvas.drawCircle(r, r, r, paint);
        return result;
    }

    @Override
    protected Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return circleCrop(pool, toTransform);
    }

    @Override
    public String getId() {
        // Glide uses this id to key the transformation; the class name alone is enough because no
        // parameter changes the output.
        return getClass().getName();
    }
}
