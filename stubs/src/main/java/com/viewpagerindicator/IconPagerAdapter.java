// Stand-in for ViewPagerIndicator's IconPagerAdapter (a pager adapter that gives each page a tab icon).
package com.viewpagerindicator;

public interface IconPagerAdapter {
    int getIconResId(int index);
}
