/*
 * ImageView that loads a local file or a URL through Glide and shapes the result as a circle or
 * with rounded corners. The shape, corner radius and placeholder come from XML attributes in the
 * constructor and can be changed by the setters. Each loadImage call reads them at that moment, so
 * the setters must run before loading to take effect.
 */
package cn.com.milalix.prpen.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import cn.com.milalix.prpen.PrpenApplication;
import cn.com.milalix.prpen.R;

import com.bumptech.glide.Glide;

import java.io.File;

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
        // Positions 0, 1 and 2 of the KwaiImageView styleable array are read as the circle flag,
        // the corner radius in pixels and the placeholder resource, with defaults of false, 0 and
        // 0.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.KwaiImageView);
        roundAsCircle = typedArray.getBoolean(0, false);
        cornersRadius = typedArray.getDimensionPixelSize(1, 0);
        placeholderImage = typedArray.getResourceId(2, 0);
        // recycle releases the TypedArray once the three values are copied into fields.
        typedArray.recycle();
    }

    public void loadImage(File imageFile, int width, int height){
        // Glide is given the application context rather than the view's, so requests follow the
        // application's lifecycle instead of an activity's.
        Context context = PrpenApplication.getAppContext();
        com.bumptech.glide.DrawableRequestBuilder<File> builder = Glide.with(context)
                .load(imageFile)
                .placeholder(placeholderImage);

        // Size override and center crop apply only when both dimensions are positive; otherwise
        // Glide sizes the image from the view.
        if (width > 0 && height > 0){
            builder.override(width, height).centerCrop();
        }

        // Exactly one transformation is applied: a circle crop when roundAsCircle is set,
        // otherwise rounded corners with cornersRadius, which may be 0. dontAnimate shows the
        // result without Glide's crossfade.
        builder.transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{roundAsCircle ? new CircleCropTransformation(this, context)
                : new RoundedCornersTransformation(this, context, cornersRadius)})
                .dontAnimate()
                .into(this);
    }

    /**
     * Same steps as the file overload, with a URL string as the source.
     */
    public void loadImage(String imageUrl, int width, int height){
        Context context = PrpenApplication.getAppContext();
        com.bumptech.glide.DrawableRequestBuilder<String> builder = Glide.with(context)
                .load(imageUrl)
                .placeholder(placeholderImage);

        if (width > 0 && height > 0){
            builder.override(width, height).centerCrop();
        }

        builder.transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{roundAsCircle ? new CircleCropTransformation(this, context)
                : new RoundedCornersTransformation(this, context, cornersRadius)})
                .dontAnimate()
                .into(this);
    }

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
