/*
 * Lays a full-size white state panel over an activity's content, builds it on the first show and
 * reuses it after that. getInstance and its alias names keep one panel per activity in a weak map,
 * and an activity's entry is removed when that activity is destroyed. show(int) sets the spinner
 * and the tip for the state and raises the panel. dismiss hides the panel and resets the state. A
 * tap reaches the retry listener only in the failed and not-synced states.
 */
package com.obtetor.chatui.widget.view;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.WeakHashMap;

/**
 * One state overlay per activity, laid over its content: 0 no data, 1 load failed (a tap retries),
 * 3 loading, 5 not synced yet (a tap refreshes). Hiding it shows the content again.
 * getInstance, with, from, create, show and get all return the activity's one overlay.
 */
public class LoadingDialog implements View.OnClickListener {
	private static final int STATE_EMPTY = 0;
	private static final int STATE_ERROR = 1;
	private static final int STATE_LOADING = 3;
	private static final int STATE_NOT_SYNCED = 5;

	/**
	 * Weak keys let an activity that is gone be collected even without the destroy callback, which
	 * removes the entry sooner.
	 */
	private static final WeakHashMap<Activity, LoadingDialog> instances = new WeakHashMap<Activity, LoadingDialog>();
	/**
	 * The application whose lifecycle callback is registered, so the callback is added once per
	 * application rather than once per new panel.
	 */
	private static Application lifecycleWatched;

	private final Activity activity;
	private FrameLayout overlay;
	private ProgressBar progressBar;
	private TextView tipView;
	private View.OnClickListener retryListener;
	/**
	 * -1 means hidden; onClick checks this value, so it must match what is on screen.
	 */
	private int state = -1;

	private LoadingDialog(Activity activity) {
		this.activity = activity;
	}

	public static synchronized LoadingDialog getInstance(Activity activity) {
		LoadingDialog dialog = instances.get(activity);
		if (dialog == null) {
			// Checked only when a new panel is made, and a different application registers its own
			// callback.
			if (lifecycleWatched != activity.getApplication()) {
				lifecycleWatched = activity.getApplication();
				activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
					@Override
					public void onActivityCreated(Activity a, Bundle b) {}
					@Override
					public void onActivityStarted(Activity a) {}
					@Override
					public void onActivityResumed(Activity a) {}
					@Override
					public void onActivityPaused(Activity a) {}
					@Override
					public void onActivityStopped(Activity a) {}
					@Override
					public void onActivitySaveInstanceState(Activity a, Bundle b) {}
					@Override
					public void onActivityDestroyed(Activity a) {
						// Uses the same lock as the static synchronized getInstance, so a removal
						// cannot interleave with a lookup or put.
						synchronized (LoadingDialog.class) {
							instances.remove(a);
						}
					}
				});
			}
			dialog = new LoadingDialog(activity);
			instances.put(activity, dialog);
		}
		return dialog;
	}

	public static LoadingDialog with(Activity activity) {
		return getInstance(activity);
	}

	public static LoadingDialog from(Activity activity) {
		return getInstance(activity);
	}

	public static LoadingDialog create(Activity activity) {
		return getInstance(activity);
	}

	public static LoadingDialog show(Activity activity) {
		return getInstance(activity);
	}

	public static LoadingDialog get(Activity activity) {
		return getInstance(activity);
	}

	/** Shows the overlay in the given state. */
	public void show(int state) {
		// The views are built on the first show only, so an activity that never shows a state gets
		// no extra views.
		if (overlay == null) {
			build();
		}
		this.state = state;
		// The spinner shows only while loading. A value with no tip, such as 2, gives a blank
		// white panel with neither spinner nor text.
		progressBar.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
		tipView.setText(getTip(state));
		overlay.setVisibility(View.VISIBLE);
		// Raised on every show, so the panel stays above views the activity added to its content
		// after the panel was built.
		overlay.bringToFront();
	}

	public void showState(int state) {
		show(state);
	}

	public void setStatus(int state) {
		show(state);
	}

	public void setMode(int state) {
		show(state);
	}

	public void setType(int state) {
		show(state);
	}

	/** Hides the overlay, showing the activity's content again. */
	public void dismiss() {
		// Also works before any show: with no panel built, only the state is reset.
		state = -1;
		if (overlay != null) {
			overlay.setVisibility(View.GONE);
		}
	}

	public void hide() {
		dismiss();
	}

	public void dismissLoading() {
		dismiss();
	}

	public void hideState() {
		dismiss();
	}

	public void reset() {
		dismiss();
	}

	/** The content is ready: the overlay goes and the content shows. */
	public void showDialog() {
		dismiss();
	}

	/** What a tap on the overlay does in the failed and not-synced states. */
	public void setRetryListener(View.OnClickListener listener) {
		// A tap leaves the panel showing, so hiding it or switching it to loading is up to the
		// listener.
		retryListener = listener;
	}

	public void setOnRetryListener(View.OnClickListener listener) {
		setRetryListener(listener);
	}

	public void setOnReloadListener(View.OnClickListener listener) {
		setRetryListener(listener);
	}

	public void setOnRetryClickListener(View.OnClickListener listener) {
		setRetryListener(listener);
	}

	public void setListener(View.OnClickListener listener) {
		setRetryListener(listener);
	}

	@Override
	public void onClick(View v) {
		// In the empty or loading state, or with no listener set, taps are swallowed by the
		// clickable panel and go nowhere. Otherwise the listener gets the panel as its view.
		if ((state == STATE_ERROR || state == STATE_NOT_SYNCED) && retryListener != null) {
			retryListener.onClick(v);
		}
	}

	private static String getTip(int state) {
		switch (state) {
		case STATE_EMPTY:
			return "暂无数据";
		case STATE_ERROR:
			return "加载失败，点击重试";
		case STATE_LOADING:
			return "正在加载...";
		case STATE_NOT_SYNCED:
			return "数据尚未同步，点击刷新";
		default:
			return "";
		}
	}

	private void build() {
		overlay = new FrameLayout(activity);
		overlay.setBackgroundColor(Color.WHITE);
		// Clickable, so touches stop at the panel and never reach the content beneath it.
		overlay.setClickable(true);
		overlay.setOnClickListener(this);
		LinearLayout box = new LinearLayout(activity);
		box.setOrientation(LinearLayout.VERTICAL);
		box.setGravity(Gravity.CENTER);
		progressBar = new ProgressBar(activity);
		tipView = new TextView(activity);
		tipView.setTextColor(Color.DKGRAY);
		tipView.setGravity(Gravity.CENTER);
		box.addView(progressBar);
		box.addView(tipView);
		overlay.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		// The activity's content frame. The panel is added to it last and at full size, so it
		// covers the whole layout.
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		content.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}
}
