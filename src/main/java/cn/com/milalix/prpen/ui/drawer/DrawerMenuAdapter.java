/*
 * List adapter for the drawer menu. At construction it asks its provider for the menu entries. It
 * then renders each entry as a single TextView with the entry's icon on the left, a shared
 * indicator icon on the right, and pixel padding supplied by the provider. The entry's type is
 * stored as the row's tag so the click handler can route taps.
 */
package cn.com.milalix.prpen.ui.drawer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.milalix.prpen.beans.DrawerMenu;

import java.util.Collections;
import java.util.List;

public class DrawerMenuAdapter extends BaseAdapter {
    Context context;
    /**
     * Empty only until the constructor replaces it. The list is never changed afterwards, so
     * getCount stays at the built size.
     */
    private List<DrawerMenu> menus = Collections.emptyList();
    private DrawerMenuProvider menuProvider;

    public DrawerMenuAdapter(Context context) {
        this.context = context;
        // The provider reads context through this adapter, so context has to be assigned before
        // the provider is created and buildMenus runs.
        menuProvider = new DrawerMenuProvider(this);
        menus = menuProvider.buildMenus();
    }

    public DrawerMenu getMenu(int position) {
        return menus.get(position);
    }

    @Override
    public int getCount() {
        return menus.size();
    }

    @Override
    public Object getItem(int position) {
        return getMenu(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView txt = null;
        // Recycled rows are reused as they are, so every text, padding, drawable and tag below is
        // set again on each call rather than only when a row is created.
        if (convertView == null) {
            convertView = new TextView(context);
        }
        txt = (TextView) convertView;
        Drawable leftDrawable = getMenu(position).getIcon();
        Drawable rightDrawable = menuProvider.getIconDrawable();
        // setCompoundDrawables draws with each drawable's current bounds, so both icons get their
        // intrinsic size here; without this they would have zero size.
        leftDrawable.setBounds(0, 0, leftDrawable.getIntrinsicWidth(),
                leftDrawable.getIntrinsicHeight());
        rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(),
                rightDrawable.getIntrinsicHeight());
        int padding = menuProvider.getItemPadding();
        txt.setText(getMenu(position).getMenuName());
        txt.setPadding(padding, padding, padding, padding);
        txt.setCompoundDrawablePadding(menuProvider.getDrawablePadding());
        txt.setCompoundDrawables(leftDrawable, null, rightDrawable, null);
        txt.setGravity(Gravity.CENTER_VERTICAL);
        // the menu type is read back by the item click listener
        convertView.setTag(getMenu(position).getType());
        return convertView;
    }
}
