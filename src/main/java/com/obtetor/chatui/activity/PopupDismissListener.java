/*
 * Restores the activity window to full opacity when a popup closes. It then clears the popup
 * reference so that later null checks see no popup open.
 */
package com.obtetor.chatui.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final AddStudentAssessTargetActivity activity;

    PopupDismissListener(AddStudentAssessTargetActivity activity) {
        this.activity = activity;
    }

    public void onDismiss() {
        WindowManager.LayoutParams attribs = activity.getWindow().getAttributes();
        attribs.alpha = 1.0F;
        activity.getWindow().setAttributes(attribs);
        activity.popupWindow = null;
    }
}
