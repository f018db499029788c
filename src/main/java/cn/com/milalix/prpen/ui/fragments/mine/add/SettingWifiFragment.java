/*
 * Collects the Wi-Fi name and password to send to the pen. Each resume checks that Wi-Fi is on and
 * joined to a network. If it is, the joined SSID fills the text view; if not, a dialog offers the
 * system Wi-Fi settings or closes the activity. The step button rejects an empty SSID and
 * otherwise passes ssid and password in a Bundle to the connect step, which reads them under the
 * same keys.
 */
package cn.com.milalix.prpen.ui.fragments.mine.add;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.BaseFragment;
import cn.com.milalix.prpen.ui.activitys.mine.AddPenActivity;
import cn.com.milalix.prpen.widget.FastEditText;

public class SettingWifiFragment extends BaseFragment {

    @Bind(R.id.tv_ssid) TextView mTvSsid;
    @Bind(R.id.et_password) FastEditText mEtPassword;

    @OnClick(R.id.btn_step) protected void doNextClick() {
        // The SSID is taken from the text view that onResume fills, not from a fresh WifiManager
        // query.
        String ssid = mTvSsid.getText().toString();
        if (TextUtils.isEmpty(ssid)) {
            showTip("您尚未选择任何Wi-Fi");
        } else if (checkBluetoothEnabled()) {
            // An empty password is accepted and passed on unchanged.
            String password = mEtPassword.getText().toString();
            Bundle args = new Bundle();
            // These keys must match the ones ConnectFragment.initData reads.
            args.putString("ssid", ssid);
            args.putString("password", password);
            AddPenActivity.start(getActivity(), "action_connect_wifi", args)
                    .finish();
        } else {
            showTip("未开启蓝牙，请手动开启蓝牙");
        }
    }

    @OnClick(R.id.iv_show_password) protected void doShowPassword(View switcher) {
        // The icon's selected state tracks visibility: unselected means hidden, so the first click
        // shows the password.
        boolean visible = switcher.isSelected();
        switcher.setSelected(!visible);
        // The input type is rebuilt from TYPE_CLASS_TEXT each time, which drops any other flags
        // the field had.
        int inputType = InputType.TYPE_CLASS_TEXT;
        if (!visible) {
            inputType |= InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
        } else {
            inputType |= InputType.TYPE_TEXT_VARIATION_PASSWORD;
        }
        mEtPassword.setInputType(inputType);
    }

    @OnClick(R.id.tv_switch_wifi) protected void doSwitchClick() {
        startWifiSettings();
    }

    @Override protected int getLayoutId() {
        return 2130968709;
    }

    @Override public void initView(View content) {
        super.initView(content);
    }

    public void showWifiNotConnectedDialog() {
        // Each call builds and shows a new dialog, so every resume while not connected shows it
        // again.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("您当前的手机还没有连接Wi-Fi,现在就去设置?");
        builder.setNegativeButton("否", new FinishActivityDialogListener(this));
        builder.setPositiveButton("是", new OpenWifiDialogListener(this));
        builder.show();
    }

    public void startWifiSettings() {
        // Opens the system Wi-Fi settings; onResume checks the connection again when the user
        // comes back.
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        getActivity().startActivity(intent);
    }

    public boolean isWifiEnabled() {
        WifiManager wifi = (WifiManager) getActivity().getSystemService(Context.WIFI_SERVICE);
        // Only WIFI_STATE_ENABLED counts as on; the enabling, disabling and unknown states all
        // count as off.
        int status = wifi.getWifiState();
        return status == WifiManager.WIFI_STATE_ENABLED;
    }

    /**
     * Returns null when there is no connection info or no joined network. getSSID wraps a named network in double
     * quotes, which are stripped, so "\"Home\"" becomes Home.
     */
    public String getConnectedSsid() {
        WifiManager wifi = (WifiManager) getActivity().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifi.getConnectionInfo();
        String ssid;
        if (wifiInfo != null && !"<unknown ssid>".equals(wifiInfo.getSSID())) {
            ssid = wifiInfo.getSSID().replace("\"", "");
        } else {
            ssid = null;
        }
        return ssid;
    }

    public boolean checkBluetoothEnabled() {
        return true;
    }

    @Override public void onResume() {
        super.onResume();
        // A null or empty SSID also shows the dialog, so Wi-Fi that is on but not joined prompts
        // the user as well.
        if (!isWifiEnabled() || TextUtils.isEmpty(getConnectedSsid())) {
            showWifiNotConnectedDialog();
        } else {
            // Because this runs on every resume, coming back from system settings refreshes the
            // shown SSID.
            mTvSsid.setText(getConnectedSsid());
            mEtPassword.setFocusable(true);
        }
    }
}
