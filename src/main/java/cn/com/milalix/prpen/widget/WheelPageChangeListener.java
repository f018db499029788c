/*
 * Passes ViewPager scroll progress to a WheelPointView so its moving dot follows the swipe; page
 * selection and scroll-state changes are ignored.
 */
package cn.com.milalix.prpen.widget;

import android.support.v4.view.ViewPager;
import android.util.Log;

class WheelPageChangeListener implements ViewPager.OnPageChangeListener {
    final WheelPointView wheelView;

    WheelPageChangeListener(WheelPointView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Log.i("Point", position + "__" + positionOffset + "__" + positionOffsetPixels);
        //超出圆点数量的position对数量count取模
        position = (wheelView.count > 0 && position > wheelView.count - 1) ? position % wheelView.count : position;
        wheelView.setScroll(positionOffset, position);
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
