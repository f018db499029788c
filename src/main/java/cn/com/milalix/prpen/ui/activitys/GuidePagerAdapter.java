/*
 * Supplies four full-screen image pages to the guide pager. It creates one ImageView per position
 * on demand and removes it when the pager destroys that page. Only the last page, index 3, gets a
 * click listener that opens login.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.milalix.prpen.R;

class GuidePagerAdapter extends PagerAdapter {
  final GuideActivity activity;

  /**
   * Page order follows this array and getCount is its length, so adding an image moves the last
   * page away from index 3, which is hard-coded here and in GuidePageChangeListener.
   */
  int[] imageResIds = new int[] {
    R.drawable.guide_page1,
    R.drawable.guide_page2,
    R.drawable.guide_page3,
    R.drawable.guide_login
  };

  GuidePagerAdapter(GuideActivity activity) {
    this.activity = activity;
  }

  @Override public void destroyItem(ViewGroup container,int position,Object object) {
    container.removeView((View) object);
  }

  @Override public int getCount() {
    return imageResIds.length;
  }

  @Override public Object instantiateItem(ViewGroup container,int position) {
    ImageView view = new ImageView(activity);
    view.setScaleType(ImageView.ScaleType.FIT_XY);
    view.setImageResource(imageResIds[position]);
    if (position == 3) {
      view.setOnClickListener(new GuideLoginClickListener(this));
    }
    container.addView(view);
    return view;
  }

  @Override public boolean isViewFromObject(View view,Object object) {
    // Each page is identified by the same view object that instantiateItem returned.
    return view == object;
  }
}
