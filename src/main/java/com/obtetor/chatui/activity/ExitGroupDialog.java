/*
 * Confirmation screen that shows a default or caller-supplied message. It sets RESULT_OK only when
 * logout runs. cancel, or a touch that reaches the activity, closes it without setting a result.
 */
package com.obtetor.chatui.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obtetor.chatui.R;

public class ExitGroupDialog extends BaseActivity {
	private TextView messageView;
	private Button confirmButton;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.root_we_once_again_ensure_dialog);
		messageView = (TextView) findViewById(R.id.tv_title);
		confirmButton = (Button) findViewById(R.id.confirm);
		messageView.setText(R.string.root_we_exit_or_destroy_group);
		String deleteToast = getIntent().getStringExtra("deleteToast");
		// A "deleteToast" extra replaces the default message.
		if(deleteToast != null){
			messageView.setText(deleteToast);
		} 
		confirmButton.setText(R.string.root_we_commit_quit_conversation);
	}

	public void cancel(View view) {
		finish();
	}

	

	public void logout(View view) {
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return true;
	}
}
