/*
 * Posts a display runnable to the activity's UI thread, so the nickname can be applied from any
 * thread that runs this.
 */
package com.obtetor.chatui.activity;

class NickUpdateRunnable implements Runnable {

    final ConversationPesonInfoActivity activity;
    final  String nick;
    NickUpdateRunnable(ConversationPesonInfoActivity activity, String nick) {
        this.activity = activity;
        this.nick = nick;
    }

    public void run() {
        this.activity.runOnUiThread(new NickDisplayRunnable(this));
    }
}
