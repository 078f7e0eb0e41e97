/*
 * Fills the seat label from the first entry of the activity's seatPositionMap and starts loading
 * seat info for it. An empty map shows the not_assess_type text instead.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.R;
import com.obtetor.chatui.domain.UserProfile;

import java.util.Map;

//显示第一个座位项并加载座位信息


class UpdateStudentNameRunnable implements Runnable {

    final AddStudentAssessTargetActivity activity;
    final Map map;
    final String name;

    UpdateStudentNameRunnable(AddStudentAssessTargetActivity addstudentassesstargetactivity, Map map1, String s) {
        super();
        activity = addstudentassesstargetactivity;
        map = map1;
        name = s;
    }

    public void run() {
        // Emptiness is tested on the map passed in, but the values are read from seatPositionMap
        // under key 0, which must hold a UserProfile.
        if (map.isEmpty()) {
            activity.seatNameView.setText(activity.getString(R.string.not_assess_type));
            return;
        } else {
            // The label is the memo followed directly by the avatar. For example, memo "Room " and
            // avatar "3" give "Room 3".
            String s = (new StringBuilder()).append(((UserProfile) activity.seatPositionMap.get(0)).getMemo()).append(((UserProfile) activity.seatPositionMap.get(0)).getAvatar()).toString();
            // The avatar and lastMsg of the same entry are saved on the activity as the seat class
            // id and name.
            activity.seatClassId = ((UserProfile) activity.seatPositionMap.get(0)).getAvatar();
            activity.seatClassName = ((UserProfile) activity.seatPositionMap.get(0)).getLastMsg();
            activity.seatNameView.setText(s);
            // The loader receives name together with entry 0's memo and avatar.
            activity.loadSeatInfo(name, ((UserProfile) activity.seatPositionMap.get(0)).getMemo(), ((UserProfile) activity.seatPositionMap.get(0)).getAvatar());
            return;
        }
    }
}
