package com.obtetor.chatui.activity;

import android.content.Intent;
import android.view.View;

import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.R;
import com.obtetor.chatui.widget.ButtonClickListener;

class DialogClickListener implements ButtonClickListener 
{
	final MainActivity activity;
	final Intent intent;
	DialogClickListener(final MainActivity activity,final Intent intent)
	{
		this.activity = activity;
		this.intent = intent;
	}
	@Override
	public void onClick(View viewId) {
		if (viewId.getId() == R.id.dialog_confirm) {
			activity.floatDialog.dismiss();
			activity.startActivity(intent);
		} else {
			Settings.getInstance().setMiuiFloat(false);
			activity.floatDialog.dismiss();
		}
	}
}
