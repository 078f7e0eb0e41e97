/*
 * When a voice clip ends, frees the shared MediaPlayer and then resets the playing state through
 * stopPlaying.
 */
package com.obtetor.chatui.adapter;

import android.media.MediaPlayer;

class VoiceCompletionListener implements MediaPlayer.OnCompletionListener {
	final VoicePlayClickListener player;

	VoiceCompletionListener(VoicePlayClickListener player) {
		this.player = player;
	}

	public void onCompletion(MediaPlayer mediaPlayer) {
		VoicePlayClickListener voicePlayClickListener = this.player;
		voicePlayClickListener.mediaPlayer.release();
		// Clearing the field first makes stopPlaying skip its own stop and release, which on a
		// released player would throw IllegalStateException.
		voicePlayClickListener.mediaPlayer = null;
		player.stopPlaying();
	}
}
