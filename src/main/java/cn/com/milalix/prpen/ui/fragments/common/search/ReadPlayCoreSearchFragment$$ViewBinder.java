/*
 * Binds ReadPlayCoreSearchFragment's views after the inherited PagerFragment fields: the search
 * box, the tab container, listeners for the search and cancel buttons, and five result tab labels.
 * unbind clears them after the parent's fields.
 */
package cn.com.milalix.prpen.ui.fragments.common.search;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.PagerFragment$$ViewBinder;

public class ReadPlayCoreSearchFragment$$ViewBinder<T extends ReadPlayCoreSearchFragment>
        extends PagerFragment$$ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        // Super runs first so the inherited fields are ready before this fragment's own.
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.edt_search, "field 'mSearchEditText'");
        target.mSearchEditText = finder.castView(view, R.id.edt_search,
                "field 'mSearchEditText'");
        view = finder.findRequiredView(source, R.id.layout_result_tabs, "field 'mResultTabContainer'");
        // Stored without a cast, as a plain View.
        target.mResultTabContainer = view;
        view = finder.findRequiredView(source, R.id.search_button,
                "method 'onSearchClicked'");
        view.setOnClickListener(new ReadPlayClickListener(this, target));
        view = finder.findRequiredView(source, R.id.cancel_button,
                "method 'onPageClose'");
        view.setOnClickListener(new ReadPlaySubmitClickListener(this, target));
        // The five lookups run in the order tv_res_search, tv_topic, tv_book, tv_host, tv_zhi, and
        // this fixes the indexes initView and selectTab use. Any of the five ids missing from the
        // layout fails the whole bind.
        target.mResultTabs = Finder.arrayOf((TextView) finder.findRequiredView(source,
                R.id.tv_res_search, "field 'mResultTabs'"),
                (TextView) finder.findRequiredView(source, R.id.tv_topic, "field 'mResultTabs'"),
                (TextView) finder.findRequiredView(source, R.id.tv_book, "field 'mResultTabs'"),
                (TextView) finder.findRequiredView(source, R.id.tv_host, "field 'mResultTabs'"),
                (TextView) finder.findRequiredView(source, R.id.tv_zhi, "field 'mResultTabs'"));
    }

    @Override public void unbind(T target) {
        super.unbind(target);
        // Clearing these after super.unbind leaves no view references on the fragment.
        target.mSearchEditText = null;
        target.mResultTabContainer = null;
        target.mResultTabs = null;
    }
}
