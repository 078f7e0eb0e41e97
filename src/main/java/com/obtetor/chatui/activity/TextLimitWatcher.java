/*
 * Limits an EditActivity input field to maxLength characters. It strips illegal characters on
 * every change and shows how many characters remain.
 */
package com.obtetor.chatui.activity;

import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class TextLimitWatcher implements TextWatcher {
     final EditActivity activity;
    final int maxLength;
    private int previousLength;
	int selectionEnd;
    TextLimitWatcher(EditActivity editactivity, int i) {
        this.activity = editactivity;
        this.maxLength = i;
        this.previousLength = 0;
		this.selectionEnd=0;
    }

    public void afterTextChanged(Editable s) {
        this.activity.countView.setVisibility(View.GONE);
        // previousLength holds the length set in onTextChanged. With maxLength 10 and 12
        // characters and the cursor at 12, characters 10 to 12 are deleted, leaving 10.
        if (this.previousLength > this.maxLength) {
			selectionEnd= this.activity.inputView.getSelectionEnd();
            // onTextChanged moved the cursor to the end, so selectionEnd is the full length and
            // everything past maxLength is removed.
            s.delete(this.maxLength, selectionEnd);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
                this.activity.inputView.setText(s.toString());
        } else if (this.previousLength < this.maxLength) {
            this.activity.countView.setText("(\u8FD8\u53EF\u4EE5\u8F93\u5165" + (this.maxLength - this.previousLength) + "\u4E2A\u5B57\uFF09");
            this.activity.countView.setVisibility(View.VISIBLE);
        }
    }

    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    /**
     * The first assignment is only provisional; previousLength ends up as the real field length
     * after stripping.
     */
    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        this.previousLength = j + k;
        String s = activity.inputView.getText().toString();
        String s1 = activity.stripIllegalChars(s);
        // setText fires this watcher again; on that pass the text is already stripped, so the
        // strings are equal and the recursion stops.
        if (!s.equals(s1))
            activity.inputView.setText(s1);
        // Keeps the cursor at the end, which afterTextChanged relies on when it trims.
        activity.inputView.setSelection(activity.inputView.length());
        this.previousLength = activity.inputView.length();
    }
}
