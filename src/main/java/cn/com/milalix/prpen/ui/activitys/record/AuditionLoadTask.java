/*
 * Creates a MediaPlayer for AuditionActivity in the background and stores it in activity.player.
 * Then, on the UI thread, it hides the progress view, shows the length and clicks the play button
 * to start playback.
 */
package cn.com.milalix.prpen.ui.activitys.record;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;

import cn.com.milalix.prpen.R;

class AuditionLoadTask extends AsyncTask<Void, Void, Integer> {
  final AuditionActivity activity;

  AuditionLoadTask(AuditionActivity activity) {
    this.activity = activity;
  }

  @Override
  protected Integer doInBackground(Void... params) {
    // When no detail is loaded, a fixed URL is used instead.
    String url = activity.detail != null ? activity.detail.getAudition() : "http://203.0.113.10/prpen/api/download/record/MjAxNi8wNC8yMS9jMDQ1OTFhOS1jNGYwLTRlZGEtYjkzNS1iYzI0Yjk2M2RmYzEubXAz";
    activity.player = MediaPlayer.create(activity.getApplicationContext(), Uri.parse(url));
    int duration = 0;
    if (activity.player != null) {

      activity.player.setOnCompletionListener(new PlaybackCompletionListener(this));

      duration = activity.player.getDuration();

    } else {

      activity.showTip("找不到该音频！");

    }

    // This is 0 when MediaPlayer.create returned null; otherwise it is the length in milliseconds.
    return duration;
  }

  @Override
  protected void onPostExecute(Integer duration) {
    activity.dismissProgressView();
    activity.showDuration(duration);
    activity.findViewById(R.id.play_or_pause).performClick();
  }
}
