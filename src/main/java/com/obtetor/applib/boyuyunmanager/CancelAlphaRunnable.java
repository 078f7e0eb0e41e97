/*
 * Restores the owning activity's window alpha to 1.0, fully opaque, when run; CancelClickListener
 * posts it to the UI thread after dismissing the popup.
 */
package com.obtetor.applib.boyuyunmanager;

import android.view.WindowManager;

class CancelAlphaRunnable implements Runnable {
    final CancelClickListener parent;

    CancelAlphaRunnable(CancelClickListener cancelListener) {
        this.parent = cancelListener;
    }

    @Override
    public void run() {
        WindowManager.LayoutParams layoutParams = this.parent.owner.activity.getWindow().getAttributes();
        layoutParams.alpha = 1.0F;
        this.parent.owner.activity.getWindow().setAttributes(layoutParams);
    }
}
