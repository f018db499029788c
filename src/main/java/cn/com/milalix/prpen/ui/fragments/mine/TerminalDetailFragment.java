/*
 * Shows one terminal's details and offers its actions: a firmware check, restoring a default
 * video, editing the alias, toggling the long connection and unbinding. initData reads the
 * terminal_info parcelable from the arguments and, when it is present, fetches fresh info.
 * initView fills the views from whatever terminalInfo holds at that point. Each action passes a
 * listener holding this fragment to TerminalManager or to a dialog, and that listener handles the
 * reply or the choice. The firmware check and the long-connection and unbind requests show the
 * progress view first.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.account.AppState;
import cn.com.milalix.prpen.base.BaseFragment;
import cn.com.milalix.prpen.beans.FirmInfo;
import cn.com.milalix.prpen.beans.terminal.TerminalInfo;
import cn.com.milalix.prpen.http.biz.TerminalManager;
import cn.com.milalix.prpen.ui.activitys.mine.EditTerminalAliasActivity;
import cn.com.milalix.prpen.util.LogUtils2;
import cn.com.milalix.prpen.widget.AnimatedDialog;

public class TerminalDetailFragment extends BaseFragment {
    @Bind(R.id.tv_terminal_sn)
    TextView mTvSn;
    @Bind(R.id.tv_terminal_mac)
    TextView mTvMac;
    @Bind(R.id.tv_terminal_version)
    TextView mTvVersion;
    @Bind(R.id.tv_terminal_gap)
    TextView mTvGap;
    @Bind(R.id.tv_terminal_wifi_state)
    TextView mTvWifiState;
    @Bind(R.id.sc_terminal_long_connect)
    SwitchCompat mScLongConnect;
    @Bind(R.id.tv_terminal_alias)
    TextView mTvAlias;
    @Bind(R.id.tv_terminal_battery)
    TextView mTvBattery;

    /**
     * This is null until initData finds terminal_info in the arguments. Most actions check it
     * first, but restoreDefaultVideo reads it without a check, so it must be set before that call.
     */
    TerminalInfo terminalInfo;
    FirmInfo firmInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_terminal_detail;
    }

    /**
     * Builds the sheet content from v_pop_up. Each child view gets a DialogDismissClickListener
     * carrying the child's index and the dialog, so taps are told apart by position, and
     * reordering the layout's children changes which index each row reports.
     */
    private View createPopupView(AnimatedDialog dialog) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // With a null root, the layout params on v_pop_up's root are not applied; the sheet's size
        // comes from setLayout on the dialog.
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.v_pop_up, null);
        for (int i = 0; i < layout.getChildCount(); i++) {
            layout.getChildAt(i).setOnClickListener(
                    new DialogDismissClickListener(this, i, dialog)
            );
        }
        return layout;
    }

    @Override
    public void initData() {
        super.initData();
        Bundle args = getArguments();
        if (args != null) {
            terminalInfo = args.getParcelable("terminal_info");
            if (terminalInfo != null) {
                // The fetch starts only when a terminal arrived in the arguments. Otherwise the
                // fragment stays empty, and most actions do nothing or show a tip.
                TerminalManager.fetchTerminalInfo(new TerminalDetailInfoResponseListener(this), terminalInfo.getId());
            }
        }
    }

    @Override
    public void initView(View baseView) {
        super.initView(baseView);
        // The header's right button leads to doHeaderRight, which opens the unbind dialog.
        setHeaderRight(null, "\u89e3\u7ed1");
        // This shows whatever terminalInfo holds now; if it is still null, the views keep their
        // layout defaults.
        refreshViews();
    }

    final void refreshViews() {
        if (terminalInfo != null) {
            mTvSn.setText(terminalInfo.getSn());
            mTvMac.setText(terminalInfo.getMac());
            // Capacity is shown as current/total; for example, current 3 and total 8 give 3/8.
            mTvGap.setText(String.format("%s/%s", terminalInfo.getCurrentCap(), terminalInfo.getTotalCap()));
            mTvVersion.setText(terminalInfo.getFirm());
            // A wifi value of 0 picks the first label, and any other value picks the second.
            String wifiState = (terminalInfo.getWifi() == 0) ? "\u672a\u8fde\u63a5" : "\u5df2\u8fde\u63a5";
            mTvWifiState.setText(wifiState);
            // The switch is on only when link equals 1; any other value leaves it off.
            mScLongConnect.setChecked(terminalInfo.getLink() == 1);
            mTvAlias.setText(terminalInfo.getAlias());
            // Battery gets a percent sign appended, so 80 shows as 80%.
            mTvBattery.setText(terminalInfo.getBattery() + "%");
        }
    }

    final void restoreDefaultVideo() {
        TerminalManager.recoveryDefaultVideo(new RestoreBootSoundResponseListener(this), terminalInfo.getId());
    }

    void showFirmUpgradeDialog(FirmInfo info) {
        // 1 (newer firmware exists) offers the upgrade; any other value only shows a tip.
        if (info.getIsNew() == 1) {
            // The message joins the new version and its change notes with line breaks and ends
            // with a question. TerminalDetailDialogNoopListener and UpgradeDialogListener each
            // receive this fragment to handle the two answers.
            String msg = "\u68c0\u67e5\u5230\u65b0\u7684\u56fa\u4ef6\u7248\u672c\uff1a" +
                    info.getNewVersion() + "\n" + info.getNewContent()
                    + "\n\n\u662f\u5426\u7acb\u5373\u5347\u7ea7\uff1f";
            new AlertDialog.Builder(getActivity()).
                    setTitle("\u56fa\u4ef6\u5347\u7ea7").
                    setMessage(msg).setNegativeButton("\u5426", new TerminalDetailDialogNoopListener(this)).
                    setPositiveButton("\u662f", new UpgradeDialogListener(this)).show();
        } else {
            showTip("\u5df2\u662f\u6700\u65b0\u7248\u672c");
        }
    }

    // Lets the firmware response listener open the upgrade dialog.
    static void access$2500(TerminalDetailFragment fragment, FirmInfo info) {
        fragment.showFirmUpgradeDialog(info);
    }

    private void checkFirmUpgrade() {
        if (terminalInfo != null) {
            showProgressView();
            // Both the terminal id and the serial number are sent with the check.
            TerminalManager.getUpgradeFirm(new FirmInfoResponseListener(this),
                    terminalInfo.getId(), terminalInfo.getSn());
        }
    }

    private void openLongConnection() {
        if (terminalInfo != null) {
            showProgressView();
            TerminalManager.openLongConnection(
                    new LongConnectOpenResponseListener(this),
                    terminalInfo.getId());
        }
    }

    final void closeLongConnection() {
        if (terminalInfo != null) {
            showProgressView();
            TerminalManager.closeLongConnection(
                    new LongConnectCloseResponseListener(this),
                    terminalInfo.getId());
        }
    }

    final void unbindTerminal() {
        if (terminalInfo != null) {
            showProgressView();
            TerminalManager.unbindTerminal(new UnbindResponseListener(this), terminalInfo.getId());
        }
    }

    /**
     * The version text and the upgrade button both start the same firmware check.
     */
    @OnClick(R.id.tv_terminal_version)
    protected void doTerminalUpgradeClick() {
        checkFirmUpgrade();
    }

    @OnClick(R.id.btn_terminal_upgrade)
    protected void doUpgradeRom() {
        checkFirmUpgrade();
    }

    @OnClick(R.id.btn_terminal_default_video)
    protected void doDefaultVideo() {
        // Without terminal info, a tip is shown instead of the sheet, so no choice in the sheet
        // can act on a missing terminal.
        if (terminalInfo != null) {
            AnimatedDialog dialog = new AnimatedDialog(getActivity());
            dialog.setContentView(createPopupView(dialog));
            dialog.setGravity(Gravity.BOTTOM);
            // As ViewGroup.LayoutParams values, -1 is MATCH_PARENT and -2 is WRAP_CONTENT, which
            // gives a full-width sheet with content height anchored at the bottom.
            dialog.setLayout(-1, -2);
            dialog.show();
        } else {
            showTip("\u7ec8\u7aef\u4fe1\u606f\u9519\u8bef");
        }
    }

    @OnClick(R.id.ll_terminal_2)
    protected void doSetAliasClick() {
        if (terminalInfo != null) {
            // Request code 1 is the case onActivityResult handles, so changing it here means
            // changing that case too.
            EditTerminalAliasActivity.start(getActivity(), terminalInfo, 1);
        } else {
            showTip("\u7ec8\u7aef\u4fe1\u606f\u9519\u8bef");
        }
    }

    @Override
    public void doHeaderRight(View headerRight) {
        super.doHeaderRight(headerRight);
        // The base handling runs first, then the confirmation dialog opens.
        showUnbindDialog();
    }

    private void showUnbindDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
        dialog.setMessage("\u60a8\u662f\u5426\u8981\u89e3\u7ed1\u8be5\u70b9\u8bfb\u7b14?");
        // Neither button sends anything directly; each listener receives this fragment to act on
        // the choice.
        dialog.setPositiveButton("\u786e\u5b9a", new TerminalDetailConfirmListener(this));
        dialog.setNegativeButton("\u53d6\u6d88", new TerminalDetailCancelListener(this));
        dialog.show();
    }

    @OnClick(R.id.sc_terminal_long_connect)
    protected void doConnectClick() {
        // The switch has already toggled here: turned off means the user asks to close the connection.
        boolean oldChecked = mScLongConnect.isChecked();
        boolean checked = !oldChecked;
        LogUtils2.logDebug(this, "长连接按钮状态变化:" + checked);
        // For example, a switch that was on and is tapped now reads false, so checked is true and
        // the close must be confirmed first. A switch turned on opens the connection at once with
        // no prompt.
        if (checked) {
            confirmCloseLongConnection();
        } else {
            openLongConnection();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled alias edit leaves the shown alias as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    if (data != null) {
                        String newAlias = data.getStringExtra("terminal_alias");
                        // An empty or missing alias is ignored, so the view never goes blank. A
                        // new alias updates the text and sets app state 3 to true.
                        if (!TextUtils.isEmpty(newAlias)) {
                            mTvAlias.setText(newAlias);
                            AppState.getInstance().setState(3, true);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 确认是否断开长连接
     */
    public void confirmCloseLongConnection() {
        // A no answer goes to LongConnectDialogListener and a yes goes to
        // TerminalDetailSecondConfirmListener, and both receive this fragment.
        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
        dialog.setMessage("长连接关闭后，每次启动笔候需要手动打开Wi-Fi，确定要关闭吗？");
        dialog.setNegativeButton("否", new LongConnectDialogListener(this));
        dialog.setPositiveButton("是", new TerminalDetailSecondConfirmListener(this));
        dialog.show();
    }
}
