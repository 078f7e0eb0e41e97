/*
 * Sets the dorm label to the memo of the grandMap entry for the first id in grandIdList, then
 * loads the parent list for that id. An empty map shows not_assess_type instead.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.R;
import com.obtetor.chatui.domain.UserProfile;

import java.util.Map;

//显示第一项的名称并加载其下级列表


class UpdateTitleRunnable implements Runnable {

    final AddStudentAssessTargetActivity activity;
    final Map map;
    final String name;

    UpdateTitleRunnable(AddStudentAssessTargetActivity addstudentassesstargetactivity, Map map1, String s1) {
        super();
        activity = addstudentassesstargetactivity;
        map = map1;
        name = s1;
    }

    public void run() {
        if (map.isEmpty()) {
            activity.dormNameView.setText(activity.getString(R.string.not_assess_type));
            return;
        } else {
            // grandIdList must be non-empty and its first id must be present in grandMap, or this
            // line throws.
            String s = ((UserProfile) activity.grandMap.get(activity.grandIdList.get(0))).getMemo();
            activity.dormNameView.setText(s);
            activity.loadParentList(name, (String) activity.grandIdList.get(0));
            return;
        }
    }
}
