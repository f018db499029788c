/*
 * Lets the user rate and comment on one resource. Callers start it with a resource id in the
 * "resource_id" extra, optionally for a result. submitComment builds a CommentInfo and sends it
 * through ResourceManager, and finishWithResult returns RESULT_OK to the caller.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.RatingBar;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.AppBarActivity;
import cn.com.milalix.prpen.beans.CommentInfo;
import cn.com.milalix.prpen.http.biz.ResourceManager;
import cn.com.milalix.prpen.widget.FastEditText;

public class AddCommentActivity extends AppBarActivity {

  @Bind(R.id.rb_score) RatingBar mScore;
  @Bind(R.id.et_comment_content) FastEditText mContent;

  /** 资源id */
  private long resourceId;

  public static void start(Activity activity, long resId) {
    Intent intent = new Intent(activity, AddCommentActivity.class);
    intent.putExtra("resource_id", resId);
    activity.startActivity(intent);
  }

  /**
   * The resultCode argument is passed to startActivityForResult as the request code the caller's
   * onActivityResult will see.
   */
  public static void startForResult(Activity activity,long resId, int resultCode) {
    Intent intent = new Intent(activity, AddCommentActivity.class);
    intent.putExtra("resource_id", resId);
    activity.startActivityForResult(intent, resultCode);
  }

  /**
   * Started through the fragment, so the result reaches the fragment's onActivityResult; the
   * activity only supplies the intent's context.
   */
  public static void startForResultFromFragment(Activity activity, Fragment fragment,long resId, int resultCode) {
    Intent intent = new Intent(activity, AddCommentActivity.class);
    intent.putExtra("resource_id", resId);
    fragment.startActivityForResult(intent, resultCode);
  }

  final void finishWithResult() {
    // The result carries no data intent; callers can only tell success from RESULT_OK.
    setResult(RESULT_OK);
    finish();
  }

  @OnClick(R.id.tv_add_img_complete) protected void submitComment() {
    if (resourceId != -1) {
      // The rating is cut to an int, e.g. 3.5 stars becomes score 3.
      int score = (int) mScore.getRating();
      String content = getText(mContent);
      CommentInfo commentInfo = new CommentInfo();
      commentInfo.setContent(content);
      commentInfo.setScore(score);
      // The progress view appears before the request; the response listener gets this activity to
      // end it.
      showProgressView();
      ResourceManager.addResourceComment(new AddCommentResponseListener(this), commentInfo, resourceId);
    } else {
      showTip("获取不到资源ID");
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_comment);
    setTitle(getTitle());
    Intent intent = getIntent();
    if (intent != null) {
      // A missing extra gives -1, which submitComment treats as no resource.
      resourceId = intent.getLongExtra("resource_id", -1);
    }
  }
}
