/*
 * Binds the resource header's thumbnail, book name, press, suitable-age, author and size views as
 * required lookups, and the publisher view as an optional one. unbind clears all seven fields.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.milalix.prpen.R;

public class DetailActivity$HeaderViewHolderResource$$ViewBinder<T extends cn.com.milalix.prpen.ui.activitys.DetailActivity$HeaderViewHolderResource> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // Each required lookup throws during bind, quoting the field name, if the header layout lacks
    // that id.
    view = finder.findRequiredView(source, R.id.thumbnail, "field 'thumbnail'");
    target.thumbnail = finder.castView(view, R.id.thumbnail, "field 'thumbnail'");
    view = finder.findRequiredView(source, R.id.book_name, "field 'bookName'");
    target.bookName = finder.castView(view, R.id.book_name, "field 'bookName'");
    view = finder.findRequiredView(source, R.id.book_press, "field 'bookPress'");
    target.bookPress = finder.castView(view, R.id.book_press, "field 'bookPress'");
    view = finder.findRequiredView(source, R.id.suit_age, "field 'suitAge'");
    target.suitAge = finder.castView(view, R.id.suit_age, "field 'suitAge'");
    view = finder.findRequiredView(source, R.id.author, "field 'author'");
    target.author = finder.castView(view, R.id.author, "field 'author'");
    view = finder.findRequiredView(source, R.id.book_size, "field 'bookSize'");
    target.bookSize = finder.castView(view, R.id.book_size, "field 'bookSize'");
    // findOptionalView returns null when the layout has no publisher view, and castView passes
    // that null through. So publisher may be null after binding, and any code that uses it must
    // check for null.
    view = finder.findOptionalView(source, R.id.publisher, null);
    target.publisher = finder.castView(view, R.id.publisher, "field 'publisher'");
  }

  @Override public void unbind(T target) {
    target.thumbnail = null;
    target.bookName = null;
    target.bookPress = null;
    target.suitAge = null;
    target.author = null;
    target.bookSize = null;
    target.publisher = null;
  }
}
