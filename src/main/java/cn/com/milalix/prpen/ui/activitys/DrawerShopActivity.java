/*
 * Shows the shop layout under the app bar, titled with the activity's own title, and has no logic
 * of its own.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.os.Bundle;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.AppBarActivity;

public class DrawerShopActivity extends AppBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shops);
        setTitle(getTitle());
    }
}
