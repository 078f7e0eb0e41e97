package com.obtetor.chatui.activity;

import android.os.Message;
import android.util.Log;

import com.obtetor.applib.model.TextPair;
import com.obtetor.applib.parser.ActivityHandler;
import com.obtetor.applib.view.DialogFactory;
import com.obtetor.chatui.R;

public class LoginHandler extends ActivityHandler
{
	LoginActivity activity2;
	
	public LoginHandler(LoginActivity activity)
	{
		super(activity);
		this.activity2 = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		// 若activity已经不存在则直接取消处理
		if(super.isActivityAlive())
		{
			switch (msg.what)
			{
				case 100:
					activity2.doLogin();
					break;
				case 200:
				{
					// 关闭加载提示
					LoginActivity.loadingDialog.dismissProgress();
					// 更新
					TextPair update = (TextPair) msg.obj;
					Log.v("LoginActivity", "UpdateCilent");
					LoginActivity.overlayView = DialogFactory.createDialog(
							activity2,
							R.style.Obtetor_Dialog,
							activity2.getResources().getString(
									R.string.dialog_prompt),
							update.getFirst(),
							activity2.getResources().getString(
									R.string.dialog_bt1),
							activity2.getResources().getString(
									R.string.dialog_bt2),
							new UpdateDialogClickListener(this, update));
					LoginActivity.overlayView.setCancelable(false);
					LoginActivity.overlayView.show();
					break;
				}
				default:
					activity2.doLogin();
	
					break;
			}
		}
	}
}
