/*
 * Lets the user edit a nickname. On KitKat or later it switches to full screen with a gray tinted
 * status bar, then attaches NickSaveClickListener to the send button and NickTextWatcher to the
 * input field, both built with this activity.
 */
package com.obtetor.chatui.activity;

import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.obtetor.applib.SystemBarTint;
import com.obtetor.applib.parser.AppUtils;
import com.obtetor.chatui.R;
import com.obtetor.chatui.widget.view.LoadingDialog2;

public class OfflinePushNickActivity extends BaseActivity {
	
	LoadingDialog2 progressDialog;
	EditText nickEditText;
	private Button saveButton;
	TextView countTextView;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_nick);
		// Full screen is applied only from KitKat on, while the tint below is set on every
		// version.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
	        AppUtils.setFullScreen(this, true);
		}

        SystemBarTint mTintManager = new SystemBarTint(this);
        mTintManager.setTintVisible(true);
        mTintManager.setTintResource(R.color.actionbar_gray);
        
		nickEditText = (EditText) findViewById(R.id.et_sendmessage);
		saveButton = (Button) findViewById(R.id.btn_send);
		countTextView = (TextView) findViewById(R.id.arv_newfriend_users);
		saveButton.setOnClickListener(new NickSaveClickListener(OfflinePushNickActivity.this));
		// The watcher is added after all three views are assigned.
		nickEditText.addTextChangedListener(new NickTextWatcher(OfflinePushNickActivity.this));
		
	}

	
	
}
