/*
 * Handles the confirm dialog's buttons. The OK button closes the dialog and starts the activity
 * named by the stored intent; any other button only closes the dialog.
 */
package com.obtetor.chatui.activity;

import android.content.Intent;
import android.view.View;

import com.obtetor.chatui.R;
import com.obtetor.chatui.widget.ButtonClickListener;

class PopupActionListener implements ButtonClickListener {

    final ConversationMysetActivity activity;
    final Intent intent;
    PopupActionListener(ConversationMysetActivity activity, Intent intent)
    {
        this.activity = activity;
        this.intent = intent;
    }
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.button_ok) {
            this.activity.confirmDialog.dismiss();
            this.activity.startActivity(this.intent);
        } else {
            this.activity.confirmDialog.dismiss();
        }
    }
}
