/*
 * Lists the account's babies. onCreate attaches the adapter and a vertical layout manager and then
 * requests the list, passing this activity to BabyListResponseListener. refreshBabyList switches
 * between the list and the add prompt depending on whether babys has entries. After a screen
 * opened with request 1 returns, result 1001 removes selectedBaby locally and 1002 reloads from
 * the server; onStart also reloads once when the shared active flag was set, as BabyEditActivity
 * does after a nickname change.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.account.AppState;
import cn.com.milalix.prpen.base.AppBarActivity;
import cn.com.milalix.prpen.beans.BabyInfo;
import cn.com.milalix.prpen.http.biz.BabySettingManager;

import java.util.Collections;
import java.util.List;

public class BabyListActivity extends AppBarActivity {

  @Bind(R.id.rv_baby_list) RecyclerView mRvBabys;

  @Bind(R.id.tv_baby_add) TextView mTvBabyAdd;

  private BabyListAdapter babyAdapter;

  /**
   * Starts empty, so the add prompt is what refreshBabyList shows until babys is replaced with
   * entries.
   */
  List<BabyInfo> babys = Collections.emptyList();

  /**
   * The entry removed from babys when an opened screen returns 1001.
   */
  BabyInfo selectedBaby;

  private void loadBabys() {
    requestBabys();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_baby_list);
    setTitle(getTitle());
    setRight(getResources().getDrawable(R.drawable.ic_add), "");
    babyAdapter = new BabyListAdapter(this);
    mRvBabys.setAdapter(babyAdapter);
    mRvBabys.setLayoutManager(new LinearLayoutManager(this));
    loadBabys();
  }

  @Override protected void onStart() {
    super.onStart();
    // The flag is cleared right after the request, so later onStart calls don't reload unless
    // something sets it again.
    if (AppState.getInstance().isActive()) {
      requestBabys();
      AppState.getInstance().setActive(false);
    }
  }

  private void requestBabys() {
    showProgressView();
    BabySettingManager.doBabysRequest(new BabyListResponseListener(this));
  }

  final void refreshBabyList() {
    // Null and empty are handled alike: hide the list and show the add text; the adapter is
    // notified only when there is something to show.
    if (babys == null || babys.size() <= 0) {
      mRvBabys.setVisibility(View.GONE);
      mTvBabyAdd.setVisibility(View.VISIBLE);
    } else {
      mRvBabys.setVisibility(View.VISIBLE);
      mTvBabyAdd.setVisibility(View.GONE);
      babyAdapter.notifyDataSetChanged();
    }
  }

  @OnClick(R.id.tv_baby_add) protected void onAddBabyClick() {
    BabyAddActivity.start(this, 1);
  }

  @Override protected void doRightClick() {
    super.doRightClick();
    BabyAddActivity.start(this, 1);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 1) {
      // 1001 drops the selected baby from the local list without a new request, while 1002 fetches
      // the whole list again.
      if (resultCode == 1001) {
        if (selectedBaby != null && babys != null) {
          babys.remove(selectedBaby);
          refreshBabyList();
        }
      } else if (resultCode == 1002) {
        requestBabys();
      }
    }
  }
}
