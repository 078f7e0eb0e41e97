/*
 * Handles a picker's cancel button: it dismisses the owner's current popup, if there is one, then
 * posts CancelAlphaRunnable to the UI thread to restore the window's opacity.
 */
package com.obtetor.applib.boyuyunmanager;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final CommonJsToJava owner;

    CancelClickListener(CommonJsToJava commonJsToJava) {
        this.owner = commonJsToJava;
    }

    @Override
    public void onClick(View view) {
        if (this.owner.popup != null) {
            this.owner.popup.dismiss();
        }
        this.owner.activity.runOnUiThread(new CancelAlphaRunnable(this));
    }
}
