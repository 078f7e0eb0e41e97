/*
 * When the spinner popup closes, this restores full window opacity and clears spinnerPopup, so the
 * null check in SpinnerItemClickListener2 no longer dismisses a popup that is already gone.
 */
package com.obtetor.chatui.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupDismissListener2 implements PopupWindow.OnDismissListener {
    final AddStudentAssessTargetStudentSelectedActivity activity;

    PopupDismissListener2(AddStudentAssessTargetStudentSelectedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1.0f;
        activity.getWindow().setAttributes(lp);
        activity.spinnerPopup = null;
    }
}
