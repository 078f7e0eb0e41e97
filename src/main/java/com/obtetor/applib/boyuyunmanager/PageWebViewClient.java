/*
 * Drives a WebView page. A LoadingDialog2 is shown when a page starts and dismissed when it
 * finishes or fails. The page title is copied into a TextView, and an asset script is injected
 * after each load. Clicked links load in the same WebView. Links to the server's index.jsp are the
 * exception: they clear the stored session and restart this activity on the constructor's URL, and
 * after repeated hits the activity is finished instead.
 */
package com.obtetor.applib.boyuyunmanager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.ObtetorApplication;
import com.obtetor.chatui.R;
import com.obtetor.chatui.ServerUrls;
import com.obtetor.chatui.utils.LogUtils;
import com.obtetor.chatui.widget.view.LoadingDialog2;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

public class PageWebViewClient extends WebViewClient {
	private Activity activity;
	private String url;
	private WebView webView;
	private LoadingDialog2 loadingDialog;
	private TextView titleView;
	private static final String TAG = PageWebViewClient.class.getSimpleName();
	private String sourceUrl;
	public PageWebViewClient(final Context context,final String url,String sourceUrl,final WebView webView,final LoadingDialog2 loadingDialog,final TextView titleView) {
		super();
		this.activity=(Activity)context;
		this.url=url;
		this.sourceUrl=sourceUrl;
		this.webView=webView;
		this.loadingDialog=loadingDialog;
		this.titleView=titleView;
	}
	
	/**
	 * Reads a text asset line by line and joins the lines without separators, so line breaks are
	 * lost; any failure is printed and yields an empty string.
	 */
	private String readAssetText(String file) {
		String result="";
		try {
			InputStream in=this.activity.getResources().getAssets().open(file);
			InputStreamReader streamReader=new InputStreamReader(in);
			BufferedReader bufferedReader=new BufferedReader(streamReader);
			String line;
			StringBuffer sb=new StringBuffer();
			while((line=bufferedReader.readLine())!=null){
				sb.append(line);
			}
			bufferedReader.close();
			result=sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Passes the imageload.js text straight to loadUrl, and skips an empty or unreadable asset.
	 */
	private void injectImageLoader() {
		String functionString=readAssetText("imageload.js");
		if(!TextUtils.isEmpty(functionString))
			webView.loadUrl(functionString);
	}
	
	@Override
	public void onLoadResource(WebView view, String url) {
		super.onLoadResource(view, url);
	}
	@Override
	public void onPageFinished(WebView view, String url) {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		String tltle=webView.getTitle();
		// Titles containing ProcessDef_processDefList.do are not shown, so the previous title
		// stays in place.
		if (!TextUtils.isEmpty(tltle)&&!tltle.contains("ProcessDef_processDefList.do")) {
			if(titleView!=null)
				titleView.setText(tltle);
		}
		injectImageLoader();
		super.onPageFinished(view, url);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// The dialog is shown only when it is not already visible, so repeated page starts do not
		// reshow it, and it cannot be cancelled while loading.
		if (loadingDialog != null && !loadingDialog.isShowing()) {
			loadingDialog.setCancelable(false);
			loadingDialog.setMessage(
					ObtetorApplication.getInstance().getString(R.string.operating));
			loadingDialog.show();
		}
		super.onPageStarted(view, url, favicon);
	};

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		// Any load error replaces the page with the bundled error.html asset.
		view.loadUrl("file:///android_asset/error.html");
		super.onReceivedError(view, errorCode, description, failingUrl);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		LogUtils.logInfo(TAG, "sfq-loadUrl:" + url);
		boolean isNetModel=Settings.getInstance().isNetModel();
		// The index.jsp host depends on isNetModel, like the login URL choice in LoginTask.
		if (url.contains(isNetModel?ServerUrls.webHost+"/index.jsp":ServerUrls.devHost+"/index.jsp")) {
			// state is a counter shared on the application object. Each hit adds one, and once it
			// exceeds 5 it is reset to 0 and the activity finishes. Counting from 0, the sixth hit
			// takes it to 6 and finishes.
			ObtetorApplication.getInstance().state++;
			if (ObtetorApplication.getInstance().state > 5) {
				ObtetorApplication.getInstance().state = 0;
				activity.finish();
				// Returning false lets the WebView load the index.jsp URL itself while the
				// activity closes.
				return false;
			}
			Settings.getInstance().setJsessionId(null);
			// The restart carries this.url, the URL the client was built with, not the clicked
			// one; CLEAR_TOP brings back an instance of the activity already on the stack.
			Intent intent = new Intent(activity, activity.getClass());
			URL purl;
			try {
				purl = new URL(this.url);
				intent.putExtra("url", purl.toString());
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				activity.startActivity(intent);
			} catch (MalformedURLException e) {
				// A malformed constructor URL skips the restart, but the session id has already
				// been cleared by then.
				e.printStackTrace();
			}
		}else
			webView.loadUrl(url);
		// True tells the WebView the click was handled here, either by the manual loadUrl or by
		// the restart.
		return true;
	}

}
