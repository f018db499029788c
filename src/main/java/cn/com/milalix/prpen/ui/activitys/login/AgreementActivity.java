/*
 * Screen that shows the activity_agreement layout under an app bar titled 用户协议; start opens it
 * from any activity.
 */
package cn.com.milalix.prpen.ui.activitys.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.AppBarActivity;

public class AgreementActivity extends AppBarActivity {

  /**
   * A plain explicit Intent with no extras.
   */
  public static void start(Activity activity) {
    activity.startActivity(new Intent(activity, AgreementActivity.class));
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_agreement);
    setTitle("用户协议");
  }
}
