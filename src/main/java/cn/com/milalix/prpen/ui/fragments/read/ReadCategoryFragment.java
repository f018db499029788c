/*
 * Category page of the read section, reusing CategoryFragment with both classify code and media
 * type set to 1.
 */
package cn.com.milalix.prpen.ui.fragments.read;

import cn.com.milalix.prpen.ui.fragments.CategoryFragment;

public class ReadCategoryFragment extends CategoryFragment {
    @Override
    protected int getClassifyCode() {
        return 1;
    }

    @Override
    protected int getMediaType() {
        return 1;
    }
}
