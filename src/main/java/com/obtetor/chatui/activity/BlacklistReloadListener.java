package com.obtetor.chatui.activity;

import android.view.View;

class BlacklistReloadListener implements View.OnClickListener {
    final BlacklistActivity activity;

    BlacklistReloadListener(BlacklistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Starts a server sync of the blacklist, then reads the stored one again.
        MainActivity.syncBlacklist();
        activity.loadBlacklist();
    }
}
