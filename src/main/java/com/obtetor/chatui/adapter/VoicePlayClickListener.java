/*
 * Plays a chat voice message when its bubble is clicked, with one clip playing at a time across
 * all instances through the static isPlaying and current. onClick stops the clip already playing;
 * clicking the same message only stops it. Otherwise a sent message plays its local file, and a
 * received one plays once downloaded, shows a toast while in progress, or starts a
 * FetchMessageTask after a failure. play sets ChatActivity's playingMsgId, routes audio to the
 * speaker or the earpiece, starts the animation and sends a read ack; stopPlaying undoes the
 * shared state and refreshes the adapter.
 */
package com.obtetor.chatui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.obtetor.applib.chat.ChatHelper;
import com.obtetor.chatui.R;
import com.obtetor.chatui.activity.ChatActivity;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.ChatType;
import com.easemob.chat.EMMessage.Direct;
import com.easemob.chat.EMMessage.Status;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.util.EMLog;

import java.io.File;

public class VoicePlayClickListener implements View.OnClickListener {
	EMMessage message;
	VoiceMessageBody voiceBody;
	ImageView voiceIcon;
	private AnimationDrawable animation = null;
	MediaPlayer mediaPlayer = null;
	ImageView unreadView;
	Activity activity;
	private ChatType chatType;
	BaseAdapter adapter;
	public static boolean isPlaying = false;
	public static VoicePlayClickListener current = null;

	public VoicePlayClickListener(EMMessage message, ImageView v, ImageView iv_read_status,
			BaseAdapter adapter, Activity activity, String username) {
		this.message = message;
		// The message body must be a VoiceMessageBody, or this cast throws.
		voiceBody = (VoiceMessageBody) message.getBody();
		this.unreadView = iv_read_status;
		this.adapter = adapter;
		voiceIcon = v;
		this.activity = activity;
		chatType = message.getChatType();
	}

	private void startAnimation() {
		if (message.direct == Direct.RECEIVE) {
			voiceIcon.setImageResource(R.drawable.voice_from_icon);
		} else {
			voiceIcon.setImageResource(R.drawable.voice_to_icon);
		}
		// The icon's drawable must be an AnimationDrawable for the cast to succeed.
		animation = (AnimationDrawable) voiceIcon.getDrawable();
		animation.start();
	}

	/**
	 * Expects startAnimation to have run first, since the animation is stopped without a null
	 * check.
	 */
	public void stopPlaying() {
		animation.stop();
		if (message.direct == Direct.RECEIVE) {
			voiceIcon.setImageResource(R.drawable.chatfrom_voice_playing);
		} else {
			voiceIcon.setImageResource(R.drawable.chatto_voice_playing);
		}

		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
		}
		isPlaying = false;

		((ChatActivity) activity).playingMsgId = null;
		adapter.notifyDataSetChanged();
	}

	/**
	 * The activity must be a ChatActivity; a missing file returns before any shared state changes.
	 */
	public void play(String localPath) {
		if (!(new File(localPath)).exists()) {
			return;
		}
		((ChatActivity) activity).playingMsgId = message.getMsgId();

		AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		mediaPlayer = new MediaPlayer();
		// With the speaker on, audio goes to the ring stream in normal mode; otherwise it goes
		// through the earpiece on the call stream in in-call mode.
		if (ChatHelper.getInstance().getAppModel().isSpeakerEnabled()) {
			audioManager.setMode(AudioManager.MODE_NORMAL);
			audioManager.setSpeakerphoneOn(true);
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
		} else {
		    audioManager.setSpeakerphoneOn(false);
			audioManager.setMode(AudioManager.MODE_IN_CALL);
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
		}
		try {
			mediaPlayer.setDataSource(localPath);
			mediaPlayer.prepare();
			mediaPlayer.setOnCompletionListener(new VoiceCompletionListener(this));
			// These are set before start so a click arriving during playback finds this instance
			// as current.
			isPlaying = true;
			current = ((VoicePlayClickListener) this);
			mediaPlayer.start();
			startAnimation();
			if (message.direct == Direct.RECEIVE) {
				try {
					if (!message.isAcked) {
						// The flag is set before sending and reset in the catch, so a failed ack
						// is tried again on the next play.
						message.isAcked = true;
						// 如果是群聊，不用发已读回执
						if (chatType != ChatType.GroupChat && chatType != ChatType.ChatRoom) {
							EMChatManager.getInstance().ackMessageRead(message.getFrom(), message.getMsgId());
						}
					}
				} catch (Exception e) {
					message.isAcked = false;
				}

				// The message is marked listened only while its unread marker is still visible,
				// which hides it once.
				if (!message.isListened() && unreadView != null && unreadView.getVisibility() == View.VISIBLE) {
					unreadView.setVisibility(View.INVISIBLE);
					EMChatManager.getInstance().setMessageListened(message);
				}
			}
		} catch (Exception e) {
			// Cleanup runs only when the failure came before isPlaying and current were set, such
			// as in setDataSource or prepare; a later failure leaves playback to finish.
			if (current != this || !isPlaying) {
				mediaPlayer.release();
				mediaPlayer = null;
				((ChatActivity) activity).playingMsgId = null;
				adapter.notifyDataSetChanged();
			}
			EMLog.e("VoicePlayClickListener", "play voice failed: " + e.getMessage());
		}
	}

	@Override
	public void onClick(View paramView) {
		String st1 = activity.getResources().getString(R.string.Is_download_voice_click_later);
		// Clicking the message that is playing only stops it; any other click stops the current
		// clip and goes on to play this one.
		if (isPlaying) {
			if ((((ChatActivity) activity).playingMsgId != null)
					&& (((ChatActivity) activity).playingMsgId.equals(message.getMsgId()))) {
				current.stopPlaying();
				return;
			}
			current.stopPlaying();
		}

		if (message.direct == Direct.SEND) {
			play(voiceBody.getLocalUrl());
		} else {
			if (message.status == Status.SUCCESS) {
				File file = new File(voiceBody.getLocalUrl());
				if (file.exists() && file.isFile())
					play(voiceBody.getLocalUrl());
				else {
					EMLog.e("VoicePlayClickListener", "file not exist");
				}
			} else if (message.status == Status.INPROGRESS) {
				new String();
				Toast.makeText(activity, st1, Toast.LENGTH_SHORT).show();
				return;
			} else if (message.status == Status.FAIL) {
				Toast.makeText(activity, st1, Toast.LENGTH_SHORT).show();
				// A failed download shows the same toast and fetches the message again; the
				// adapter refresh afterwards redraws the row.
				new FetchMessageTask(this).execute(new Void[0]);
			}
		}
	}
}
