/*
 * Lets the city picker report a chosen place, or an error, back to its caller.
 */
package cn.com.milalix.prpen.ui.activitys.setting.address;

public interface AddressCallback {
    public void onAddressSelected(String province, String city, String county);

    public void showError(String msg);
}
