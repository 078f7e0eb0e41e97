/*
 * Undoes the dimmed background when the assess popup closes: it sets the window alpha back to 1.0
 * (fully opaque) and clears the activity's popupWindow reference.
 */
package com.obtetor.chatui.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

class AssessDismissListener implements PopupWindow.OnDismissListener {
    final AddAssessActivity activity;

    AssessDismissListener(AddAssessActivity addassessactivity) {
        super();
        this.activity = addassessactivity;
    }

    public void onDismiss() {
        WindowManager.LayoutParams layoutparams = this.activity.getWindow().getAttributes();
        layoutparams.alpha = 1.0F;
        this.activity.getWindow().setAttributes(layoutparams);
        // Cleared so later null checks on popupWindow, such as the one in
        // AssessItemClickListener2, treat the popup as gone.
        this.activity.popupWindow = null;
    }
}
