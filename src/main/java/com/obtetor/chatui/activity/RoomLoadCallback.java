/*
 * Replaces the activity's contentList with the values of a loaded LinkedHashMap, in the map's
 * insertion order, and records the new size in contentCount. On error it acts only when the screen
 * came from the add flow, clearing that activity's cache and finishing.
 */
package com.obtetor.chatui.activity;

import com.easemob.EMValueCallBack;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

class RoomLoadCallback implements EMValueCallBack {
    final AddStudentAssessTargetActivity activity;

    RoomLoadCallback(AddStudentAssessTargetActivity activity) {
        this.activity = activity;
    }

    public void a(LinkedHashMap map) {
        // A null or empty result keeps the previous list and count.
        if (map != null && !map.isEmpty()) {
            activity.contentList.clear();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                activity.contentList.add(entry.getValue());
            }
            activity.contentCount = activity.contentList.size();
        }
    }

    public void onError(int errorCode, String message) {
        if (activity.fromAddActivity) {
            activity.clearCache(activity.activityId);
            activity.finish();
        }
    }

    public void onSuccess(Object data) {
        a((LinkedHashMap) data);
    }
}
