/*
 * Receives the result of saving an assessment. onSuccess casts the value to a String and hands it
 * to handleAssessResult. That method parses activityId and assessTarget from the JSON, logs them,
 * and then either closes the activity or replaces it with KnowledgeCheckActivity, depending on
 * type. onError and JSON parse failures post a ShowMessageRunnable2 with the message to the UI
 * thread. The activity, type and title are fixed at construction and are read by the posted
 * runnables and the outgoing intent.
 */
package com.obtetor.chatui.activity;

import android.content.Intent;

import com.obtetor.chatui.utils.LogUtils;
import com.easemob.EMValueCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class AddAssessCallback2 implements EMValueCallBack {
	final AddAssessActivity activity;
	/**
	 * 0 only closes the activity, and 1 replaces it with KnowledgeCheckActivity; any other value
	 * neither closes nor starts anything.
	 */
	final int type;
	final String title;
	
	AddAssessCallback2(AddAssessActivity activity,int type, String title){
		this.activity = activity;
		this.type = type;
		this.title = title;
	}
	
	/** 
	* 处理考核结果回调
	*/
	public void handleAssessResult(String value){
		// If the result is no JSON or lacks activityId, the error is shown and nothing is logged or
		// passed on. assessTarget may be absent (a knowledge-point save returns only activityId).
		final int type = this.type;
		LogUtils.logDebug(AddAssessActivity.TAG, "考核结果："+value);
		String activityId = null;
		String assessTarget = null;
		try {
			JSONObject json = new JSONObject(value);
			activityId = json.getString("activityId");
			assessTarget = json.optString("assessTarget", null);
		} catch (JSONException e1) {
			e1.printStackTrace();
			activity.runOnUiThread(new ShowMessageRunnable2(this, e1.getMessage()));
			return;
		}
		
		LogUtils.logDebug(AddAssessActivity.TAG, "考核结果：activityId"+activityId);
    	LogUtils.logDebug(AddAssessActivity.TAG, "考核结果：AssessTarget"+assessTarget);
		// Posted on every successful parse, before the type branch runs.
		activity.runOnUiThread(new ErrorToastRunner(this));
		if(type == 0){	//返回到上级
			activity.finish();
		}else if(1 == type){	//返回到考核中
			final Intent intent = new Intent(activity, KnowledgeCheckActivity.class);
			intent.putExtra("AddAssessTarget_title", title);
			intent.putExtra("activityId", activityId);
			intent.putExtra("AssessTarget", assessTarget);
			intent.putExtra("fromAddActivity", true);
			// The current screen is finished before the new one is started, so going back from
			// KnowledgeCheckActivity does not return here.
			activity.finish();
			activity.startActivity(intent);
		}
	}

	@Override
	public void onError(int errCode, String description) {
		activity.runOnUiThread(new ShowMessageRunnable2(this,description));
	}

	@Override
	public void onSuccess(Object value) {
		// A value that is not a String throws ClassCastException before any parsing.
		handleAssessResult((String)value);
	}
}
