/*
 * Calls ChatHelper.setAppInited2 on a new thread, started from onConnected.
 */
package com.obtetor.chatui.activity;

import com.obtetor.applib.chat.ChatHelper;

class ReloadDataThread extends Thread {
	/**
	 * 加载数据
	 */
	@Override
	public void run(){

		ChatHelper.getInstance().setAppInited2();
	}
}
