/*
 * Shows the installed app's version name and lets the user upload the chat SDK's log. onCreate
 * gets the version through onNotify, which asks the PackageManager for this package's info. It
 * shows the version prefixed with "V", or the unknown-version string when the lookup fails or
 * returns an empty name. A click on the upload button runs uploadLog2. That method shows a
 * non-cancelable loading dialog and passes a DiagnoseCallback, carrying this activity and the
 * failure message, to EMChat's uploadLog.
 */
package com.obtetor.chatui.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.obtetor.chatui.R;
import com.obtetor.chatui.widget.view.LoadingDialog2;
import com.easemob.chat.EMChat;

public class DiagnoseActivity extends BaseActivity implements OnClickListener {

	private TextView versionText;
	private Button uploadButton;
	/**
	 * Returns versionName from this package's PackageInfo; flags 0 asks for no extra data, and
	 * NameNotFoundException is thrown if the package cannot be found.
	 */
	private String onNotify() throws NameNotFoundException{

		String packageName = this.getPackageName();
		PackageInfo packageInfo = getPackageManager().getPackageInfo(packageName, 0);
		String versionName = packageInfo.versionName;
		return versionName;
	}

	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.root_we_diagnose_activity);
		versionText = (TextView)findViewById(R.id.versionName);
		uploadButton = (Button)findViewById(R.id.button_upload_log);
		uploadButton.setOnClickListener(this);
		String versionNum = "";
		// Any exception leaves versionNum as "", so the unknown-version text is shown below.
		try {
			versionNum = onNotify();
		} catch (Exception e1) {
		}
		if(!TextUtils.isEmpty(versionNum)){
			versionText.setText("V"+versionNum);
		}else{
			String unknowVer = getResources().getString(R.string.unknown_version);
			versionText.setText(unknowVer);
		}
	}
	public void back(View view) {
		finish();
	}
	/**
	 * Created on the first upload and reused for later ones.
	 */
	LoadingDialog2 loadingDialog;
	private void uploadLog2(){
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog2(this);
		}
		String st = getResources().getString(R.string.root_we_uploading_please_wait);
		loadingDialog.setMessage(st);
		// The dialog cannot be cancelled by the user, and nothing in this class dismisses it.
		loadingDialog.setCancelable(false);
		loadingDialog.show();
		// Resolved here, on the UI thread, and handed to the callback together with this activity.
		final String fail = getResources().getString(R.string.root_we_upload_fail);
		EMChat.getInstance().uploadLog(new DiagnoseCallback(this, fail));
	}
	
	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
			case R.id.button_upload_log:
				uploadLog2();
				break;

			default:
				break;
		}
	}

}
