/*
 * Handles a tap on a file message by opening the file at filePath when it exists on disk, and
 * otherwise starting ShowNormalFileActivity with the message body under "msgbody". A received
 * one-to-one message that has not been acknowledged is then acknowledged as read.
 */
package com.obtetor.chatui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.obtetor.chatui.activity.ShowNormalFileActivity;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.NormalFileMessageBody;
import com.easemob.exceptions.EaseMobException;
import com.easemob.util.FileUtils;

import java.io.File;

class FileClickListener implements View.OnClickListener {
    final ChatAdapter adapter;
    final String filePath;
    final NormalFileMessageBody body;
    final EMMessage message;

    FileClickListener(ChatAdapter adapter, String filePath, NormalFileMessageBody body, EMMessage message) {
        this.adapter = adapter;
        this.filePath = filePath;
        this.body = body;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        File path = new File(filePath);
        if(path != null && path.exists()) {
            // openFile needs an Activity, so the adapter's context must be one.
            FileUtils.openFile(path, (Activity)adapter.context);
        } else {
            adapter.context.startActivity((new Intent(adapter.context, ShowNormalFileActivity.class)).putExtra("msgbody", body));
        }

        // send a read receipt for received one-to-one messages
        if(message.direct == EMMessage.Direct.RECEIVE && !message.isAcked && message.getChatType() != EMMessage.ChatType.GroupChat && message.getChatType() != EMMessage.ChatType.ChatRoom) {
            try {
                EMChatManager.getInstance().ackMessageRead(message.getFrom(), message.getMsgId());
                // isAcked is set only after the ack call returns without throwing; on
                // EaseMobException the flag stays false, so the next tap tries again.
                message.isAcked = true;
            } catch (EaseMobException e) {
                e.printStackTrace();
            }
        }

    }
}
