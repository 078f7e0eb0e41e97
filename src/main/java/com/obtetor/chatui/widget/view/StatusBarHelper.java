package com.obtetor.chatui.widget.view;

import android.app.Activity;

import com.obtetor.chatui.R;
import com.obtetor.chatui.utils.TitleBarUtils;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * An activity's status bar: init() lays the window under it and tints it, apply() does so if
 * init() has not.
 * getInstance and attach return the activity's one helper.
 */
public class StatusBarHelper {
	private static final WeakHashMap<Activity, StatusBarHelper> helpers = new WeakHashMap<Activity, StatusBarHelper>();

	private final WeakReference<Activity> activity;
	private boolean tinted;

	private StatusBarHelper(Activity activity) {
		this.activity = new WeakReference<Activity>(activity);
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
		Activity activity = this.activity.get();
		if (activity == null) {
			return;
		}
		TitleBarUtils.setupTitleBarWithLayout(activity, R.color.blue);
		tinted = true;
	}

	public void apply() {
		if (!tinted) {
			init();
		}
	}
}
