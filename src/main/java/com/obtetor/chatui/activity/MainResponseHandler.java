package com.obtetor.chatui.activity;

import android.util.Log;

import com.obtetor.applib.boyuyunmanager.SoapResultCallback;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

class MainResponseHandler implements SoapResultCallback 
{
	final MainActivity activity;
	MainResponseHandler(MainActivity value)
	{
		this.activity = value;
	}
	@Override
	public void onSoapResult(SoapObject soapResult)
	{
		if(soapResult!=null){
			Object object=soapResult.getProperty(0);
			  //返回的json串
			try {
				JSONObject response=new JSONObject(object.toString());
				// 提取服务端返回的消息
				String message = response.getString("message");
				// 提取服务端返回的状态码
				String statusCode = response.getString("statusCode");
				if(statusCode==null||!statusCode.equals("200")){
					activity.runOnUiThread(new ShowMessageRunnable(this, message));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Log.v(MainActivity.TAG, e.toString());
			}
		}else{
			Log.v(MainActivity.TAG, "dev-connectiong-failed");
		}
	}
}
