/*
 * Runs on the UI thread: it shows the request failed text in a short toast. The field named
 * activity holds a FriendInfoCallback, whose own activity field supplies the context.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.R;
import android.widget.Toast;

class ShowErrorToastTask implements Runnable {
    final FriendInfoCallback activity;

    ShowErrorToastTask(FriendInfoCallback friendinfocallback) {
        super();
        this.activity = friendinfocallback;
    }

    public void run() {
        Toast.makeText(this.activity.activity.getApplicationContext(), this.activity.activity.getString(R.string.request_failed), Toast.LENGTH_SHORT).show();
    }
}
