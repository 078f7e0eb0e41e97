package com.obtetor.chatui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtetor.chatui.R;

/**
 * Prompt with a title, a message and two buttons. The first button text goes on the button with id
 * button_ok, the second on dialog_ok_btn2; a click on either goes to the listener, which reads the
 * id and dismisses the dialog itself.
 */
public class ActionSheetDialog extends Dialog {

	public ActionSheetDialog(Context context, int theme, String title, String message, String firstText,
			String secondText, ButtonClickListener listener) {
		super(context, theme);
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.WHITE);
		root.setPadding(30, 30, 30, 20);
		root.addView(text(context, title, 18));
		root.addView(text(context, message, 15));
		LinearLayout buttons = new LinearLayout(context);
		buttons.addView(button(context, R.id.button_ok, firstText, listener),
				new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		buttons.addView(button(context, R.id.dialog_ok_btn2, secondText, listener),
				new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		root.addView(buttons);
		setContentView(root);
	}

	private static TextView text(Context context, String value, int size) {
		TextView view = new TextView(context);
		view.setText(value);
		view.setTextSize(size);
		view.setTextColor(Color.BLACK);
		view.setGravity(Gravity.CENTER);
		view.setPadding(0, 0, 0, 20);
		return view;
	}

	private static Button button(Context context, int id, String value, ButtonClickListener listener) {
		Button button = new Button(context);
		button.setId(id);
		button.setText(value);
		button.setOnClickListener(listener);
		return button;
	}
}
