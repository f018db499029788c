/*
 * Text entry screen reused for three caller-chosen actions: naming a new baby, which returns the
 * name without a request, and renaming an existing baby or the user, which send a request under
 * key 1 with listeners that get this activity and the name. startEditName packs title, action, id
 * and default name into the intent, and onCreate reads them back. Any other action leaves the OK
 * button with nothing to do, and each path rejects an empty name with a tip.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.AppBarActivity;
import cn.com.milalix.prpen.beans.BabyInfo;
import cn.com.milalix.prpen.beans.UserInfo;
import cn.com.milalix.prpen.http.biz.BabySettingManager;
import cn.com.milalix.prpen.http.biz.UserManager;
import cn.com.milalix.prpen.widget.FastEditText;

public class EditNameActivity extends AppBarActivity {

  @Bind(R.id.et_baby_nickname) FastEditText mEtName;

  private String defaultName;

  private long babyId;

  private String action;

  public static void startEditUserName(Activity activity, int requestCode, String name) {
    // Id -1 means no baby; it matches the default onCreate uses when "id" is missing.
    startEditName(activity, -1, "修改昵称", requestCode, "edit_user_name", name);
  }

  public static void startEditName(Activity activity, long id, String
      title, int requestCode, String action, String defaultName) {
    Intent intent = new Intent(activity, EditNameActivity.class);
    intent.putExtra("title", title);
    intent.putExtra("action", action);
    intent.putExtra("id", id);
    intent.putExtra("default_name", defaultName);
    activity.startActivityForResult(intent, requestCode);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_baby_edit_nickname);
    Intent intent = getIntent();
    if (intent != null) {
      action = intent.getStringExtra("action");
      babyId = intent.getLongExtra("id", -1);
      defaultName = intent.getStringExtra("default_name");
      // Prefills the field with the caller's current name.
      mEtName.setText(defaultName);
      setTitle(intent.getStringExtra("title"));
    }
  }

  @Override protected void onProgressCancel() {
    super.onProgressCancel();
    // Both rename requests are stored under key 1, so this covers whichever one is running.
    cancelRequest(1);
  }

  @OnClick(R.id.btn_edit_ok) protected void onEditOkClick() {
    String name = getText(mEtName);
    if ("add_baby_info".equals(action)) {
      handleNewBabyName(name);
    } else if ("edit_baby_name".equals(action)) {
      updateBabyNickname(name);
    } else if ("edit_user_name".equals(action)) {
      updateUserNickname(name);
    }
  }

  private void handleNewBabyName(String name) {
    // TextUtils.isEmpty treats null and "" as empty; a name of spaces passes.
    if (TextUtils.isEmpty(name)) {
      showTip("宝宝小名不能为空");
    } else {
      finishWithName(name);
    }
  }

  private void updateBabyNickname(String name) {
    if (TextUtils.isEmpty(name)) {
      showTip("宝宝小名不能为空");
    } else {
      showProgressView();
      // Only the name is set on a new BabyInfo; babyId, passed separately, names the baby to
      // update.
      BabyInfo baby = new BabyInfo();
      baby.setName(name);
      setRequest(1, BabySettingManager.doSetBabyNickname(baby, babyId,
          new EditNameSuccessListener(this, name)));
    }
  }

  private void updateUserNickname(String name) {
    if (TextUtils.isEmpty(name)) {
      showTip("用户昵称不能为空");
    } else {
      showProgressView();
      UserInfo user = new UserInfo();
      user.setName(name);
      setRequest(1, UserManager.doSetUserNickname(user,
          new EditNameSaveListener(this, name)));
    }
  }

  final void finishWithName(String name) {
    Intent intent = new Intent();
    intent.putExtra("name", name);
    // RESULT_OK with the "name" extra is what BabyEditActivity.onActivityResult reads for request
    // 1.
    setResult(RESULT_OK, intent);
    finish();
  }
}
