/*
 * Callback that delivers a keyword for a search to run.
 */
package cn.com.milalix.prpen.ui.fragments.common.search;

public interface SearchListener {

    void onSearch(String keyword);
}
