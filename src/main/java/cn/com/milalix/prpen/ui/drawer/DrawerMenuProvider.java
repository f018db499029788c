/*
 * Supplies the drawer's menu entries and sizing to its adapter. It pairs names from the
 * menu_drawer string array with the parallel icon and type arrays by index.
 */
package cn.com.milalix.prpen.ui.drawer;

import android.graphics.drawable.Drawable;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.beans.DrawerMenu;

import java.util.ArrayList;
import java.util.List;

class DrawerMenuProvider {
    final DrawerMenuAdapter adapter;
    String[] menuNames;
    int[] iconIds;
    int[] menuTypes;

    DrawerMenuProvider(DrawerMenuAdapter adapter) {
        this.adapter = adapter;
        // iconIds and menuTypes must stay the same length and in the same order. buildMenus walks
        // iconIds, so the string array also needs at least as many names as there are icons, or
        // indexing throws.
        iconIds = new int[] {
                R.drawable.ic_menu_account_settings,
                R.drawable.ic_menu_baby_info,
                R.drawable.ic_menu_my_collection,
                R.drawable.ic_menu_temp_collection,
                R.drawable.ic_menu_my_class,
                R.drawable.ic_menu_clear_cache,
                R.drawable.ic_menu_about,
        };
        // Types 7 and 8 are not listed, so rows built here never carry them.
        menuTypes =
                new int[] { 1, 2, 3, 4, 5, 6, 9 };
    }

    List<DrawerMenu> buildMenus() {
        List<DrawerMenu> menus = new ArrayList<DrawerMenu>();
        menuNames =
                adapter.context.getResources().getStringArray(R.array.menu_drawer);
        int index = 0;
        for (int iconId : iconIds) {
            DrawerMenu menu = new DrawerMenu(
                    adapter.context.getResources().getDrawable(iconId),
                    menuNames[index], menuTypes[index]);
            menus.add(menu);
            index++;
        }
        return menus;
    }

    // 15dp converted to pixels
    int getItemPadding() {
        // Adding 0.5 before truncating rounds to the nearest pixel: density 1.5 gives 22.5 + 0.5,
        // truncated to 23, and density 2 gives 30.
        return (int) (adapter.context.getResources().getDisplayMetrics().density * 15 + 0.5);
    }

    int getDrawablePadding() {
        return getItemPadding();
    }

    Drawable getIconDrawable() {
        // Loaded on every call, so each row gets its own drawable object and can set its bounds
        // independently.
        return adapter.context.getResources().getDrawable(R.drawable.ic_menu_indicator);
    }

}
