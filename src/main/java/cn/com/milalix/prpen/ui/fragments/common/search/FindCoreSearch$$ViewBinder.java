/*
 * Binds FindCoreSearch's views on top of the inherited PagerFragment fields: the search box, the
 * tab container, click handling for the search and cancel buttons, and the result tab labels.
 * unbind reverses this in the same layering, parent first, then these fields.
 */
package cn.com.milalix.prpen.ui.fragments.common.search;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.PagerFragment$$ViewBinder;

public class FindCoreSearch$$ViewBinder<T extends FindCoreSearch>
        extends PagerFragment$$ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        // Super runs first so the inherited fields the fragment relies on in initView are filled
        // as well.
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.edt_search, "field 'mSearchEditText'");
        target.mSearchEditText = finder.castView(view, R.id.edt_search,
                "field 'mSearchEditText'");
        view = finder.findRequiredView(source, R.id.layout_result_tabs, "field 'mResultTabContainer'");
        // The container is kept as a plain View, so no cast is made.
        target.mResultTabContainer = view;
        view = finder.findRequiredView(source, R.id.search_button,
                "method 'onSearchClicked'");
        view.setOnClickListener(new CoreSearchClickListener(this, target));
        view = finder.findRequiredView(source, R.id.cancel_button,
                "method 'onPageClose'");
        view.setOnClickListener(new CoreSubmitClickListener(this, target));
        // Array order tv_res_search, tv_topic, tv_book is the index order that initView and
        // selectTab use, and it lines up with the page order.
        target.mResultTabs = Finder.arrayOf((TextView) finder.findRequiredView(source,
                R.id.tv_res_search, "field 'mResultTabs'"),
                (TextView) finder.findRequiredView(source, R.id.tv_topic, "field 'mResultTabs'"),
                (TextView) finder.findRequiredView(source, R.id.tv_book, "field 'mResultTabs'"));
    }

    @Override public void unbind(T target) {
        super.unbind(target);
        target.mSearchEditText = null;
        target.mResultTabContainer = null;
        target.mResultTabs = null;
    }
}
