package cn.com.milalix.prpen.widget;

import android.widget.TextView;

/**
 * This is a callback that will report information related to textView layout
 */
public interface TextStateListener{
	/**
	 * Receives the view, its previous line count, and whether the text overflows.
	 */
	public void onTextStateChanged(TextView textView, int oldLines, boolean isOverFlow);
}
