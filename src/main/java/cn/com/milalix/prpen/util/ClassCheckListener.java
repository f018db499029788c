/*
 * Sets the adapter's selection to its stored position and redraws all rows, so the previously
 * checked box is cleared.
 */
package cn.com.milalix.prpen.util;

import android.view.View;

class ClassCheckListener implements View.OnClickListener {
    final ClassAdapter adapter;
    final int position;

    ClassCheckListener(ClassAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.selected = position;
        adapter.notifyDataSetChanged();
    }
}
