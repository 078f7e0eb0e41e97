/*
 * A click listener for an AddAssessActivity popup item, holding the item position it was created
 * for.
 */
package com.obtetor.chatui.activity;

import android.view.View;

//关闭弹窗后在UI线程执行后续操作的点击监听
class AssessDialogClickListener implements android.view.View.OnClickListener {

    final AddAssessActivity activity;
    final int position;

    AssessDialogClickListener(AddAssessActivity addassessactivity, int i) {
        super();
        activity = addassessactivity;
        position = i;
    }

    public void onClick(View view) {
        // The null check lets a click arrive when no popup exists.
        if (activity.popupWindow != null)
            activity.popupWindow.dismiss();
        // The listener itself, position included, is handed to DateSelectRunnable.
        activity.runOnUiThread(new DateSelectRunnable(this));
    }
}
