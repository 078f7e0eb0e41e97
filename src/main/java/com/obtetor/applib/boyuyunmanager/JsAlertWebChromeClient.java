/*
 * Replaces the WebView's native JavaScript alert with a CustomAlertDialog that shows the page's
 * message. The dialog is kept in alertDialog so AlertConfirmListener can dismiss it.
 */
package com.obtetor.applib.boyuyunmanager;

import android.app.Activity;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.obtetor.chatui.R;
import com.obtetor.chatui.widget.view.CustomAlertDialog;

public class JsAlertWebChromeClient extends WebChromeClient {
	private Activity activity;
	CustomAlertDialog alertDialog;
	
	public JsAlertWebChromeClient (Activity activity){
		this.activity=activity;
	}
	@Override
	public boolean onJsAlert(WebView view, String url, String message,
			final JsResult result) {
		alertDialog=new CustomAlertDialog(activity, R.style.Theme_Custom_AlertDialog2, activity.getString(R.string.prompt), message, activity.getString(R.string.confirm), new AlertConfirmListener(this, result));
		alertDialog.show();
		// The result is confirmed right away, so page script resumes without waiting for the
		// button; returning true suppresses the default alert.
		result.confirm();
		return true;
	}
}
