/*
 * Base screen that shows one baby's avatar, sex, birthday and nickname and lets the user change
 * them; subclasses supply the data and override the empty hooks. onCreate sets the layout and then
 * calls loadBabyInfo, which fills the views in a subclass. Row clicks open a list dialog for
 * avatar or sex, both sharing one item listener, or a birthday picker whose listeners receive this
 * activity. Results come back through onPickImageResult, onActivityResult for request 1 and those
 * dialog listeners, which lead into the on...Selected and on...Set hooks, all empty here.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.account.AppState;
import cn.com.milalix.prpen.base.AppBarActivity;
import cn.com.milalix.prpen.beans.BabyInfo;
import cn.com.milalix.prpen.util.ImageSizes;
import cn.com.milalix.prpen.widget.AnimatedDialog;
import cn.com.milalix.prpen.widget.KwaiImageView;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 维护宝宝信息基础Activity
 */
public class BabyEditActivity extends AppBarActivity {

  // 选择弹出框的类型: 0表示头像, 1表示性别
  int dialogType;

  // 头像Item List
  private String[] avatarItems;

  // 性别Item List
  private String[] sexItems;

  @Bind(R.id.civ_baby_avatar) KwaiImageView mCivAvatar;

  @Bind(R.id.vg_baby_sex) ViewGroup mVgSex;

  @Bind(R.id.tv_baby_sex) TextView mTvSex;

  @Bind(R.id.vg_baby_birth) ViewGroup mVgBirth;

  @Bind(R.id.tv_baby_birth) TextView mTvBirth;

  @Bind(R.id.vg_baby_nickname) ViewGroup mVgNickname;

  @Bind(R.id.tv_baby_nickname) TextView mTvNickname;

  @Bind(R.id.vg_baby_avatar) ViewGroup mVgAvatar;

  @Bind(R.id.btn_baby_add) Button mBtnAdd;

  /**
   * One listener serves both list dialogs; onAvatarClick and onSexClick set dialogType before
   * showing theirs.
   */
  private AdapterView.OnItemClickListener itemClickListener =
      new BabyEditPickerListener(this);

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be in place before loadBabyInfo runs, since subclass versions write into the
    // bound views.
    setContentView(R.layout.activity_baby_single);
    setTitle(getTitle());
    loadBabyInfo();
  }

  protected void onSubmit() {
    // nothing to do here
  }

  @Override protected void onProgressCancel() {
    super.onProgressCancel();
    // Key 1 is the key BabyUpdateActivity passes to setRequest for its sex and birthday updates.
    cancelRequest(1);
  }

  /**
   * Returning null makes the birthday dialog start at today's date unless a subclass returns a
   * baby with a parsable birth.
   */
  protected BabyInfo getBabyInfo() {
    // Nothing to do here
    return null;
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request code 1 with RESULT_OK is handled; EditNameActivity.finishWithName returns the
    // new name under "name" with that result.
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case 1:
          String name = data.getStringExtra("name");
          setNicknameText(name);
          onNicknameSet(name);
          // Sets the shared flag that BabyListActivity.onStart checks to reload its list before
          // clearing it again.
          AppState.getInstance().setActive(true);
          break;
      }
    }
  }

  protected void loadBabyInfo() {
    // Nothing to do here
  }

  protected void showAvatarUrl(String url) {
    mCivAvatar.loadImage(url, ImageSizes.thumbnailSize, ImageSizes.thumbnailSize);
  }

  protected void showAvatar(Bitmap bitmap) {
    mCivAvatar.setImageBitmap(bitmap);
  }

  /**
   * A null baby leaves every row as it was.
   */
  protected void showBabyInfo(BabyInfo baby) {
    if (baby != null) {
      mCivAvatar.loadImage(baby.getAvatar(), ImageSizes.thumbnailSize, ImageSizes.thumbnailSize);
      setItemText(mVgNickname, baby.getName());
      setItemText(mVgSex, sexToString(baby.getSex()));
      setItemText(mVgBirth, baby.getBirth());
    }
  }

  protected void showAddButton() {
    mBtnAdd.setVisibility(View.VISIBLE);
  }

  protected void setNicknameText(String name) {
    setItemText(mVgNickname, name);
  }

  protected void setSexValue(int sex) {
    setItemText(mVgSex, sexToString(sex));
  }

  protected void setBirthText(String birth) {
    setItemText(mVgBirth, birth);
  }

  /**
   * Expects the value label to be the row's second child; a row with fewer children or another
   * view type there throws.
   */
  protected void setItemText(ViewGroup vg, String text) {
    ((TextView) vg.getChildAt(1)).setText(text);
  }

  protected String getNicknameText() {
    return mTvNickname.getText().toString();
  }

  /**
   * Works from the label on screen, not stored state, so it depends on sexCodeOf recognising the
   * shown text.
   */
  protected int getSexCode() {
    return sexCodeOf(mTvSex.getText().toString());
  }

  protected String getBirthText() {
    return mTvBirth.getText().toString();
  }

  /**
   * Code 1 gives the male string, 2 the female string, and any other code, such as 0 or 3, the
   * confidentiality string.
   */
  protected String sexToString(int sex) {
    return sex == 1 ? getString(R.string.content_sex_male)
        : sex == 2 ? getString(R.string.content_sex_female)
            : getString(R.string.content_sex_confidentiality);
  }

  /**
   * Only the two exact literals map to 1 and 2; any other text, including null or the
   * confidentiality label, gives 0.
   */
  protected int sexCodeOf(String sexText) {
    return "男".equals(sexText) ? 1 : "女".equals(sexText) ? 2 : 0;
  }

  /**
   * Request code 1 is the one onActivityResult handles, so the returned name goes to
   * setNicknameText and onNicknameSet; the field starts empty.
   */
  protected void startEditName(String action, long babyId) {
    EditNameActivity.startEditName(this, babyId, "设置宝宝小名",
        1, action, "");
  }

  @OnClick(R.id.vg_baby_nickname) protected void onNicknameClick() {
    // Nothing to do here
  }

  // ======================= Avatar =======================

  @OnClick(R.id.vg_baby_avatar) protected void onAvatarClick() {
    // Must be set before showDialog, because the listener passed in is the same object the sex
    // dialog uses.
    dialogType = 0;
    avatarItems = getResources().getStringArray(R.array.baby_avatar_items);
    showDialog(getString(R.string.dialog_title_avatar), avatarItems, itemClickListener);
  }

  // ======================= Gender =======================

  @OnClick(R.id.vg_baby_sex) protected void onSexClick() {
    dialogType = 1;
    sexItems = getResources().getStringArray(R.array.baby_sex_items);
    showDialog(getString(R.string.dialog_title_sex), sexItems, itemClickListener);
  }

  @OnClick(R.id.vg_baby_birth) protected void onBirthClick() {
    // Passes the subclass's baby so the picker can open on its stored birthday.
    showBirthDialog(getBabyInfo());
  }

  /**
   * 头像图片选取完成后回调, 子类可在这里实现上传等后续处理
   *
   * @param bitmap 选取的头像bitmap
   */
  protected void onAvatarSelected(Bitmap bitmap) {
    // Nothing to do here
  }

  /**
   * 选择性别提交, 此处可以添加提交
   */
  protected void onSexSelected(int which) {
    // Nothing to do here
  }

  /**
   * 选择完生日, 此处可以对生日进行提交
   */
  protected void onBirthSet(String birth) {
    // Nothing to do here
  }

  /**
   * 设置宝宝小名的回调, 用户在此可以做宝宝小名设置成功后的处理逻辑
   */
  protected void onNicknameSet(String name) {
    // Nothing to do here
  }

  /**
   * 宝宝添加按钮回调接口
   */
  @OnClick(R.id.btn_baby_add) protected void onAddBabyClick() {
    // onSubmit is empty here, so the add button only acts in a subclass that overrides it.
    onSubmit();
  }

  @Override public void onPickImageResult(Bitmap bitmap) {
    super.onPickImageResult(bitmap);
    // The parent's handling runs first, then the hook for subclasses.
    onAvatarSelected(bitmap);
  }

  /**
   * 解析生日字符串中的年, 月, 日
   */
  final int[] parseBirthDate(String birth) {
    // Slots with no match stay 0; showBirthDialog treats a 0 year as no usable date.
    int[] arr = new int[3];
    if (!TextUtils.isEmpty(birth)) {
      // Takes the first three digit runs in order, whatever separates them: "2015-6-9" gives
      // {2015, 6, 9}, "2015年6月" gives {2015, 6, 0}. Further runs are ignored by the bound on i,
      // and a run too long for int makes Integer.valueOf throw.
      Pattern pattern = Pattern.compile("\\d+");
      Matcher matcher = pattern.matcher(birth);
      int i = 0;
      while (matcher.find() && i < arr.length) {
        arr[i++] = Integer.valueOf(matcher.group());
      }
    }
    return arr;
  }

  private void setPickerRange(NumberPicker picker, int max, int min) {
    picker.setMaxValue(max);
    picker.setMinValue(min);
  }

  /**
   * 生日选择器弹出
   */
  private void showBirthDialog(BabyInfo baby) {
    Calendar calendar = Calendar.getInstance();
    int year = calendar.get(Calendar.YEAR);
    // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12, matching the month picker's range.
    int month = calendar.get(Calendar.MONTH) + 1;
    int day = calendar.get(Calendar.DAY_OF_MONTH);
    if (baby != null) {
      int[] birth = parseBirthDate(baby.getBirth());
      // Only a nonzero year replaces today's date; month and day are then taken as parsed, even if
      // 0.
      if (birth[0] != 0) {
        year = birth[0];
        month = birth[1];
        day = birth[2];
      }
    }
    View view = getLayoutInflater().inflate(R.layout.dialog_birth_picker, null);
    final AnimatedDialog dialog = buildDialog(view);
    final TextView textBirth = (TextView) view.findViewById(R.id.tv_border_birth);
    // The label shows the date without padding, e.g. 2015-6-9; the OK listener receives this
    // TextView together with the dialog.
    textBirth.setText(year + "-" + month + "-" + day);
    TextView textOk = (TextView) view.findViewById(R.id.tv_birth_ok);
    textOk.setOnClickListener(new BabyEditDialogClickListener(this, textBirth, dialog));

    NumberPicker pickerYear = (NumberPicker) view.findViewById(R.id.p_birth_year);
    NumberPicker pickerMonth = (NumberPicker) view.findViewById(R.id.p_birth_month);
    NumberPicker pickerDay = (NumberPicker) view.findViewById(R.id.p_birth_day);
    // A single listener holds all three pickers, so a change on any one can rebuild the whole
    // date.
    NumberPicker.OnValueChangeListener birthListener =
        new BirthdayPickerListener(this, textBirth, pickerYear, pickerMonth, pickerDay);
    // Years run from 2000 to the current year; the range is set before setValue so the value is
    // set against these bounds.
    setPickerRange(pickerYear, Calendar.getInstance().get(Calendar.YEAR), 2000);
    pickerYear.setValue(year);
    pickerYear.setOnValueChangedListener(birthListener);

    setPickerRange(pickerMonth, 12, 1);
    pickerMonth.setValue(month);
    pickerMonth.setOnValueChangedListener(birthListener);

    // The day picker allows 31 for every month.
    setPickerRange(pickerDay, 31, 1);
    pickerDay.setValue(day);
    pickerDay.setOnValueChangedListener(birthListener);
    dialog.show();
  }
}
