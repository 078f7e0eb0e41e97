/*
 * Posted for result code "201". It runs acceptInvite with the row's accept button and message,
 * reached back through the callback chain.
 */
package com.obtetor.chatui.adapter;

class AddPendingRunnable implements Runnable {
    final AddContactResultCallback owner;

    AddPendingRunnable(AddContactResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.owner.owner.owner.acceptInvite(owner.owner.owner.holder.acceptButton, this.owner.owner.owner.msg);
    }
}
