/*
 * Settings screen with on/off switches for notifications, sound, vibration, speaker, lock,
 * chatroom-owner leave and an extra option, plus rows for password, blacklist and account revoke.
 * Each switch is a pair of icons; onCreate sets them from the stored SettingsModel, and onClick
 * treats the visible on icon as the current state, flips both icons, writes the new value into the
 * EMChatOptions fetched in onCreate, pushes those options back to EMChatManager and saves the
 * value in the model. Lock and extra only touch the model, and onResume rereads the lock flag
 * after the lock setup screen returns.
 */
package com.obtetor.chatui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtetor.applib.chat.ChatHelper;
import com.obtetor.applib.model.SettingsModel;
import com.obtetor.applib.parser.TakeOverHelper;
import com.obtetor.chatui.R;
import com.obtetor.chatui.utils.TitleBarUtils;
import com.obtetor.chatui.widget.ActionSheetDialog;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatOptions;

/**
 * 系统设置界面
 */
public class ConversationMysetActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Set to the latest created screen in onCreate; nothing here clears it.
	 */
	public static ConversationMysetActivity instance = null;

	private RelativeLayout blacklistLayout;
	private RelativeLayout notificationLayout;
	private RelativeLayout soundLayout;
	private RelativeLayout vibrateLayout;
	private RelativeLayout speakerLayout;
	private RelativeLayout lockLayout;
	private RelativeLayout chatroomLeaveLayout;
	private RelativeLayout extraLayout;
	private RelativeLayout removeAccountLayout;
	private RelativeLayout passwordLayout;

	private ImageView notificationOnIcon;
	private ImageView notificationOffIcon;
	private ImageView soundOnIcon;
	private ImageView soundOffIcon;
	private ImageView vibrateOnIcon;
	private ImageView vibrateOffIcon;
	private ImageView speakerOnIcon;
	private ImageView speakerOffIcon;
	private ImageView lockOnIcon;
	private ImageView lockOffIcon;
	private ImageView chatroomLeaveOnIcon;
	private ImageView chatroomLeaveOffIcon;
	private ImageView extraOnIcon;
	private ImageView extraOffIcon;

	private TextView soundHint;
	private TextView vibrateHint;

	/**
	 * Fetched once in onCreate and changed in place by every switch that affects chat options,
	 * then handed back through setChatOptions.
	 */
	private EMChatOptions chatOptions;
	ActionSheetDialog confirmDialog;

	/**
	 * Takes a View so it can serve as a layout onClick handler.
	 */
	public void back(View view) {
		finish();
	}
	
	@Override
	public void onClick(View v) {
		// Each row's layout id is its case label; the rows are registered in onCreate, and
		// password, blacklist and remove account open other screens instead of toggling.
		switch (v.getId()) {

			case R.id.re_notification: // 接收推送
				// Turning notifications off also hides the sound and vibrate rows and their hints,
				// and turning them on shows all four again; the stored sound and vibrate values
				// are left as they were.
				if (notificationOnIcon.getVisibility() == View.VISIBLE) {
					notificationOnIcon.setVisibility(View.INVISIBLE);
					notificationOffIcon.setVisibility(View.VISIBLE);
					soundLayout.setVisibility(View.GONE);
					vibrateLayout.setVisibility(View.GONE);

					soundHint.setVisibility(View.GONE);
					vibrateHint.setVisibility(View.GONE);

					chatOptions.setNotificationEnable(false);
					// For every chat-option switch the options are pushed to EMChatManager before
					// the model is saved; the model copy is what onCreate reads the next time the
					// screen opens.
					EMChatManager.getInstance().setChatOptions(chatOptions);
					ChatHelper.getInstance().getAppModel().setNotificationEnabled(false);
				} else {
					notificationOnIcon.setVisibility(View.VISIBLE);
					notificationOffIcon.setVisibility(View.INVISIBLE);
					soundLayout.setVisibility(View.VISIBLE);
					vibrateLayout.setVisibility(View.VISIBLE);

					soundHint.setVisibility(View.VISIBLE);
					vibrateHint.setVisibility(View.VISIBLE);

					chatOptions.setNotificationEnable(true);
					EMChatManager.getInstance().setChatOptions(chatOptions);
					ChatHelper.getInstance().getAppModel().setNotificationEnabled(true);
				}
				break;
			case R.id.re_sound: // 声音
				if (soundOnIcon.getVisibility() == View.VISIBLE) {
					soundOnIcon.setVisibility(View.INVISIBLE);
					soundOffIcon.setVisibility(View.VISIBLE);
					chatOptions.setNoticeBySound(false);
					EMChatManager.getInstance().setChatOptions(chatOptions);
					ChatHelper.getInstance().getAppModel().setSoundEnabled(false);
				} else {
					soundOnIcon.setVisibility(View.VISIBLE);
					soundOffIcon.setVisibility(View.INVISIBLE);
					chatOptions.setNoticeBySound(true);
					EMChatManager.getInstance().setChatOptions(chatOptions);
					ChatHelper.getInstance().getAppModel().setSoundEnabled(true);
				}
				break;
			case R.id.re_vibrate: // 震动
				if (vibrateOnIcon.getVisibility() == View.VISIBLE) {
					vibrateOnIcon.setVisibility(View.INVISIBLE);
					vibrateOffIcon.setVisibility(View.VISIBLE);
					chatOptions.setNoticedByVibrate(false);
					EMChatManager.getInstance().setChatOptions(chatOptions);
					ChatHelper.getInstance().getAppModel().setVibrateEnabled(false);
				} else {
					vibrateOnIcon.setVisibility(View.VISIBLE);
					vibrateOffIcon.setVisibility(View.INVISIBLE);
					chatOptions.setNoticedByVibrate(true);
					EMChatManager.getInstance().setChatOptions(chatOptions);
					ChatHelper.getInstance().getAppModel().setVibrateEnabled(true);
				}
				break;
			case R.id.re_speaker: // 扬声器
				if (speakerOnIcon.getVisibility() == View.VISIBLE) {
					speakerOnIcon.setVisibility(View.INVISIBLE);
					speakerOffIcon.setVisibility(View.VISIBLE);
					chatOptions.setUseSpeaker(false);
					EMChatManager.getInstance().setChatOptions(chatOptions);
					ChatHelper.getInstance().getAppModel().setSpeakerEnabled(false);
				} else {
					speakerOnIcon.setVisibility(View.VISIBLE);
					speakerOffIcon.setVisibility(View.INVISIBLE);
					chatOptions.setUseSpeaker(true);
					EMChatManager.getInstance().setChatOptions(chatOptions);
					ChatHelper.getInstance().getAppModel().setSpeakerEnabled(true);
				}
				break;
			case R.id.re_lock:
				// 锁定开关
				if (lockOnIcon.getVisibility() == View.VISIBLE) {
					// Switching the lock off also clears the stored lock through clearLock.
					lockOnIcon.setVisibility(View.INVISIBLE);
					lockOffIcon.setVisibility(View.VISIBLE);
					ChatHelper.getInstance().getAppModel().setLockEnabled(false);
					ChatHelper.getInstance().getAppModel().clearLock();
				} else {
					// The on icon is shown at once but the model is not set here; onResume resets
					// both icons from isLockEnabled on return, so they end up matching whatever
					// the setup screen stored.
					lockOnIcon.setVisibility(View.VISIBLE);
					lockOffIcon.setVisibility(View.INVISIBLE);
					Intent intent = new Intent(ConversationMysetActivity.this, LockSetupActivity.class);					
					startActivity(intent);	
				}
				break;
			// Chatroom-owner leave follows the same pattern as sound: chat options first, then the
			// model.
			case R.id.re_chatroom_leave:
				if (chatroomLeaveOnIcon.getVisibility() == View.VISIBLE) {
					chatroomLeaveOnIcon.setVisibility(View.INVISIBLE);
					chatroomLeaveOffIcon.setVisibility(View.VISIBLE);
					chatOptions.allowChatroomOwnerLeave(false);
					EMChatManager.getInstance().setChatOptions(chatOptions);
					ChatHelper.getInstance().getAppModel().setChatroomOwnerLeaveAllowed(false);
				} else {
					chatroomLeaveOnIcon.setVisibility(View.VISIBLE);
					chatroomLeaveOffIcon.setVisibility(View.INVISIBLE);
					chatOptions.allowChatroomOwnerLeave(true);
					EMChatManager.getInstance().setChatOptions(chatOptions);
					ChatHelper.getInstance().getAppModel().setChatroomOwnerLeaveAllowed(true);
				}
				break;
			// The extra switch has no chat option; only the model's flag changes.
			case R.id.re_exta:
				if (extraOnIcon.getVisibility() == View.VISIBLE) {
					extraOnIcon.setVisibility(View.INVISIBLE);
					extraOffIcon.setVisibility(View.VISIBLE);
					ChatHelper.getInstance().getAppModel().setExtraEnabled(false);


				} else {
					extraOnIcon.setVisibility(View.VISIBLE);
					extraOffIcon.setVisibility(View.INVISIBLE);
					ChatHelper.getInstance().getAppModel().setExtraEnabled(true);

				}
				break;

			case R.id.re_password:
				startActivity(new Intent(ConversationMysetActivity.this, ChangePasswrodActivity.class));
				break;

			case R.id.re_blacklist: //黑名单

				startActivity(new Intent(ConversationMysetActivity.this, BlacklistActivity.class));
				break;

			// A confirmation sheet appears only when takeover is enabled and the account is not
			// already taken over, the same rule that shows the row in onCreate; otherwise the
			// click does nothing.
			case R.id.re_remove_account: // 接管帐号移除
				if(TakeOverHelper.isEnabled()) {
					if(!TakeOverHelper.isTakenOver(this)) {
						// The revoke intent is built for this package now and handed, with this
						// activity, to the dialog's listener.
						Intent intent = TakeOverHelper.createRevokeIntent(this, getApplicationContext().getPackageName());
						confirmDialog = new ActionSheetDialog(this, R.style.my_dialog,
								getString(R.string.revoke),
								getString(R.string.revoke_confirm_text),
								getString(R.string.cancel),
								getString(R.string.ok),
								new PopupActionListener(this, intent));

						confirmDialog.show();
					}
				}
				break;

			default:

				break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
        TitleBarUtils.setupTitleBar(this);


		instance = this;
		notificationLayout = (RelativeLayout) findViewById(R.id.re_notification);
		soundLayout = (RelativeLayout) findViewById(R.id.re_sound);
		vibrateLayout = (RelativeLayout) findViewById(R.id.re_vibrate);
		speakerLayout = (RelativeLayout) findViewById(R.id.re_speaker);
		passwordLayout = (RelativeLayout) findViewById(R.id.re_password);
		lockLayout = (RelativeLayout) findViewById(R.id.re_lock);
		chatroomLeaveLayout = (RelativeLayout) findViewById(R.id.re_chatroom_leave);
		extraLayout = (RelativeLayout) findViewById(R.id.re_exta);

		notificationOnIcon = (ImageView) findViewById(R.id.iv_on_notification);
		notificationOffIcon = (ImageView) findViewById(R.id.iv_off_notification);
		soundOnIcon = (ImageView) findViewById(R.id.iv_on_sound);
		soundOffIcon = (ImageView) findViewById(R.id.iv_off_sound);
		vibrateOnIcon = (ImageView) findViewById(R.id.iv_on_vibrate);
		vibrateOffIcon = (ImageView) findViewById(R.id.iv_off_vibrate);
		speakerOnIcon = (ImageView) findViewById(R.id.iv_on_speaker);
		speakerOffIcon = (ImageView)findViewById(R.id.iv_off_speaker);
		extraOnIcon = (ImageView)findViewById(R.id.iv_on_extra);
		extraOffIcon = (ImageView)findViewById(R.id.iv_off_extra);

		lockOnIcon = (ImageView) findViewById(R.id.iv_on_lock);
		lockOffIcon = (ImageView) findViewById(R.id.iv_off_lock);
		chatroomLeaveOnIcon = (ImageView) findViewById(R.id.iv_on_chatroom_leave);
		chatroomLeaveOffIcon = (ImageView) findViewById(R.id.iv_off_chatroom_leave);
		soundHint = (TextView) findViewById(R.id.tv_sound_hint);
		vibrateHint = (TextView) findViewById(R.id.tv_vibrate_hint);
		blacklistLayout = (RelativeLayout) findViewById(R.id.re_blacklist);
		removeAccountLayout = (RelativeLayout) findViewById(R.id.re_remove_account);

		// Every row, blacklist and remove account included, routes its clicks to onClick.
		notificationLayout.setOnClickListener(this);
		soundLayout.setOnClickListener(this);
		vibrateLayout.setOnClickListener(this);
		speakerLayout.setOnClickListener(this);
		passwordLayout.setOnClickListener(this);
		lockLayout.setOnClickListener(this);
		chatroomLeaveLayout.setOnClickListener(this);
		extraLayout.setOnClickListener(this);
		removeAccountLayout.setOnClickListener(this);
		blacklistLayout.setOnClickListener(this);

		// When takeover is enabled and the account is already taken over, neither branch runs and
		// the row keeps the visibility given in the layout.
		if(TakeOverHelper.isEnabled()) {
			if(!TakeOverHelper.isTakenOver(this)) {
				//接管帐号布局
				removeAccountLayout.setVisibility(View.VISIBLE);
			}
		} else {
			removeAccountLayout.setVisibility(View.GONE);
		}


		//获取EaseMob的option
		chatOptions = EMChatManager.getInstance().getChatOptions();
		//获取设置模型
		SettingsModel appModel = ChatHelper.getInstance().getAppModel();

		// Notifications off hides the dependent rows exactly as onClick does, so the screen opens
		// in the state that toggle would leave it in.
		if (appModel.isNotificationEnabled()) {
			notificationOnIcon.setVisibility(View.VISIBLE);
			notificationOffIcon.setVisibility(View.INVISIBLE);
		} else {
			notificationOnIcon.setVisibility(View.INVISIBLE);
			notificationOffIcon.setVisibility(View.VISIBLE);

			soundLayout.setVisibility(View.GONE);
			vibrateLayout.setVisibility(View.GONE);

			soundHint.setVisibility(View.GONE);
			vibrateHint.setVisibility(View.GONE);
		}
		// The remaining switches each map one model flag onto their icon pair; chatOptions is not
		// consulted, so the model is what the user sees.
		if (appModel.isSoundEnabled()) {
			soundOnIcon.setVisibility(View.VISIBLE);
			soundOffIcon.setVisibility(View.INVISIBLE);
		} else {
			soundOnIcon.setVisibility(View.INVISIBLE);
			soundOffIcon.setVisibility(View.VISIBLE);
		}
		if (appModel.isVibrateEnabled()) {
			vibrateOnIcon.setVisibility(View.VISIBLE);
			vibrateOffIcon.setVisibility(View.INVISIBLE);
		} else {
			vibrateOnIcon.setVisibility(View.INVISIBLE);
			vibrateOffIcon.setVisibility(View.VISIBLE);
		}
		if (appModel.isSpeakerEnabled()) {
			speakerOnIcon.setVisibility(View.VISIBLE);
			speakerOffIcon.setVisibility(View.INVISIBLE);
		} else {
			speakerOnIcon.setVisibility(View.INVISIBLE);
			speakerOffIcon.setVisibility(View.VISIBLE);
		}

		if(appModel.isExtraEnabled()){
			extraOnIcon.setVisibility(View.VISIBLE);
			extraOffIcon.setVisibility(View.INVISIBLE);
		}else {
			extraOnIcon.setVisibility(View.INVISIBLE);
			extraOffIcon.setVisibility(View.VISIBLE);
		}
		if (appModel.isLockEnabled()) {
			lockOnIcon.setVisibility(View.VISIBLE);
			lockOffIcon.setVisibility(View.INVISIBLE);
		} else {
			lockOnIcon.setVisibility(View.INVISIBLE);
			lockOffIcon.setVisibility(View.VISIBLE);
		}
		if (appModel.isChatroomOwnerLeaveAllowed()) {
			chatroomLeaveOnIcon.setVisibility(View.VISIBLE);
			chatroomLeaveOffIcon.setVisibility(View.INVISIBLE);
		} else {
			chatroomLeaveOnIcon.setVisibility(View.INVISIBLE);
			chatroomLeaveOffIcon.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs after onCreate and again on return from LockSetupActivity, so the lock icons
		// reflect the stored flag rather than the on state set in onClick.
		if (ChatHelper.getInstance().getAppModel().isLockEnabled()) {
			lockOnIcon.setVisibility(View.VISIBLE);
			lockOffIcon.setVisibility(View.INVISIBLE);
		} else {
			lockOnIcon.setVisibility(View.INVISIBLE);
			lockOffIcon.setVisibility(View.VISIBLE);
		}
	}
}
