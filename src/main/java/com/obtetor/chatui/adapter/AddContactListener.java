/*
 * Click handler for the accept button of an invite row. It hides the refuse button, then asks the
 * server to add the sender as a contact of the current user. AddContactCallback carries the holder
 * and message on to the later accept.
 */
package com.obtetor.chatui.adapter;

import android.view.View;

import com.obtetor.applib.parser.AppHolder;
import com.obtetor.chatui.ChatHelper;
import com.obtetor.chatui.domain.InviteMessage;
import com.obtetor.chatui.domain.User;

class AddContactListener implements View.OnClickListener {
    final InviteMessageAdapter owner;
    final InviteViewHolder holder;
    final InviteMessage msg;

    AddContactListener(InviteMessageAdapter owner, InviteViewHolder holder, InviteMessage msg) {
        this.owner = owner;
        this.holder = holder;
        this.msg = msg;
    }

    @Override
    public void onClick(View v) {
        // The refuse button is hidden before the request starts, and nothing on the shown paths
        // makes it visible again.
        holder.refuseButton.setVisibility(View.INVISIBLE);

        User user = ((ChatHelper) ChatHelper.getInstance()).getUserManager().getCurrentUser();
        AppHolder.getInstance().getObtetorManager().addContact(user.getTitle(), msg.getFrom(), new AddContactCallback(this));

    }

}
