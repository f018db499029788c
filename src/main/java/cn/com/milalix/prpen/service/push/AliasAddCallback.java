/*
 * Completion callback for addAlias in PushAgentHelper.setAlias; the outcome is ignored.
 */
package cn.com.milalix.prpen.service.push;

import com.umeng.message.UTrack;

final class AliasAddCallback implements UTrack.ICallBack {
    @Override
    public void onMessage(boolean isSuccess, String message) {

    }
}
