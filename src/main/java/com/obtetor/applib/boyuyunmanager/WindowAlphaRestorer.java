/*
 * Sets the owning activity's window alpha back to 1.0, fully opaque, when run, reaching the
 * activity through the PopupDismissListener's owner.
 */
package com.obtetor.applib.boyuyunmanager;

import android.view.WindowManager;

class WindowAlphaRestorer implements Runnable {
    final PopupDismissListener host;

    WindowAlphaRestorer(PopupDismissListener dismissListener) {
        this.host = dismissListener;
    }

    @Override
    public void run() {
        WindowManager.LayoutParams layoutParams = this.host.owner.activity.getWindow().getAttributes();
        layoutParams.alpha = 1.0F;
        this.host.owner.activity.getWindow().setAttributes(layoutParams);
    }
}
