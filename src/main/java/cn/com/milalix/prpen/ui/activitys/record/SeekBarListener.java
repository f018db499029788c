/*
 * Moves UploadRecordActivity's player to the seek bar position and shows that position as the
 * duration text. It stops playback first if it is running, and does nothing before a player
 * exists.
 */
package cn.com.milalix.prpen.ui.activitys.record;

import android.widget.SeekBar;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
  final UploadRecordActivity activity;

  SeekBarListener(UploadRecordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    if (activity.player != null) {
      if (activity.player.isPlaying()) {
        activity.player.stop();
      }
      activity.player.seekTo(progress);
      activity.showDuration(progress);
    }
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {

  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {

  }
}
