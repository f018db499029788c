/*
 * Lists the items of one recommendation. start passes the recommendation id in the intent.
 * onCreate attaches the adapter and a vertical linear layout, then loadRecommendInfo reads the id,
 * shows the progress view and asks ResourceManager for the data. The result goes to the listener
 * held in responseListener.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.AppBarActivity;
import cn.com.milalix.prpen.beans.RecommendInfo;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.http.biz.ResourceManager;

public class ReadBannerDetailActivity extends AppBarActivity {

  @Bind(R.id.recycler_container)
  RecyclerView mRecyclerContainer;

  private long recommendId;

  ReadBannerAdapter adapter;

  RecommendInfo recommendInfo;

  public static void start(Activity ctx, long bannerId) {
    Intent intent = new Intent(ctx, ReadBannerDetailActivity.class);
    intent.putExtra("recommend_id", bannerId);
    ctx.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_book_banner);
    setTitle(getTitle());

    adapter = new ReadBannerAdapter(this);

    mRecyclerContainer.setAdapter(adapter);
    mRecyclerContainer.setLayoutManager(new LinearLayoutManager(this));

    loadRecommendInfo();
  }

  private void loadRecommendInfo() {
    Intent intent = getIntent();
    if (intent != null) {
      // Without the extra, or without an intent, the id stays 0, and that 0 is still sent in the
      // request.
      recommendId = intent.getLongExtra("recommend_id", 0);
    }

    showProgressView();
    ResourceManager.fetchRecommendInfo(responseListener, recommendId);
  }

  /**
   * Field initialisers run while the activity is constructed, before onCreate, so this listener
   * already exists when loadRecommendInfo passes it on.
   */
  ResponseListener<RecommendInfo> responseListener = new ReadBannerResponseListener(this);

}
