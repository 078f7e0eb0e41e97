/*
 * A Handler that holds its Activity only weakly; isActivityAlive returns false once the garbage
 * collector has cleared that reference.
 */
package com.obtetor.applib.parser;

import android.app.Activity;
import android.os.Handler;

import java.lang.ref.WeakReference;

public class ActivityHandler extends Handler  {
	private final WeakReference activityRef;

	public ActivityHandler(Activity activity) {
		activityRef = new WeakReference(activity);
	}

    public boolean isActivityAlive() {
        Activity activity = (Activity)activityRef.get();
        return activity != null;
    }

}
