/*
 * Completion callback for deleteAlias in PushAgentHelper.removeAlias2; the outcome is ignored.
 */
package cn.com.milalix.prpen.service.push;

import com.umeng.message.UTrack;

final class AliasRemoveCallback implements UTrack.ICallBack {
    @Override
    public void onMessage(boolean isSuccess, String message) {

    }
}
