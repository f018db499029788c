/*
 * Holds the footer views of a class list from foot_class_list: the action button and the
 * empty-list tip. ClassListFragment sets their text, visibility and click listener each time the
 * footer is bound.
 */
package cn.com.milalix.prpen.ui.fragments.classes;

import android.view.View;
import android.widget.TextView;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.RecyclerFragment;

class FooterViewHolder extends RecyclerFragment.ItemFooterViewHolder {

  final ClassListFragment owner;

  TextView actionButton;
  TextView emptyTipView;

  public FooterViewHolder(ClassListFragment owner, View footer) {
    super(footer);
    this.owner = owner;
    actionButton = (TextView) footer.findViewById(R.id.action_button);
    emptyTipView = (TextView) footer.findViewById(R.id.empty_tip);
  }
}
