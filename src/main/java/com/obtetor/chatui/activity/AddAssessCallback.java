package com.obtetor.chatui.activity;

import android.content.Intent;

import com.obtetor.chatui.domain.Contact;
import com.obtetor.chatui.utils.LogUtils;
import com.easemob.EMValueCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 考核添加完成回调接口实现
 */
class AddAssessCallback implements EMValueCallBack
{
	final AddAssessActivity activity;
	final String title;
	final String targetId;
	final String groupId;
	final String assessName;
	final int fromType;

	AddAssessCallback(final AddAssessActivity activity,
			final String title, final String targetId, final String groupId,
			final String assessName, final int fromType)
	{
		this.activity = activity;
		this.title = title;
		this.targetId = targetId;
		this.groupId = groupId;
		this.assessName = assessName;
		this.fromType = fromType;
	}

	public void onAssessResult(String assessResult)
	{
		String activityId = null;
		String assessTarget = null;
		LogUtils.logDebug(AddAssessActivity.TAG, "考核结果：" + assessResult);
		try
		{
			JSONObject json = new JSONObject(assessResult);
			activityId = json.getString("activityId");
			assessTarget = json.getString("assessTarget");
		} catch (JSONException e)
		{
			e.printStackTrace();
			activity.runOnUiThread(new ReloadTask(this, e.getMessage()));
			return;
		}
		LogUtils.logDebug(AddAssessActivity.TAG, "考核结果：activityId" + activityId);
		LogUtils.logDebug(AddAssessActivity.TAG, "考核结果：AssessTarget"
				+ assessTarget);
		activity.runOnUiThread(new ClearAndToastRunnable(this));
		Contact item = new Contact();
		item.setName(activityId);
		item.setAvatar(title);
		item.setDescription(targetId);
		item.setUserId(groupId);
		item.setNickname(assessName);
		item.setSelected(false);
		item.setCount(11);
		item.setLevel(1);
		item.setPinned(false);
		item.setTag("id");
		item.setVisible(false);
		item.setOwnerId(assessTarget);
		activity.addLocalRecord(item);// 保存到数据库
		// 判断跳向下一步
		if (this.fromType == 0)
			activity.finish();// 结束当前页
		else if (1 == this.fromType)
		{// 跳到填入考核目标界面
			Intent intent = new Intent(activity,
					AddStudentAssessTargetActivity.class);
			intent.putExtra("AddAssessTarget_title", title);
			intent.putExtra("activityId", activityId);
			intent.putExtra("AssessTarget", assessTarget);
			intent.putExtra("fromAddActivity", true);
			activity.finish();// 结束当前页
			activity.startActivity(intent);
		}
	}

	@Override
	public void onError(int error, String msg)
	{
		activity.runOnUiThread(new ReloadTask(this, msg));
	}

	@Override
	public void onSuccess(Object value)
	{
		onAssessResult((String) value);
	}
}
