package com.obtetor.chatui.image;

import com.easemob.chat.EMChatManager;

	/**
	 * Asks the chat manager, on a thread of its own, to fetch the message held by a ChatImageTask;
	 * nothing is refreshed afterward.
	 */
	class FetchMessageRunnable implements Runnable{
		final ChatImageTask task;
		
		FetchMessageRunnable(ChatImageTask task){
			this.task = task;
		}
		
		
		@Override
		public void run() {
			EMChatManager.getInstance().asyncFetchMessage(task.message);
		}
	}
