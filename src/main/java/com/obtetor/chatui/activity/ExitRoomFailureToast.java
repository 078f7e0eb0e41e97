/*
 * Closes the room-exit task's progress dialog and shows a long toast with the exception's message.
 * A null message makes the text end in "null".
 */
package com.obtetor.chatui.activity;

import android.widget.Toast;

/**
 * 退出房间时的异常提示
 */
class ExitRoomFailureToast implements Runnable {
	final Exception e;
	final RoomExitTask outer;

	ExitRoomFailureToast(RoomExitTask roomExitTask, Exception e) {
        outer = roomExitTask;
		this.e = e;
    }

    @Override
    public void run() {
    	outer.activity.progressDialog.dismiss();
    	Toast.makeText(outer.activity.getApplicationContext(), "退出聊天室失败: " + e.getMessage(), Toast.LENGTH_LONG).show();
    }
 }
