/*
 * Takes a loaded batch of assessment records and feeds it into StudentAssessRecordActivity.
 * onSuccess casts the value to a LinkedHashMap and posts it to the UI thread in an
 * AssessRecordLoadedTask. onMapLoaded appends every map value to the shared cachedRecords, asks
 * paginate for the page given as type, and posts the runnables that hide loading, set the footer
 * and redraw the list. Errors post LoadErrorRunnable with its retry, except code 300, which only
 * shows the footer.
 */
package com.obtetor.chatui.activity;

import android.util.Log;

import com.obtetor.chatui.utils.LogUtils;
import com.easemob.EMValueCallBack;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class AssessRecordLoadCallback implements EMValueCallBack {
    final StudentAssessRecordActivity activity;

    final int type;
    final String keyword;

    AssessRecordLoadCallback(StudentAssessRecordActivity studentAssessRecordActivity, int page, String result) {
        activity = studentAssessRecordActivity;
        type = page;
        keyword = result;
    }

    @Override
    public void onSuccess(Object value) {
        activity.runOnUiThread(new AssessRecordLoadedTask(this, (LinkedHashMap<?, ?>) value));
    }

    public void onMapLoaded(LinkedHashMap<?, ?> map) {
        activity.runOnUiThread(new AssessRecordHideLoadingRunnable(this));
        if (map != null) {
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                activity.cachedRecords.add(entry.getValue());
            }
            // A null page means nothing more to show, so the footer is shown instead of appending.
            // A non-null page is appended to recordList and the footer removed.
            List items = activity.paginate(type, activity.cachedRecords);
            if (items != null) {
                activity.recordList.addAll(items);
                activity.runOnUiThread(new RemoveFooterRunnable(this));
            } else {
                activity.runOnUiThread(new ShowFooterRunnable(this));
            }
            Log.v(StudentAssessRecordActivity.TAG, "\u6d3b\u52a8\u6570\u636e\u603b\u5927\u5c0f" + activity.recordList.size());
            activity.runOnUiThread(new NotifyDataRunnable(this));
        }
    }

    @Override
    public void onError(int code, String message) {
        LogUtils.logInfo(StudentAssessRecordActivity.TAG, Integer.toString(code) + "---" + message);
        // Code 300 gets the footer without the retry dialog; every other code gets the retry
        // listener that reloads with the same keyword and type.
        if (code != 300) {
            activity.runOnUiThread(new LoadErrorRunnable(this));
        } else {
            activity.runOnUiThread(new ShowFooterErrorRunnable(this));
        }
    }
}
