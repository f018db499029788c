/*
 * Tab strip for a view pager. Once a style table is set, it builds each tab itself from that table
 * instead of using the base indicator's default tab. The table is read only in addTab, so
 * setCustomizeStyle must be called before tabs are added for it to take effect. A null or empty
 * table keeps the default tabs.
 */
package cn.com.milalix.prpen.ui.drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.widget.LinearLayout;

import cn.com.milalix.prpen.R;

import com.viewpagerindicator.TabPageIndicator;

public class CustomizeTabPageIndicator extends TabPageIndicator {

	/**
	 * Maps each style key to a boxed Integer, or to a String for key 9. A value of any other type
	 * makes the matching cast in addTab throw ClassCastException.
	 */
	private SparseArray<Object> customizeStyles = null;
	
	public CustomizeTabPageIndicator(Context context) {
		super(context);
	}

	public CustomizeTabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// Style keys 1..16 select tab attributes; keys that are not set fall back to the defaults below
	@Override
    protected void addTab(int position, CharSequence text, int iconResId) {
		
		// Example: a table holding only key 8 mapped to 18 yields tabs with text size 18, and
		// every other attribute keeps its default.
		if(customizeStyles != null && customizeStyles.size() > 0){
			int gravity = (Integer) customizeStyles.get(1,Gravity.CENTER);
			int background = (Integer) customizeStyles.get(2,R.drawable.view_background_tabbutton);
	        int horizontalPadding = (Integer) customizeStyles.get(3,10);
	        int verticalPadding = (Integer) customizeStyles.get(4,10);
	        int drawablePadding = (Integer) customizeStyles.get(5,3);
	        int verticalPadding2 = (Integer) customizeStyles.get(6,3);
	        int textColor = (Integer) customizeStyles.get(7,R.color.text_color_gray2);
	        int textSize = (Integer) customizeStyles.get(8,15);
	        String font = (String) customizeStyles.get(9,"prpen.ttf");
	        int maxLines = (Integer) customizeStyles.get(10,1);
	        int padding = (Integer) customizeStyles.get(11,5);
	        int margin_left = (Integer) customizeStyles.get(12,10);
	        int margin_right = (Integer) customizeStyles.get(13,10);
	        int margin_top = (Integer) customizeStyles.get(14,0);
	        int margin_bottom = (Integer) customizeStyles.get(15,0);
	        int backgroundColor = (Integer) customizeStyles.get(16,-1);

	        TabView tabView = new TabView(this, getContext());
	        tabView.setIndex(position);
	        tabView.setFocusable(true);
	        tabView.setOnClickListener(tabClickListener);
	        tabView.setFont(font);
	        tabView.setText(text);
	        tabView.setTextSize(textSize);
	        tabView.setMaxLines(maxLines);
	        tabView.setGravity(gravity);
	        tabView.setTextColor(getResources().getColorStateList(textColor));
	        tabView.setBackgroundResource(background);
	        // Padding is set in left, top, right, bottom order, which takes keys 3, 5, 4 and 6 in
	        // that order; each value is passed through dp2px first.
	        tabView.setPadding(dp2px(horizontalPadding), dp2px(drawablePadding), dp2px(verticalPadding), dp2px(verticalPadding2));
	        // For tabs with an icon, the icon goes on top and key 11 sets the gap between icon and
	        // text. Key 16 then replaces the background resource with a plain color, whose default
	        // is -1.
	        if (iconResId != 0) {
	        	tabView.setCompoundDrawablesWithIntrinsicBounds(0, iconResId, 0, 0);
	        	tabView.setGravity(gravity);
	        	tabView.setCompoundDrawablePadding(dp2px(padding));
	        	tabView.setTextColor(getResources().getColorStateList(textColor));
	        	tabView.setBackgroundColor(backgroundColor);
		    }

	        // Zero width with weight 1 makes these tabs share the strip's width by weight, and
	        // margins from keys 12 to 15 are added around each one.
	        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
	                0, LayoutParams.MATCH_PARENT, 1);
	        params.setMargins(dp2px(margin_left),  dp2px(margin_top), dp2px(margin_right), dp2px(margin_bottom));
	        addTabView(tabView, params);
		}else{
			super.addTab(position, text, iconResId);
		}
	}
	
	public void setCustomizeStyle(SparseArray<Object> customizeStyles){
		this.customizeStyles = customizeStyles;
	}
}
