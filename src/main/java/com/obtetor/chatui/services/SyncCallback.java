/*
 * Last step of LocalService's splash refresh. From the parsed UserInfo2, it downloads the remote
 * splash picture when its name differs from the one stored in Settings, then stops the service.
 */
package com.obtetor.chatui.services;

import android.util.Log;

import com.obtetor.applib.parser.ParseCallback;
import com.obtetor.applib.parser.Settings;
import com.obtetor.applib.model.UserInfo2;
import com.obtetor.chatui.utils.CommonUtils;

class SyncCallback  implements ParseCallback {
	final LocalServiceCallback callback; 
	
	SyncCallback (LocalServiceCallback callback){
		this.callback = callback;
	}

public void onFailure(int mErrorCode, String mErrorMessage) {
	// On a parse failure the service is not stopped here.
	Log.v(LocalService.TAG, "sfq-callBackFailed");
}

public void onSuccess(Object result) {
	Log.v(LocalService.TAG, "sfq-callSuyccess");
	UserInfo2 m = (UserInfo2) result;
	Settings mSettings = Settings.getInstance();
	String localName = mSettings.getSplashPic();
	String netName = m.getPicName();
	// Matching names mean the stored picture is current, so no download is made.
	if (!localName.equals(netName)) {
		String netPath = m.getPicUrl();
		// A failed download is only printed, and the service still stops afterwards.
		try {
			CommonUtils.downloadImage(netPath, netName);
		} catch (Exception e) {
			e.printStackTrace();
		}
	} 
	callback.service.stopSelf();
}

}
