package com.obtetor.chatui.activity;

import android.app.Activity;
import android.content.Intent;

import com.obtetor.chatui.ObtetorApplication;
import com.obtetor.chatui.utils.LogUtils;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;

/**
 * 登录成功响应
 */
class LoginSuccessCallback implements EMCallBack
{
	final LoginResponseHandler handler;
	final String nick;

	LoginSuccessCallback(final LoginResponseHandler handler, final String nick)
	{
		this.handler = handler;
		this.nick = nick;
	}

	@Override
	public void onProgress(int progress, String status)
	{
	}

	@Override
	public void onSuccess()
	{
		if (handler.loginActivity.loggingIn || LoginActivity.loadingDialog.isProgressShowing())
		{
			// 设置全局用户标识和密码
			ObtetorApplication.getInstance().setUsername(
					handler.loginActivity.username);
			ObtetorApplication.getInstance().setPassword(handler.loginActivity.password);
			String isRemember = handler.loginActivity.rememberCheckBox.isChecked() ? "true"
					: "false";
			// 保存记住密码
			handler.loginActivity.preferences = handler.loginActivity.getSharedPreferences("crazyit", Activity.MODE_PRIVATE);
			handler.loginActivity.preferencesEditor = handler.loginActivity.preferences.edit();
			handler.loginActivity.preferencesEditor.putString("login_obtetor", isRemember);
			handler.loginActivity.preferencesEditor.commit();
			// ** 第一次登录或者之前logout后再登录，加载所有本地群和回话
			try
			{
				EMGroupManager.getInstance().loadAllGroups();
				EMChatManager.getInstance().loadAllConversations();
			} catch (Exception e)
			{
				e.printStackTrace();
				handler.loginActivity.runOnUiThread(new HideProgressRunnable(this));
			}
			ObtetorApplication.currentUserNick = nick;
			if (!EMChatManager.getInstance().updateCurrentUserNick(
					ObtetorApplication.currentUserNick.trim()))
			{
				LogUtils.logError("LoginActivity", "update current user nick fail");
			}
			if (!handler.loginActivity.isFinishing() && LoginActivity.loadingDialog.isProgressShowing())
			{
				LoginActivity.loadingDialog.dismissProgress();
			}
			// 进入主页面
			Intent intent = new Intent(handler.loginActivity, SplashActivity.class);
			intent.putExtra("fromType", true);
			// 关闭登录时的progressDialog
			LoginActivity.loadingDialog.dismissProgress();
			handler.loginActivity.startActivity(intent);
			handler.loginActivity.finish();
		}
	}

	@Override
	public void onError(final int code, final String message)
	{
		if (handler.loginActivity.loggingIn)
		{
			handler.loginActivity.runOnUiThread(new ShowLoginErrorRunnable(this, message));
		}
	}
}
