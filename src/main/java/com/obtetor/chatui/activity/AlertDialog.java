package com.obtetor.chatui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obtetor.chatui.R;

/**
 * A message shown as a small screen: "msg" is the text; "cancel" adds a cancel button;
 * "titleIsCancel" hides the title. OK answers RESULT_OK, cancel RESULT_CANCELED.
 */
public class AlertDialog extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alert_dialog);
		((TextView) findViewById(R.id.alert_message)).setText(getIntent().getStringExtra("msg"));
		if (getIntent().getBooleanExtra("titleIsCancel", false))
			findViewById(R.id.title).setVisibility(View.GONE);
		if (getIntent().getBooleanExtra("cancel", false))
			findViewById(R.id.btn_cancel).setVisibility(View.VISIBLE);
	}

	public void ok(View view) {
		setResult(RESULT_OK);
		finish();
	}

	public void cancel(View view) {
		finish();
	}
}
