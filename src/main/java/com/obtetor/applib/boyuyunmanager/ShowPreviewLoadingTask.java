/*
 * Works like ShowLoadingTask but with a fixed preview message. The new dialog replaces
 * owner.customDialog, so DismissLoadingTask closes only the latest one.
 */
package com.obtetor.applib.boyuyunmanager;

import com.obtetor.chatui.widget.view.LoadingDialog2;

class ShowPreviewLoadingTask implements Runnable {
	final CommonJsToJava owner;
	ShowPreviewLoadingTask(final CommonJsToJava owner) {
		this.owner=owner;
	}
	@Override
	public void run() {
		owner.customDialog=new LoadingDialog2(owner.activity);
		owner.customDialog.setMessage("预览解析中");
		owner.customDialog.setCancelable(false);
		owner.customDialog.setCanceledOnTouchOutside(true);
		owner.customDialog.show();
	}
}
