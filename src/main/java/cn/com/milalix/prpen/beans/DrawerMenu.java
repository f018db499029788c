/*
 * Describes one drawer entry with an icon, a label and an int type, all three passed to the
 * constructor.
 */
package cn.com.milalix.prpen.beans;

import android.graphics.drawable.Drawable;

public class DrawerMenu {

    private Drawable icon;

    private String menuName;

    /**
     * type has no setter, so unlike icon and menuName it is fixed once the constructor has run.
     */
    private int type;

    public DrawerMenu(Drawable icon, String menuName, int type) {
        this.icon = icon;
        this.menuName = menuName;
        this.type = type;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getMenuName() {
        return menuName;
    }

    public int getType() {
        return type;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

}
