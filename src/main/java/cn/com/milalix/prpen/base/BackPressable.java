/*
 * Declares a single boolean onBackPressed() callback for implementing classes.
 */
package cn.com.milalix.prpen.base;

public interface BackPressable {

    public boolean onBackPressed();

}
