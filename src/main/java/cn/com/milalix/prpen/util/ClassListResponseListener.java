/*
 * Receives the class list requested by showClassPicker and decides whether the user must pick a
 * scope. A non-empty list opens the class dialog, an empty or missing list goes straight to
 * fetching notes, and a failure only shows a toast.
 */
package cn.com.milalix.prpen.util;

import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.classes.ClassInfo;
import cn.com.milalix.prpen.http.ResponseListener;

import java.util.ArrayList;
import java.util.List;

class ClassListResponseListener extends ResponseListener<ArrayContent<ClassInfo>> {
    final RecordDistributor owner;
    final long startId;

    ClassListResponseListener(RecordDistributor owner, long startId) {
        this.owner = owner;
        this.startId = startId;
    }

    @Override
    public void onFailure(String error) {
        ToastUtils.show(owner.fragment.getActivity(), error);
    }

    @Override
    public void onSuccess(ArrayContent<ClassInfo> stuRecords, String s) {
        handleClassList(stuRecords, s);
    }

    public void handleClassList(ArrayContent<ClassInfo> classArrayContent, String s) {
        if (classArrayContent.getContent() != null && !classArrayContent.getContent().isEmpty()) {
            //在班级列表首位加入"仅自己使用"
            List<ClassInfo> classInfos = new ArrayList<>(classArrayContent.getContent());
            ClassInfo defaultItem = new ClassInfo();
            defaultItem.setName("仅自己使用");
            // Id 0 is the value that loadRecordNotes treats as fetching the user's own notes
            // instead of a class's notes.
            defaultItem.setId(0);
            classInfos.add(0, defaultItem);
            owner.showClassDialog(startId, classInfos);
        } else {
            // Passing false keeps loadRecordNotes from reopening the picker, which would request
            // the same class list again. This path uses the distributor's own startId instead of
            // this listener's copy.
            owner.loadRecordNotes(owner.startId, owner.classId, false);
        }
    }
}
