package com.obtetor.chatui.widget;

/**
 * Told once a ClipView has been laid out and its clip frame is known.
 */
public interface ClipReadyListener {
	void onClipReady();
}
