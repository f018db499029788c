/*
 * Reuses the shared resource search screen for the read section by setting its default type to 1.
 */
package cn.com.milalix.prpen.ui.fragments.read;

import cn.com.milalix.prpen.ui.fragments.common.search.ResourceSearchNewFragment;

public class ReadSearchFragment extends ResourceSearchNewFragment {

    @Override
    protected int getDefaultType() {
        return 1;
    }
}
