package com.obtetor.chatui.adapter;

/**
 * Only reloads the list, so a record removed for a 404 disappears. The progress dialog is not
 * touched here.
 */
class DismissLoadingRunnable implements Runnable {
    final com.obtetor.chatui.adapter.MessageSendCallback parent;

    DismissLoadingRunnable(com.obtetor.chatui.adapter.MessageSendCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.parent.adapter.notifyDataSetChanged();
    }
}
