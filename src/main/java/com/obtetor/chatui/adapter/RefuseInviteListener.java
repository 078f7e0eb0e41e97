/*
 * Click handler for the refuse button. It starts the adapter's refuse flow with the row's accept
 * button, which the success runnable relabels, and hides the refuse button right away.
 */
package com.obtetor.chatui.adapter;

import android.view.View;

import com.obtetor.chatui.domain.InviteMessage;

class RefuseInviteListener implements View.OnClickListener {
    final InviteMessageAdapter owner;
    final InviteViewHolder holder;
    final InviteMessage msg;

    RefuseInviteListener(InviteMessageAdapter owner, InviteViewHolder holder, InviteMessage msg) {
        this.owner = owner;
        this.holder = holder;
        this.msg = msg;
    }

    @Override
    public void onClick(View v) {
        owner.refuseInvite(holder.acceptButton, msg);
        holder.refuseButton.setVisibility(View.INVISIBLE);
    }
}
