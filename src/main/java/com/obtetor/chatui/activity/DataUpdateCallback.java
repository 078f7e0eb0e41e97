/*
 * Receives the result of a data update request and reports it on the UI thread: success posts a
 * DataUpdateSuccessTask, any error a DataUpdateFailureTask, and both tasks read this callback's
 * fields.
 */
package com.obtetor.chatui.activity;

import com.easemob.EMValueCallBack;

import java.util.Map;

class DataUpdateCallback implements EMValueCallBack {
    final UpdateDataManageActivity activity;
    /**
     * Picks the toast text in both result tasks: 0 means student data, and every other value means
     * dorm data.
     */
    final int userType;

    DataUpdateCallback(UpdateDataManageActivity activity, int userType) {
        this.activity = activity;
        this.userType = userType;
    }

    public void onDataLoaded(Map data) {
        activity.runOnUiThread(new DataUpdateSuccessTask(this));
    }

    @Override
    public void onError(int arg0, String arg1) {
        activity.runOnUiThread(new DataUpdateFailureTask(this));
    }

    @Override
    public void onSuccess(Object data) {
        onDataLoaded((Map) data);
    }
}
