/*
 * Shows a vertical list of pens for upgrading, fed by UpgradeAdapter. mPenList is a @Bind field,
 * so it is used only after setContentView inflates the layout that contains it.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.AppBarActivity;

public class UpgradeActivity extends AppBarActivity {

    @Bind(R.id.pen_list)
    RecyclerView mPenList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade);
        setTitle(getTitle());

        mPenList.setAdapter(new UpgradeAdapter(this));
        mPenList.setLayoutManager(new LinearLayoutManager(this));
    }

}
