/*
 * Fetches the video message held by a ChatThumbTask in the background, then, on the main thread,
 * tells that task's adapter its data changed so the list rebinds.
 */
package com.obtetor.chatui.image;

import android.os.AsyncTask;

import com.easemob.chat.EMChatManager;

	class FetchMessageTask extends AsyncTask{
		final ChatThumbTask task;
		FetchMessageTask(ChatThumbTask task){
			this.task = task;
		}

		protected Void fetchMessage(Void... params) {

			EMChatManager.getInstance().asyncFetchMessage(task.message);

			return null;
		}
		
		protected void refreshAdapter(Void result){
			task.adapter.notifyDataSetChanged();
		}
		
		@Override
		protected Object doInBackground(Object[] params) {
			return fetchMessage((Void[])params);
		}
		
		@Override
		protected void onPostExecute(Object result) {
			refreshAdapter((Void)result);
		}
	}
