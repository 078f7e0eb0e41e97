/*
 * Confirm handler for the time picker: it dismisses the owner's popup, if there is one, then posts
 * DateTimeConfirmRunnable, which reads the page line and field name kept here.
 */
package com.obtetor.applib.boyuyunmanager;

import android.view.View;

class DateTimeConfirmListener implements View.OnClickListener {
    final CommonJsToJava owner;
    final int position;
    final String text;

    DateTimeConfirmListener(CommonJsToJava commonJsToJava, int i, String str) {
        this.owner = commonJsToJava;
        this.position = i;
        this.text = str;
    }

    @Override
    public void onClick(View view) {
        if (this.owner.popup != null) {
            this.owner.popup.dismiss();
        }
        this.owner.activity.runOnUiThread(new DateTimeConfirmRunnable(this));
    }
}
