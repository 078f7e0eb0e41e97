/*
 * Posts a username and password as a form to the school login URL and hands the session id from
 * the JSON reply to a StringCallback. Each outcome ends in an onAccept or onReject call, and the
 * connection is closed in the finally block. run() does blocking network I/O, so it belongs on a
 * background thread.
 */
package com.obtetor.applib.boyuyunmanager;

import android.util.Log;

import com.obtetor.applib.listeners.StringCallback;
import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.ObtetorApplication;
import com.obtetor.chatui.R;
import com.obtetor.chatui.ServerUrls;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

class LoginTask implements Runnable {
	final SoapRequestManager owner;
	final String username;
	final String password;
	final StringCallback callback;
	LoginTask(final SoapRequestManager owner,final String username,final String password,final StringCallback callback) {
		this.owner=owner;
		this.username=username;
		this.password=password;
		this.callback=callback;
	}
	@Override
	public void run() {
		HttpURLConnection connection = null;
		try {
			String httpUrl = null;
			// isNetModel selects the production login URL and otherwise the development one,
			// matching the host choice in PageWebViewClient.
			if(Settings.getInstance().isNetModel())
				httpUrl=ServerUrls.webSchoolLoginUrl;
			else
				httpUrl=ServerUrls.devSchoolLoginUrl;
			URL url = new URL(httpUrl);
			connection = (HttpURLConnection) url.openConnection();
			connection.setRequestMethod("POST");
			connection.setReadTimeout(8000);
			connection.setConnectTimeout(8000);
			// Each value is URL-encoded in UTF-8, so the body is pure ASCII and
			// data.getBytes().length equals the character count sent as Content-Length.
			String data="userName="+URLEncoder.encode(username,"UTF-8")+"&pwd="+URLEncoder.encode(password,"UTF-8")+"&device="+URLEncoder.encode("mobile","UTF-8");
			connection.setRequestProperty("Connection","keep-alive");
			connection.setRequestProperty("Content-Type","application/x-www-form-urlencoded");
			connection.setRequestProperty("Content-Length",String.valueOf(data.getBytes().length));
			connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 6.3; WOW64; rv:27.0) Gecko/20100101 Firefox/27.0");
			connection.setUseCaches(false);
			connection.setDoOutput(true);
			connection.setDoInput(true);
			OutputStream outputStream = connection.getOutputStream();
			outputStream.write(data.getBytes());
			outputStream.flush();
			outputStream.close();
			String jessionid=null;
			// Reading the response message sends the request and reads the status line before the
			// code is logged and checked.
			connection.getResponseMessage();
			Log.v(SoapRequestManager.logTag, "sfq-yyu:"+connection.getResponseCode());
			if(connection.getResponseCode()==HttpURLConnection.HTTP_OK){
				InputStream inputStream = connection.getInputStream();
				int len=0;
				byte[] buffer=new byte[1024];
				// The body is gathered in 1024-byte chunks and decoded with the platform default
				// charset.
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				try {
					while((len=inputStream.read(buffer))!=-1){
						bos.write(buffer, 0, len);
					}
				} finally {
					inputStream.close();
				}
				bos.close();
				String result=new String(bos.toByteArray());
				try {
					JSONObject json=new JSONObject(result);
					// optInt logs 0 when flag is missing, while getInt below throws in that case
					// and lands in the JSONException branch.
					Log.v(SoapRequestManager.logTag, "sfq-result flag:"+json.optInt("flag"));
					int flag=json.getInt("flag");
					// Only flag 1 counts as success and then requires a jsessionid string; any
					// other flag is rejected with the text failed.
					if(flag==1){
						jessionid = json.getString("jsessionid");
						callback.onAccept(jessionid);
					}
					else {
						callback.onReject("failed");
					}
				} catch (JSONException e) {
					callback.onReject(e.getMessage());
				}
			}
			else {
				// A non-200 status is rejected with the localized connection_failed string.
				callback.onReject(ObtetorApplication.getInstance().getString(R.string.connection_failed));
			}
		} catch (Exception e) {
			// Any other failure, such as a timeout after 8000 ms or a bad URL, is rejected with
			// the exception message, which may be null.
			callback.onReject(e.getMessage());
		} finally {
			if(connection!=null)
				connection.disconnect();
		}
	}

}
