/*
 * Runs on the UI thread after a contact request is sent: it closes the loading dialog, shows the
 * sent text in a long toast and closes the activity.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.R;
import android.widget.Toast;

class AddContactSuccessTask implements Runnable {
    final AddContactTask parent;

    AddContactSuccessTask(AddContactTask addcontacttask) {
        this.parent = addcontacttask;
    }

    public void run() {
        parent.reason2.loadingDialog.dismiss();
        String s = parent.reason2.getResources().getString(R.string.add_contact_request_sent);
        Toast.makeText(parent.reason2.getApplicationContext(), s, Toast.LENGTH_LONG).show();
        parent.reason2.finish();
    }
}
