/*
 * Shows the disconnection state on the UI thread. The two error codes that have their own dialogs
 * are checked first. Every other code shows the conversation fragment's connection bar, with st1
 * when a network is available and st2 when not.
 */
package com.obtetor.chatui.activity;

import android.view.View;

import com.easemob.util.NetUtils;

/**
 * 判断是否有网络
 */
class DisconnectedRunnable implements  Runnable{

	final MainConnectionListener listener;
	/**
	 * Server-unreachable text, shown while a network exists.
	 */
	final String st1;
	/**
	 * Text shown when there is no network.
	 */
	final String st2;
	final int error;

	public DisconnectedRunnable(MainConnectionListener listener,String st1,String st2,int error){
		this.listener = listener;
		this.st1 = st1;
		this.st2 = st2;
		this.error = error;
	}
		@Override
			public void run() {
				if (error == -1023) {
					// 显示帐号已经被移除
					listener.activity.showAccountRemovedDialog();
				} else if (error == -1014) {
					// 显示帐号在其他设备登陆
					listener.activity.showConflictDialog();
				} else {
					listener.activity.conversationFragment.connectionLayout.setVisibility(View.VISIBLE);
					if (NetUtils.hasNetwork(listener.activity))
						listener.activity.conversationFragment.connectionText.setText(st1);
					else
						listener.activity.conversationFragment.connectionText.setText(st2);

				}
			}
	}
