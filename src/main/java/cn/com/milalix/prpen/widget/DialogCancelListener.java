/*
 * Callback with a single no-argument method for reporting that a dialog was cancelled.
 */
package cn.com.milalix.prpen.widget;

public interface DialogCancelListener {
    void onCancel();
}
