/*
 * Exposes an ordered array of three tab type values for other code to read by index.
 */
package cn.com.milalix.prpen.ui.fragments.common;

public class TabCategoryViewHolder {
    public static final int[] tabTypes = new int[]{
            1,
            4,
            3
    };
}
