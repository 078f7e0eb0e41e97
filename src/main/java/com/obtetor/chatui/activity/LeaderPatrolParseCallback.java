/*
 * Acts on the parsed leader patrol status. A failure posts PatrolFailureRunnable to the UI thread;
 * a success opens LeaderPatrolRecordActivity titled with the tapped item's name.
 */
package com.obtetor.chatui.activity;

import android.content.Intent;

import com.obtetor.applib.parser.ParseCallback;

class LeaderPatrolParseCallback implements ParseCallback {
    final LeaderPatrolCallback parent;

    public LeaderPatrolParseCallback(LeaderPatrolCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(int code, String reason) {
        parent.listener.activity.runOnUiThread(new PatrolFailureRunnable(this));
    }

    @Override
    public void onSuccess(Object object) {
        Intent intent = new Intent();
        intent.setClass(parent.listener.activity, LeaderPatrolRecordActivity.class);
        intent.putExtra("AddAssessTarget_title", parent.item.getName());
        // The activity id and the 学生 target are fixed values here, not values taken from the
        // reply.
        intent.putExtra("activityId", "001");
        intent.putExtra("AssessTarget", "学生");
        parent.listener.activity.startActivity(intent);
    }
}
