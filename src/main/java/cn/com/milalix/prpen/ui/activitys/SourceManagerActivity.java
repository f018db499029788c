/*
 * Activity that runs only the AppBarActivity creation steps and sets no layout of its own.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.os.Bundle;

import cn.com.milalix.prpen.base.AppBarActivity;

public class SourceManagerActivity extends AppBarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
