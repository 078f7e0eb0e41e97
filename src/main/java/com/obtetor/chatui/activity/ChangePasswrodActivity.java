/*
 * Password-change screen driven by the save button, which calls onNotify. onNotify validates the
 * three fields, checks that the new password and its confirmation match, and MD5-hashes the old
 * and new passwords. It then sends them to the manager with ChangePasswordCallback behind a
 * non-dismissible progress dialog. onCreate also schedules ChangePasswordDelayedTask one second
 * after the screen opens. logout clears the cache before logging out through ChatHelper.
 */
package com.obtetor.chatui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import com.obtetor.applib.parser.AppHolder;
import com.obtetor.applib.parser.CacheCleaner;
import com.obtetor.applib.parser.StringUtils;
import com.obtetor.chatui.ObtetorApplication;
import com.obtetor.chatui.ChatHelper;
import com.obtetor.chatui.R;
import com.obtetor.chatui.utils.CommonUtils;
import com.obtetor.chatui.utils.TitleBarUtils;
import com.obtetor.chatui.utils.ToastUtils;
import com.obtetor.chatui.widget.view.LoadingDialog2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChangePasswrodActivity extends BaseActivity {
	EditText oldPassword;
	private EditText newPassword;
	private EditText confirmPassword;
	LoadingDialog2 progressDialog;

	private void onNotify() {
		String oldpwd = oldPassword.getText().toString();
		String pwd = newPassword.getText().toString();
		String confirm_pwd = confirmPassword.getText().toString();

		// Each failed check shows its own toast, and the match check below runs only when
		// validation passed.
		boolean isValid = validateInput(oldpwd, pwd, confirm_pwd);
		if (isValid) {
			if (pwd.equals(confirm_pwd)) {
				// Only MD5 hex digests of the passwords are passed to changePassword.
				pwd = StringUtils.md5Hex(pwd);
				oldpwd = StringUtils.md5Hex(oldpwd);
				progressDialog = new LoadingDialog2(this);
				String str = getResources().getString(
						R.string.update_password_indicator);
				progressDialog.setMessageText(str);
				progressDialog.setDismissible(false);
				progressDialog.display();
				AppHolder.getInstance().getObtetorManager()
						.changePassword(oldpwd, pwd, new ChangePasswordCallback(this));
			} else {
				ToastUtils.showLongToast(this, getResources()
						.getString(R.string.two_input_not_same));
			}
		}
	}

	/**
	 * The argument is the text to test, not a pattern. matches() needs the whole string to be 6 to
	 * 18 ASCII letters or digits: "abc123" passes, while "abc12" and "abc-123" fail.
	 */
	public static boolean isValidPassword(String regex) {
		Pattern pattern = Pattern.compile("[a-zA-Z0-9]{6,18}$");
		Matcher matcher = pattern.matcher(regex);
		return matcher.matches();
	}

	/**
	 * The parameters hold the old, new and confirmation passwords, in that order. Checks do not
	 * stop at the first failure, so an empty new password triggers both the empty toast and the
	 * format toast. A new password equal to the old one is also rejected.
	 */
	private boolean validateInput(String account, String verifyCode,
			String password) {
		boolean result = true;
		if (CommonUtils.isEmpty2(account)) {
			ToastUtils.showLongToast(this, getResources().getString(
					R.string.old_password_is_empty));
			result = false;
		}
		if (CommonUtils.isEmpty2(verifyCode)) {
			ToastUtils.showLongToast(this, getResources().getString(
					R.string.new_password_is_empty));
			result = false;
		}
		if (!isValidPassword(verifyCode)) {
			ToastUtils.showLongToast(this, getResources().getString(
					R.string.new_password_fault_mark));
			result = false;
		}
		if (CommonUtils.isEmpty2(password)) {
			ToastUtils.showLongToast(this, getResources().getString(
					R.string.confirm_password_is_empty));
			result = false;
		}
		if (account.equals(verifyCode)) {
			ToastUtils.showLongToast(this, getResources().getString(
					R.string.password_is_not_the_same));
			result = false;
		}

		return result;
	}

	private void delayedFinish() {
		// The Handler is created on the main thread in onCreate, so the task runs there one second
		// later.
		new Handler().postDelayed(new ChangePasswordDelayedTask(this), 1000L);
	}

	private void bindViews() {
		oldPassword = (EditText) findViewById(R.id.editText_old_password);
		newPassword = (EditText) findViewById(R.id.editText_new_password);
		confirmPassword = (EditText) findViewById(R.id.editText_confirm_password);
	}

	public void back(View view) {
		finish();
	}

	void logout() {
		CacheCleaner.clearCache(ObtetorApplication.getInstance());
		ChatHelper.getInstance().logout(true, new LogoutCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TitleBarUtils.setupTitleBar(this);
		setContentView(R.layout.obtetor_activity_change_password);
		bindViews();
		delayedFinish();

	}

	public void save(View view) {
		onNotify();
	}

}
