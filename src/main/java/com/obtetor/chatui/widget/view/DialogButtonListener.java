package com.obtetor.chatui.widget.view;

import android.view.View;

/**
 * Told which button of a CustomAlertDialog was clicked.
 */
public interface DialogButtonListener {
	void onButtonClick(View v);
}
