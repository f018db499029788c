/*
 * Receives the result of a permission request made for TabWebviewFragment. On denial it shows a
 * toast; otherwise it opens a system chooser so the user can pick a file.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.content.Intent;

import cn.com.milalix.prpen.widget.ToastUtil;
import rx.functions.Action1;

 class ImagePickPermissionListener implements Action1<Boolean> {

    final TabWebviewFragment fragment;

    ImagePickPermissionListener(TabWebviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Boolean granted) {
        // granted is unboxed here, so a null value would throw NullPointerException.
        if (!granted) {
            ToastUtil.makeToast(fragment.getContext(), "权限获取失败,请您前往'设置-权限管理'打开文件系统读写权限");
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            fragment.startActivityForResult(Intent.createChooser(intent, "选择图片"), 10086);
        }
    }
}
