package com.obtetor.chatui.activity;

import com.easemob.EMValueCallBack;

import com.obtetor.chatui.ChatHelper;
import com.obtetor.chatui.database.ChatDatabaseDao;
import com.obtetor.chatui.domain.Contact;
import com.obtetor.chatui.utils.LogUtils;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map.Entry;

/**
 * Merges one batch of assessments into storage, then rebuilds the activity's list from what is
 * stored, on the UI thread.
 */
class AssessmentListCallback implements EMValueCallBack {

    final StudentsAssessmentManagementActivity activity;

    final boolean refresh;

    final int classId;

    AssessmentListCallback(StudentsAssessmentManagementActivity activity, boolean refresh, int classId) {
        this.activity = activity;
        this.refresh = refresh;
        this.classId = classId;
    }

    public void handleResult(LinkedHashMap pairs) {

        activity.runOnUiThread(new HideEmptyViewTask(this));
        // On refresh, load-more is turned back on and listeners get "assess_change".
        if (refresh) {
            activity.adapter.setState(true, false);
            ((ChatHelper) ChatHelper.getInstance()).notifyChange("assess_change");
        }
        if (pairs != null) {
            Iterator it = pairs.entrySet().iterator();
            while (it.hasNext()) {
                Entry<String, Contact> entry = (Entry<String, Contact>) it
                        .next();
                activity.dataList.add(entry.getValue());
            }
            // Walks the whole data list, not just the new batch, and leaves pinned entries
            // untouched. An unpinned entry is visible only if the activity contains its name, and
            // each entry is stored through submitRecord.
            for (int i = 0; i < activity.dataList.size(); i++) {
                if (!((Contact) activity.dataList.get(i)).isPinned()) {
                    if (!activity.containsAssessment(((Contact) activity.dataList
                            .get(i)).getName())) {
                        ((Contact) activity.dataList
                                .get(i)).setVisible(false);
                        ((Contact) activity.dataList
                                .get(i)).setPinned(false);
                        activity.submitRecord((Contact) activity.dataList.get(i));
                    } else {
                        ((Contact) activity.dataList
                                .get(i)).setVisible(true);
                        activity.submitRecord((Contact) activity.dataList.get(i));
                    }

                }
            }
            // Reload the stored list and sort it by date, newest first
            LinkedHashMap pairss = ChatDatabaseDao
                    .getInstance()
                    .loadStudentAssessUpToPage(
                            classId);
            // The list is replaced by stored rows, so the batch added above counts only through
            // what submitRecord stored.
            activity.dataList.clear();
            Iterator it1 = pairss.entrySet().iterator();
            while (it1.hasNext()) {
                Entry<String, Contact> entry = (Entry<String, Contact>) it1.next();
                activity.dataList.add(entry.getValue());
            }

            // Sorting comes after the reload because clear() discards any earlier order.
            Collections.sort(activity.dataList, new DateComparator(this));
            activity.runOnUiThread(new FinishLoadMoreTask(this));
        }
        // The dialog is also dismissed for a null result.
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        // Runs for null and non-null results, so the empty state follows the final list.
        activity.runOnUiThread(new UpdateEmptyStateTask(this));
    }

    @Override
    public void onError(int code, String message) {

        LogUtils.logWarn(StudentsAssessmentManagementActivity.TAG, "onError");
        // Closes the dialog directly when one exists; otherwise closes the overlay on the UI
        // thread.
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        } else {
            activity.runOnUiThread(new DismissProgressTask(this));
        }
    }

    @Override
    public void onSuccess(Object result) {
        activity.runOnUiThread(new AssessmentListResultTask(this, (LinkedHashMap) result));

    }
}
