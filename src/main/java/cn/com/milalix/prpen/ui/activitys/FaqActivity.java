/*
 * Screen that shows the activity_faq layout under an app bar titled 常见问题; start opens it from any
 * activity.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.AppBarActivity;

public class FaqActivity extends AppBarActivity {

  /**
   * A plain explicit Intent with no extras.
   */
  public static void start(Activity activity) {
    activity.startActivity(new Intent(activity, FaqActivity.class));
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_faq);
    setTitle("常见问题");
  }
}
