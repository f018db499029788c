/*
 * Wires the settings screen's account and baby entries to debounced listeners. They call
 * SettingActivity's openAccountSettings and openBabyList after the base app-bar binding. Both
 * views are required, so a layout without either id fails at bind time.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.AppBarActivity$$ViewBinder;

public class SettingActivity$$ViewBinder<T extends SettingActivity> extends AppBarActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        ((View) finder.findRequiredView(source, R.id.setting_parent_account, "method 'doAccountClick'")).setOnClickListener(
                new AccountEntryClickListener(this, target)
        );
        ((View) finder.findRequiredView(source, R.id.setting_parent_baby, "method 'doBabyClick'")).setOnClickListener(
                new BabyEntryClickListener(this, target)
        );
    }

    /**
     * No fields are bound here, so unbind only delegates to the base binder, and both click
     * listeners stay attached.
     */
    @Override public void unbind(T target) {
        super.unbind(target);

    }
}
