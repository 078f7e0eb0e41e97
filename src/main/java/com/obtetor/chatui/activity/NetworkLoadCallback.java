/*
 * Appends each value of a loaded map to the activity's parentDataList and hides the loading
 * dialog. For any type other than "student" it goes on to loadGrandList(type). On failure it hides
 * the dialog, toasts on the UI thread and, if the screen was opened from the add flow, clears that
 * activity's cache and finishes.
 */
package com.obtetor.chatui.activity;

import com.easemob.EMValueCallBack;

import java.util.Iterator;
import java.util.Map;

class NetworkLoadCallback implements EMValueCallBack {
    final AddStudentAssessTargetActivity activity;
    final String type;

    NetworkLoadCallback(AddStudentAssessTargetActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    public void handleNetwork(Map map) {
        // The list is not cleared here, so entries from earlier loads stay in parentDataList.
        if (map != null) {
            Iterator iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                activity.parentDataList.add(entry.getValue());
            }
        }
        activity.loadingDialog.hideLoading();
        switch (type) {
            case "student":
                break;
            default:
                activity.loadGrandList(type);
        }
    }

    public void onError(int c, String s) {
        activity.loadingDialog.hideLoading();
        activity.runOnUiThread(new ShowNetworkFailToast(this));
        if (activity.fromAddActivity) {
            activity.clearCache(activity.activityId);
            activity.finish();
        }
    }

    public void onSuccess(Object o) {
        handleNetwork((Map) o);
    }
}
