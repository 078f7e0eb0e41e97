/*
 * Shared base for call screens. It keeps the call's peer, direction, state and audio objects,
 * plays the looping call tone and switches the speaker. On exit it stores a local text message
 * saying how the call ended. audioManager is fetched in onCreate, before any of the audio helpers
 * can be used. onDestroy releases the sound pool, stops the ringtone, resets the audio mode and
 * microphone, and removes the call-state listener from EMChatManager.
 */
package com.obtetor.chatui.activity;

import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.SoundPool;
import android.os.Bundle;

import com.obtetor.chatui.R;
import com.easemob.chat.EMCallStateChangeListener;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

public class CallActivity extends BaseActivity
{
  protected boolean isIncoming;
  protected String peerName;
  protected String callInfo;
  protected String callMessageId;
  protected AudioManager audioManager;
  protected SoundPool soundPool;
  protected Ringtone ringtone;
  protected int soundId;
  protected EMCallStateChangeListener callStateListener;
  /**
   * Starts as CANCED, which has no case in saveCallMessage and so produces the generic
   * call_message_tip text.
   */
  protected CallingState callState = CallingState.CANCED;

  // Plays the looping call sound through the earpiece; returns the stream id or -1.
  protected int onNotify()
  {
    int streamId = -1;
    try
    {
      float audioMaxVolumn = this.audioManager.getStreamMaxVolume(2);
      float volumnRatio = this.audioManager.getStreamVolume(2) / audioMaxVolumn;

      // Stream 2 and mode 1 are AudioManager's ring stream and ringtone mode. The speaker is
      // switched off so the tone plays through the earpiece.
      this.audioManager.setMode(1);
      this.audioManager.setSpeakerphoneOn(false);
      // A loop count of -1 repeats the sound until the returned stream is stopped; any exception
      // leaves the result at -1.
      streamId = this.soundPool.play(this.soundId, 0.3F, 0.3F, 1, -1, 1.0F);
    }
    catch (Exception localException)
    {
    }
    return streamId;
  }

  /**
   * type 0 marks a voice call; any other value marks a video call. Outgoing calls become a sent
   * message addressed to peerName, and incoming ones a received message from peerName. The body
   * text follows callState: NORMAL with callInfo "00:42" gives the hung_up string followed by
   * "00:42". callMessageId is reused as the message id before saving.
   */
  protected void saveCallMessage(int type)
  {
    EMMessage message;
    if (!this.isIncoming)
    {
      message = EMMessage.createSendMessage(EMMessage.Type.TXT);
      message.setReceipt(this.peerName);
    }
    else
    {
      message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
      message.setFrom(this.peerName);
    }
    String st1 = getResources().getString(R.string.call_message_tip);
    String st2 = getResources().getString(R.string.Refused);
    String st3 = getResources().getString(R.string.The_other_party_has_refused_to);
    String st4 = getResources().getString(R.string.The_other_is_not_online);
    String st5 = getResources().getString(R.string.The_other_is_on_another_call);
    String st6 = getResources().getString(R.string.The_other_party_did_not_answer);
    String st9 = getResources().getString(R.string.hung_up);
    TextMessageBody txtBody;
    switch (this.callState)
    {
    case NORMAL:
      txtBody = new TextMessageBody(st9 + this.callInfo);
      break;
    case REFUESD:
      txtBody = new TextMessageBody(st2);
      break;
    case BEREFUESD:
      txtBody = new TextMessageBody(st3);
      break;
    case OFFLINE:
      txtBody = new TextMessageBody(st4);
      break;
    case BUSY:
      txtBody = new TextMessageBody(st5);
      break;
    case NORESPONSE:
      txtBody = new TextMessageBody(st6);
      break;
    case UNANSWERED:
      txtBody = new TextMessageBody(getResources().getString(R.string.call_missed));
      break;
    default:
      txtBody = new TextMessageBody(st1);
    }
    if (type == 0)
      message.setAttribute("is_voice_call", true);
    else
      message.setAttribute("is_video_call", true);
    message.addBody(txtBody);
    message.setMsgId(this.callMessageId);
    EMChatManager.getInstance().saveMessage(message, false);
  }

  protected void enableSpeaker()
  {
    try
    {
      if (!this.audioManager.isSpeakerphoneOn()) {
        this.audioManager.setSpeakerphoneOn(true);
      }
      // Mode 3 is AudioManager's in-communication mode. disableSpeaker sets the same mode, so
      // toggling the speaker never leaves communication mode.
      this.audioManager.setMode(3);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  protected void disableSpeaker()
  {
    try
    {
      if (this.audioManager != null)
      {
        if (this.audioManager.isSpeakerphoneOn()) {
          this.audioManager.setSpeakerphoneOn(false);
        }
        this.audioManager.setMode(3);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.audioManager = ((AudioManager)getSystemService(Context.AUDIO_SERVICE));
  }

  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    if (this.soundPool != null) {
      this.soundPool.release();
    }
    if ((this.ringtone != null) && (this.ringtone.isPlaying())) {
      this.ringtone.stop();
    }
    // Mode 0 returns audio to normal once the call screen is gone.
    this.audioManager.setMode(0);
    this.audioManager.setMicrophoneMute(false);

    if (this.callStateListener != null) {
      EMChatManager.getInstance().removeCallStateChangeListener(this.callStateListener);
    }
  }

  static enum CallingState
  {
    CANCED, NORMAL, REFUESD, BEREFUESD, UNANSWERED, OFFLINE, NORESPONSE, BUSY;
  }
}
