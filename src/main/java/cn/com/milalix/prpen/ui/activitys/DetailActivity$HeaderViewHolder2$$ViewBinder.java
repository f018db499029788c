/*
 * Binds the ten views of the detail header's action and description block onto the holder and
 * attaches the expand click handler. unbind clears all ten fields. Every lookup is required, so
 * the layout must contain each id or bind fails with the quoted description.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.milalix.prpen.R;

public class DetailActivity$HeaderViewHolder2$$ViewBinder<T extends cn.com.milalix.prpen.ui.activitys.DetailActivity$HeaderViewHolder2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.favorite, "field 'favorite'");
    target.favorite = finder.castView(view, R.id.favorite, "field 'favorite'");
    view = finder.findRequiredView(source, R.id.support, "field 'support'");
    target.support = finder.castView(view, R.id.support, "field 'support'");
    view = finder.findRequiredView(source, R.id.download, "field 'download'");
    target.download = finder.castView(view, R.id.download, "field 'download'");
    view = finder.findRequiredView(source, R.id.buy, "field 'buy'");
    target.buy = finder.castView(view, R.id.buy, "field 'buy'");
    view = finder.findRequiredView(source, R.id.introduce, "field 'introduce'");
    target.introduce = finder.castView(view, R.id.introduce, "field 'introduce'");
    // The expand view is both stored as a field and given a listener, so this one lookup carries
    // both descriptions for its error message.
    view = finder.findRequiredView(source, R.id.expand, "field 'expand' and method 'doExpandClick'");
    target.expand = finder.castView(view, R.id.expand, "field 'expand'");
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so a quick
    // double tap toggles once rather than expanding and then collapsing again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        // The clicked view is the expand label itself, cast to TextView and passed on so
        // toggleExpand can change its text, tag and selected state.
        target.toggleExpand((TextView) clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.comment, "field 'comment'");
    target.comment = finder.castView(view, R.id.comment, "field 'comment'");
    view = finder.findRequiredView(source, R.id.add_comment, "field 'addComment'");
    target.addComment = finder.castView(view, R.id.add_comment, "field 'addComment'");
    view = finder.findRequiredView(source, R.id.pictures, "field 'pictures'");
    target.pictures = finder.castView(view, R.id.pictures, "field 'pictures'");
    view = finder.findRequiredView(source, R.id.distribute_record, "field 'mDistributeRecord'");
    target.mDistributeRecord = finder.castView(view, R.id.distribute_record, "field 'mDistributeRecord'");
  }

  @Override public void unbind(T target) {
    target.favorite = null;
    target.support = null;
    target.download = null;
    target.buy = null;
    target.introduce = null;
    target.expand = null;
    target.comment = null;
    target.addComment = null;
    target.pictures = null;
    target.mDistributeRecord = null;
  }
}
