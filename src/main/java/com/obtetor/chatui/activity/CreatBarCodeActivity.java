/*
 * Activity whose onCreate only defers to BaseActivity, setting no content view of its own.
 */
package com.obtetor.chatui.activity;

import android.os.Bundle;

public class CreatBarCodeActivity extends BaseActivity {
	private static final String logTag = CreatBarCodeActivity.class.getSimpleName();
	int width = 300;
	int height = 300;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
