/*
 * Runs one form for both creating a class and editing an existing one. start passes an optional
 * ClassInfo as JSON along with a createClass flag. onCreate parses them and in edit mode prefills
 * the form through fillForm, finishing at once if no class was passed. An image picked after the
 * changeAvatar dialog arrives in onPickImageResult, is saved to a file and uploaded through
 * AvatarUploadCallback. onSubmitBtnClicked copies the form into classInfo, checks that the brief
 * and the name are filled, and sends a create or a modify request depending on the mode.
 */
package cn.com.milalix.prpen.ui.activitys.classes;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.milalix.prpen.PrpenApplication;
import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.AppBarActivity;
import cn.com.milalix.prpen.beans.classes.ClassInfo;
import cn.com.milalix.prpen.http.biz.BabySettingManager;
import cn.com.milalix.prpen.http.biz.ClassesManager;
import cn.com.milalix.prpen.util.BitmapUtil;
import cn.com.milalix.prpen.util.ImageSizes;
import cn.com.milalix.prpen.widget.KwaiImageView;

import java.io.File;

public class CreateModifyClassActivity extends AppBarActivity {

  @Bind(R.id.class_name) EditText classNameView;
  @Bind(R.id.class_desc) EditText classDescView;
  @Bind(R.id.free_join) RadioButton freeJoinView;
  @Bind(R.id.need_password) RadioButton passJoinView;
  @Bind(R.id.class_avatar) KwaiImageView classAvatar;
  @Bind(R.id.submit_btn) TextView submitView;
  /**
   * Non-null whenever onCreate does not finish the screen; in create mode without an extra it is a
   * new empty ClassInfo.
   */
  ClassInfo classInfo;
  /**
   * In edit mode it starts as the existing thumbnail; on submit, only a non-empty value replaces
   * classInfo's thumbnail.
   */
  volatile String thumbnailUrl;
  volatile File avatarFile;
  /**
   * Taken from the createClass extra, defaulting to true when the extra is absent.
   */
  private boolean createMode;

  @OnClick({R.id.confirm_btn, R.id.class_avatar})
  void changeAvatar() {
    String[] avatar_way = getResources().getStringArray(R.array.avatar_way);
    showDialog(getString(R.string.text_alter_avatar), avatar_way, new AvatarSourceListener(this));
  }

  @OnClick(R.id.submit_btn)
  void onSubmitBtnClicked() {
    // A checked free-join button gives addMode 0; otherwise addMode is 1, the password mode that
    // ClassesDetailActivity checks.
    classInfo.setAddMode(freeJoinView.isChecked() ? 0 : 1);
    classInfo.setBrief(classDescView.getText().toString());
    classInfo.setName(classNameView.getText().toString());
    if (!TextUtils.isEmpty(thumbnailUrl)) {
      classInfo.setThumbnail(thumbnailUrl);
    }

    // The form is copied into classInfo before validation, so a rejected submit still changes
    // classInfo. The brief is checked before the name, so when both are empty only the brief tip
    // appears.
    if (TextUtils.isEmpty(classInfo.getBrief())) {
      showTip("请输入班级简介");
    } else if (TextUtils.isEmpty(classInfo.getName())) {
      showTip("请输入班级名");
    } else {
      if (createMode) {
        ClassesManager.createClass(classInfo, new CreateClassCallback(this));
      } else {
        ClassesManager.modifyMyCreatedClass(classInfo, new ModifyClassCallback(this));
      }
    }
  }

  /**
   * The class_info extra is left out when classInfo is null, while createClass is always set.
   */
  public static void start(Context context, ClassInfo classInfo, boolean createClass) {
    Intent intent = new Intent(context, CreateModifyClassActivity.class);
    if (classInfo != null) {
      intent.putExtra("class_info", PrpenApplication.getInstance().gson.toJson(classInfo));
    }
    intent.putExtra("createClass", createClass);
    context.startActivity(intent);
  }

  /**
   * Acts only in edit mode with a class present; the avatar view is made visible only here, so in
   * create mode it keeps its layout visibility.
   */
  void fillForm() {
    if (classInfo != null && !createMode) {
      classNameView.setText(classInfo.getName());
      classDescView.setText(classInfo.getBrief());
      if (classInfo.getAddMode() == 0) {
        freeJoinView.setChecked(true);
      } else {
        passJoinView.setChecked(true);
      }
      classAvatar.setVisibility(View.VISIBLE);
      classAvatar.setRoundAsCircle(true);
      classAvatar.setPlaceholderImage(R.drawable.default_class_cover);
      classAvatar.loadImage(classInfo.getThumbnail(), ImageSizes.thumbnailSize, ImageSizes.thumbnailSize);
      thumbnailUrl = classInfo.getThumbnail();
    }
  }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_creator);
        // Exceptions are swallowed; a missing extra makes Gson return null, and the mode check
        // below handles a null classInfo either way.
        try {
          String infoJson = getIntent().getStringExtra("class_info");
          classInfo = PrpenApplication.getInstance().gson.fromJson(infoJson, ClassInfo.class);
        } catch (Exception e) {
        }

        createMode = getIntent().getBooleanExtra("createClass", true);
        ButterKnife.bind(this);

        if (createMode) {
          if (classInfo == null) {
            classInfo = new ClassInfo();
          }
          setTitle("创建班级");
          submitView.setText("创建");
        } else {
          if (classInfo == null) {
            finish();
          } else {
            // Falls back to a generic edit title when the class has no name.
            setTitle(classInfo.getName() == null? "修改班级" : classInfo.getName());
            submitView.setText("保存");
            fillForm();
          }
        }
    }

  @Override public void onPickImageResult(Bitmap bitmap) {
    // The file is named after the current time in milliseconds and is also handed to the upload
    // callback.
    File file = BitmapUtil.saveBitmapWithName(this, bitmap, System.currentTimeMillis() + "");
    BabySettingManager.uploadBabyAvatar(this, file, new AvatarUploadCallback(this, file));
  }
}
