/*
 * Names a pen before binding it. The caller passes a model name under "setting_alias_model", and
 * onCreate shows it as a label. On confirm, a non-empty alias is sent to
 * TerminalManager.doBindTerminal together with 0L. BindTerminalResponseListener handles the reply
 * and moves on to SettingWifiActivity after a success.
 */
package cn.com.milalix.prpen.ui.activitys.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.AppBarActivity;
import cn.com.milalix.prpen.beans.terminal.TerminalInfo;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.http.biz.TerminalManager;
import cn.com.milalix.prpen.widget.FastEditText;

/**
 * 设置点读笔别名
 */
public class SettingAliasActivity extends AppBarActivity {

    private String modelName;

    @Bind(R.id.tv_model)
    TextView mTvModel;

    @Bind(R.id.et_setting_alias)
    FastEditText mEtAlias;

    /**
     * One listener per activity, created at construction and reused for every confirm click.
     */
    ResponseListener<TerminalInfo> bindListener = new BindTerminalResponseListener(this);

    public static void start(Activity activity, String modelName) {
        Intent intent = new Intent(activity, SettingAliasActivity.class);
        intent.putExtra("setting_alias_model", modelName);
        activity.startActivity(intent);
    }

    @OnClick(R.id.confirm)
    protected void onConfirmClick() {
        // A blank or null alias shows the alias_tip string and sends nothing.
        if (!TextUtils.isEmpty(getText(mEtAlias))) {
            showProgressView();
            TerminalManager.doBindTerminal(bindListener, getText(mEtAlias), 0L);
        } else {
            showTip(getString(R.string.alias_tip));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_alias);
        setTitle(getTitle());
        Intent intent = getIntent();
        if (intent != null) {
            // modelName is null when the extra is absent, and the string concatenation below then
            // writes it as the text null.
            modelName = intent.getStringExtra("setting_alias_model");
            mTvModel.setText("型号: "+modelName);
        }
    }
}
