/*
 * Maps a tap in the avatar source list to an image-picking action on the activity: row 0 picks
 * from the album and row 1 from the camera.
 */
package cn.com.milalix.prpen.ui.activitys.classes;

import android.view.View;
import android.widget.AdapterView;

class AvatarSourceListener implements AdapterView.OnItemClickListener {
    final CreateModifyClassActivity activity;

    AvatarSourceListener(CreateModifyClassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Any position other than 0 or 1 is ignored.
        if (position == 0) {
            activity.fetchImageFromAlbum();
        } else if (position == 1) {
            activity.fetchImageFromCamera();
        }
    }
}
