/*
 * Handles the server reply to an avatar upload. A null reply posts AvatarUploadFailedHideTask.
 * Otherwise the first property is parsed twice: once by ResponseParser, whose
 * AvatarUploadResultCallback toasts the outcome, and once here as JSON. On statusCode "200" the
 * relative avatarPath is joined to a host to build the image URL. SaveAvatarTask then stores it,
 * and HideProgressTask closes the loading dialog. All UI work is posted to the activity's UI
 * thread.
 */
package com.obtetor.chatui.activity;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

import com.obtetor.applib.boyuyunmanager.SoapResultCallback;
import com.obtetor.applib.parser.ResponseParser;
import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.ServerUrls;

class AvatarUploadCallback implements SoapResultCallback {
    final ConversationPesonInfoActivity activity;

    AvatarUploadCallback(ConversationPesonInfoActivity conversationpesoninfoactivity) {
        super();
        this.activity = conversationpesoninfoactivity;
    }

    public void onSoapResult(SoapObject response) {
        if (response != null) {
            Object obj = response.getProperty(0);
            ResponseParser.parseStatusResponse(obj.toString(), new AvatarUploadResultCallback(this));
			  try {
				JSONObject mJsonObject = new JSONObject(obj.toString());
				Log.v(ConversationPesonInfoActivity.logTag, "sfq-debug-mJsonObject:" + mJsonObject);
					String code = mJsonObject.getString("statusCode");
					// Only a "200" status carries avatarPath; any other code skips the save but
					// still hides the progress dialog below.
					if (code != null && code.equals("200")) {
						String  avatarPath = mJsonObject.getString("avatarPath");
						Log.v(ConversationPesonInfoActivity.logTag, "上传返回头像相对路径:"+avatarPath);
						// The host depends on the network mode setting: webHost when isNetModel is
						// true, devHost otherwise.
						String host = Settings.getInstance().isNetModel() ? ServerUrls.webHost : ServerUrls.devHost;
						// For avatarPath "img/a.png" the URL is the host followed by "/img/a.png".
						final String url = host + "/" + avatarPath;
						activity.runOnUiThread(new SaveAvatarTask(this, url));
					}
			} catch (JSONException e) {
				e.printStackTrace();
			}
            // Posted after SaveAvatarTask, so on the UI queue the avatar is saved before the
            // dialog hides.
            activity.runOnUiThread(new HideProgressTask(this));
        } else {
            activity.runOnUiThread(new AvatarUploadFailedHideTask(this));
        }
    }
}
