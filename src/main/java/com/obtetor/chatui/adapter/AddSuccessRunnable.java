/*
 * Posted for result code "200". It calls acceptInvite on the adapter with the row's accept button
 * and invite message.
 */
package com.obtetor.chatui.adapter;

class AddSuccessRunnable implements Runnable {
    final AddContactResultCallback owner;

    AddSuccessRunnable(AddContactResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.owner.owner.owner.acceptInvite(owner.owner.owner.holder.acceptButton, this.owner.owner.owner.msg);
    }
}
