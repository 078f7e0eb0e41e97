/*
 * Runs on the UI thread when posted by VideoCallStatsLoop. It builds a multi-line text from the
 * video view's live figures and shows it in statsView.
 */
package com.obtetor.chatui.activity;

class VideoCallStatsUpdateTask implements Runnable {
    final VideoCallStatsLoop owner;

    VideoCallStatsUpdateTask(VideoCallStatsLoop owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Each figure sits on its own line after a label: size, delay, frame rate, lost packets,
        // local bitrate and remote bitrate. For example, a width of 640 and a height of 480 give
        // "宽x高：640x480".
        String statsInfo =
                "宽x高：" + owner.activity.videoView.getVideoWidth() + "x" + owner.activity.videoView.getVideoHeight() + "\n延迟："
                        + owner.activity.videoView.getVideoTimedelay() + "\n帧率：" + owner.activity.videoView.getVideoFramerate()
                        + "\n丢包数：" + owner.activity.videoView.getVideoLostcnt() + "\n本地比特率："
                        + owner.activity.videoView.getLocalBitrate() + "\n对方比特率：" + owner.activity.videoView.getRemoteBitrate();
        owner.activity.statsView.setText(statsInfo);

    }
}
