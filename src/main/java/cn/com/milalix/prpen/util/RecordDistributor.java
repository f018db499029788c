/*
 * Drives multi-selection of resources in a RecyclerFragment list and binds them to numbered record
 * notes. The check state lives on the items themselves. A footer built by addFooter shows the
 * count and holds the select-all and distribute controls, plus a confirm button in distribute
 * mode. Distributing copies the checked items into replaceData, then runs through showClassPicker,
 * the class list and dialog, loadRecordNotes, RecordNotesResponseListener and showBindConfirm,
 * which pairs note i with resource i. readArguments must run before this flow so that startId,
 * replaceData and recordPage are filled in.
 */
package cn.com.milalix.prpen.util;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.account.AccountManager;
import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.beans.ResourceInfo;
import cn.com.milalix.prpen.beans.classes.ClassInfo;
import cn.com.milalix.prpen.beans.record.NodeBindData;
import cn.com.milalix.prpen.beans.record.RecordNote;
import cn.com.milalix.prpen.beans.record.RecordNoteDistributeData;
import cn.com.milalix.prpen.beans.record.ResourceNote;
import cn.com.milalix.prpen.http.biz.ClassesManager;
import cn.com.milalix.prpen.http.biz.RecordManager;
import cn.com.milalix.prpen.widget.CustomDialogBuilder;
import cn.com.milalix.prpen.widget.FastButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 录音选择分配辅助类
 */

public class RecordDistributor<T> {
    /**
     * selectAllBox, distributeText and hintText stay null until addFooter builds the footer, so
     * code that may run earlier checks them for null.
     */
    CheckBox selectAllBox;
    private TextView distributeText;
    private TextView hintText;
    /**
     * Resources chosen for binding, in list order. Its size is the number of notes that are
     * fetched and bound.
     */
    public ArrayList<RecordNoteDistributeData> replaceData = new ArrayList<>();
    /**
     * -1 means no class has been chosen yet, which makes showClassPicker ask the server; 0 selects
     * the user's own notes.
     */
    long classId = -1;

    /**
     * Note number that the binding starts from, read from the arguments; it is -1 when absent.
     */
    int startId;
    int recordPage;
    RecyclerFragment fragment;
    ListSource<T> dataSource;
    boolean distributeMode; // 为true时显示确定按钮,分配时跳转分配页面

    public RecordDistributor(RecyclerFragment fragment, ListSource dataSource, boolean distributeMode) {
        this.fragment = fragment;
        this.dataSource = dataSource;
        this.distributeMode = distributeMode;
    }

    // 供同包监听器调用
    static void showClassPickerOf(RecordDistributor distributor, long startId) {
        distributor.showClassPicker(startId);
    }

    /**
     * RecordNote items have no check state here, so they are never marked, and isItemChecked and
     * countSelected never count them.
     */
    private void setItemChecked(T o, boolean checked) {
        if (o instanceof ResourceNote) {
            ((ResourceNote) o).isChecked = checked;
        } else if (o instanceof RecordNote) {

        } else if (o instanceof ResourceInfo) {
            ((ResourceInfo) o).setChecked(checked);
        }


    }

    // 供同包监听器调用
    static boolean isItemCheckedOf(RecordDistributor distributor, Object item) {
        return distributor.isItemChecked(item);
    }

    private boolean isItemChecked(T o) {
        if (o instanceof ResourceNote) {
            return ((ResourceNote) o).isChecked;
        } else if (o instanceof RecordNote) {

        } else if (o instanceof ResourceInfo) {
            return ((ResourceInfo) o).isChecked();
        }

        return false;

    }

    // 供同包监听器调用
    static long getItemIdOf(RecordDistributor distributor, Object item) {
        return distributor.getItemId(item);
    }

    /**
     * Unlike the check helpers, this does return an id for RecordNote items. Unknown item types
     * give 0.
     */
    private long getItemId(T o) {
        if (o instanceof ResourceNote) {
            return ((ResourceNote) o).getResourceId();
        } else if (o instanceof RecordNote) {
            return ((RecordNote) o).getId();
        } else if (o instanceof ResourceInfo) {
            return ((ResourceInfo) o).getId();
        }
        return 0;
    }

    /**
     * Stops with a tip when nothing is chosen. With no class yet it fetches up to 3000 of the
     * user's created classes, starting at 0, and lets the reply decide the next step. Otherwise it
     * reuses the stored class without reopening the picker.
     */
    private void showClassPicker(long startId) {
        if (replaceData.size() < 1) {
            fragment.showTip("您还没有选择音频哦");
            return;
        }
        if (classId < 0) {
            ClassesManager.getMyCreatedClassList(0, 3000, new ClassListResponseListener(this, startId));
        } else {
            loadRecordNotes(this.startId, this.classId, false);
        }


    }

    final void showClassDialog(long startId, List<ClassInfo> classes) {

        // The class list arrives asynchronously, so the fragment may already be detached; in that
        // case the dialog is skipped.
        if (!fragment.isAdded() || fragment.getActivity() == null) {
            return;
        }
        FragmentActivity activity = fragment.getActivity();
        CustomDialogBuilder builder = new CustomDialogBuilder(activity);
        builder.setTitle("选择分配范围");
        RecyclerView rv = new RecyclerView(activity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(layoutManager);
        ClassAdapter adapter = new ClassAdapter(classes);
        rv.setAdapter(adapter);
        builder.setCustomView(rv);
        // The start id travels with the button so that the pick can resume the fetch from it.
        builder.setPositiveButton("确定", new ClassPickListener(this, adapter, startId));
        builder.setNegativeButton("取消", new CancelListener(this));
        builder.create().show();
    }

    final String getItemName(T o) {
        if (o instanceof ResourceNote) {
            return ((ResourceNote) o).getName();
        } else if (o instanceof RecordNote) {
            return ((RecordNote) o).getAliasname();
        } else if (o instanceof ResourceInfo) {
            return ((ResourceInfo) o).getName();
        }
        return "";
    }

    /**
     * Only reached from the footer's select-all box, so hintText is already set at this point.
     * refreshFooter then syncs the select-all box.
     */
    final void selectAll() {
        List<T> datas = dataSource.getItems();
        for (T d : datas) {
            setItemChecked(d, true);
        }
        hintText.setText(buildSelectionHint());
        fragment.notifyDataSetChanged();
        refreshFooter();
    }

    private String buildSelectionHint() {
        int count = countSelected();
        if (count == 0) {
            return "您还没有选择";
        } else {
            return "您已经选择" + count + "个,上滑可加载更多内容同时操作哦";
        }
    }

    /**
     * Assumes the fragment has arguments. A missing replace list becomes an empty one, so later
     * size checks never meet null.
     */
    public void readArguments() {
        this.startId = fragment.getArguments().getInt("BUNDLE_NOTE_START_ID", -1);
        this.replaceData = (ArrayList<RecordNoteDistributeData>) fragment.getArguments().getSerializable("bundle_replace_data");
        this.replaceData = this.replaceData == null ? new ArrayList<RecordNoteDistributeData>() : this.replaceData;
        this.recordPage = fragment.getArguments().getInt("RECORD_NOTE_PAGE");
    }

    public void setClassId(long classId) {
        this.classId = classId;
    }

    /**
     * Entry point once a class is known. If nothing is chosen it ends with a tip, and class -1
     * with showClassPicker set returns to the picker. Otherwise it asks for replaceData.size()
     * notes starting at offset startId - 1, floored at 0. For example, startId 5 with 3 resources
     * asks for offset 4 and count 3, and startId -1 gives offset 0.
     */
    public void loadRecordNotes(long startId, final long classId, boolean showClassPicker) {

        if (replaceData.size() < 1) {
            fragment.showTip("您还没有选择音频哦");
            return;
        }

        if (classId == -1 && showClassPicker) {
            showClassPicker(startId);
            return;
        }
        long userId = AccountManager.getInstance().getUser().getId();
        RecordNotesResponseListener l = new RecordNotesResponseListener(this, classId);
        // Class 0, the self-only entry added at the top of the class list, fetches the user's own
        // notes; any other id fetches that class's notes.
        if (classId == 0) {
            RecordManager.fetchRecordNote(l, userId, Math.max(0, (int) (startId - 1)), replaceData.size());
        } else {
            RecordManager.fetchClassRecordNote(l, classId, Math.max(0, (int) (startId - 1)), replaceData.size());
        }
    }

    /**
     * 弹出位置绑定确认框
     *
     * @param notes 录音贴
     */
    public void showBindConfirm(final long classId, final List<RecordNote> notes) {
        final long userId = AccountManager.getInstance().getUser().getId();

        StringBuilder hintText = new StringBuilder();
        // A single resource looks only at the first note. A note counts as bound when it has a
        // non-zero resource id or a non-empty resource name.
        if (replaceData.size() == 1) {
            RecordNote note = notes.get(0);
            boolean isBind = note.getBindResourceId() != 0 || !TextUtils.isEmpty(note.getBindResourceName());
            hintText.append(isBind ?
                    note.getAliasname() + "号录音贴已分配音频，确定要替换吗？" :
                    "确定将" + replaceData.get(0).mRecordName + "分配给" + note.getAliasname()
                            + "号录音贴么？");
        } else {
            List<String> bindedNoteName = new ArrayList<>();
            for (RecordNote rn : notes) {
                boolean isBind = rn.getBindResourceId() != 0 || !TextUtils.isEmpty(rn.getBindResourceName());
                if (isBind) {
                    bindedNoteName.add(rn.getAliasname());
                }
            }

            // When no note is bound, up to three resource names are listed. Example with resources
            // a, b, c, d and notes 1 to 4: 确定将a、b、c等4个资源分配给1-4号录音贴么?
            if (bindedNoteName.isEmpty()) {
                hintText.append("确定将");
                final int MAX_SIZE = 3;
                for (int i = 0; i < replaceData.size() && i < MAX_SIZE; ++i) {
                    // While the builder still holds only the prefix, no separator goes in front of
                    // the first name.
                    if (hintText.length() > "确定将".length()) {
                        hintText.append("、");
                    }
                    hintText.append(replaceData.get(i).mRecordName);
                }
                if (replaceData.size() > MAX_SIZE) {
                    hintText.append("等");
                }
                hintText.append(replaceData.size() + "个资源分配给" +
                        notes.get(0).getAliasname() + "-" + notes.get(notes.size() - 1).getAliasname() + "号录音贴么?");
            } else {
                // When some notes are bound, up to three of their names are listed. Bound notes 7
                // and 8 give 7、8号录音贴已分配音频,确定要替换吗?. Exactly three bound notes add a comma and the
                // count, and more than three add 等 and the count.
                final int MAX_SIZE = 3;
                for (int i = 0; i < bindedNoteName.size() && i < MAX_SIZE; i++) {
                    // The builder starts empty in this branch, so this check only puts separators
                    // between later names.
                    if (hintText.length() > 0) {
                        hintText.append("、");
                    }

                    hintText.append(bindedNoteName.get(i));
                }
                if (bindedNoteName.size() >= MAX_SIZE) {
                    if (bindedNoteName.size() > MAX_SIZE) {
                        hintText.append("等");
                    } else {
                        hintText.append("，");
                    }
                    hintText.append(bindedNoteName.size() + "个录音贴已分配音频,确定要替换吗?");
                } else {
                    hintText.append("号录音贴已分配音频,确定要替换吗?");
                }
            }
        }

        // Resource i goes to note i, so the order of replaceData decides which note receives which
        // resource.
        final List<NodeBindData> distributions = new ArrayList<>();
        for (int i = 0; i < replaceData.size(); i++) {

            //录音贴oid 资源id 用户id 班级id
            distributions.add(new NodeBindData(notes.get(i).getOid(), replaceData.get(i).mRecordNoteId, userId, classId));
        }

        CustomDialogBuilder builder = new CustomDialogBuilder(fragment.getActivity());
        builder.setTitle(hintText.toString());
        builder.setPositiveButton("确定", new BindConfirmListener(this, notes, distributions));
        builder.setNegativeButton("取消", new DismissListener(this));
        builder.create().show();

    }

    public void addFooter() {
        // The footer is built only once; a call made while a footer is already present does
        // nothing.
        if (fragment.getDelegate().getFooterChildViewCount() == 0) {
            View footerView = fragment.getActivity().getLayoutInflater().inflate(R.layout.footer_user_select_all, null);
            selectAllBox = (CheckBox) footerView.findViewById(R.id.cb_select_all);
            hintText = (TextView) footerView.findViewById(R.id.tv_resource_count);
            FastButton confirmBtn = (FastButton) footerView.findViewById(R.id.fast_button_complete);
            distributeText = (TextView) footerView.findViewById(R.id.tv_distribute_resource);
            selectAllBox.setOnClickListener(new SelectAllListener(this));

            hintText.setText(buildSelectionHint());
            selectAllBox.setVisibility(View.VISIBLE);
            // The confirm button appears only in distribute mode; the distribute button is wired
            // in both modes.
            if (distributeMode) {
                confirmBtn.setVisibility(View.VISIBLE);

                confirmBtn.setOnClickListener(new FooterConfirmListener(this));
            } else {
                confirmBtn.setVisibility(View.GONE);
            }
            distributeText.setOnClickListener(new FooterDistributeListener(this));
            fragment.getDelegate().addFooterView(footerView);
        }
    }

    public void refreshFooter() {
        int selectedCount = countSelected();

        // Checking an item while no footer exists adds the footer, so checks made before entering
        // select mode still bring it up.
        if (selectedCount > 0 && fragment.getDelegate().getFooterChildViewCount() == 0) {
            addFooter();
        }
        if (hintText != null) {
            hintText.setText(buildSelectionHint());
        }

        if (selectAllBox != null) {
            // The select-all box shows checked only when every item is checked and there is at
            // least one item: five of five checks it, but zero of zero does not.
            boolean isAll = selectedCount > 0 && selectedCount == dataSource.getItems().size();
            selectAllBox.setChecked(isAll);
        }
    }

    public void deselectAll() {
        // Does nothing before the footer exists, and item checks are also left untouched in that
        // case.
        if (hintText != null) {
            List<T> datas = dataSource.getItems();
            for (T d : datas) {
                setItemChecked(d, false);
            }

            fragment.notifyDataSetChanged();
            refreshFooter();

        }
    }

    public void enterSelectMode() {
        addFooter();
    }

    public void exitSelectMode() {
        deselectAll();
        removeFooter();
    }

    /**
     * refresh, refreshCheckedState and updateFooter all just run refreshFooter.
     */
    public void refresh() {
        refreshFooter();
    }

    public void refreshCheckedState() {
        refreshFooter();
    }

    public void updateFooter() {
        refreshFooter();
    }

    public void reset() {
        deselectAll();
    }

    public int getCheckedCount() {
        return countSelected();
    }

    public void removeFooter() {
        fragment.getDelegate().removeFooterView();
    }

    /**
     * Walks the whole current list on every call, so its cost grows with the number of loaded
     * items.
     */
    public int countSelected() {
        int selectCount = 0;
        List<T> datas = dataSource.getItems();
        for (T d : datas) {
            if (d instanceof ResourceNote) {
                if (((ResourceNote) d).isChecked) {
                    selectCount++;
                }
            } else if (d instanceof RecordNote) {

            } else if (d instanceof ResourceInfo) {
                if (((ResourceInfo) d).isChecked()) {
                    selectCount++;
                }
            }


        }
        return selectCount;
    }
}
