package com.obtetor.chatui.activity;

import android.view.WindowManager;

class PopupShowRunnable implements Runnable {
    final AddAssessActivity activity;

    PopupShowRunnable(AddAssessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Dims the screen behind the date picker to 40%; AssessDismissListener restores it.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 0.4F;
        activity.getWindow().setAttributes(params);
    }
}
