package com.obtetor.chatui.activity;

import android.media.MediaPlayer;

class ScanSoundCompletionListener implements MediaPlayer.OnCompletionListener {
    ScanSoundCompletionListener(ScanBarCode activity) {
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        // Rewinds the beep so the next scan plays it from the start.
        player.seekTo(0);
    }
}
