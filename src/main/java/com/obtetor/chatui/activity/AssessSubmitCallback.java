/*
 * Handles the outcome of an assess submission for AddStudentAssessTargetActivity. A non-null
 * success string closes the submit dialog and is shown as a toast. Error code 201 pins the stored
 * contact for the activity id. Error 404 clears the cache and finishes, but only when the activity
 * was opened from the add screen. After that, for "class" or "dorm" targets both paths reload the
 * submit item, taking the id from childIdList or grandsonIdList at the activity's current indexes.
 */
package com.obtetor.chatui.activity;

import android.content.Context;

import com.obtetor.chatui.ChatHelper;
import com.obtetor.chatui.domain.Contact;
import com.obtetor.chatui.domain.Notice;
import com.easemob.EMValueCallBack;

//提交结果回调，完成后按目标类型重新加载提交项

class AssessSubmitCallback implements EMValueCallBack {

    final AddStudentAssessTargetActivity activity;
    /**
     * The runnables use this as the toast context.
     */
    final Context context;

    AssessSubmitCallback(AddStudentAssessTargetActivity addstudentassesstargetactivity, Context context) {
        super();
        activity = addstudentassesstargetactivity;
        this.context = context;
    }

    /**
     * A null result schedules nothing: no dialog close, no toast, no reload.
     */
    public void handleResult(String s) {
        if (s != null) {
            activity.runOnUiThread(new ShowSubmitResultRunnable(this, s));
            // Only "class" and "dorm" reload. "grade", "student" and unknown types stop after the
            // toast. A null assessTargetType throws NullPointerException in a string switch.
            switch (activity.assessTargetType) {
                default:
                    break;

                case "grade":
                    break;

                case "student":
                    break;

                case "class":
                     // The id is childIdList at parentIndex and the avatar comes from the Notice
                     // at contentIndex, so both indexes must be in range.
                     activity.loadSubmitItem(activity.activityId, (String)activity.childIdList.get(activity.parentIndex), ((Notice)activity.contentList.get(activity.contentIndex)).getAvatar());
                    break;

                case "dorm":
                    // For dorm targets the selected images are cleared first, and grandsonIdList
                    // at childIndex supplies the id.
                    activity.runOnUiThread(new ClearImageCacheRunnable(this));
                    activity.loadSubmitItem(activity.activityId, (String)activity.grandsonIdList.get(activity.childIndex), ((Notice)activity.contentList.get(activity.contentIndex)).getAvatar());
                    break;
            }
        }
    }

    public void onError(int i, String s) {
        if (i==201){
            // getContact must return a contact for activityId, because its result is used
            // directly.
            Contact ct = ((ChatHelper) com.obtetor.applib.chat.ChatHelper.getInstance()).getDataStore().getContact(activity.activityId);
            ct.setPinned(true);
            ((ChatHelper) com.obtetor.applib.chat.ChatHelper.getInstance()).getGroupManager().saveContact(ct);
        } else if (i==404 && activity.fromAddActivity) {
            // For 404 from the add screen, the cached data for activityId is dropped and the
            // activity closes.
            activity.clearCache(activity.activityId);
            activity.finish();
        }
        // This runs for every error code, after the branches above. The runnable also calls
        // finish.
        activity.runOnUiThread(new ShowSubmitErrorAndFinishRunnable(this, s));
        // This mirrors the reload in handleResult, except that dorm targets do not clear images
        // here.
        switch (activity.assessTargetType) {
            default:
                break;

            case "grade":
                break;

            case "student":
                break;

            case "class":
                 activity.loadSubmitItem(activity.activityId, (String)activity.childIdList.get(activity.parentIndex), ((Notice)activity.contentList.get(activity.contentIndex)).getAvatar());
                break;

            case "dorm":
                activity.loadSubmitItem(activity.activityId, (String)activity.grandsonIdList.get(activity.childIndex), ((Notice)activity.contentList.get(activity.contentIndex)).getAvatar());
                break;
        }
    }

    public void onSuccess(Object obj) {
        handleResult((String)obj);
    }
}
