/*
 * Shows the terminal found in the connect step and binds it to the account under an alias the user
 * chooses. initView reads the TerminalInfo from the arguments and fills the serial, MAC, firmware
 * and capacity views. The bind button checks the alias and sends a bind request, and
 * BindTerminalListener completes the flow.
 */
package cn.com.milalix.prpen.ui.fragments.mine.add;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.BaseFragment;
import cn.com.milalix.prpen.beans.terminal.TerminalInfo;
import cn.com.milalix.prpen.http.biz.TerminalManager;
import cn.com.milalix.prpen.widget.FastButton;
import cn.com.milalix.prpen.widget.FastEditText;

public class SuccessFragment extends BaseFragment {

    @Bind(R.id.tv_sn) TextView mTvSn;
    @Bind(R.id.tv_mac) TextView mTvMac;
    @Bind(R.id.tv_firm_version) TextView mTvFirmVersion;
    @Bind(R.id.tv_gap) TextView mTvGap;
    @Bind(R.id.et_alias) FastEditText mEtAlias;
    @Bind(R.id.btn_bind) FastButton mBtnBind;

    /**
     * Set only from the arguments in initView; BindTerminalListener reads its id to select the
     * newly bound terminal.
     */
    TerminalInfo terminalInfo;

    @OnClick(R.id.btn_bind) protected void doBindClick() {
        // With no terminal, a click does nothing and shows no tip.
        if (terminalInfo != null) {
            String alias = mEtAlias.getText().toString();
            if (TextUtils.isEmpty(alias)) {
                showTip("笔的别名不能为空");
                mEtAlias.requestFocus();
                mEtAlias.setShakeAnimation();
            } else {
                showProgressView("正在绑定点读笔...");
                // Stays disabled until BindTerminalListener re-enables it on either outcome, which
                // blocks duplicate bind requests.
                mBtnBind.setEnabled(false);
                TerminalManager.doBindTerminal(new BindTerminalListener(this), alias, terminalInfo.getId());
            }
        }
    }

    @Override protected int getLayoutId() {
        return 2130968681;
    }

    @Override public void initView(View view) {
        super.initView(view);
        Bundle args = getArguments();
        if (args != null) {
            // Read under the key that CheckTerminalListener writes.
            terminalInfo = args.getParcelable("key_terminal_info");
        }
        if (terminalInfo != null) {
            mTvSn.setText(terminalInfo.getSn());
            mTvMac.setText(terminalInfo.getMac());
            mTvFirmVersion.setText(terminalInfo.getFirm());
            // Shows current and total capacity as a fraction; for example, 3 and 8 become 3/8.
            mTvGap.setText(String.format("%s/%s", terminalInfo.getCurrentCap(), terminalInfo.getTotalCap()));
        }
    }
}
