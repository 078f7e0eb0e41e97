/*
 * Hands a voice message to EMChatManager's asyncFetchMessage off the main thread, then refreshes
 * the chat adapter on the main thread once doInBackground returns. The two typed helpers carry the
 * work, and the raw AsyncTask overrides only cast and forward to them.
 */
package com.obtetor.chatui.adapter;

import android.os.AsyncTask;

import com.easemob.chat.EMChatManager;

class FetchMessageTask extends AsyncTask {
	final VoicePlayClickListener player;

	FetchMessageTask(VoicePlayClickListener player) {
		this.player = player;
	}

	protected Void fetchMessageInBackground(Void... voids) {
		EMChatManager.getInstance().asyncFetchMessage(player.message);
		return null;
	}

	protected void refreshAdapter(Void result) {
		super.onPostExecute(result);
		player.adapter.notifyDataSetChanged();
	}

	@Override
	protected Object doInBackground(Object[] params) {
		// Callers must pass Void values, as onClick does with an empty Void array, or this cast
		// throws.
		return fetchMessageInBackground((Void[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		refreshAdapter((Void) result);
	}
}
