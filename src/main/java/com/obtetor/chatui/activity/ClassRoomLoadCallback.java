/*
 * Takes the class-room map from an asynchronous load, merges it into the shared map held by
 * ChatHelper, and rebuilds the activity's parentDataList from that merged map. It then hides the
 * loading dialog and calls loadGrandList("classRoom"). On error it rebuilds the list from whatever
 * the shared map already holds, still loads the grand list, and posts a failure toast to the UI
 * thread.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.ChatHelper;
import com.easemob.EMValueCallBack;

import java.util.Iterator;
import java.util.Map;

class ClassRoomLoadCallback implements EMValueCallBack {
    final AddStudentAssessTargetActivity activity;

    ClassRoomLoadCallback(AddStudentAssessTargetActivity activity) {
        this.activity = activity;
    }

    public void handleClassRooms(Map map) {
        // Cleared first so that repeated loads do not add the same rooms twice.
        activity.parentDataList.clear();
        Map tmpMap = ((ChatHelper) ChatHelper.getInstance()).getClassRoomMap();
        tmpMap.putAll(map);
        if (tmpMap != null) {
            Iterator iterator = tmpMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                activity.parentDataList.add(entry.getValue());
            }
        }
        activity.loadingDialog.hideLoading();
        activity.loadGrandList("classRoom");
    }

    public void onError(int c, String s) {
        activity.parentDataList.clear();
        Map tmpMap = ((ChatHelper) ChatHelper.getInstance()).getClassRoomMap();
        if (tmpMap != null) {
            Iterator iterator = tmpMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                activity.parentDataList.add(entry.getValue());
            }
        }
        activity.loadGrandList("classRoom");
        activity.loadingDialog.hideLoading();
        activity.runOnUiThread(new ShowClassRoomFailToast(this));
    }

    public void onSuccess(Object o) {
        handleClassRooms((Map) o);
    }
}
