/*
 * Routes a tap in AccountSettingActivity's avatar-source list. Position 0 fetches an image from
 * the album and position 1 from the camera.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import android.view.View;
import android.widget.AdapterView;

class AvatarSourcePickerListener implements AdapterView.OnItemClickListener {
    final AccountSettingActivity activity;

    AvatarSourcePickerListener(AccountSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
        if (0 == which) {
            activity.fetchImageFromAlbum();
            return;
        }

        // Any position other than 0 or 1 is ignored, so adding a third list item needs a branch
        // here.
        if (1 == which) {
            activity.fetchImageFromCamera();
        }
    }
}
