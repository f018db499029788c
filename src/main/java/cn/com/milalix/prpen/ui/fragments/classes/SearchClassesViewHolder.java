/*
 * Looks up a row's title, subtitle and extra text views once at construction and keeps the owning
 * SearchClassesFragment.
 */
package cn.com.milalix.prpen.ui.fragments.classes;

import android.view.View;
import android.widget.TextView;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.RecyclerFragment;

class SearchClassesViewHolder extends RecyclerFragment.ItemViewHolder {

    TextView title;
    TextView subtitle;

    TextView extra;

    final SearchClassesFragment fragment;

    public SearchClassesViewHolder(SearchClassesFragment fragment, View view) {
        super(view);
        this.fragment = fragment;

        // The inflated row must contain all three ids; if subTitle or extra is missing, the
        // visibility calls below throw. Subtitle is forced visible and extra hidden, whatever the
        // layout declares.
        title = (TextView) view.findViewById(R.id.title);
        subtitle = (TextView) view.findViewById(R.id.subTitle);
        extra = (TextView) view.findViewById(R.id.extra);
        subtitle.setVisibility(View.VISIBLE);
        extra.setVisibility(View.GONE);
    }
}
