/*
 * Hosts the web page given in the "url" extra inside a SwipeWebview, with a JavaScript bridge and
 * result handlers for picking pictures and a teacher. onCreate sets the title from the "type"
 * extra and configures the WebView in initWebView. It then posts WebviewSessionRunnable when a
 * session id is stored, or logs in again with the saved user name and MD5 password through
 * SessionIdCallback, and opens LoginActivity when no credentials exist. Picked pictures are
 * compressed and uploaded on background threads that share one loading dialog; a picked teacher is
 * handed back by running a JavaScript callback. Closing destroys the WebView and clears expired
 * cache files.
 */
package com.obtetor.chatui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.TextView;

import com.obtetor.applib.boyuyunmanager.CommonJsToJava;
import com.obtetor.applib.boyuyunmanager.JsAlertWebChromeClient;
import com.obtetor.applib.boyuyunmanager.PageWebViewClient;
import com.obtetor.applib.parser.AppHolder;
import com.obtetor.applib.parser.CacheCleaner;
import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.ObtetorApplication;
import com.obtetor.chatui.R;
import com.obtetor.chatui.ServerUrls;
import com.obtetor.chatui.utils.ImageCompressUtils;
import com.obtetor.chatui.utils.TitleBarUtils;
import com.obtetor.chatui.widget.view.LoadingDialog2;
import com.obtetor.chatui.widget.view.SwipeWebview;

import org.json.JSONObject;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class CommonWebviewActivity extends BaseActivity {
    SwipeWebview webView;
    
    private WebSettings webSettings;
    static final String TAG = CommonWebviewActivity.class.getSimpleName();
    LoadingDialog2 progressDialog;
    private PageWebViewClient webViewClient;
    private JsAlertWebChromeClient webChromeClient;
    int counter;
    private TextView titleView;
    /**
     * Request codes; onActivityResult handles only 102 and 103.
     */
    private static int REQUEST_PICK_ONE = 101;
    private LayoutInflater layoutInflater = null;
    private static int REQUEST_SELECT_PICTURES = 102;
    private static int REQUEST_SELECT_TEACHER = 103;
    /**
     * Number of pictures in the latest upload batch, set before those uploads start.
     */
    private int selectedCount = 0;
    private List selectedItems = new ArrayList();
    /**
     * Session id read in onCreate; null means a fresh login is needed before the page session can
     * be set up.
     */
    String token;
    String url = null;
    private ArrayList selectedPictures = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_main);
        TitleBarUtils.setupTitleBar(this);
        layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        token = Settings.getInstance().getJsessionId();
        titleView = (TextView) findViewById(R.id.title);
        
        url = getIntent().getStringExtra("url");
        String type = getIntent().getStringExtra("type");
        
        // Any other type leaves the layout's title in place; onResume later replaces it with the
        // page title when one exists.
        if(!TextUtils.isEmpty(type) && type.equals("assess_list")){
            titleView.setText("");
        }else if(!TextUtils.isEmpty(type) && type.equals("approve")){
            titleView.setText(getString(R.string.approve));
        }else if(!TextUtils.isEmpty(type) && type.equals("notice")){
            titleView.setText(getString(R.string.notice));
        }
        
        if(url == null){
            finish();
        }
        Log.v(TAG,"dev-newUrl:"+url);
        final String rootUrl;
        if(Settings.getInstance().isNetModel()){
            rootUrl = ServerUrls.webAppIndexUrl;
        }else{
            rootUrl = ServerUrls.devAppIndexUrl;
        }
        
        initWebView(url);
        
        if (token == null) {// 免登陆错误了！调用正常登陆
            String username = ObtetorApplication.getInstance().getCurrentUserName();
            String password = Settings.getInstance().getMd5Pwd();
            if (username != null && password != null) {
                // The stored MD5 password is sent rather than a plain one; SessionIdCallback
                // receives the login result.
                AppHolder.getInstance().getObtetorManager().login(username, password, new SessionIdCallback(this));
            } else {
                // With no saved user name or password the user must log in manually, and this
                // screen closes.
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            }
        } else {
            runOnUiThread(new WebviewSessionRunnable(this));
        }
        
    }

    /**
     * 初始化webview
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(String newUrl) {
        webView = (SwipeWebview) findViewById(R.id.webView);
        // The dialog cannot be cancelled by the user, so it stays up until code dismisses it;
        // PageWebViewClient receives it below for that purpose.
        progressDialog = new LoadingDialog2(CommonWebviewActivity.this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(ObtetorApplication.getInstance().getString(R.string.loading2));
        progressDialog.show();
        // 不使用缓存：
        webView.clearCache(true);
        webView.clearHistory();
        // The client gets the token, dialog and title view, so page loads can use the session and
        // update the heading.
        webViewClient = new PageWebViewClient(this, newUrl, token, webView, progressDialog, titleView);
        webChromeClient = new JsAlertWebChromeClient(this);

        // 获取webview设置属性
        webSettings = webView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 不使用缓存
        webSettings.setJavaScriptEnabled(true);// 支持js
        webSettings.setPluginState(WebSettings.PluginState.ON);// 支持插件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 设置js可以直接打开窗口，如window.open()，默认为false
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置滚动条样式为外层覆盖
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setWebChromeClient(webChromeClient);
        // 设置js调用java接口
        CommonJsToJava commonjsToJava = new CommonJsToJava(this, layoutInflater,webView);
        // Page scripts reach CommonJsToJava through the global object named jstojava.
        webView.addJavascriptInterface(commonjsToJava, "jstojava");
        webView.setWebViewClient(webViewClient);
        // 支持js
        webSettings.setJavaScriptEnabled(true);
        // 设置webview的滚动监听
        webView.setOnScrollChangeListener(new WebviewScrollAdapter(this));
        
        
        // Webview中下拉刷新
        webView.setOnSwipeListener(new WebviewRefreshListener(this));
    }

    /**
     * 上传单张照片
     * 
     */
    private void uploadPictures(String filePath, final LoadingDialog2 dialog, String divId) {
        String newFilePath = "";
        // A null or empty path only closes the dialog; nothing is uploaded.
        if (filePath == null || TextUtils.isEmpty(filePath)) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            return;
        }
        // 先压缩图片
        try {
            // Compression writes a new file and that path, not the original, is uploaded; on
            // FileNotFoundException the dialog is closed and no upload starts.
            newFilePath = ImageCompressUtils.compressAndSaveBitmap(filePath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            return;
        }
        // 上传到服务器
        new Thread(new WebviewUploadRunnable(this, newFilePath, dialog, divId)).start();
    }

    final void loadUrl(String url){
        Log.v(TAG, "dev-297>>" + url);
        webView.loadUrl(url);
    }
    
    public void back(View view) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_SELECT_PICTURES) {
            if (resultCode == RESULT_OK) {
                // divId names the page element the pictures belong to and travels with each
                // upload.
                String divId = data.getStringExtra("divId");
                selectedItems.clear();
                selectedPictures.clear();
                // The field is replaced by the list from the result, so the clear above only
                // empties the previous list.
                selectedPictures = (ArrayList) data.getSerializableExtra("intent_selected_picture");
                if (selectedPictures != null && selectedPictures.size() > 0) {
                    // A new dialog replaces the field's previous one and is passed to every upload
                    // in this batch.
                    progressDialog = new LoadingDialog2(CommonWebviewActivity.this);
                    progressDialog.setCancelable(false);
                    progressDialog.setMessage(ObtetorApplication.getInstance().getString(R.string.loading2));
                    progressDialog.show();
                    selectedCount = selectedPictures.size();
                    for (String filePath : (ArrayList<String>) selectedPictures) {
                        Log.v(TAG, "dev-filePath:" + filePath);
                        uploadPictures(filePath, progressDialog, divId);
                    }
                }
            } else {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }
        if (requestCode == REQUEST_SELECT_TEACHER) {
            if (resultCode == RESULT_OK) {
                String teacherId = data.getStringExtra("teacherId");
                String name = data.getStringExtra("name");
                if(!TextUtils.isEmpty(name) && !TextUtils.isEmpty(teacherId)){
                    Log.v(TAG,"dev--:"+teacherId);
                    // 使用script脚本传值，参数转义为JS字符串
                    webView.loadUrl("javascript:setValue['approve'].callback(" + JSONObject.quote(teacherId) + "," + JSONObject.quote(name) + ")");
                }
            } else {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {// 重写组件中的按钮的点击事件
        // Both branches destroy the WebView and close the screen; only the second also dismisses
        // the dialog. The key event is still passed to the superclass afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.destroy();
                finish();
            } else if (!webView.canGoBack()) {
                // 页面返回时 = 结束进度条显示
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
                webView.destroy();
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On return to this screen, shows the loaded page's own title when it has one.
        String viewTitle = webView.getTitle();
        if(!TextUtils.isEmpty(viewTitle)){
            titleView.setText(viewTitle);
        }
    }

    @Override
    protected void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        webView.destroy();
        // Deletes cache files judged expired at the current time, after the WebView has been
        // destroyed.
        CacheCleaner.clearExpired(getCacheDir(),System.currentTimeMillis());
        super.onDestroy();
    }

}
