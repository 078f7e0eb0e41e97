package com.obtetor.chatui.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast
 */
public class ToastUtils {
	/**
	 * One shared Toast is reused so a new message replaces the one on screen instead of queueing.
	 * It keeps the application Context from the first call.
	 */
	private static Toast toast = null;

	
	public static void showShortToast( Context context, String msg ) {
		if (toast == null) {
			toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
		} else {
			toast.setText(msg);
			toast.setDuration(Toast.LENGTH_SHORT);
		}
		toast.show();
	}
	
	public static void showLongToast( Context context, String msg ) {
		if (toast == null) {
			toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_LONG);
		} else {
			toast.setText(msg);
			toast.setDuration(Toast.LENGTH_LONG);
		}
		toast.show();
	}
}
