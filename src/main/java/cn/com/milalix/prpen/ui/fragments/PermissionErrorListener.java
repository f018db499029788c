/*
 * Error callback for the permission request in TabWebviewFragment. It shows the same toast as a
 * denial and does not read the Throwable.
 */
package cn.com.milalix.prpen.ui.fragments;

import cn.com.milalix.prpen.widget.ToastUtil;
import rx.functions.Action1;

 class PermissionErrorListener implements Action1<Throwable> {

    final TabWebviewFragment fragment;

    PermissionErrorListener(TabWebviewFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void call(Throwable throwable) {
        ToastUtil.makeToast(fragment.getContext(), "权限获取失败,请您前往'设置-权限管理'打开文件系统读写权限");
    }
}
