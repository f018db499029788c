/*
 * Mutable option record shared by filter chips and the sort popup.
 */
package cn.com.milalix.prpen.ui.fragments;

public class FilterItem {
    public String name;
    public int value;
    /**
     * FilterItemClickListener skips minValue when it is -1. The maxValue default of 0 is still
     * copied into albumType, because that check only skips -1.
     */
    public int minValue = -1;
    public int maxValue = 0;

    public boolean selected;

    public FilterItem(String name, int value) {
        this(name, value, false);
    }

    public FilterItem(String name, int value, boolean selected) {
        this.name = name;
        this.value = value;
        this.selected = selected;
    }
}
