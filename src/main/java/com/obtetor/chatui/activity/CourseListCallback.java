/*
 * Receives the course list for the publish screen. onSuccess casts the value to a List, and
 * loadCourses sorts it, stores it in the activity's courses, checks the first course and preloads
 * its classes as the current class selection. UI changes are posted with runOnUiThread, ending
 * with RefreshViewsTask, which redraws both grids and dismisses the loading dialog. onError posts
 * CourseListErrorTask with the message instead.
 */
package com.obtetor.chatui.activity;

import android.view.View;

import com.obtetor.applib.model.ItemInfo;
import com.obtetor.applib.model.RecordInfo;
import com.easemob.EMValueCallBack;

import java.util.List;

/**
 * 课程获取回调
 */
class CourseListCallback implements EMValueCallBack {
    final Publish_dynamic_activity activity;

    CourseListCallback(Publish_dynamic_activity publish_dynamic_activity) {
        activity = publish_dynamic_activity;
    }

    public void loadCourses(List list) {
        activity.courses.clear();
        // A null or empty list clears courses and hides both sections, but RefreshViewsTask is
        // still posted below, so the loading dialog closes either way.
        if(list != null && list.size() != 0) {
            Publish_dynamic_activity.sortCourses(list);
            activity.courses.addAll(list);
            activity.courseChecked = new boolean[list.size()];
            // The list is non-empty here, so index 0 exists.
            activity.courseChecked[0] = true;
            activity.classes.clear();
//            先取第一个科目
            List classList = ((RecordInfo)list.get(0)).getClassList();
            if(classList != null && classList.size() != 0) {
                // Only the first course's classes are loaded now; other courses fill the class
                // list when CourseItemClickListener handles a tap.
                activity.classChecked = new boolean[classList.size()];
                activity.classChecked[0] = true;
                activity.classes.addAll(classList);
                activity.courseId = ((RecordInfo)activity.courses.get(0)).getCourseId();
                activity.selectedClassId = ((ItemInfo)activity.classes.get(0)).getClassId();
                activity.selectedOwner = ((ItemInfo)activity.classes.get(0)).getOwner();
                activity.selectedStatus = ((ItemInfo)activity.classes.get(0)).getStatus();
                activity.classLayout.setVisibility(View.VISIBLE);
            } else {
                activity.runOnUiThread(new HideCourseSpinnerTask(this));
            }
            activity.courseLayout.setVisibility(View.VISIBLE);
            activity.runOnUiThread(new EmptyTask(this));
        } else {
            activity.runOnUiThread(new HideLoadingTask(this));
        }
        activity.runOnUiThread(new RefreshViewsTask(this));
    }

    @Override
    public void onError(int i, String s) {
        activity.runOnUiThread(new CourseListErrorTask(this, s));
    }

    @Override
    public void onSuccess(Object obj) {
        loadCourses((List)obj);
    }
}
