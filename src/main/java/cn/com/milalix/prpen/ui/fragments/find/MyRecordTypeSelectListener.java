/*
 * Login-gated item click in the record type dialog that starts recording with the type code at the
 * chosen position.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import cn.com.milalix.prpen.click.LoginRequiredItemClickListener;
import cn.com.milalix.prpen.ui.activitys.record.RecordActivity;

class MyRecordTypeSelectListener extends LoginRequiredItemClickListener {

    final MyRecordFragment fragment;

    MyRecordTypeSelectListener(MyRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAuthorizedItemClick(int index) {
        // index is used directly as a position in MyRecordFragment.typeCodes, so it must lie
        // inside that array or an exception is thrown.
        RecordActivity.start(
                fragment.getActivity(),
                MyRecordFragment.typeCodes[index]);
    }
}
