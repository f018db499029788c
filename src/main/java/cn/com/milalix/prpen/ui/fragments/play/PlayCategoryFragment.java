/*
 * Category tab of the play section, passing 2 as both classify code and media type to
 * CategoryFragment.
 */
package cn.com.milalix.prpen.ui.fragments.play;

import cn.com.milalix.prpen.ui.fragments.CategoryFragment;

public class PlayCategoryFragment extends CategoryFragment {


    @Override protected int getClassifyCode() {
        return 2;
    }

    @Override protected int getMediaType() {
        return 2;
    }
}
