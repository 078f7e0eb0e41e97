package com.obtetor.chatui.activity;

/**
 * Runs the blacklist removal off the UI thread, as the chat server call blocks.
 */
class UnblockUserTask implements Runnable {
    final GroupBlacklistActivity activity;
    final String username;

    UnblockUserTask(GroupBlacklistActivity groupblacklistactivity, String s) {
        super();
        this.activity = groupblacklistactivity;
        this.username = s;
    }

    public void run() {
        activity.removeFromBlacklist(username);
    }
}
