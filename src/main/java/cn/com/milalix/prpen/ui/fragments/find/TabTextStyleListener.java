/*
 * On tab reselect, every tab is restyled: the chosen tab gets size 16 and fake bold, and other
 * tabs that are already bold drop to size 14 and plain text.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.text.TextPaint;

import com.viewpagerindicator.TabTextView;

class TabTextStyleListener implements com.viewpagerindicator.TabPageIndicator.OnTabReselectedListener {
    final RecordNoteFragment fragment;

    TabTextStyleListener(RecordNoteFragment mFragment) {
        fragment = mFragment;
    }

    @Override
    public void onTabReselected(int position) {
        int itemCount = fragment.pagerAdapter.getCount();

        for (int i = 0; i < itemCount; i++) {
            TabTextView textView = fragment.mTabPageIndicator.getTabTextView(i);
            TextPaint textPaint = textView.getPaint();

            if (i == position) {
                textView.setTextSize(16);
                textPaint.setFakeBoldText(true);
            } else if (textPaint.isFakeBoldText()) {
                textView.setTextSize(14);
                textPaint.setFakeBoldText(false);
            }

        }
    }
}
