/*
 * Shows the user's account details and starts the editors for them. onCreate inflates the layout
 * and calls loadUserInfo, which shows a progress view and asks UserManager for the data.
 * showUserInfo fills the views and caches the UserInfo for later edits. Name and address edits
 * open other activities with request codes 1 and 2, and their results come back through
 * onActivityResult, which updates the labels and, for addresses, the cached UserInfo. An avatar
 * change goes through a source-picker dialog and ends in onPickImageResult, which saves the bitmap
 * to a file and uploads it.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.AppBarActivity;
import cn.com.milalix.prpen.beans.UserInfo;
import cn.com.milalix.prpen.http.biz.UserManager;
import cn.com.milalix.prpen.ui.activitys.setting.address.EditAddressActivity;
import cn.com.milalix.prpen.util.BitmapUtil;
import cn.com.milalix.prpen.util.ImageSizes;
import cn.com.milalix.prpen.widget.KwaiImageView;

import io.teldalio.common.http.ProgressListener;
import io.teldalio.common.json.Response;

import java.io.File;

public class AccountSettingActivity extends AppBarActivity {
    private String[] avatarOptions;
    private UserInfo userInfo;
    @Bind(R.id.phone) TextView mPhone;
    @Bind(R.id.vg_userpic) ViewGroup mVgAvatar;
    @Bind(R.id.iv_favatar) KwaiImageView mAvatar;
    @Bind(R.id.vg_nickname) ViewGroup mVgNickname;
    @Bind(R.id.nickname) TextView mName;
    @Bind(R.id.vg_pwd) ViewGroup mVgPassword;
    @Bind(R.id.address) TextView mTvAddress;
    /**
     * Shared listener that receives the outcome of each avatar upload started in
     * onPickImageResult.
     */
    ProgressListener<Response<String>> avatarUploadListener = new AvatarUploadListener(this);

    /**
     * Null input is ignored and leaves the views and cache unchanged. The address label is set
     * only when the district or the address is non-empty, and a null part prints as empty, so
     * district "A" with a null address gives "A-".
     */
    final void showUserInfo(UserInfo userInfo) {
        if (userInfo != null) {
            this.userInfo = userInfo;
            mPhone.setText(userInfo.getPhone());
            mAvatar.loadImage(userInfo.getAvatar(), ImageSizes.thumbnailSize, ImageSizes.thumbnailSize);
            mName.setText(userInfo.getName());
            if (!TextUtils.isEmpty(userInfo.getDistrict()) || !TextUtils.isEmpty(userInfo.getAddress())) {
                mTvAddress.setText(String.format("%s-%s", userInfo.getDistrict() == null ? "" : userInfo.getDistrict(),
                        userInfo.getAddress() == null ? "" : userInfo.getAddress()));
            }
        }
    }

    private void loadUserInfo() {
        showProgressView();
        UserManager.fetchUserInfo(new AccountInfoListener(this));
    }

    /**
     * Handles the choice made in the picture-source dialog that doSetAvatar opens.
     */
    private AdapterView.OnItemClickListener avatarItemClickListener = new AvatarSourcePickerListener(
            this);

    @OnClick(R.id.vg_userpic)
    protected void doSetAvatar() {
        avatarOptions = getResources().getStringArray(R.array.upload_avatar_sources);
        showDialog(getString(R.string.dlg_title_choose_picture_source), avatarOptions,
                avatarItemClickListener);
    }

    @OnClick(R.id.vg_nickname)
    protected void doSetNickname() {
        // Request code 1 matches the name branch in onActivityResult. If no user info has loaded
        // yet, the editor starts with an empty name.
        EditNameActivity.startEditUserName(this, 1, userInfo == null ? "" : userInfo.getName());
    }

    @OnClick(R.id.vg_pwd)
    protected void doSetPassword() {
        startActivity(ResetPasswordActivity.class);
    }

    @OnClick(R.id.btn_set_address)
    protected void doSetAddress() {
        // Joins address, district, postcode and parent name, in that order, with @ and uses
        // request code 2. A null field is formatted as the text "null".
        EditAddressActivity.start(this, userInfo == null ? "" : String.format("%s@%s@%s@%s", userInfo.getAddress()
                , userInfo.getDistrict(), userInfo.getPostcode(), userInfo.getParentName()), 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The value stays empty when the result is not OK or carries no data, and then no view
        // changes.
        String value = "";
        if (resultCode == RESULT_OK) {
            if (data != null) {
                if (requestCode == 1) {
                    value = data.getStringExtra("name");
                    mName.setText(value);
                } else if (requestCode == 2) {
                    value = data.getStringExtra("address");
                    // Limit -1 keeps trailing empty fields, so "d@a@@" still yields four parts
                    // with an empty postcode and parent name.
                    if (value != null && value.contains("@")) {
                        if (userInfo != null) {
                            userInfo.setDistrict(value.split("@", -1)[0]);
                            userInfo.setAddress(value.split("@", -1)[1]);
                            userInfo.setPostcode(value.split("@", -1)[2]);
                            userInfo.setParentName(value.split("@", -1)[3]);
                        }
                        // The label shows only the first two fields joined by a hyphen, so
                        // "d@a@p@n" becomes "d-a". This happens even when userInfo is null.
                        value = value.split("@")[0] + "-" + value.split("@")[1];
                    }
                    mTvAddress.setText(value);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_set);
        setTitle(getTitle());
        loadUserInfo();
    }

    /**
     * The picked bitmap is written to a file by BitmapUtil, then uploaded, and the result goes to
     * avatarUploadListener.
     */
    @Override
    public void onPickImageResult(Bitmap avatar) {
        File file = BitmapUtil.saveBitmap(this, avatar);
        UserManager.setUserAvatar(getApplicationContext(), file, avatarUploadListener);
    }

}
