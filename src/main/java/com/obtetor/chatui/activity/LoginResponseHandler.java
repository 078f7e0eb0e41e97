package com.obtetor.chatui.activity;

import com.obtetor.chatui.ObtetorApplication;
import com.obtetor.chatui.ServerUrls;
import com.obtetor.applib.boyuyunmanager.SoapResultCallback;
import com.obtetor.applib.parser.Settings;
import com.easemob.chat.EMChatManager;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

/**
 * 向服务器发送请求后的响应处理器
 */
class LoginResponseHandler implements SoapResultCallback
{
	final LoginActivity loginActivity;

	LoginResponseHandler(final LoginActivity value)
	{
		this.loginActivity = value;
	}

	@Override
	public void onSoapResult(SoapObject result)
	{
		if (result != null)
		{
			Object object = result.getProperty(0);
			// 返回的json串
			try
			{
				JSONObject response = new JSONObject(object.toString());
				// 提取服务端返回的消息
				String message = response.getString("message");
				// 提取服务端返回的状态码
				String statusCode = response.getString("statusCode");
				if (statusCode != null && statusCode.equals("200"))
				{// 正常并且用户信息正确
					String userJson = response.getString("user");
					JSONObject user = new JSONObject(userJson);
					// 处理头像地址
					String avatarOrg = user.getString("avatar");
					String avatar = null;
					if (Settings.getInstance().isNetModel())
					{
						avatar = ServerUrls.webHost + "/"
								+ user.getString("avatar");
					} else
					{
						avatar = ServerUrls.devHost + "/"
								+ user.getString("avatar");
					}
					String email = user.getString("email");
					String id = user.getString("id");// 移动通信云账号ID
					String mobile = user.getString("mobile");// 用户手机号
					String nickName = user.getString("nickName");
					String sign = user.getString("sign");
					String sex = user.getString("sex");
					String userName = user.getString("userName");// 云账号
					String userType = user.getString("userType");
					ObtetorApplication.getInstance().setCurrentUserName(userName);
					Settings.getInstance().setCurrentUserEmail(email);
					// 设置密码
					Settings.getInstance().setMd5Pwd(loginActivity.password);
					Settings.getInstance().setCurrentUserMobile(mobile);
					Settings.getInstance().setCurrentUserId(id);
					Settings.getInstance().setCurrentUserName(userName);
					// 保存的是当前登录的
					Settings.getInstance().setCurrentLoginUserName(
							loginActivity.username);
					Settings.getInstance().setCurrentUserType(userType);
					Settings.getInstance().setCurrentUserNick(nickName);
					Settings.getInstance().setCurrentUserSign(sign);
					Settings.getInstance().setCurrentUserAvatar(avatar);
					Settings.getInstance().setCurrentUserSex(sex);
					loginActivity.username = id;
					EMChatManager.getInstance().login(loginActivity.username,
							loginActivity.password,
							new LoginSuccessCallback(this, nickName));
				} else
				{
					if (loginActivity.loggingIn)
					{
						loginActivity.runOnUiThread(new ShowServerMessageRunnable(this, message));
					}
				}
			} catch (JSONException e)
			{
				LoginActivity.loadingDialog.dismissProgress();
				e.printStackTrace();
				if (loginActivity.loggingIn)
				{
					loginActivity.runOnUiThread(new ShowNullResponseRunnable(this));
				}
			}
		} else
		{
			if (loginActivity.loggingIn)
			{
				loginActivity.runOnUiThread(new ShowNullResponseRunnable(this));
			}
		}
	}
}
