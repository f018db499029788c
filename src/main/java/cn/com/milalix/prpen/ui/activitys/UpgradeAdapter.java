/*
 * Adapter that always shows three rows of one layout, each bound to the same fixed name text.
 * Neither the position nor the view type changes what a row shows.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.com.milalix.prpen.R;

class UpgradeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final UpgradeActivity activity;


    UpgradeAdapter(UpgradeActivity upgradeActivity) {
        this.activity = upgradeActivity;
    }

    public int getItemCount() {
        return 3;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindUpgradeViewHolder((UpgradeActivity$UpgradeViewHolder) viewHolder, i);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createUpgradeViewHolder(viewGroup, i);
    }

    public UpgradeActivity$UpgradeViewHolder createUpgradeViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with a null parent gives the row no LayoutParams from its XML root, so
        // RecyclerView uses its layout manager's defaults.
        return new UpgradeActivity$UpgradeViewHolder(this.activity.getLayoutInflater().inflate(R.layout.activity_upgrade_item, (ViewGroup) null));
    }

    public void bindUpgradeViewHolder(UpgradeActivity$UpgradeViewHolder upgradeViewHolder, int i) {
        // Every row gets identical text, so a recycled holder needs no reset when it moves to
        // another position.
        upgradeViewHolder.name.setText("示例点读笔");
    }
}
