/*
 * Lets the user rename a bound pen. The caller passes a parcelable TerminalInfo under
 * "terminal_info" together with a request code, and onCreate pre-fills the field with the current
 * alias. commitAlias sends the new alias and the terminal id through TerminalManager.
 * SetAliasResponseListener then hides the progress view and either shows the error or returns the
 * alias under "terminal_alias" with RESULT_OK.
 */
package cn.com.milalix.prpen.ui.activitys.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.AppBarActivity;
import cn.com.milalix.prpen.beans.terminal.TerminalInfo;
import cn.com.milalix.prpen.http.biz.TerminalManager;
import cn.com.milalix.prpen.widget.FastEditText;

public class EditTerminalAliasActivity extends AppBarActivity {

    private TerminalInfo terminalInfo;

    @Bind(R.id.et_terminal_nickname)
    FastEditText mEtAlias;

    public static void start(Activity activity, TerminalInfo terminalInfo,int requestCode) {
        Intent intent = new Intent(activity, EditTerminalAliasActivity.class);
        intent.putExtra("terminal_info", terminalInfo);
        activity.startActivityForResult(intent,requestCode);
    }

    @OnClick(R.id.btn_commit)
    protected void commitAlias() {
        final String alias = getText(mEtAlias);
        // Without terminal info the screen closes without setting a result, so the caller receives
        // RESULT_CANCELED.
        if (terminalInfo == null) {
            showTip("终端信息错误");
            finish();
        } else if (!TextUtils.isEmpty(alias)) {
            showProgressView();
            TerminalManager.doSetTerminalAlias(new SetAliasResponseListener(this,alias),alias,terminalInfo.getId());
        } else {
            showTip("别名不能为空");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edittermina_alias);
        Intent intent = getIntent();
        if(intent != null){
            terminalInfo = intent.getParcelableExtra("terminal_info");
            if(terminalInfo != null) mEtAlias.setText(terminalInfo.getAlias());
        }
    }
}
