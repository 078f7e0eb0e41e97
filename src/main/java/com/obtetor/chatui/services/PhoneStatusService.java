/*
 * Shows an incoming-call screen as a system overlay window. onCreate adds the inflated layout to
 * the WindowManager, attaches the drag and double-tap handler, and wires the answer, reject,
 * hang-up and mute controls to listener classes in this package, which read and write the
 * package-private fields here. onStartCommand fills in the caller's number and, through
 * showCallerInfo, the matching contacts' nicknames and a cached avatar. onDestroy takes the
 * overlay down unless a button listener already removed it.
 */
package com.obtetor.chatui.services;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.os.Environment;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtetor.chatui.ChatHelper;
import com.obtetor.chatui.R;
import com.obtetor.chatui.domain.User;
import com.obtetor.chatui.utils.CommonUtils;
import com.obtetor.chatui.utils.LogUtils;
import com.obtetor.chatui.widget.circleimageview.CircleImageView;

import java.io.File;
import java.util.Map;

public class PhoneStatusService extends Service {
	public static int statusCode = 2018;
	/**
	 * Time of the last press on the overlay, written by DragTouchListener to detect a double tap
	 * within 300 ms.
	 */
	long lastClickTime;
	boolean doubleTapped = false;
	WindowManager windowManager;
	View floatView;
	Boolean stopRing = true;
	ImageView muteIcon;
	AudioManager audioManager;
	/**
	 * Current mute state, toggled by MuteClickListener together with the microphone.
	 */
	boolean muted;
	Button hangUpButton = null;
	Button answerButton = null;
	private Button rejectButton = null;
	RelativeLayout answerLayout;
	LinearLayout callLayout;
	TextView muteText;
	TextView statusText;
	private TextView phoneNumView;
	private String phoneNum = "";
	private Intent intent = null;
	private TextView nickText, cueText;
	private ImageView statusIcon;
    private CircleImageView avatarView;
	private Bitmap avatarBitmap = null;
	/**
	 * Looks up the overlay's controls. The given view is passed to the answer, hang-up and reject
	 * listeners so they can remove it from the window manager.
	 */
	private void bindViews(View view){
		phoneNumView = (TextView) view.findViewById(R.id.phoneNum);
		avatarView = (CircleImageView) view.findViewById(R.id.avatar_no_net);
		nickText = (TextView) view.findViewById(R.id.tv_nicknames_no_net);
		muteIcon = (ImageView) view.findViewById(R.id.muteIcon);
		muteText = (TextView) view.findViewById(R.id.mute_status);
		statusIcon = (ImageView) view.findViewById(R.id.status_icon);
		cueText = (TextView) view.findViewById(R.id.cue_text);
		statusText = (TextView) view.findViewById(R.id.call_status);
		hangUpButton = (Button) view.findViewById(R.id.hang_up);
		answerButton = (Button) view.findViewById(R.id.answer);
		rejectButton = (Button) view.findViewById(R.id.reject_button);
		answerLayout = (RelativeLayout) view.findViewById(R.id.answer_buttons);
		callLayout = (LinearLayout) view.findViewById(R.id.call_components);
		// The mute and status controls start hidden.
		muteIcon.setVisibility(View.INVISIBLE);
		muteText.setVisibility(View.INVISIBLE);
		statusIcon.setVisibility(View.INVISIBLE);
		cueText.setVisibility(View.INVISIBLE);
		muteIcon.setOnClickListener(new MuteClickListener(this));
		hangUpButton.setOnClickListener(new HangUpClickListener(this, view));
		answerButton.setOnClickListener(new AnswerClickListener(this, view));
		rejectButton.setOnClickListener(new RejectClickListener(this, view));
	}

	
	@Override
	public void onCreate() {
		super.onCreate();
		windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
		floatView = new ImageView(this);
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		floatView = inflater.inflate(R.layout.menu_status, null);
		// Full-screen phone-type window that never takes focus, so key input goes to the windows
		// behind it; the translucent format lets the layout's transparency show.
		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT,
				LayoutParams.TYPE_PHONE, LayoutParams.FLAG_NOT_FOCUSABLE,
				PixelFormat.TRANSLUCENT);
		layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
		LogUtils.logInfo("PhoneStatusService", "来电服务启动");
		windowManager.addView(floatView, layoutParams);
		try {
			// The listener gets the same LayoutParams object that was passed to addView, so its
			// position changes apply to this window.
			floatView.setOnTouchListener(new DragTouchListener(this,layoutParams));
		} catch (Exception e) {
		}
		Button l = (Button) floatView.findViewById(R.id.answer);
		l.setOnClickListener(new HideClickListener(this));
		bindViews(floatView);
	}

	/**
	 * Gets the contacts matching the number from ChatHelper and shows every nickname followed by a
	 * space; e.g. two matches with nicks A and B give "A B ". The avatar name is the username of
	 * the last entry iterated.
	 */
	private void showCallerInfo(String phoneNum){
		ChatHelper helper = (ChatHelper) ChatHelper.getInstance();
		Map<String, User> maps = helper.getLookupMap(phoneNum);
	 	StringBuilder headline = new StringBuilder();
	 	String avatarName = "";
	 	for(Map.Entry<String, User> entry : maps.entrySet()){
	 		String nickname = entry.getValue().getNick();
	 		headline.append(nickname + " ");
	 		avatarName = entry.getValue().getUsername();
	 	}
		nickText.setText(headline.toString());
		// Avatars are read from a cache folder on external storage, keyed by username. If no file
		// exists, the avatar view is left as it was.
		String imgPath = Environment.getExternalStorageDirectory() + "/obtetor/imgCache/"+ avatarName + ".png";
		File file = new File(imgPath);
		if (file.exists()) {
			// The previous bitmap is recycled before a new one is decoded, so repeated calls do
			// not keep old bitmaps alive.
			if (avatarBitmap != null) {
				avatarBitmap.recycle();
			}
			avatarBitmap = CommonUtils.decodeBitmapFile(imgPath);
			avatarView.setImageBitmap(avatarBitmap);
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (floatView != null) {
			// A button listener may already have removed this same view, in which case removeView
			// throws IllegalArgumentException, which is ignored here.
			try {
				windowManager.removeView(floatView);
			} catch (IllegalArgumentException e) {
			}
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Deprecated
	@Override
	public void onStart(Intent intent, int startId) {
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent skips the caller display entirely.
		if (intent == null) {
			return super.onStartCommand(intent, flags, startId);
		}
		 phoneNum = intent.getStringExtra("phoneNum");
			// Only an intent carrying phoneNum shows the number and looks up the caller.
			if(intent.hasExtra("phoneNum")){
				phoneNum = intent.getStringExtra("phoneNum");
				phoneNumView.setVisibility(View.VISIBLE);
				phoneNumView.setText(phoneNum);
				showCallerInfo(phoneNum);				
			}
		return super.onStartCommand(intent, flags, startId);
	}

}
