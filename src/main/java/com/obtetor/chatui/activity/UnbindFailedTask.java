/*
 * On unbind failure, closes the logout dialog and shows a short toast, leaving the settings screen
 * open.
 */
package com.obtetor.chatui.activity;

import android.widget.Toast;

class UnbindFailedTask implements Runnable {
    final UnbindCallback callback;

    UnbindFailedTask(UnbindCallback c) {
        callback = c;
    }

    @Override
    public void run() {
        callback.dialog.dismissDialog();
        Toast.makeText(callback.fragment.getActivity(), "unbind devicetokens failed", Toast.LENGTH_SHORT).show();
    }
}
