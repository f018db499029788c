/*
 * Shows the about screen: the app's version name, buttons for feedback, FAQ, update check and
 * sharing, and a host selector. The spinner and the text field both write the static
 * BusinessConstants.baseUrl, so the latest change applies to all later requests. Update checks
 * show a progress view and hand the current version to OtherManager with an UpdateCheckListener.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.AppBarActivity;
import cn.com.milalix.prpen.http.BusinessConstants;
import cn.com.milalix.prpen.http.biz.OtherManager;
import cn.com.milalix.prpen.service.share.ShareHelper;
import cn.com.milalix.prpen.widget.FastEditText;

public class AboutActivity extends AppBarActivity implements AdapterView.OnItemSelectedListener {

  @Bind(R.id.tv_version_info) TextView mVersion;
  @Bind(R.id.tv_new_host) FastEditText mEtHost;
  @Bind(R.id.ll_hack) View mTest;
  @Bind(R.id.sp_host) Spinner mSpHost;

  /**
   * If the package lookup fails, the check still runs with an empty version string.
   */
  private void checkUpdate() {
    showProgressView();
    String currentVersion = "";
    try {
      String pkName = this.getPackageName();
      currentVersion = this.getPackageManager().getPackageInfo(pkName, 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    OtherManager.checkUpdate(new UpdateCheckListener(this), 0, currentVersion);
  }

  /**
   * 获取版本号
   */
  public String getVersionName() {
    String appVersion = "";
    try {
      String pkName = this.getPackageName();
      appVersion = this.getPackageManager().getPackageInfo(pkName, 0).versionName;
    } catch (Exception e) {
      e.printStackTrace();
    }

    return appVersion;
  }

  @OnClick(R.id.tv_version_info) protected void onVersionClick() {

  }

  @OnClick(R.id.tv_ok) protected void applyTestHost() {
    if (!TextUtils.isEmpty(getText(mEtHost))) {
      if (getText(mEtHost).startsWith("http://")) {
        BusinessConstants.baseUrl = getText(mEtHost);
        showTip("测试地址未改变,将使用默认地址\n" + BusinessConstants.baseUrl);
      } else {
        showTip("地址输入不正确");
      }
    } else {
      showTip("地址不能为空");
    }
  }

  /**
   * One handler serves four ids; the switch dispatches on the clicked view's id.
   */
  @OnClick({ R.id.ll_share_4_me, R.id.ll_feedback, R.id.ll_update, R.id.ll_faq })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ll_feedback:
        FeedbackActivity.startFeedback(AboutActivity.this);
        break;
      case R.id.ll_faq:
        FaqActivity.start(AboutActivity.this);
        break;
      case R.id.ll_update:
        checkUpdate();
        break;
      case R.id.ll_share_4_me:
        // Opens the share panel; results from it come back through onActivityResult in
        // ShareHelper.handleActivityResult.
        ShareHelper.share(AboutActivity.this);
        break;
      default:
        break;
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_about);
    setTitle(getTitle());
    // Formats as label, colon and version name, e.g. "版本号:1.2".
    mVersion.setText(String.format("%s:%s", "版本号", getVersionName()));
    // The spinner lists BusinessConstants.HOSTS in order, so a spinner position equals an index
    // into that array.
    ArrayAdapter adapter =
        new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, BusinessConstants.HOSTS);
    mSpHost.setAdapter(adapter);
    mSpHost.setOnItemSelectedListener(this);
  }

  /**
   * Spinner also reports its first selection once laid out, so just opening this screen sets
   * baseUrl to HOSTS[0].
   */
  @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    BusinessConstants.baseUrl = BusinessConstants.HOSTS[position];
    showTip(BusinessConstants.HOSTS[position]);
  }

  @Override public void onNothingSelected(AdapterView<?> parent) {
    showTip("测试地址未改变,将使用默认地址\n" + BusinessConstants.baseUrl);
  }
}
