/*
 * Serves a fixed list of fragments to a ViewPager, one page per list entry, and titles each page
 * with the string at the same index in the titles array.
 */
package cn.com.milalix.prpen.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentListPagerAdapter extends FragmentPagerAdapter {
    private final List<BaseFragment> fragments;
    private final String[] titles;

    public FragmentListPagerAdapter(FragmentManager fm, List<BaseFragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least as many entries as fragments; a shorter array throws
        // ArrayIndexOutOfBoundsException for the later pages.
        return titles[position];
    }
}
