package cn.com.milalix.prpen.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import cn.com.milalix.prpen.PrpenApplication;
import cn.com.milalix.prpen.R;

import com.bumptech.glide.f_2;

import java.io.File;

/**
 * Image view loading a file or URL into itself, cropped to a circle or rounded corners from layout
 * attributes.
 */
public class KwaiImageView extends AppCompatImageView {

    private boolean roundAsCircle;
    private int cornersRadius;
    private int placeholderImage;

    public KwaiImageView(Context context) {
        this(context, null);
    }

    public KwaiImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KwaiImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.KwaiImageView);
        // Indices 0, 1 and 2 follow the attribute order in R.styleable.KwaiImageView. Defaults: no
        // circle, radius 0, placeholder 0.
        roundAsCircle = typedArray.getBoolean(0, false);
        cornersRadius = typedArray.getDimensionPixelSize(1, 0);
        placeholderImage = typedArray.getResourceId(2, 0);
        typedArray.recycle();
    }

    public void loadImage(File imageFile, int width, int height){
        // The application context is used, so loading is not tied to the hosting activity's
        // lifecycle.
        Context context = PrpenApplication.getAppContext();
        com.bumptech.glide.a_2<File> builder = f_2.b(context)
                .a(imageFile)
                .a(placeholderImage);

        // Width and height are passed on only when both are positive; otherwise that call is
        // skipped.
        if (width > 0 && height > 0){
            builder.a(width, height).a();
        }

        // Circle cropping overrides cornersRadius.
        builder.a(new com.bumptech.glide.load.resource.bitmap.d[]{roundAsCircle ? new CircleCropTransformation(this, context)
                : new RoundedCornersTransformation(this, context, cornersRadius)})
                .d()
                .a(this);
    }

    public void loadImage(String imageUrl, int width, int height){
        Context context = PrpenApplication.getAppContext();
        com.bumptech.glide.a_2<String> builder = f_2.b(context)
                .a(imageUrl)
                .a(placeholderImage);

        if (width > 0 && height > 0){
            builder.a(width, height).a();
        }

        builder.a(new com.bumptech.glide.load.resource.bitmap.d[]{roundAsCircle ? new CircleCropTransformation(this, context)
                : new RoundedCornersTransformation(this, context, cornersRadius)})
                .d()
                .a(this);
    }

    /**
     * These setters take effect only on the next loadImage call.
     */
    public void setCornersRadius(int cornersRadius) {
        this.cornersRadius = cornersRadius;
    }

    public void setPlaceholderImage(int placeholderImage) {
        this.placeholderImage = placeholderImage;
    }

    public void setRoundAsCircle(boolean roundAsCircle) {
        this.roundAsCircle = roundAsCircle;
    }
}
