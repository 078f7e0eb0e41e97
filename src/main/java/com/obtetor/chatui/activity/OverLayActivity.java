/*
 * Shows a full-screen overlay for a phone call. onCreate reads "OutInType" and "phoneNum" from the
 * intent, lays out either the outgoing view or the incoming view, fills in the caller's name and
 * avatar from the contact lookup map, starts ScreenService and registers three broadcast
 * receivers. Button taps go through onClick: reject and end hang up through CallUtils, answer
 * picks up an incoming call and launches a tel: intent, and the mute and speaker icons toggle
 * AudioManager state together with their icons and text colors. Receivers are unregistered in
 * onDestroy and the service is stopped in onStop.
 */
package com.obtetor.chatui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtetor.chatui.ChatHelper;
import com.obtetor.chatui.R;
import com.obtetor.chatui.domain.User;
import com.obtetor.chatui.services.ScreenService;
import com.obtetor.chatui.utils.CallUtils;
import com.obtetor.chatui.utils.CommonUtils;
import com.obtetor.chatui.widget.circleimageview.CircleImageView;

import java.io.File;
import java.util.Map;

public class OverLayActivity extends BaseActivity implements View.OnClickListener {
	
	// 用于拒绝通话的按钮
    private Button rejectButton = null;
    // 用于接听电话的按钮
    Button answerButton = null;
 // 用于结束通话的按钮
    private Button endButton = null;
    /**
     * Obtained in onCreate and used only by the mute and speaker toggles.
     */
    private AudioManager audioManager;
    // 是否静音
    private boolean isMuted;
    // 是否为扩音
    private boolean isSpeakerOn;
	private String phoneNumber = "";
	private ImageView muteImageView;
	private TextView phoneTextView;
	private TextView statusTextView;
	private TextView nameTextView;
	private ImageView speakerImageView;
	private TextView muteTextView;
	private TextView speakerTextView;
	private CircleImageView avatarImageView;
	private RelativeLayout incomingLayout;
	private LinearLayout buttonLayout;
	/**
	 * True when the intent's type is nonzero; the answer button calls the answering helpers only
	 * when this is true.
	 */
	private boolean isIncoming;
	private Intent serviceIntent = null;
	/**
	 * Holds the decoded avatar so it can be recycled before a new one is decoded.
	 */
	private Bitmap avatarBitmap = null;

    /**
     * Back only closes the overlay; it does not end or answer the call.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
    /**
     * Every clickable view uses this activity as its listener, and onClick tells them apart by
     * view id.
     */
    private void initViews() {
    	phoneTextView = (TextView) findViewById(R.id.phoneTextView);
    	avatarImageView = (CircleImageView) findViewById(R.id.avatarImageView);
    	nameTextView = (TextView) findViewById(R.id.nameTextView);
		muteImageView = (ImageView) findViewById(R.id.muteImageView);
		muteTextView = (TextView) findViewById(R.id.muteTextView);
		speakerImageView = (ImageView) findViewById(R.id.speakerImageView);
		speakerTextView = (TextView) findViewById(R.id.speakerTextView);
		statusTextView = (TextView) findViewById(R.id.statusTextView);
        rejectButton = (Button) findViewById(R.id.rejectButton);
        answerButton = (Button) findViewById(R.id.answerButton);
        endButton = (Button) findViewById(R.id.endButton);
        incomingLayout = (RelativeLayout) findViewById(R.id.incomingLayout);
        buttonLayout = (LinearLayout) findViewById(R.id.buttonLayout);
        
        muteImageView.setOnClickListener(this);
        speakerImageView.setOnClickListener(this);
        rejectButton.setOnClickListener(this);
        answerButton.setOnClickListener(this);
        endButton.setOnClickListener(this);
    }
	/**
	 * The displayed name joins the nick of every lookup entry with a trailing space each, while
	 * the avatar file name comes from the username of the last entry visited. When no cached file
	 * exists at that path, the avatar view keeps its current image.
	 */
	private void showContact(String phone){
		StringBuilder sb = new StringBuilder();
		String avatarUrl = "";
		for(Map.Entry<String, User> entry:((ChatHelper) ChatHelper.getInstance()).getLookupMap(phone).entrySet()){
			sb.append(entry.getValue().getNick()+" ");
			avatarUrl = entry.getValue().getUsername();
		}
		nameTextView.setText(sb.toString());
		String abPath = Environment.getExternalStorageDirectory()+"/example/imgCache/"+avatarUrl+".png";
		File file = new File(abPath);
		if(file.exists()){
			// Recycles the previous bitmap before it is replaced, so only the one now shown stays
			// in memory.
			if(avatarBitmap!=null){
				avatarBitmap.recycle();
			}
			avatarBitmap = CommonUtils.decodeBitmapFile(abPath);
			avatarImageView.setImageBitmap(avatarBitmap);
		}
	}
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Reject and end both hang up through CallUtils.endCall; reject also shows the hang-up
            // status text.
            case R.id.rejectButton:
            	statusTextView.setText(getResources().getString(R.string.In_the_hang_up));
            	CallUtils.endCall(OverLayActivity.this);
                break;
            case R.id.answerButton:
            	// Disabling the button at once stops repeated taps from answering twice.
            	answerButton.setEnabled(false);
            	if (isIncoming) {
    				statusTextView.setText("正在接听...");
    				// isGingerbreadOrLater decides which of the two answering helpers is used.
    				if (CallUtils.isGingerbreadOrLater()) {
    					CallUtils.answerCallCompat(OverLayActivity.this);
    				} else {
    					CallUtils.answerCall(OverLayActivity.this);
    				}
    			}
            	incomingLayout.setVisibility(View.INVISIBLE);
                rejectButton.setVisibility(View.VISIBLE);
                buttonLayout.setVisibility(View.VISIBLE);
                // 呼出来电号码
    			Intent intent = new Intent(Intent.ACTION_MAIN);
    			// Opens a tel: URI for the number as a new task kept out of recents, after which
    			// the overlay finishes.
    			intent.setData(Uri.parse("tel:" + phoneNumber));
    			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
    					| Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
    					| Intent.FLAG_ACTIVITY_NO_USER_ACTION);
    			startActivity(intent);
            	finish();
            	
            	
                break;
            case R.id.endButton:
            	CallUtils.endCall(OverLayActivity.this);
                break;
            // isMuted starts false, so the first tap mutes the microphone and highlights the icon,
            // and the next tap undoes both; icon, text color, microphone and flag always change
            // together.
            case R.id.muteImageView:
            	// 如果当前处于静音状态
            	if (isMuted) {
            		// 设置图片为闭麦图片
            		muteImageView.setImageResource(R.drawable.jdiphone_yuyinboli_btn_nomal);
            		// 字体变灰
            		muteTextView.setTextColor(Color.parseColor("#bcbcbc"));
            		// 关闭静音
            		audioManager.setMicrophoneMute(false);
            		// 设置静音状态为false
            		isMuted = false;
            	} else {
            		// 设置图片为静音图片
            		muteImageView.setImageResource(R.drawable.jdiphone_yuyinboli_btn_pressed);
            		// 字体变蓝
            		muteTextView.setTextColor(Color.parseColor("#068eff"));
            		// 设置为静音
            		audioManager.setMicrophoneMute(true);
            		// 设置静音状态为true
            		isMuted = true;
            	}
				break;
            // Works like the mute toggle: isSpeakerOn starts false, so the first tap turns the
            // speakerphone on and highlights the icon.
            case R.id.speakerImageView:
            	// 如果当前扬声器处于打开状态
            	if (isSpeakerOn) {
            		// 设置灰色扬声器图片
            		speakerImageView.setImageResource(R.drawable.jdiphone_yuyinboli_img_huatongfangai_nomal);
            		// 扬声器字体变灰
            		speakerTextView.setTextColor(Color.parseColor("#bcbcbc"));
            		// 关闭扬声器
            		audioManager.setSpeakerphoneOn(false);
            		// 设置扬声器状态为false
            		isSpeakerOn = false;
            	} else {
            		// 设置高亮扬声器图片
            		speakerImageView.setImageResource(R.drawable.jdiphone_yuyinboli_img_huatongfangai_pressed);
            		// 扬声器字体变蓝
            		speakerTextView.setTextColor(Color.parseColor("#068eff"));
            		// 打开扬声器
            		audioManager.setSpeakerphoneOn(true);
            		// 设置扬声器状态为true
            		isSpeakerOn = true;
            	}
				break;
            default:
            	
                break;
        }
    }
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, so both window settings are made
		// before the layout is inflated.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.overlaw_webview);
		audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
		// 启动服务
		serviceIntent = new Intent(OverLayActivity.this, ScreenService.class);
		// The service started here is stopped in onStop with the same serviceIntent.
		startService(serviceIntent);
		// Without an "OutInType" extra the type stays 0, meaning outgoing; when the extra exists
		// its int value is used, with 1 only as the default for getIntExtra.
		int type = 0;
		if (getIntent().hasExtra("OutInType")) {
			type = getIntent().getIntExtra("OutInType", 1);
		}
		initViews();
		// The number view is shown only when a "phoneNum" extra exists.
		if (getIntent().hasExtra("phoneNum")) {
			phoneNumber = getIntent().getStringExtra("phoneNum");
			phoneTextView.setVisibility(View.VISIBLE);
			phoneTextView.setText(phoneNumber);
		}
		// Outgoing: the answer button and incoming layout are hidden and reject is shown; any
		// other type marks the call as incoming and hides buttonLayout until the call is answered.
		if (type == 0) {
			answerButton.setVisibility(View.GONE);
			rejectButton.setVisibility(View.VISIBLE);
			incomingLayout.setVisibility(View.INVISIBLE);
			String dial = getResources().getString(R.string.The_number);
			statusTextView.setText(dial);
			isIncoming = false;
		} else {
			isIncoming = true;
			buttonLayout.setVisibility(View.INVISIBLE);
		}
		// 默认调用显示界面读取联系人
		showContact(phoneNumber);
		// The three receivers are field initializers, so they already exist when onCreate
		// registers them, even though they are declared below it.
		registerReceiver(outCallReceiver, new IntentFilter("com.example.phoneshow.ACTION_MOUT_CALL"));
		registerReceiver(callingReceiver, new IntentFilter("com.example.phoneshow.ACTION_CALL_ING"));
		registerReceiver(endCallReceiver, new IntentFilter("com.example.phoneshow.ACTION_END_CALL"));
	}

	private BroadcastReceiver outCallReceiver = new OutgoingCallReceiver(this);

	private BroadcastReceiver callingReceiver = new CallingReceiver(this);

	private BroadcastReceiver endCallReceiver = new CallEndReceiver(this);

	@Override
	protected void onDestroy() {
		// unregisterReceiver throws IllegalArgumentException for a receiver that is not
		// registered; the catch lets super.onDestroy still run.
		try {
			unregisterReceiver(outCallReceiver);
			unregisterReceiver(callingReceiver);
			unregisterReceiver(endCallReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}

	
	@Override
	protected void onStop() {
		// 停止Service服务
		stopService(serviceIntent);
		// serviceIntent is assigned in onCreate, which runs before any onStop.
		super.onStop();
	}
}
