/*
 * Search screen of the play section that supplies 2 as the default search type.
 */
package cn.com.milalix.prpen.ui.fragments.play;

import cn.com.milalix.prpen.ui.fragments.common.search.ResourceSearchNewFragment;

public class PlaySearchFragment extends ResourceSearchNewFragment {

    @Override protected int getDefaultType() {
        return 2;
    }
}
