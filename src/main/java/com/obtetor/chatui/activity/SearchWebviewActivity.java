/*
 * Hosts a full-screen WebView for a given URL, exposes a "jstojava" JavaScript bridge to the page,
 * and handles the native results that the page's actions send back. onCreate reads the url and
 * type extras and builds the WebView through initWebView. It then either logs in with the stored
 * credentials or, when a session id already exists, posts WebSessionRunner. Results from the
 * scan/picture picker are compressed and uploaded one background thread per file, with all uploads
 * sharing a single loading dialog. A teacher pick is pushed back into the page as a JavaScript
 * callback. The back button and the back view rewind up to six history steps in one jump.
 */
package com.obtetor.chatui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtetor.applib.boyuyunmanager.CommonJsToJava;
import com.obtetor.applib.boyuyunmanager.JsAlertWebChromeClient;
import com.obtetor.applib.boyuyunmanager.PageWebViewClient;
import com.obtetor.applib.model.AssessActivitysType;
import com.obtetor.applib.parser.AppHolder;
import com.obtetor.applib.parser.CacheCleaner;
import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.ObtetorApplication;
import com.obtetor.chatui.R;
import com.obtetor.chatui.ServerUrls;
import com.obtetor.chatui.utils.ImageCompressUtils;
import com.obtetor.chatui.utils.LogUtils;
import com.obtetor.chatui.utils.TitleBarUtils;
import com.obtetor.chatui.widget.view.LoadingDialog2;
import com.obtetor.chatui.widget.view.SwipeWebview;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class SearchWebviewActivity extends BaseActivity {

	static final String tag = SearchWebviewActivity.class.getSimpleName();
	SwipeWebview webView;
	LoadingDialog2 loadingDialog;
	private PageWebViewClient webViewClient;
	private JsAlertWebChromeClient webChromeClient;
	private WebSettings webSettings;
	int pendingCount;
	String userId;
	private String type;
	private LayoutInflater inflater = null;
	private RelativeLayout containerLayout;

	private TextView titleView;

	private static int requestCodePicture = 101;
	private static int requestCodeScan = 102;
	private static int requestCodeTeacher = 103;
	private int selectedCount = 0;
	private List selectedPaths = new ArrayList();
	String url = null;

	/**
	 * Offset of the farthest back step tried by back() and onBackPressed(); the loops walk from -6
	 * up to -1.
	 */
	private int historyLimit = -6;
	private ArrayList selectedPictures = new ArrayList();

	/**
	 * Builds the WebView and its clients but does not call loadUrl itself; the url only reaches
	 * PageWebViewClient. The loading dialog is created and shown here, so it is visible before any
	 * page starts.
	 */
	@SuppressLint("SetJavaScriptEnabled") @SuppressWarnings("deprecation")
	private void initWebView(String url) {
		webView = (SwipeWebview) findViewById(R.id.webView1);
		loadingDialog = new LoadingDialog2(this);
		loadingDialog.setBackCancelable(false);
		loadingDialog.setMessage(ObtetorApplication.getInstance().getString(R.string.Is_Loading));
		loadingDialog.showLoading();

		// Clearing the cache and history and setting LOAD_NO_CACHE together mean every page in
		// this screen is fetched from the network.
		webView.clearCache(true);
		webView.clearHistory();
		webViewClient = new PageWebViewClient(this, url, userId, webView, loadingDialog, titleView);
		webChromeClient = new JsAlertWebChromeClient(this);
		webSettings = webView.getSettings();
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setPluginState(WebSettings.PluginState.ON);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		webView.setWebChromeClient(webChromeClient);

		// The bridge receives the inflater and containerLayout, so onCreate must assign both
		// before calling this method.
		CommonJsToJava jsbridge = new CommonJsToJava(this , inflater , webView , containerLayout);

		// Page scripts reach the bridge as the global object "jstojava".
		webView.addJavascriptInterface(jsbridge, "jstojava");
		webView.setWebViewClient(webViewClient);
		webSettings.setJavaScriptEnabled(true);
		webView.setOnScrollChangeListener(new NoOpScrollListener(this));
		webView.setOnSwipeListener(new WebPageEndListener(this));
	}

	/**
	 * A null or empty path, or a failed compression, only dismisses the dialog. Otherwise the
	 * compressed copy's path goes to AttachmentUploadRunner on a new thread, so one call starts
	 * one upload. With several pictures all calls share the same dialog, and one failed file
	 * closes it for the rest.
	 */
	private void uploadPicture(final String path , final LoadingDialog2 dialog , final String divId) {
		final String filePath;
		if ((path != null) && !TextUtils.isEmpty(path)) {
		String photo = "";
		try {
			photo = ImageCompressUtils.compressAndSaveBitmap(path);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			if ((dialog != null) && dialog.isLoadingShowing()) {
				dialog.dismissLoading();
			}
			return;
		}
		filePath = photo;
		new Thread(new AttachmentUploadRunner(this ,filePath , dialog ,  divId)).start();
		} else {
			if ((dialog != null) && dialog.isLoadingShowing()) {
				dialog.dismissLoading();
			}
		}

	}

	final void loadUrl(String url){
		Log.v(tag, "sfq-297>>" + url);
		webView.loadUrl(url);
	}
	/**
	 * Picks the live or development host from Settings.isNetModel() and opens the add-homework
	 * page on it.
	 */
	public void addJobManage(View v){
		String url="";
		if(Settings.getInstance().isNetModel()){
			url = ServerUrls.webHost+"/Homework_mobile_teacher_add.do";
		}else{
			url = ServerUrls.devHost+"/Homework_mobile_teacher_add.do";
		}
		loadUrl(url);
	}
	public void back(View v) {
		if (webView.canGoBack()) {
			// Tries offsets -6, -5 … -1 and stops at the first reachable one, so it jumps to the
			// oldest entry within six steps. For example, with two entries behind the current
			// page, -6 to -3 fail and -2 succeeds. Clearing history afterwards makes that entry
			// the new start.
			for (int i = historyLimit; i < 0; i++) {
				if (webView.canGoBackOrForward(i)) {
					webView.goBackOrForward(i);
					webView.clearHistory();
					return;
				}
			}
		} else {
			finish();
		}

	}

	// Escapes a value for use inside a single-quoted JavaScript string literal
	private static String escapeJs(String value) {
		// Backslashes are escaped first so the backslashes added for quotes and line breaks are
		// not doubled; for example O'Neil becomes O\'Neil.
		return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Picker result: the path list arrives under "intent_selected_picture" and the target
		// element id under "divId". An empty or missing list starts no upload and shows no dialog.
		if (requestCode == requestCodeScan) {
			if (resultCode == RESULT_OK) {
				String divId = data.getStringExtra("divId");
				selectedPaths.clear();
				selectedPictures.clear();
				selectedPictures = (ArrayList) data.getSerializableExtra("intent_selected_picture");
				if (selectedPictures != null && selectedPictures.size() > 0) {
					// A fresh dialog replaces the field, so onDestroy and later results dismiss
					// this one rather than the one from initWebView.
					loadingDialog = new LoadingDialog2(SearchWebviewActivity.this);
					loadingDialog.setBackCancelable(false);
					loadingDialog.setMessage(ObtetorApplication.getInstance().getString(R.string.Is_Loading));
					loadingDialog.showLoading();
					selectedCount = selectedPictures.size();
					for(String filePath:(ArrayList<String>)selectedPictures){
						Log.v(tag , "sfq-filePath:"+filePath);
						uploadPicture(filePath, loadingDialog , divId);
					}
				}
			} else {
				if ((loadingDialog != null) && loadingDialog.isLoadingShowing()) {
					loadingDialog.dismissLoading();
				}
			}
		}
		if (requestCode == requestCodeTeacher) {
			if (resultCode == RESULT_OK) {
				String teacherId = data.getStringExtra("teacherId");
				String teacherName = data.getStringExtra("name");
				if(!TextUtils.isEmpty(teacherName) && !TextUtils.isEmpty(teacherId)){
					Log.v(tag , "sfq--:" + teacherId);
					// Both values are escaped because each is placed inside a single-quoted
					// literal in the javascript: URL.
					webView.loadUrl("javascript:setValue['approve'].callback('"+escapeJs(teacherId)+"','"+escapeJs(teacherName)+"')");
				}
			} else {
				if ((loadingDialog != null) && loadingDialog.isLoadingShowing()) {
					loadingDialog.dismissLoading();
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		if (webView.canGoBack()) {
			for (int i = historyLimit; i < 0; i++) {
				if (webView.canGoBackOrForward(i)) {
					webView.goBackOrForward(i);
					webView.clearHistory();
					return;
				}
			}
		}else{
			finish();
		}
		super.onBackPressed();
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.obtetor_activity_show_web);
		TitleBarUtils.setupTitleBar(this);
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A null session id sends onCreate down the login path below.
		userId = Settings.getInstance().getJsessionId();
		titleView = (TextView)findViewById(R.id.action_bar_title);
		containerLayout = (RelativeLayout)findViewById(R.id.layout_container);
		url = getIntent().getStringExtra("url");
		type = getIntent().getStringExtra("type");
		if(url == null){
			finish();
		}

		// The bottom container is shown when no type is given or the type is "jobManage"; for
		// other types it keeps the visibility set in the layout.
		if (type==null || type.equals("jobManage")) {
			containerLayout.setVisibility(View.VISIBLE);
		}
		if (type != null && type.equals("assessReport")) {
			titleView.setText(AssessActivitysType.考核排名.toString());
		}
		LogUtils.logInfo(tag , "sfq-newUrl:"+url);

		String domain;
		if (Settings.getInstance().isNetModel()) {
			domain = ServerUrls.webAppIndexUrl;
		} else {
			domain = ServerUrls.devAppIndexUrl;
		}
		// The WebView must exist before either session path below runs, since both are handed this
		// activity.
		initWebView(url);
		if (userId == null) {
			String userName = ObtetorApplication.getInstance().getUserName();
			final String md5Pwd = Settings.getInstance().getMd5Pwd();
			// Logs in with the stored user name and MD5 password hash, and WebSessionCallback gets
			// the outcome. Without both values, the user is sent to LoginActivity and this screen
			// closes.
			if (userName != null && md5Pwd != null) {
				AppHolder.getInstance().getObtetorManager().login(userName, md5Pwd, new WebSessionCallback(SearchWebviewActivity.this));
			
			} else {
				Intent intent = new Intent(SearchWebviewActivity.this, LoginActivity.class);
				startActivity(intent);
				finish();
			}
		} else {

			SearchWebviewActivity.this.runOnUiThread(new WebSessionRunner(SearchWebviewActivity.this));
		
		}
	}

	@Override
	protected void onDestroy() {
		if ((loadingDialog != null) && loadingDialog.isLoadingShowing()) {
			loadingDialog.dismissLoading();
			loadingDialog = null;
		}
		File cacheDir = this.getCacheDir();
		long removeBeforeThisTime = System.currentTimeMillis();
		// The cutoff is the moment of destruction, so the whole cache folder falls before it.
		CacheCleaner.clearCacheFolder(cacheDir, removeBeforeThisTime);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Once a page has loaded, its own title replaces the title bar text on every resume.
		String title = webView.getTitle();
		if(!TextUtils.isEmpty(title)){
			titleView.setText(title);
		}
	}
}
