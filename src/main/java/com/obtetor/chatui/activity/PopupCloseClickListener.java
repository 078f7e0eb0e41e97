/*
 * Closes the activity's current popup when clicked. The null check makes a click after the popup
 * is gone do nothing.
 */
package com.obtetor.chatui.activity;

import android.view.View;

class PopupCloseClickListener implements View.OnClickListener {
    final AddStudentAssessTargetActivity activity;

    PopupCloseClickListener(AddStudentAssessTargetActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (activity.popupWindow != null) {
            activity.popupWindow.dismiss();
        }
    }
}
