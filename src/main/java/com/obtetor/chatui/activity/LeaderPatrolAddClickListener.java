package com.obtetor.chatui.activity;

import android.view.View;

class LeaderPatrolAddClickListener implements View.OnClickListener {
    final LeaderPatrolRecordActivity activity;

    LeaderPatrolAddClickListener(LeaderPatrolRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The add button opens and closes the row of target buttons (student, dorm, class,
        // classroom) that monClick handles.
        activity.footerLayout.setVisibility(
                activity.footerLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
