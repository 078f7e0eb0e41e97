/*
 * Shows a new non-cancelable loading dialog with the given message, or a default text when the
 * message is null or empty. The dialog is stored in owner.customDialog, where DismissLoadingTask
 * finds it.
 */
package com.obtetor.applib.boyuyunmanager;

import android.text.TextUtils;

import com.obtetor.chatui.widget.view.LoadingDialog2;

class ShowLoadingTask implements Runnable {
	final CommonJsToJava owner;
	final String message;
	ShowLoadingTask(final CommonJsToJava owner,final String message) {
		this.owner=owner;
		this.message=message;
	}
	@Override
	public void run() {
		owner.customDialog=new LoadingDialog2(owner.activity);
		if(TextUtils.isEmpty(message))
			owner.customDialog.setMessage("请稍后...");
		else
			owner.customDialog.setMessage(message);
		owner.customDialog.setCancelable(false);
		owner.customDialog.setCanceledOnTouchOutside(true);
		owner.customDialog.show();
	}
}
