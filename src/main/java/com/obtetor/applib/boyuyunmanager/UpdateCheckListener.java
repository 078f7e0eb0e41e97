package com.obtetor.applib.boyuyunmanager;

/**
 * Receives the outcome of DataVerUpdateChecker.checkUpdate.
 */
public interface UpdateCheckListener {
	public void onUpdateChecked(boolean state); //state == false 可以使用原有数据； 否则更新数据。
	public void onCheckFailed(boolean isServerError); //检查更新失败时调用
}
