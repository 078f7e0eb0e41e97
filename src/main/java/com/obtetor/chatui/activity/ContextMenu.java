/*
 * Dialog-style activity that shows a message's context menu and hands the chosen action back to
 * its caller through setResult. onCreate picks the menu layout from the type extra and keeps the
 * position extra; each button handler then returns a numeric result code, with the position as an
 * extra, and finishes.
 */
package com.obtetor.chatui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.obtetor.chatui.R;
import com.easemob.chat.EMMessage;

/**
 * 弹出框的menu列表activity
 * 
 */
public class ContextMenu extends BaseActivity {
	/**
	 * Item index taken from the caller's position extra, or -1 when absent; it is echoed back with
	 * every result except share.
	 */
	private int position;

	/**
	 * Result codes are copy 1, delete 2, forward 3, open 4, download 5, toCloud 6 and share 8; the
	 * caller must decode them with the same numbers.
	 */
	public void copy(View view) {
		setResult(1, new Intent().putExtra("position", position));

		finish();
	}

	public void delete(View view) {
		setResult(2, new Intent().putExtra("position", position));

		finish();
	}

	public void download(View view) {
		setResult(5, new Intent().putExtra("position", position));
		finish();
	}

	public void forward(View view) {
		setResult(3, new Intent().putExtra("position", position));
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 获取传过来的数据
		EMMessage.Type type = EMMessage.Type.TXT;
		int ordinal = type.ordinal();
		int intExtra = getIntent().getIntExtra("type", -1);
		// The type extra is matched against EMMessage.Type ordinals; 9 selects the file layout,
		// and any other value, including the -1 default, leaves no layout set.
		if (intExtra == EMMessage.Type.TXT.ordinal()) {
			setContentView(R.layout.chat_context_menu_for_text);
		} else if (intExtra == EMMessage.Type.LOCATION.ordinal()) {
			setContentView(R.layout.chat_context_menu_for_location);
		} else if (intExtra == EMMessage.Type.IMAGE.ordinal()) {
			setContentView(R.layout.chat_context_menu_for_picture);
		} else if (intExtra == EMMessage.Type.VOICE.ordinal()) {
			setContentView(R.layout.chat_context_menu_for_voice);
		} else if (intExtra == EMMessage.Type.VIDEO.ordinal()) {
			setContentView(R.layout.chat_context_menu_for_video);
		} else if (intExtra == 9) {
			setContentView(R.layout.chat_context_menu_for_file);

		}
		position = getIntent().getIntExtra("position", -1);
	}

	/**
	 * Any touch finishes without setting a result, so the caller receives the default cancelled
	 * result.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return true;
	}

	public void open(View view) {
		setResult(4, new Intent().putExtra("position", position));
		finish();
	}

	public void share(View view) {
		Intent intent = new Intent();
		intent.putExtra("title", getIntent().getStringExtra("title"));
		intent.putExtra("content", getIntent().getStringExtra("content"));
		intent.putExtra("shareUrl", getIntent().getStringExtra("shareUrl"));
		// Share returns code 8 with title, content and shareUrl copied from the incoming intent
		// instead of the position.
		setResult(8, intent);
		finish();
	}

	public void toCloud(View view) {
		setResult(6, new Intent().putExtra("position", position));
		finish();
	}
}
