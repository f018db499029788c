/*
 * Collects feedback text and submits it. startFeedback opens the screen from any context.
 * submitFeedback either warns about empty input or sends a FeedbackInfo through OtherManager with
 * a FeedbackResponseListener tied to this activity.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.AppBarActivity;
import cn.com.milalix.prpen.beans.FeedbackInfo;
import cn.com.milalix.prpen.http.biz.OtherManager;
import cn.com.milalix.prpen.util.ToastUtils;
import cn.com.milalix.prpen.widget.FastEditText;

public class FeedbackActivity extends AppBarActivity {

    @Bind(R.id.et_content)
    FastEditText etContent;

    public static void startFeedback(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
        if (!(context instanceof Activity)) intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @OnClick(R.id.send)
    public void submitFeedback() {
        // TextUtils.isEmpty checks only for zero length, so text made only of spaces still passes
        // and is sent.
        if (TextUtils.isEmpty(etContent.getText().toString())) {
            ToastUtils.show(this, "反馈内容不能为空");
        } else {
            FeedbackInfo info = new FeedbackInfo();
            // A fixed suffix is appended after the user's text on every submission.
            info.setContent(etContent.getText().toString() + "（来自点读大全Android应用）");
            OtherManager.addFeedback(new FeedbackResponseListener(this), info);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        setTitle(getTitle());
    }
}
