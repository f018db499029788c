/*
 * Hosts one search fragment, chosen by the integer "type" extra, inside R.id.list. Callers use
 * start or startWithBundle, which put the type and an optional "bundle_data" Bundle into the
 * Intent. onCreate reads both, and createFragment builds the fragment with that bundle as its
 * arguments. Types 1, 2 and 6 also get an "initTab" entry.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.BaseFragment;
import cn.com.milalix.prpen.base.InjectActivity;
import cn.com.milalix.prpen.ui.fragments.common.search.FindCoreSearch;
import cn.com.milalix.prpen.ui.fragments.common.search.ReadPlayCoreSearchFragment;
import cn.com.milalix.prpen.ui.fragments.find.RecordNoteSearchFragment;
import cn.com.milalix.prpen.ui.fragments.find.RecordSearchFragment;
import cn.com.milalix.prpen.ui.fragments.mine.MineSearchFragment;

public class SearchActivity extends InjectActivity {

    /**
     * Set in onCreate from the caller's bundle before createFragment runs; createFragment may
     * create it and writes initTab into it.
     */
    private Bundle bundle;

    private BaseFragment createFragment(int type) {
        // A type with no case keeps this plain BaseFragment and gets the bundle unchanged, which
        // may be null.
        BaseFragment fragment = new BaseFragment();
        switch (type) {
            case 3:
                fragment = new RecordSearchFragment();
                break;
            case 4:
                fragment = new MineSearchFragment();
                break;
            case 5:
                fragment = new RecordNoteSearchFragment();
                break;
            case 6:
                fragment = new FindCoreSearch();
                if (bundle == null) {
                    bundle = new Bundle();
                }
                // Type 6 copies find_index into initTab, using 0 when it is absent.
                int index = bundle.getInt("find_index", 0);
                bundle.putInt("initTab", index);
                break;
            case 1:
            case 2:
                fragment = new ReadPlayCoreSearchFragment();
                if (bundle == null) {
                    bundle = new Bundle();
                }
                int initTab = 0;
                // Type 1 always opens tab 0; type 2 uses read_play_index, or 2 when that key is
                // absent.
                if (type == 1) {
                    initTab = 0;
                } else {
                    initTab = bundle.getInt("read_play_index", 2);
                }
                bundle.putInt("initTab", initTab);
                break;
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    public static void start(Activity context, int type) {
        // Starting without a bundle leaves createFragment to build one only for types 1, 2 and 6.
        startWithBundle(context, type, null);
    }

    public static void startWithBundle(Activity context, int type, Bundle bundle) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("bundle_data", bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        Intent intent = getIntent();
        if (intent != null) {
            bundle = intent.getBundleExtra("bundle_data");
            // A missing type extra falls back to 1, the read search on tab 0.
            int type = intent.getIntExtra("type", 1);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.list, createFragment(type));
            transaction.commit();
        }
    }

}
