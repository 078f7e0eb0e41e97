package com.obtetor.chatui.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Input box that pastes the clipboard as plain text, at the cursor (or over the selection).
 */
public class PasteEditText extends EditText {
	public PasteEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTextContextMenuItem(int id) {
		if (id == android.R.id.paste) {
			ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clip = clipboard.getPrimaryClip();
			if (clip != null && clip.getItemCount() > 0) {
				CharSequence text = clip.getItemAt(0).coerceToText(getContext()).toString();
				int start = Math.max(0, Math.min(getSelectionStart(), getSelectionEnd()));
				int end = Math.max(0, Math.max(getSelectionStart(), getSelectionEnd()));
				getText().replace(start, end, text);
			}
			return true;
		}
		return super.onTextContextMenuItem(id);
	}
}
