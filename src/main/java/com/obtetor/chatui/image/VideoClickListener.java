package com.obtetor.chatui.image;

import android.content.Intent;
import android.view.View;

import com.obtetor.chatui.activity.ShowVideoActivity;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage.Direct;
import com.easemob.chat.VideoMessageBody;

	/**
	 * On click, opens ShowVideoActivity with the video body's local url, secret and remote url,
	 * but only when the task has a local path. A received message not yet acked is first marked
	 * acked and sent a read receipt, printing any error. Unlike the image listener, this also
	 * covers group and chat room messages.
	 */
	class VideoClickListener implements View.OnClickListener {
		final ChatThumbTask task;
		VideoClickListener(ChatThumbTask task){
			this.task = task;
		}
		
		@Override
		public void onClick(View v) {
			if (task.localPath != null) {
				VideoMessageBody videoBody = (VideoMessageBody) task.message.getBody();
				Intent intent = new Intent(task.activity, ShowVideoActivity.class);
				intent.putExtra("localpath", videoBody.getLocalUrl());
				intent.putExtra("secret", videoBody.getSecret());
				intent.putExtra("remotepath", videoBody.getRemoteUrl());
				if (task.message != null && task.message.direct == Direct.RECEIVE
						&& !task.message.isAcked) {
					task.message.isAcked = true;
					// 视频消息已读回执
					try {
						EMChatManager.getInstance().ackMessageRead(task.message.getFrom(),
								task.message.getMsgId());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				task.activity.startActivity(intent);
			}
		}
	}
