/*
 * Stand-in for the Xiaomi market update SDK's agent (not served). There is no app market here: a
 * check always answers code 1, no update (with no details), and a download does nothing.
 */
package com.xiaomi.market.sdk;

import android.content.Context;

public class b_2 {
	public static final int NO_UPDATE = 1;

	private static c listener;

	public static void a(boolean onlyCheck) {
	}

	public static void a(c updateListener) {
		listener = updateListener;
	}

	public static void a(Context context) {
		if (listener != null) {
			listener.a(NO_UPDATE, null);
		}
	}

	public static void a() {
	}
}
