/*
 * Receives the group request result. A non-null reply is parsed asynchronously and the sync is
 * marked done; a null reply marks contacts unsynced and reports error 404. Both paths clear
 * groupsSyncing.
 */
package com.obtetor.applib.chat;

import android.util.Log;

import com.obtetor.applib.boyuyunmanager.SoapResultCallback;
import com.obtetor.applib.parser.ResponseParser;

import org.ksoap2.serialization.SoapObject;

class GroupsResultCallback implements SoapResultCallback {
	final GroupSyncThread thread;

	GroupsResultCallback(GroupSyncThread syncThread) {
		thread = syncThread;
	}

	@Override
	public void onSoapResult(SoapObject result) {
		if (result != null) {
			String jsonStr = result.getProperty(0).toString();
			Log.v("HXSDKHelper", "abc-debug-groups:" + jsonStr);

			// Parsing runs asynchronously, so the flags below and onSuccess can fire before
			// ContactsResultCallback has filled the group maps.
			ResponseParser.parseBatchAsync(jsonStr, new ContactsResultCallback(
					this));
			thread.helper.appModel.setContactsSynced(true);
			thread.helper.contactsSynced = true;
			thread.helper.groupsSyncing = false;

			if (thread.callback != null) {
				thread.callback.onSuccess();
			}
		} else {
			thread.helper.appModel.setContactsSynced(false);
			thread.helper.contactsSynced = false;
			thread.helper.groupsSyncing = false;

			if (thread.callback != null) {
				thread.callback.onError(404, "获取群组失败");
			}
		}
	}
}
