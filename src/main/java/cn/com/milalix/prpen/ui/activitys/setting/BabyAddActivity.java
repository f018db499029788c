/*
 * Adds a new baby profile using BabyEditActivity's form. Edits reported through the form callbacks
 * are copied into a fresh BabyInfo. onSubmit sends that BabyInfo through BabySettingManager only
 * after checking that a birthday was chosen. A picked avatar is saved to a file and uploaded right
 * away, and BabyAvatarUploadListener handles the result.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import cn.com.milalix.prpen.beans.BabyInfo;
import cn.com.milalix.prpen.http.biz.BabySettingManager;
import cn.com.milalix.prpen.util.BitmapUtil;

import java.io.File;

public class BabyAddActivity extends BabyEditActivity {
    BabyInfo babyInfo = new BabyInfo();

    /**
     * The caller receives the outcome in its onActivityResult under the given requestCode.
     */
    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, BabyAddActivity.class), requestCode);
    }

    private void saveBabyInfo() {
        babyInfo.setName(getNicknameText());
        babyInfo.setSex(getSexCode());
        babyInfo.setBirth(getBirthText());
    }

    private boolean validateBirth() {
        String birth = babyInfo.getBirth();
        // Birth text that still starts with "设置" means no date was picked, so submission is
        // refused with a tip. A null birth passes the check.
        if(birth != null && birth.startsWith("设置")){
            showTip("您还未设置宝宝生日");
            return false;
        }
        return true;
    }

    @Override
    protected void loadBabyInfo() {
        super.loadBabyInfo();
        showAddButton();
        // Copies the form's initial name, sex and birth text into babyInfo after the base class
        // loads, so a submit with no edits still sends those values.
        saveBabyInfo();
    }

    @Override
    protected void onSexSelected(int sex) {
        super.onSexSelected(sex);
        setSexValue(sex);
        babyInfo.setSex(sex);
    }

    @Override
    protected void onAvatarSelected(Bitmap avatar) {
        super.onAvatarSelected(avatar);
        File file = BitmapUtil.saveBitmap(getApplicationContext(), avatar);
        BabySettingManager.uploadBabyAvatar(getApplicationContext(), file, new BabyAvatarUploadListener(this, avatar));
    }

    @Override
    protected void onNicknameSet(String name) {
        super.onNicknameSet(name);
        babyInfo.setName(name);
    }

    @Override
    protected void onNicknameClick() {
        super.onNicknameClick();
        startEditName("add_baby_info", 0L);
    }

    @Override
    protected void onBirthSet(String birth) {
        super.onBirthSet(birth);
        setBirthText(birth);
        babyInfo.setBirth(birth);
    }

    @Override
    protected void onSubmit() {
        super.onSubmit();
        if(validateBirth()){
            showProgressView();
            // The progress view appears only after validation passes, and the add request is
            // registered under slot 3 with BabyAddListener receiving its result.
            setRequest(3, BabySettingManager.addBabyInfo(new BabyAddListener(this), babyInfo));
        }
    }
}
