package com.obtetor.chatui.widget.view;

import android.app.Activity;
import android.os.Build;

import com.obtetor.applib.SystemBarTint;
import com.obtetor.applib.parser.AppUtils;
import com.obtetor.chatui.R;

import java.util.WeakHashMap;

/**
 * An activity's status bar: init() lays the window under it and tints it, apply() tints it again.
 * getInstance and attach return the activity's one helper.
 */
public class StatusBarHelper {
	private static final WeakHashMap<Activity, StatusBarHelper> helpers = new WeakHashMap<Activity, StatusBarHelper>();

	private final Activity activity;
	private SystemBarTint tint;

	private StatusBarHelper(Activity activity) {
		this.activity = activity;
	}

	public static synchronized StatusBarHelper getInstance(Activity activity) {
		StatusBarHelper helper = helpers.get(activity);
		if (helper == null) {
			helper = new StatusBarHelper(activity);
			helpers.put(activity, helper);
		}
		return helper;
	}

	public static StatusBarHelper attach(Activity activity) {
		return getInstance(activity);
	}

	public void init() {
		if (Build.VERSION.SDK_INT >= 19) {
			AppUtils.setFullScreen(activity, true);
		}
		tint = new SystemBarTint(activity);
		apply();
	}

	public void apply() {
		if (tint == null) {
			init();
			return;
		}
		tint.setTintVisible(true);
		tint.setTintResource(R.color.blue);
	}
}
