/*
 * Closes the loading dialog made by ShowLoadingTask or ShowPreviewLoadingTask, and does nothing if
 * there is none or it is hidden.
 */
package com.obtetor.applib.boyuyunmanager;

class DismissLoadingTask implements Runnable {
	final CommonJsToJava owner;
	DismissLoadingTask(final CommonJsToJava owner) {
		this.owner=owner;
	}
	@Override
	public void run() {
		if(owner.customDialog != null)
			if(owner.customDialog.isShowing())
				owner.customDialog.dismiss();
	}
}
