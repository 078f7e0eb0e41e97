package com.obtetor.chatui.adapter;

/**
 * Removes the record the server answered 404 for, dismisses the progress dialog and reloads the
 * list, so the record disappears.
 */
class DismissLoadingRunnable implements Runnable {
    final com.obtetor.chatui.adapter.MessageSendCallback parent;

    DismissLoadingRunnable(com.obtetor.chatui.adapter.MessageSendCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.parent.adapter.items.remove(this.parent.parent.assess);
        this.parent.parent.adapter.progressDialog.dismiss();
        this.parent.parent.adapter.notifyDataSetChanged();
    }
}
