/*
 * Runs on the UI thread after adding a contact fails: it closes the loading dialog, shows the
 * failure text with the exception's message appended in a long toast, and closes the activity.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.R;
import android.widget.Toast;

class AddContactErrorTask implements Runnable {
    final AddContactTask parent;
    final Exception exception;

    AddContactErrorTask(AddContactTask addcontacttask, Exception exception) {
        super();
        this.parent = addcontacttask;
        this.exception = exception;
    }

    public void run() {
        parent.reason2.loadingDialog.dismiss();
        String s = parent.reason2.getResources().getString(R.string.add_contact_failed);
        // String concatenation turns a null exception message into the text "null", so the toast
        // is never empty of detail.
        Toast.makeText(parent.reason2.getApplicationContext(), s + exception.getMessage(), Toast.LENGTH_LONG).show();
        // The activity closes on failure as well as on success, so the user never stays on the
        // request screen after a try.
        parent.reason2.finish();
    }
}
