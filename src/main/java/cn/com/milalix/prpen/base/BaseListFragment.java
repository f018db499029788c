/*
 * Subclass of the support ListFragment that adds no members.
 */
package cn.com.milalix.prpen.base;

import android.support.v4.app.ListFragment;

public class BaseListFragment extends ListFragment {
}
