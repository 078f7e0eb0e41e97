package com.obtetor.chatui.activity;

/**
 * Takes the unblocked user's row out of the list, on the UI thread.
 */
class RemoveBlacklistRowTask implements Runnable {
    final GroupBlacklistActivity activity;
    final String username;

    RemoveBlacklistRowTask(GroupBlacklistActivity groupblacklistactivity, String s) {
        super();
        this.activity = groupblacklistactivity;
        this.username = s;
    }

    public void run() {
        activity.blacklistAdapter.remove(username);
    }
}
