/*
 * When run, shows a long toast with a hard-coded text rather than a string resource, using the
 * activity as the context.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.utils.ToastUtils;

//显示无座位信息提示


class ShowNoSeatToastRunnable implements Runnable {

    final AddStudentAssessTargetActivity activity;

    ShowNoSeatToastRunnable(AddStudentAssessTargetActivity addstudentassesstargetactivity) {
        super();
        activity = addstudentassesstargetactivity;
    }

    public void run() {
        ToastUtils.showLongToast(activity, "无座位信息");
    }
}
