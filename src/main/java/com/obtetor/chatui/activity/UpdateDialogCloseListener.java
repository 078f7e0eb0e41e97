/*
 * Click handler that closes the update dialog by finishing its activity and does nothing else.
 */
package com.obtetor.chatui.activity;

import android.view.View;

class UpdateDialogCloseListener implements View.OnClickListener {
    final UpdateDialogActivity activity;

    UpdateDialogCloseListener(UpdateDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
