/*
 * Routes taps on drawer menu rows by the integer type the adapter stored as each row's tag. Types
 * that need an account are blocked when no user is logged in. Otherwise a tap opens a screen or
 * calls a fragment action.
 */
package cn.com.milalix.prpen.ui.drawer;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.account.AccountManager;
import cn.com.milalix.prpen.ui.activitys.AboutActivity;
import cn.com.milalix.prpen.ui.activitys.ContainerActivity;
import cn.com.milalix.prpen.ui.activitys.setting.AccountSettingActivity;
import cn.com.milalix.prpen.ui.activitys.setting.BabyListActivity;

class MenuItemClickListener implements AdapterView.OnItemClickListener {
    final LeftDrawerFragment fragment;

    MenuItemClickListener(LeftDrawerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows without an Integer tag are ignored, which also keeps the unboxing below from
        // failing.
        if (!(view.getTag() instanceof Integer)) {
            return;
        }
        int type = (int) view.getTag();
        // menu types 4 and 6-9 are available without login
        if (type != 4
                && type != 6
                && type != 7
                && type != 8
                && type != 9) {
            // Example: tapping type 3 while logged out shows the disable_without_login tip and
            // opens nothing, whereas type 6 skips this check.
            if (!AccountManager.getInstance().isLoggedIn()) {
                fragment.showTip(fragment.getString(R.string.disable_without_login));
                return;
            }
        }
        switch (type) {
            case 1:
                fragment.startActivity(AccountSettingActivity.class);
                break;
            case 2:
                fragment.startActivity(BabyListActivity.class);
                break;
            case 3:
                ContainerActivity.startContainer(fragment.getActivity(), "action_my_favorite", null);
                break;
            case 4:
                Bundle data = new Bundle();
                // The category code, title and the fragment's classify id, which is -1 for this
                // fragment, travel in the bundle to the container screen.
                data.putInt("resource_classify_category_code", 112);
                data.putString("extra_title", "点读笔");
                data.putInt("resource_classify",fragment.getClassifyId());
                ContainerActivity.startContainer(fragment.getActivity(), "action_list_category", data);
                break;
            case 5:
                // Passes an empty bundle, while type 3 passes null.
                ContainerActivity.startContainer(fragment.getActivity(), "action_my_class", new Bundle());
                break;
            case 6:
                fragment.showClearCacheDialog();
                break;
            case 7:
                fragment.shareApp();
                break;
            case 8:
                fragment.checkUpdate();
                break;
            case 9:
                fragment.startActivity(AboutActivity.class);
                break;
            // Unknown types do nothing, but only after the login check above has already run.
            default:
                break;
        }
    }
}
