/*
 * Makes the activity's emptyView visible on any broadcast this receiver is registered for. The
 * intent's action and extras are ignored, and nothing here hides the view again.
 */
package com.obtetor.chatui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

//收到广播后显示 emptyView 的广播接收器


class ShowViewReceiver extends BroadcastReceiver
{

    final AddStudentAssessTargetActivity activity;

    ShowViewReceiver(AddStudentAssessTargetActivity addstudentassesstargetactivity)
    {
        super();
        activity = addstudentassesstargetactivity;
    }

    public void onReceive(Context context, Intent intent)
    {
        activity.emptyView.setVisibility(View.VISIBLE);
    }
}
