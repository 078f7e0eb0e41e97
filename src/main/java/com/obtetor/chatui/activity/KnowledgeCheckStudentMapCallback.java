/*
 * Turns the loaded map of students to points into sortable groups. Each entry becomes a
 * SortableItem that holds the student id, the sorted point list and a sort order, and is appended
 * to the activity's pendingStudents. After sorting that list, it posts
 * KnowledgeCheckStudentMapTask to build the expandable list; on error it posts
 * KnowledgeCheckMapErrorTask instead.
 */
package com.obtetor.chatui.activity;

import com.easemob.EMValueCallBack;

import com.obtetor.applib.model.SortableItem;
import com.obtetor.chatui.utils.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class KnowledgeCheckStudentMapCallback implements EMValueCallBack {
    final KnowledgeCheckActivity activity;

    KnowledgeCheckStudentMapCallback(KnowledgeCheckActivity outer) {
        activity = outer;
    }

    public void onStudentMapLoaded(Map stuMap) {
        LogUtils.logInfo(KnowledgeCheckActivity.tag, "sf-stuMap:" + stuMap.size());
        Map.Entry stuPoint;

        Iterator stuIter = stuMap.entrySet().iterator();
        while (stuIter.hasNext()) {
            stuPoint = (Map.Entry) stuIter.next();
            String stuId = (String) stuPoint.getKey();
            List<SortableItem> list = new ArrayList<SortableItem>();
            // collectSorted fills list from the entry's point map, and the first element of the
            // result sets the group's order.
            activity.collectSorted(list, (Map) stuPoint.getValue());
            Map pointMap = (Map) stuPoint.getValue();
            // A null first element gives the order 999; an empty list makes get(0) throw
            // IndexOutOfBoundsException.
            int ori = list.get(0) == null ? 999 : list.get(0).getSortOrder();
            // Groups are appended; this callback does not clear pendingStudents beforehand.
            activity.pendingStudents.add(new SortableItem(stuId, list, ori));
        }
        // sort the groups
        activity.sortList(activity.pendingStudents);
        activity.runOnUiThread(new KnowledgeCheckStudentMapTask(KnowledgeCheckStudentMapCallback.this));
    }

    @Override
    public void onSuccess(Object o) {
        onStudentMapLoaded((Map)o);
    }

    @Override
    public void onError(int code, final String error) {
        activity.runOnUiThread(new KnowledgeCheckMapErrorTask(KnowledgeCheckStudentMapCallback.this, error));
    }
}
