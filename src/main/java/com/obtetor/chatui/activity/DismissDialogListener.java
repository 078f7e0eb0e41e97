/*
 * Click listener that closes the activity's popup window. The null check makes a click that comes
 * before any popup exists do nothing.
 */
package com.obtetor.chatui.activity;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {

    final AddAssessActivity activity;

    DismissDialogListener(AddAssessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.popupWindow != null) {
            activity.popupWindow.dismiss();
        }
    }
}
