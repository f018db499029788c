/*
 * Edits an existing baby passed in the intent and sends each change to the server as soon as it is
 * chosen. Sex and birthday first change babyInfo, then send it with its id through
 * BabySettingManager under request key 1, which the base class's progress cancel targets. The
 * avatar is saved to a file and uploaded without setRequest. The app bar's right action opens a
 * delete confirmation, and deleteBaby sends the delete request under key 2.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;

import cn.com.milalix.prpen.beans.BabyInfo;
import cn.com.milalix.prpen.http.biz.BabySettingManager;
import cn.com.milalix.prpen.util.BitmapUtil;

import java.io.File;

public class BabyUpdateActivity extends BabyEditActivity {

    private BabyInfo babyInfo = new BabyInfo();

    @Override
    protected void loadBabyInfo() {
        if (getIntent() != null) {
            // getParcelableExtra gives null when the extra is absent, replacing the default
            // object, and then the delete action and showBabyInfo are skipped.
            babyInfo = getIntent().getParcelableExtra("extra_baby_info");
        }
        if (babyInfo != null) {
            setRight(null, "删除");
            showBabyInfo(babyInfo);
        }
    }

    @Override
    protected BabyInfo getBabyInfo() {
        return babyInfo;
    }

    @Override
    protected void onSexSelected(int which) {
        if (babyInfo != null) {
            // The selection index is stored directly as the sex code before the request is sent.
            babyInfo.setSex(which);
            showProgressView();
            setRequest(1,
                    BabySettingManager.doSetBabySex(babyInfo, babyInfo.getId(), new BabyGenderUpdateListener(this, which)));
        }
    }

    @Override
    protected void onAvatarSelected(Bitmap bitmap) {
        showAvatar(bitmap);
        if (babyInfo != null) {
            // The preview is shown even without a baby; the bitmap is written to a file through
            // the application context before upload.
            File file = BitmapUtil.saveBitmap(getApplicationContext(), bitmap);
            BabySettingManager.doSetBabyAvatar(getApplicationContext(), file,
                    babyInfo.getId(), new BabyAvatarUpdateListener(this));
        }
    }

    @Override
    protected void onNicknameClick() {
        super.onNicknameClick();
        if (babyInfo != null) {
            // Request code 1 is the one BabyEditActivity.onActivityResult handles; the field
            // starts with the current name.
            EditNameActivity.startEditName(this, babyInfo.getId(), "设置宝宝小名", 1,
                    "edit_baby_name", babyInfo.getName());
        }
    }

    @Override
    protected void onBirthSet(String birth) {
        super.onBirthSet(birth);
        if (babyInfo != null) {
            babyInfo.setBirth(birth);
            showProgressView();
            setRequest(1,
                    BabySettingManager.doSetBabyBirthday(babyInfo, babyInfo.getId(), new BabyNameUpdateListener(this, birth)));
        }
    }

  /**
   * 宝宝删除对话框展示
   */
  @Override protected void doRightClick() {
    super.doRightClick();
    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
    dialog.setMessage(String.format("您是否要删除%s宝宝的相关信息？", babyInfo.getName()));
    dialog.setPositiveButton("是", new BabyUpdateConfirmListener(this));
    dialog.setNegativeButton("否", new BabyUpdateCancelListener(this));
    dialog.show();
  }

  /**
   * 请求宝宝删除接口
   */
  final void deleteBaby() {
    showProgressView();
    if (babyInfo != null) {
      setRequest(2,
          BabySettingManager.doDeleteBaby(new BabyDeleteResponseListener(this), babyInfo.getId()));
    }
  }

  /**
   * 启动宝宝信息修改页面
   */
    public static void startBabyUpdate(Activity activity, BabyInfo baby, int requestCode) {
        Intent intent = new Intent(activity, BabyUpdateActivity.class);
        // A null baby is replaced with an empty BabyInfo so the extra is always present.
        if (baby == null) {
            baby = new BabyInfo();
        }
        intent.putExtra("extra_baby_info", baby);
        activity.startActivityForResult(intent, requestCode);
    }
}
