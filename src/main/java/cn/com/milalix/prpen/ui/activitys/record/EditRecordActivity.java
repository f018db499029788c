/*
 * Shows a record's name, brief and share state from the RecordInfo passed in the launching intent
 * and lets the user edit them. On the modify button it copies any edits back into that same
 * RecordInfo and sends it through RecordManager.modifyRecord. The response listener is given this
 * activity, and onModifySuccess returns RESULT_OK to the caller that used start.
 */
package cn.com.milalix.prpen.ui.activitys.record;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.base.AppBarActivity;
import cn.com.milalix.prpen.beans.record.RecordInfo;
import cn.com.milalix.prpen.http.biz.RecordManager;
import cn.com.milalix.prpen.widget.FastEditText;

/**
 * @description 编辑修改录音信息
 */
public class EditRecordActivity extends AppBarActivity {

    @Bind(R.id.et_record_name)
    FastEditText mEtName;
    @Bind(R.id.et_record_desc)
    FastEditText mEtDesc;
    @Bind(R.id.cb_is_share)
    CheckBox mCbShare;

    /**
     * Read from the intent in onCreate; if the extra is missing it stays null, the form stays
     * empty and hasChanges reports only earlier pending changes.
     */
    private RecordInfo recordInfo;

    /**
     * Stays true once any edit was seen, so a second click still sends the request even though the
     * first click already wrote the edits into recordInfo.
     */
    private boolean mPendingChanges;

    /**
     * 开始修改录音
     */
    public static void start(Activity from, RecordInfo info, int reqCode) {
        Intent intent = new Intent(from, EditRecordActivity.class);
        intent.putExtra("extra_record_info", info);
        from.startActivityForResult(intent, reqCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mod_activity_edit_record);
        setTitle(getTitle());
        readIntent();
        fillForm();
    }

    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            recordInfo = (RecordInfo) intent.getSerializableExtra("extra_record_info");
        }
    }

    private void fillForm() {
        if (recordInfo != null) {
            mEtName.setText(recordInfo.getName());
            mEtDesc.setText(recordInfo.getBrief());
            // State 1 means shared; any other value leaves the box unchecked.
            mCbShare.setChecked(recordInfo.getState() == 1);
        }
    }

    final void onModifySuccess() {
        showTip("修改录音成功");
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * 检测用户是否修改了信息
     */
    private boolean hasChanges() {
        // Compares each field and writes differing values straight into recordInfo. For example,
        // rename and click twice: the first call stores the new name and returns true, and the
        // second finds equal values but still returns true through mPendingChanges.
        boolean changed = false;
        if (recordInfo != null) {
            String name = getText(mEtName);
            if (!name.equals(recordInfo.getName())) {
                changed = true;
                recordInfo.setName(name);
            }
            String desc = getText(mEtDesc);
            if (!desc.equals(recordInfo.getBrief())) {
                changed = true;
                recordInfo.setBrief(desc);
            }
            int share = mCbShare.isChecked() ? 1 : 0;
            if (share != recordInfo.getState()) {
                changed = true;
                recordInfo.setState(share);
            }
        }
        if (changed) {
            mPendingChanges = true;
        }
        return mPendingChanges;
    }

    @OnClick(R.id.bt_modify_record)
    protected void doModifyClick() {
        if (hasChanges()) {
            showProgressView();
            RecordManager.modifyRecord(new EditRecordResponseListener(this), recordInfo);
        } else {
            showTip("您还未做任何修改~");
        }
    }
}
