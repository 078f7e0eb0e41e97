/*
 * Builds the dialog's view in code: a white vertical layout with one centred text view each for
 * the title, the message and the url, and a button below them. Web addresses in any of the three
 * become clickable. Clicking the button dismisses the dialog and then passes the same button view
 * on to the listener, if one is set.
 */
package com.obtetor.chatui.widget.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtetor.chatui.R;

/**
 * Notice dialog: a title, a message, a link and one button (id button_ok, text buttonText or
 * 确定) that closes it and is passed on to the listener.
 */
public class AlertDialogView extends Dialog implements View.OnClickListener {
	private final View.OnClickListener listener;

	public AlertDialogView(Context context, View.OnClickListener listener, String title, String message,
			String url, String buttonText) {
		super(context);
		this.listener = listener;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.WHITE);
		root.setPadding(30, 30, 30, 20);
		for (String line : new String[] { title, message, url }) {
			TextView text = new TextView(context);
			text.setText(line);
			text.setTextColor(Color.BLACK);
			text.setGravity(Gravity.CENTER);
			text.setPadding(0, 0, 0, 20);
			// Applied to each line, so a web address in the title or message links as well.
			Linkify.addLinks(text, Linkify.WEB_URLS);
			root.addView(text);
		}
		Button button = new Button(context);
		// A fixed id, so the listener can tell this button by its id.
		button.setId(R.id.button_ok);
		button.setText(buttonText != null ? buttonText : "确定");
		button.setOnClickListener(this);
		root.addView(button);
		setContentView(root);
	}

	@Override
	public void onClick(View v) {
		// Dismisses first, so the listener runs with the dialog already closed; a null listener
		// just closes it.
		dismiss();
		if (listener != null) {
			listener.onClick(v);
		}
	}
}
