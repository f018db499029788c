/*
 * Routes a tap in BabyEditActivity's shared list dialog according to the activity's dialogType.
 * For the avatar source, position 0 opens the album and position 1 the camera. For gender, the
 * position is passed on shifted by one.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import android.view.View;
import android.widget.AdapterView;

class BabyEditPickerListener implements AdapterView.OnItemClickListener {
    final BabyEditActivity activity;

    BabyEditPickerListener(BabyEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
        // 0: 头像来源选择, 1: 性别选择
        if (activity.dialogType == 0) {
            if (0 == which) {
                activity.fetchImageFromAlbum();
                return;
            }

            // Positions other than 0 and 1 do nothing in the avatar-source case.
            if (1 == which) {
                activity.fetchImageFromCamera();
            }
        } else if (activity.dialogType == 1) {
            // Position 0 becomes gender 1 and position 1 becomes gender 2. A dialogType other than
            // 0 or 1 ignores the tap.
            activity.onSexSelected(which + 1);
        }
    }
}
