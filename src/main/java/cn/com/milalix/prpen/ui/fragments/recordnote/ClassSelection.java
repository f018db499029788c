/*
 * Holds one class choice for a selection list: a display name, the class data it refers to, and
 * whether the choice is currently selected.
 */
package cn.com.milalix.prpen.ui.fragments.recordnote;

import cn.com.milalix.prpen.beans.classes.ClassInfo;

public class ClassSelection {

    public String name;
    public ClassInfo classInfo;
    public boolean selected;

    public ClassSelection(String name, ClassInfo classInfo, boolean selected){
        this.name = name;
        this.classInfo = classInfo;
        this.selected = selected;
    }
}
