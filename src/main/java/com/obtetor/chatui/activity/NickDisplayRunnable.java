/*
 * Shows the nickname held by its parent runnable in the user name view and stores it as the
 * current user's nick in the shared settings.
 */
package com.obtetor.chatui.activity;

import android.widget.TextView;

import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.R;

class NickDisplayRunnable implements Runnable {

    final NickUpdateRunnable parent;
    NickDisplayRunnable(NickUpdateRunnable parent)
    {
        this.parent = parent;
    }
    @Override
    public void run() {
        ((TextView) this.parent.activity.findViewById(R.id.user_name)).setText(this.parent. nick);
        Settings.getInstance().setCurrentUserNick(this.parent. nick);
    }
}
