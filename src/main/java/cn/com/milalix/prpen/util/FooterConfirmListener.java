package cn.com.milalix.prpen.util;

import android.view.View;

import cn.com.milalix.prpen.click.LoginRequiredClickListener;

/**
 * Confirm button in the footer, shown only in distribute mode. With nothing checked it shows a
 * tip; otherwise it hands off to the data source's confirm.
 */
class FooterConfirmListener extends LoginRequiredClickListener {
    final RecordDistributor owner;

    FooterConfirmListener(RecordDistributor owner) {
        this.owner = owner;
    }

    @Override
    public void onAuthorizedClick(View v) {
        if (owner.countSelected() < 1) {
            owner.fragment.showTip("您还没有选择音频哦");
            return;
        }
        owner.dataSource.confirm();
    }
}
