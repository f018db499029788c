/*
 * Shows a paged guide and then hands off to login. start launches it and finishes the caller, and
 * onCreate gives the pager its adapter and page listener before the point indicator is tied to the
 * pager. Tapping the next image opens login and finishes this screen, so Back does not return to
 * the guide.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.InjectActivity;
import cn.com.milalix.prpen.ui.activitys.login.LoginActivity;
import cn.com.milalix.prpen.widget.WheelPointView;

public class GuideActivity extends InjectActivity {

  @Bind(R.id.guided_pager)
  ViewPager mGuidedPager;

  @Bind(R.id.next)
  ImageView mNext;

  @Bind(R.id.wheel_point_view)
  WheelPointView wheelPointView;

  public static void start(Activity activity) {
    activity.startActivity(new Intent(activity, GuideActivity.class));
    // Finishing the caller removes it from the back stack, so pressing Back on the guide leaves
    // the app instead of returning to that screen.
    activity.finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_guide);

    mGuidedPager.setAdapter(new GuidePagerAdapter(this));
    mGuidedPager.addOnPageChangeListener(new GuidePageChangeListener(this));

    wheelPointView.bindViewPager(mGuidedPager);
  }

  @OnClick(R.id.next)
  protected void doLoginRegister() {
    LoginActivity.start(this);
    finish();
  }

}
