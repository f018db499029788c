/*
 * Hosts ResourceManagerFragment for one user. start wraps the user id in a bundle stored under the
 * data extra, and onCreate hands that bundle unchanged to the fragment as its arguments.
 * doRightClick forwards the app bar's right action to the fragment's refreshTabStyles.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.AppBarActivity;
import cn.com.milalix.prpen.ui.fragments.mine.ResourceManagerFragment;

public class ResourceManagerActivity extends AppBarActivity {


  private ResourceManagerFragment fragment;

  public static void start(Activity ctx, long userId) {

    Intent intent = new Intent(ctx, ResourceManagerActivity.class);
    Bundle bundle = new Bundle();
    bundle.putLong("", userId);
    intent.putExtra("data", bundle);
    ctx.startActivity(intent);
  }

  @Override
  protected void doRightClick() {
    // fragment is set only when onCreate finds an intent, so a tap before that, or with no intent,
    // does nothing.
    if (fragment != null) {
      fragment.refreshTabStyles();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_resource_manager);
    setTitle(getTitle());
    setRight(null, "删除");

    Intent intent = getIntent();
    if (intent != null) {
      FragmentTransaction t = getSupportFragmentManager().beginTransaction();
      fragment = new ResourceManagerFragment();
      fragment.setArguments(intent.getBundleExtra("data"));
      t.add(R.id.resource_Manager, fragment);
      t.commit();
    }

  }
}
