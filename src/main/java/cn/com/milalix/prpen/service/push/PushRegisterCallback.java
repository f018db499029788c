/*
 * Receives the result of PushAgent.register in PushAgentHelper.init. On success the device token
 * goes to the debug log; a failure is not acted upon.
 */
package cn.com.milalix.prpen.service.push;

import cn.com.milalix.prpen.util.LogUtils2;

import com.umeng.message.IUmengRegisterCallback;

final class PushRegisterCallback implements IUmengRegisterCallback {
    @Override
    public void onSuccess(String deviceToken) {
        LogUtils2.logDebug(PushAgentHelper.class, "==>" + deviceToken);
    }

    @Override
    public void onFailure(String s, String s1) {

    }
}
