/*
 * Shows the notice list page in a SwipeWebview. onCreate picks the production or development app
 * URL by Settings.isNetModel, syncs the session cookie for it and configures the view. With no
 * stored session id it logs in again, or opens LoginActivity when the name or password is missing;
 * otherwise it runs SessionLoadedTask on the UI thread. Back navigation jumps up to six history
 * steps at once and then clears the history, and onDestroy dismisses the loading dialog and calls
 * CacheCleaner on the cache directory.
 */
package com.obtetor.chatui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.TextView;

import com.obtetor.applib.boyuyunmanager.JsAlertWebChromeClient;
import com.obtetor.applib.boyuyunmanager.PageWebViewClient;
import com.obtetor.applib.parser.AppHolder;
import com.obtetor.applib.parser.CacheCleaner;
import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.ObtetorApplication;
import com.obtetor.chatui.R;
import com.obtetor.chatui.ServerUrls;
import com.obtetor.chatui.utils.ImageAndCookieUtils;
import com.obtetor.chatui.utils.TitleBarUtils;
import com.obtetor.chatui.widget.view.LoadingDialog2;
import com.obtetor.chatui.widget.view.SwipeWebview;

public class NoticeWebviewActivity extends BaseActivity {
	
	static final String TAG = NoticeWebviewActivity.class.getSimpleName();
	private TextView titleView;
	SwipeWebview webView;
	LoadingDialog2 progressDialog;
	private Button actionButton;
	String username;
	private String baseUrl;
	// 返回时向前查找的最大历史步数
	private int historyOffset = -6;
	private JsAlertWebChromeClient webChromeClient;
	private PageWebViewClient webViewClient;
	private WebSettings webSettings;
	
	final void loadUrl(final String url, final String type){
		webView.loadUrl(url);
	}
	

	private void setupWebView(){
		titleView = (TextView) findViewById(R.id.web_title);
		webView = (SwipeWebview) findViewById(R.id.webview);
		actionButton = (Button) findViewById(R.id.btn_create);
		actionButton.setVisibility(View.GONE);
		
		// The dialog is shown before any page loads; it is handed to PageWebViewClient together
		// with the title view.
		progressDialog = new LoadingDialog2(NoticeWebviewActivity.this);
		progressDialog.setCancelEnabled(false);
		progressDialog.setLoadingText(ObtetorApplication.getInstance().getString(R.string.loading_voice));
		progressDialog.showDialog();
		
		// Starts from the development list URL and switches to the production one only when
		// isNetModel is true.
		String url = ServerUrls.devNoticeListUrl;
		final boolean netModel = Settings.getInstance().isNetModel();
		
		// 正式环境和测试环境地址不同
		if(netModel){
			url = ServerUrls.webNoticeListUrl;
		}
		
		webViewClient = new PageWebViewClient(this, url, username, webView, progressDialog, titleView);
		webChromeClient = new JsAlertWebChromeClient(this);
		webSettings = webView.getSettings();
		// 不使用缓存
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		webView.setWebChromeClient(webChromeClient);
		webView.setWebViewClient(webViewClient);
		// 支持Javascript
		webSettings.setJavaScriptEnabled(true);
		webView.setOnScrollChangeListener(new NoOpScrollListener(NoticeWebviewActivity.this));
		webView.setOnSwipeListener(new WebviewPageListener(NoticeWebviewActivity.this));
	}
	
	
	public void back(View view) {
		// Example: with three back entries, offsets -6, -5 and -4 fail and -3 succeeds, returning
		// to the first page before the history list is cleared.
		if (webView.canGoBack()) {
			for(int i=historyOffset; i<0; i++){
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

	@Override  
    public void onBackPressed() {  
        // When canGoBack is true, offset -1 is always reachable, so the method returns before
        // super; when it is false the activity finishes and super.onBackPressed still runs.
        if (webView.canGoBack()) {  
        	for(int i=historyOffset; i<0; i++){
				if (webView.canGoBackOrForward(i)) {
					webView.goBackOrForward(i);
					webView.clearHistory();
					return;
				}
			}   
        } else {  
            finish();  
        }
        super.onBackPressed();  
    }  
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_notice);

        TitleBarUtils.setupTitleBar(this);
        // The session id is stored in username and passed to both the cookie sync and
        // PageWebViewClient.
        username = Settings.getInstance().getJsessionId();
        // 正式环境和测试环境地址不同
		if(Settings.getInstance().isNetModel()){
			baseUrl = ServerUrls.webAppIndexUrl;
		} else{
			baseUrl = ServerUrls.devAppIndexUrl;
		}
        // The cookie is synced before setupWebView attaches the clients, so it is already in place
        // for the pages they load.
        ImageAndCookieUtils.syncCookie(getApplicationContext(), baseUrl, username);
        setupWebView();
		if(username == null){
			final String name = ObtetorApplication.getInstance().getCurrentUserName();
			final String password = Settings.getInstance().getMd5Pwd();
			// 无法获取登录信息时重新登录
			if(name==null || password==null){
				startActivity(new Intent(this, LoginActivity.class));
				finish();
			} else {
				// Credentials are present, so the login result is passed to SessionIdCallback2.
				AppHolder.getInstance().getObtetorManager().login(name, password, new SessionIdCallback2(this));
			}
		} else {
			// 已有会话
			runOnUiThread(new SessionLoadedTask(this));
		}
        
	}
	
	@Override
	protected void onDestroy() {
		// 关闭对话框
		if(progressDialog!=null && progressDialog.isDialogShowing()){
			progressDialog.dismissDialog();
			progressDialog = null;
		}
		// 清理缓存目录
		CacheCleaner.clearCache(getCacheDir(), System.currentTimeMillis());
		
		super.onDestroy();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Copies the current page title into the title bar whenever the screen resumes and the
		// WebView has a non-empty title.
		String title = webView.getTitle();
		if(!TextUtils.isEmpty(title)){
			titleView.setText(title);
		}
	}


}
