/*
 * Builds a white alert in code, with the title and the message stacked above one button, and hands
 * that button's clicks to a DialogButtonListener.
 */
package com.obtetor.chatui.widget.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtetor.chatui.R;

/**
 * Alert with a title, a message and one button (id confirm), whose click goes to the listener.
 */
public class CustomAlertDialog extends Dialog implements View.OnClickListener {
	private final DialogButtonListener listener;

	public CustomAlertDialog(Context context, int theme, String title, String message, String buttonText,
			DialogButtonListener listener) {
		super(context, theme);
		this.listener = listener;
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.WHITE);
		root.setPadding(30, 30, 30, 20);
		// The title and the message get the same style, each centred in black with 20 px below it,
		// and each row is added even when its text is empty.
		for (String line : new String[] { title, message }) {
			TextView text = new TextView(context);
			text.setText(line);
			text.setTextColor(Color.BLACK);
			text.setGravity(Gravity.CENTER);
			text.setPadding(0, 0, 0, 20);
			root.addView(text);
		}
		Button button = new Button(context);
		// The listener receives this button as its view and can tell it apart by the id confirm.
		button.setId(R.id.confirm);
		button.setText(buttonText);
		button.setOnClickListener(this);
		root.addView(button);
		setContentView(root);
	}

	@Override
	public void onClick(View v) {
		// Clicking does not close the dialog, so the listener has to dismiss it if it should go.
		listener.onButtonClick(v);
	}
}
