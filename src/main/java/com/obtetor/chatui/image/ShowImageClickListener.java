package com.obtetor.chatui.image;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.obtetor.chatui.activity.ShowBigImage;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage.ChatType;
import com.easemob.chat.EMMessage.Direct;

import java.io.File;

	/**
	 * On click, opens ShowBigImage with the local file's uri when the file exists, or with the
	 * remote path otherwise; it does nothing when the task has no local path. For a received
	 * one-to-one message not yet acked, it first marks the message acked and sends a read receipt,
	 * printing any error, so later clicks send no further receipt.
	 */
	class ShowImageClickListener implements View.OnClickListener {
		final ChatImageTask task;
		
		ShowImageClickListener(ChatImageTask task){
			this.task = task;
		}
		
		@Override
		public void onClick(View v) {
			if (task.localPath != null) {
				Intent intent = new Intent(task.activity, ShowBigImage.class);
				File file = new File(task.localPath);
				if (file.exists()) {
					intent.putExtra("uri", Uri.fromFile(file));
				} else {
					// The local file does not exist, pass the remote path instead
					intent.putExtra("remotepath", task.remotePath);
				}
				if (task.message.getChatType() != ChatType.Chat) {
				}
				if (task.message != null && task.message.direct == Direct.RECEIVE && !task.message.isAcked
						&& task.message.getChatType() != ChatType.GroupChat
						&& task.message.getChatType() != ChatType.ChatRoom) {
					task.message.isAcked = true;
					// 看了大图后发个已读回执给对方
					try {
						EMChatManager.getInstance().ackMessageRead(task.message.getFrom(), task.message.getMsgId());
					} catch (Exception e) {
						e.printStackTrace();
					}
					
				}
				task.activity.startActivity(intent);
			}
		}
	}
