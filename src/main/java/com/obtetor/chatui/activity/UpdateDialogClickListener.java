package com.obtetor.chatui.activity;

import android.util.Log;
import android.view.View;

import com.obtetor.applib.model.TextPair;
import com.obtetor.applib.parser.AppUtils;
import com.obtetor.applib.view.ViewClickListener;
import com.obtetor.chatui.R;

class UpdateDialogClickListener implements ViewClickListener
{
	final LoginHandler handler;
	final TextPair update;
	
	UpdateDialogClickListener(final LoginHandler handler,
			final TextPair update)
	{
		this.handler = handler;
		this.update = update;
	}

	@Override
	public void onViewClick(View v)
	{
		Log.v("LoginActivity", "Click id"+v);
		if(v.getId()==R.id.dialog_btn1/*确定更新*/){
			// 更新提示
			AppUtils.downloadApk(update.getSecond(), handler.activity2);
			LoginActivity.overlayView.dismiss();
		}else{
			LoginActivity.overlayView.dismiss();
			LoginActivity.loadingDialog.showProgress();
			// 执行登录
			handler.activity2.doLogin();
		}
	}
}
