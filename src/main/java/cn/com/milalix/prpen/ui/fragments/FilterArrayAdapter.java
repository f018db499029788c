/*
 * ArrayAdapter for the sort popup list. The base class inflates or reuses each row, and then the
 * title text is set and the row is marked selected from the item's own selected flag. The
 * highlight therefore follows whatever FilterPopupItemClickListener sets on the items.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cn.com.milalix.prpen.R;

class FilterArrayAdapter extends ArrayAdapter<FilterItem> {
    final CategoryDetailFragment fragment;

    FilterArrayAdapter(CategoryDetailFragment fragment, Context context, int resource,
                       int textViewResourceId, FilterItem[] objects) {
        super(context, resource, textViewResourceId, objects);
        this.fragment = fragment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = super.getView(position, convertView, parent);
        FilterItem filterItem = getItem(position);
        // The row layout must contain a TextView with id title. Otherwise title is null and the
        // next call fails.
        TextView title = (TextView) v.findViewById(R.id.title);
        title.setSelected(filterItem.selected);
        title.setText(filterItem.name);
        return v;
    }
}
