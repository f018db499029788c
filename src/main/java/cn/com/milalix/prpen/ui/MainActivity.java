/*
 * Hosts the five-tab home screen: a ViewPager fed by MainPagerAdapter, a row of text indicators
 * built in onCreate, and a drawer. Page swipes reach updateIndicator through PageChangeListener,
 * and indicator clicks set the pager's item, so both paths keep one indicator selected. The back
 * key arms a two-second exit window that BackPressResetTask closes. A push message in the launch
 * intent switches to the last tab.
 */
package cn.com.milalix.prpen.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.InjectActivity;
import cn.com.milalix.prpen.beans.PushMessage;
import cn.com.milalix.prpen.service.share.ShareHelper;
import cn.com.milalix.prpen.service.update.UpdateHelper;
import cn.com.milalix.prpen.ui.activitys.mine.SettingAliasActivity;
import cn.com.milalix.prpen.util.AppUtil;

import java.util.Timer;

public class MainActivity extends InjectActivity {

  @Bind(R.id.main_pager) ViewPager mMainPager;

  @Bind(R.id.main_drawer_menu) DrawerLayout mDrawer;

  @Bind(R.id.tab_indicator) LinearLayout mIndicatorContainer;

  private MainPagerAdapter pagerAdapter;
  /**
   * Set by handleBackPress and cleared from BackPressResetTask's timer thread, hence
   * package-private.
   */
  boolean exitArmed = false;

  /**
   * Finishing the caller removes it from the back stack, so back from here does not return to it.
   */
  public static void start(Activity activity) {
    if (activity != null) {
      activity.startActivity(new Intent(activity, MainActivity.class));
      activity.finish();
    }
  }

  /**
   * First press: arms the flag, shows a tip and schedules a reset after 2000 ms. A second press
   * inside that window finishes; after the reset, the next press starts over.
   */
  private void handleBackPress() {
    if (!exitArmed) {
      exitArmed = true;
      showTip("再按一次退出程序");
      new Timer().schedule(new BackPressResetTask(this), 2000);
    } else {
      finish();
    }
  }

  public void openDrawer() {
    mDrawer.openDrawer(Gravity.LEFT);
  }

  public void onAvatarClick() {
    openDrawer();
  }

  /**
   * The selected state drives the indicator's colour selector; e.g. position 2 with five children
   * selects only the third view and clears the rest.
   */
  void updateIndicator(int position) {
    int count = mIndicatorContainer.getChildCount();
    for (int i = 0; i < count; i++) {
      mIndicatorContainer.getChildAt(i).setSelected(i == position);
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Passed to the share SDK first, whatever the request code, so share results are not lost to
    // the checks below.
    ShareHelper.handleActivityResult(this, requestCode, resultCode, data);
    // Only request code 1 with RESULT_OK and a non-empty extras bundle opens SettingAliasActivity
    // with the "result" string.
    if (data != null && data.getExtras() != null) {
      if (resultCode == Activity.RESULT_OK) {
        if (requestCode == 1) {
          String result = data.getStringExtra("result");
          SettingAliasActivity.start(this, result);
        }
      }
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);

    UpdateHelper.checkUpdate(this);

    // Tabs
    pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
    mMainPager.setAdapter(pagerAdapter);
    // A limit of 5 with five pages keeps every tab's fragment alive, so switching tabs does not
    // rebuild them.
    mMainPager.setOffscreenPageLimit(5);
    mMainPager.addOnPageChangeListener(new PageChangeListener(this));

    // indicators
    mIndicatorContainer.removeAllViews();
    // Old children are removed first, so child index i matches page i, which updateIndicator and
    // getChildAt rely on.
    mIndicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
    AppUtil.getScreenWidth(this);

    int count = pagerAdapter.getCount();
    // create indicators
    Typeface face = Typeface.createFromAsset(getAssets(), "prpen.ttf");
    for (int i = 0; i < count; i++) {
      TextView indicator = new TextView(this);
      indicator.setText(pagerAdapter.getPageTitle(i));
      indicator.setCompoundDrawablesWithIntrinsicBounds(0, pagerAdapter.getIconResId(i), 0, 0);
      indicator.setGravity(Gravity.CENTER);
      indicator.setFocusable(true);
      int padding = AppUtil.dp2px(10);
      indicator.setPadding(0, padding, 0, AppUtil.dp2px(5));
      indicator.setTextColor(getResources().getColorStateList(R.color.primary_text_selector));
      indicator.setCompoundDrawablePadding(AppUtil.dp2px(5));
      // The tag stores the page index; the click handler reads it back to pick the page.
      indicator.setTag(i);
      indicator.setTypeface(face);
      indicator.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          int index = (int) v.getTag();
          mMainPager.setCurrentItem(index);
        }
      });
      // Zero width with weight 1 splits the row evenly between all indicators.
      LinearLayout.LayoutParams lp =
          new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
      mIndicatorContainer.addView(indicator, i, lp);
    }

    // selected.
    View view = mIndicatorContainer.getChildAt(mMainPager.getCurrentItem());
    view.setSelected(true);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
  }

  /**
   * Only KEYCODE_BACK is handled; every key, back included, still returns false.
   */
  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {

    switch (keyCode) {
      case KeyEvent.KEYCODE_BACK:
        handleBackPress();
        break;
      default:
        break;
    }
    return false;
  }

  @Override protected void onStart() {
    super.onStart();

    Intent intent = getIntent();
    if (intent != null) {
      PushMessage message = intent.getParcelableExtra("pushMessage");
      if (message != null) {
        // Item 4 is the last tab, the one FragmentFactory fills with MineFragment.
        mMainPager.setCurrentItem(4);
        // Overwriting the extra with a string means later onStart calls read no PushMessage and
        // stop forcing the last tab.
        intent.putExtra("pushMessage", "");
      }
    }
  }
}
