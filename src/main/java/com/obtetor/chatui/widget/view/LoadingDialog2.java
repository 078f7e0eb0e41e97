/*
 * Shows a modal dialog with a spinner and one line of tip text on a dark translucent box, and
 * closes it on its own after a timeout. show posts the dialog itself as a Runnable on a
 * main-thread handler. run and every dismissal go through dismiss, which first removes that
 * pending post. The alias methods only forward to show, dismiss, isShowing, setMessage,
 * setCancelable and setCanceledOnTouchOutside.
 */
package com.obtetor.chatui.widget.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Modal loading dialog: a spinner and a tip text. It dismisses itself after the timeout (ms;
 * -1 keeps it up until dismissed). The several names of show, dismiss, isShowing, the tip text
 * and cancelable are the names its callers use.
 */
public class LoadingDialog2 extends Dialog implements Runnable {
	/**
	 * 15 seconds, used until setTimeout changes it.
	 */
	private static final int DEFAULT_TIMEOUT = 15000;

	private final TextView messageView;
	/**
	 * Bound to the main looper, so run() and its dismiss happen on the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private int timeout = DEFAULT_TIMEOUT;
	private AssessListener listener;

	public LoadingDialog2(Context context) {
		super(context);
		// Must come before setContentView, because Android rejects window features requested after
		// the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout box = new LinearLayout(context);
		box.setOrientation(LinearLayout.HORIZONTAL);
		box.setGravity(Gravity.CENTER_VERTICAL);
		box.setPadding(40, 30, 40, 30);
		box.setBackgroundColor(0xCC000000);
		box.addView(new ProgressBar(context));
		messageView = new TextView(context);
		messageView.setTextColor(Color.WHITE);
		messageView.setPadding(30, 0, 0, 0);
		messageView.setText("正在加载...");
		box.addView(messageView);
		setContentView(box);
		if (getWindow() != null) {
			// A transparent window background leaves only the box, whose 0xCC000000 is black at
			// 204 of 255 alpha.
			getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
		// Outside taps never close it. The back key still cancels it, since a Dialog is cancelable
		// unless setCancelable(false) is called.
		setCanceledOnTouchOutside(false);
	}

	/** Title and message: both are shown, title first. */
	public LoadingDialog2(Context context, String title, String message) {
		this(context);
		// An empty or null title gives the message alone; otherwise they are joined on two lines,
		// so "A" and "B" become "A\nB".
		setMessage(TextUtils.isEmpty(title) ? message : title + "\n" + message);
	}

	public void setMessage(String message) {
		messageView.setText(message);
	}

	public void setLoadingMessage(String message) {
		setMessage(message);
	}

	public void setLoadingText(String message) {
		setMessage(message);
	}

	public void setMessageText(String message) {
		setMessage(message);
	}

	public void setTipText(String message) {
		setMessage(message);
	}

	/** Milliseconds before it dismisses itself; -1 for never. */
	public void setTimeout(int timeout) {
		// Read only in show, so a change applies from the next show. Zero also means never,
		// because only positive values are posted.
		this.timeout = timeout;
	}

	@Override
	public void show() {
		super.show();
		// Drops the countdown from an earlier show, so showing again restarts the full timeout
		// instead of letting the old one fire.
		handler.removeCallbacks(this);
		if (timeout > 0) {
			handler.postDelayed(this, timeout);
		}
	}

	@Override
	public void dismiss() {
		// Cancels the countdown first, so a dismissal by hand or by a back-key cancel leaves no
		// later run().
		handler.removeCallbacks(this);
		// The isShowing check makes a second dismiss, or a timeout after a manual one, do nothing.
		if (isShowing()) {
			super.dismiss();
		}
	}

	/** The timeout ran out. */
	@Override
	public void run() {
		dismiss();
	}

	public void showLoading() {
		show();
	}

	public void showDialog() {
		show();
	}

	public void display() {
		show();
	}

	public void showProgress() {
		show();
	}

	public void dismissDialog() {
		dismiss();
	}

	public void dismissLoading() {
		dismiss();
	}

	public void dismissProgress() {
		dismiss();
	}

	public void hideLoading() {
		dismiss();
	}

	public void close() {
		dismiss();
	}

	public boolean isDialogShowing() {
		return isShowing();
	}

	public boolean isLoadingShowing() {
		return isShowing();
	}

	public boolean isProgressShowing() {
		return isShowing();
	}

	/** Whether the back key cancels it. */
	public void setBackCancelable(boolean cancelable) {
		setCancelable(cancelable);
	}

	public void setCanCancel(boolean cancelable) {
		setCancelable(cancelable);
	}

	public void setCancelEnabled(boolean cancelable) {
		setCancelable(cancelable);
	}

	public void setCancelableOnBack(boolean cancelable) {
		setCancelable(cancelable);
	}

	public void setDismissible(boolean cancelable) {
		setCancelable(cancelable);
	}

	public void setCancelableOnTouch(boolean cancelable) {
		setCanceledOnTouchOutside(cancelable);
	}

	public void setCancelableOnTouchOutside(boolean cancelable) {
		setCanceledOnTouchOutside(cancelable);
	}

	public void setListener(AssessListener listener) {
		this.listener = listener;
	}

	public void setOnLoadingListener(AssessListener listener) {
		this.listener = listener;
	}

	public void setOnCancelListener(AssessListener listener) {
		this.listener = listener;
	}

	public void setRetryListener(AssessListener listener) {
		this.listener = listener;
	}
}
