/*
 * Hosts ResourceDetailFragment for one resource. start stores the id, type, thumbnail flag and
 * source in intent extras. onCreate copies them, with defaults, into fragment arguments and places
 * the fragment in the layout's fragment container.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.AppBarActivity;
import cn.com.milalix.prpen.ui.fragments.ResourceDetailFragment;

public class ReadDetailActivity extends AppBarActivity {

  public static void start(Activity ctx, long detailId, int detailType, int sourceType) {
    // Passes 0 for noThumbnail, so the thumbnail stays shown: 0 != 1 gives showThumbnail true.
    start(ctx, detailId, detailType, 0, sourceType);
  }

  public static void start(Activity ctx, long detailId, int detailType, int noThumbnail, int sourceType) {
    Intent intent = new Intent(ctx, ReadDetailActivity.class);
    intent.putExtra("detail_id", detailId);
    intent.putExtra("detail_type", detailType);
    intent.putExtra("no_thumbnail", noThumbnail);
    intent.putExtra("from_where", sourceType);

    ctx.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Intent intent = getIntent();

    long detailId = intent.getLongExtra("detail_id", 0);
    int detailType = intent.getIntExtra("detail_type", 0);
    // an extra of 1 hides the thumbnail; the fragment receives the inverted flag
    boolean showThumbnail = intent.getIntExtra("no_thumbnail", 0) != 1;
    // The source defaults to 1 when the extra is absent, while the other extras default to 0.
    int fromWhere = intent.getIntExtra("from_where", 1);

    Bundle args = new Bundle();
    args.putLong("detail_id", detailId);
    args.putInt("detail_type", detailType);
    args.putBoolean("no_thumbnail", showThumbnail);
    args.putInt("from_where", fromWhere);

    setContentView(R.layout.activity_resource_detail);
    setTitle(getTitle());

    FragmentTransaction t = getSupportFragmentManager().beginTransaction();
    Fragment fragment = new ResourceDetailFragment();
    fragment.setArguments(args);
    // replace removes any fragment already in the container, for example one restored after the
    // activity is recreated, so the new fragment is not stacked on top of it.
    t.replace(R.id.fragment, fragment);
    t.commit();
  }
}
