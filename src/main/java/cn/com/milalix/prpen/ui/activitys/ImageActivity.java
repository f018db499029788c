/*
 * Previews one image given by URL. start puts the URL into the intent, onCreate sets the layout,
 * binds the views and loads the image, and the back view acts like the system Back key.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.widget.KwaiImageView;

public class ImageActivity extends AppCompatActivity {

    @Bind(R.id.image_view)
    KwaiImageView imageView;

    public static void start(Context ctx, String url) {
        Intent intent = new Intent(ctx, ImageActivity.class);
        // A context that is not an activity has no task to start into, and Android requires
        // FLAG_ACTIVITY_NEW_TASK in that case.
        if (!(ctx instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("image_url", url);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_image_preview);
        // Must follow setContentView, because the views are looked up in the inflated layout.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        String url = intent.getStringExtra("image_url");
        imageView.loadImage(url, 0, 0);
    }

    @OnClick(R.id.backup)
    public void onBackClick() {
        super.onBackPressed();
    }
}
