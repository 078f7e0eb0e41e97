/*
 * Shows a login screen, or skips straight to MainActivity when ChatHelper reports a stored login.
 * On the login path, login(View) checks the network and the trimmed fields, shows a non-cancelable
 * loading dialog and posts a message to a new LoginHandler. doLogin() hides the keyboard, replaces
 * the password with its MD5 hex digest and passes the credentials to the ObtetorManager with a
 * LoginResponseHandler. The username, password and dialog fields are shared state between these
 * steps.
 */
package com.obtetor.chatui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.obtetor.applib.parser.AppHolder;
import com.obtetor.applib.parser.Settings;
import com.obtetor.applib.parser.StringUtils;
import com.obtetor.applib.view.CustomRelativeLayout;
import com.obtetor.applib.view.DialogFactory;
import com.obtetor.chatui.ObtetorApplication;
import com.obtetor.chatui.ChatHelper;
import com.obtetor.chatui.R;
import com.obtetor.chatui.utils.CommonUtils;
import com.obtetor.chatui.widget.circleimageview.CircleImageView;
import com.obtetor.chatui.widget.view.LoadingDialog2;
import com.xiaomi.market.sdk.b_2;

public class LoginActivity extends BaseActivity {
	/**
	 * Static, so the dialog reference is shared by every LoginActivity instance and outlives the
	 * one that created it.
	 */
	static LoadingDialog2 loadingDialog;
	private boolean alreadyLoggedIn = false;
	String username;
	String password;
	EditText usernameInput;
	EditText passwordInput;  
	
	SharedPreferences preferences;
	SharedPreferences.Editor preferencesEditor;
	CheckBox rememberCheckBox;

	private InputMethodManager inputMethodManager;
	static DialogFactory overlayView;
	LinearLayout loginLayout;
	private LinearLayout.LayoutParams loginLayoutParams;
	boolean keyboardVisible;
	CircleImageView avatarImage; 

	/**
	 * Density-independent height given to loginLayout in onCreate, converted to pixels by
	 * CommonUtils.dipToPx.
	 */
	private float loginLayoutHeightDp = 90f;
	private float spacingDp = 7;
	LoginHandler handler = new LoginHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 如果本地有登录信息，就直接登录到主页面
		if (ChatHelper.getInstance().isLoggedIn2()) {
			alreadyLoggedIn = true;
			startActivity(new Intent(this, MainActivity.class));
			finish();
			// Returning here skips all view setup, so inputMethodManager and the view fields stay
			// null for this instance.
			return;
		}
		inputMethodManager = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		setContentView(R.layout.login);
		// Both translucent flags let the layout draw behind the status and navigation bars.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

		avatarImage = (CircleImageView) findViewById(R.id.avatarImage);

		usernameInput = (EditText) findViewById(R.id.usernameInput);
		passwordInput = (EditText) findViewById(R.id.passwordInput);
		loginLayout = (LinearLayout) findViewById(R.id.loginLayout);
		CustomRelativeLayout mainLayout = (CustomRelativeLayout) findViewById(R.id.mainLayout);
		loginLayoutParams = (LinearLayout.LayoutParams) loginLayout
				.getLayoutParams();
		loginLayoutParams.height = CommonUtils.dipToPx(this,
				loginLayoutHeightDp);
		loginLayout.setLayoutParams(loginLayoutParams);
		keyboardVisible = false;
		// The resize listener gets the activity itself, starting from keyboardVisible set to false
		// just above.
		mainLayout.setOnResizeListener(new ResizeListener(this));
		rememberCheckBox = (CheckBox) findViewById(R.id.rememberCheckBox);
		usernameInput.addTextChangedListener(new UsernameTextWatcher(this));
		// The field is first filled from the application's current user name, then overwritten by
		// the Settings login name when that is non-null, so the Settings value wins.
		if (ObtetorApplication.getInstance().getUserName()!=null) {
			usernameInput.setText(ObtetorApplication.getInstance().getCurrentUserName());
			if (Settings.getInstance().getCurrentLoginUserName()!=null) {
				usernameInput.setText(Settings.getInstance().getCurrentLoginUserName());
			}
		}
		b_2.a(false);
		b_2.a(new UpdateCheckCallback(this));
		b_2.a(this);
	}
	
	final void doLogin() {
		// close keyboard
		onNotify();

		// The field is overwritten with the digest, so the manager receives the hex hash, not the
		// typed text.
		password = StringUtils.md5Hex(password);
		AppHolder.getInstance().getObtetorManager()
				.login(username,password, new LoginResponseHandler(this));
	}

	void onNotify() {
		// The keyboard is hidden only when the window's soft input mode is not already hidden and
		// some view has focus, which supplies the window token.
		if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
				&& getCurrentFocus() != null)
			inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
					.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}

	public void login(View view) {
		if (!CommonUtils.isNetworkAvailable(this)) {
			Toast.makeText(this, R.string.network_isnot_available,
					Toast.LENGTH_SHORT).show();
			return;
		}
		// Both inputs are trimmed, so a password of only spaces counts as empty below.
		username = usernameInput.getText().toString().trim();
		password = passwordInput.getText().toString().trim();

		if (TextUtils.isEmpty(username)) {
			Toast.makeText(this, R.string.User_name_cannot_be_empty,
					Toast.LENGTH_SHORT).show();
			return;
		}
		if (TextUtils.isEmpty(password)) {
			Toast.makeText(this, R.string.Password_cannot_be_empty,
					Toast.LENGTH_SHORT).show();
			return;
		}

		loggingIn = true;
		loadingDialog = new LoadingDialog2(this);
		// Back presses cannot dismiss the dialog, even though a cancel listener is still attached.
		loadingDialog.setCancelable(false);
		loadingDialog.setOnCancelListener(new LoadingDialogCancelListener(this));
		loadingDialog.setMessage(getString(R.string.Is_landing));
		loadingDialog.show();
		// A fresh handler is bound to this activity, and the message with what set to 100 is sent
		// through it.
		handler = new LoginHandler(this);
		Message msg = Message.obtain();
		msg.what = 100;
		handler.sendMessage(msg);
	}

	boolean loggingIn;
	int retryCount = 0;

	@Override
	protected void onResume() {
		super.onResume();
		if (alreadyLoggedIn) {

		}
	}

	private static String pendingMessage = "";
}
