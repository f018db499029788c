/*
 * Handles the response to the alias update started by EditTerminalAliasActivity.commitAlias. Both
 * outcomes hide the progress view. A failure shows the message and keeps the screen open, while a
 * success returns the alias captured at request time under "terminal_alias" with RESULT_OK and
 * finishes.
 */
package cn.com.milalix.prpen.ui.activitys.mine;

import android.app.Activity;
import android.content.Intent;

import cn.com.milalix.prpen.http.ResponseListener;

class SetAliasResponseListener extends ResponseListener {

    /**
     * 点读笔别名
     */
    final String alias;

    final EditTerminalAliasActivity activity;

    SetAliasResponseListener(EditTerminalAliasActivity activity, String alias) {
        this.activity = activity;
        this.alias = alias;
    }

    @Override
    public void onFailure(String msg) {
        activity.dismissProgressView();
        activity.showTip(msg);
    }

    @Override
    public void onSuccess(Object t, String msg) {
        activity.dismissProgressView();
        Intent intent = new Intent();
        intent.putExtra("terminal_alias",alias);
        activity.setResult(Activity.RESULT_OK,intent);
        activity.finish();
    }
}
