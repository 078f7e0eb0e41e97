/*
 * Hosts an approval web page in a SwipeWebview with a JavaScript bridge named "jstojava", and
 * feeds picker results back into that page. onCreate reads the session id from Settings and builds
 * the views first. If the id is null, it logs in with the stored user name and MD5 password, or
 * opens LoginActivity and finishes when either is missing. If the id is present, it runs
 * ApproveRoleRunnable. loadPage copies the session id into a cookie for the host matching the net
 * mode before loading. Picked pictures are compressed and each is uploaded on its own thread under
 * one shared loading dialog. A picked teacher is sent to the page through a javascript: URL.
 */
package com.obtetor.chatui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.obtetor.chatui.utils.ImageAndCookieUtils;
import com.obtetor.chatui.utils.ImageCompressUtils;
import com.obtetor.chatui.utils.LogUtils;
import com.obtetor.chatui.utils.TitleBarUtils;
import com.obtetor.chatui.widget.view.LoadingDialog2;
import com.obtetor.chatui.widget.view.SwipeWebview;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class ApproveActivity extends BaseActivity {

    static final String TAG = ApproveActivity.class.getSimpleName();
    /**
     * Request codes checked in onActivityResult. REQUEST_FILE_PICK and REQUEST_TEACHER have their
     * own branches, and any other code only dismisses the loading dialog.
     */
    public static int REQUEST_DEFAULT = 101;
    public static int REQUEST_FILE_PICK = 102;
    public static int REQUEST_TEACHER = 103;

    SwipeWebview webView;
    private PageWebViewClient webViewClient;
    private JsAlertWebChromeClient chromeClient;
    private WebSettings webSettings;
    private CommonJsToJava jsBridge;
    LoadingDialog2 loadingDialog;

    private LayoutInflater inflater = null;
    private TextView titleView;

    /**
     * Set to the number of pictures in the latest file-pick result.
     */
    private int selectedCount = 0;

    private List pendingList = new ArrayList();
    /**
     * Back navigation tries offsets from -10 up to -1 and takes the first one the WebView accepts,
     * so it lands on the oldest page within ten steps back. With three pages of back history,
     * offsets -10 to -4 fail and -3 returns to the first page.
     */
    private int maxBackSteps = -10;

    private ArrayList selectedPictures = new ArrayList();

    /**
     * Read from Settings in onCreate and may be null; it goes to the cookie sync and to
     * PageWebViewClient.
     */
    String jsessionId;

    int requestCount;

    /**
     * The cookie is synced before loadUrl so the request for url carries the session id; the host
     * switches with Settings' net mode.
     */
    final void loadPage(String url) {

        String host = null;
        if (Settings.getInstance().isNetModel()) {
            host = ServerUrls.NET_COOKIE_HOST;
        } else {
            host = ServerUrls.COOKIE_HOST;
        }
        // sync cookie
        ImageAndCookieUtils.syncCookie(getApplicationContext(), host, jsessionId);

        webView.loadUrl(url);

    }

    /*
     * Compress a selected picture file and upload it on a background thread
     */
    private void uploadFile(final String filePath, final LoadingDialog2 dialog, final String divId) {
        // A null or empty path uploads nothing and only closes the dialog.
        if (filePath != null && !TextUtils.isEmpty(filePath)) {

            String targetPath = "";
            try {
                // The upload sends the compressed copy, not the picked file. If compression
                // reports FileNotFoundException, the shared dialog is closed for the whole batch
                // and this file is skipped.
                targetPath = ImageCompressUtils.compressAndSaveBitmap(filePath);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                return;
            }

            // Each file gets its own thread, so uploads of one batch run in parallel and all share
            // the same dialog and divId.
            Thread uploadThread = new Thread(new UploadRunnable(this, targetPath, dialog, divId));
            uploadThread.start();
        } else {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    private void initViews() {

        webView = (SwipeWebview) findViewById(R.id.webview);
        titleView = (TextView) findViewById(R.id.headerText);
        titleView.setText(getString(R.string.approve_text));
        // The dialog is created and shown before PageWebViewClient is built, so the client
        // receives it together with the title view.
        loadingDialog = new LoadingDialog2(this);
        loadingDialog.setCancelable(false);
        loadingDialog.setMessage(ObtetorApplication.getInstance().getString(R.string.loading_page));
        loadingDialog.show();

        // Same net-mode choice as in loadPage, here picking the approval page URL handed to the
        // client.
        String refreshUrl = Settings.getInstance().isNetModel() ? ServerUrls.NET_APPROVE_URL : ServerUrls.APPROVE_URL;

        webViewClient = new PageWebViewClient(this, refreshUrl, jsessionId, webView,
                loadingDialog, titleView);

        chromeClient = new JsAlertWebChromeClient(this);

        webSettings = webView.getSettings();
        // LOAD_NO_CACHE makes every load fetch from the network rather than reuse cached pages.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setWebChromeClient(chromeClient);

        // add js and java bridge
        jsBridge = new CommonJsToJava(this, inflater, webView);
        // The bridge is constructed with the inflater, which onCreate sets before calling
        // initViews. Page scripts reach the bridge under the global name jstojava.
        webView.addJavascriptInterface(jsBridge, "jstojava");
        webView.setWebViewClient(webViewClient);

        // enable javascript
        webSettings.setJavaScriptEnabled(true);

        // set listeners
        webView.setOnScrollChangeListener(new ApproveScrollListener(this));
        webView.setOnSwipeListener(new ApproveSwipeListener(this));
        webView.setOnLongClickListener(new LongClickConsumer(this));

    }

    /*
     * for back button clicked
     */
    public void back(View view) {
        // Same jump as onBackPressed, followed by clearing the history; with no history at all the
        // button finishes the activity.
        if (webView.canGoBack()) {
            for (int x = maxBackSteps; x < 0; x++) {
                if (webView.canGoBackOrForward(x)) {
                    webView.goBackOrForward(x);
                    webView.clearHistory();
                    break;
                }
            }
        } else {
            finish();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.v(TAG, "sfq-onActivityResult");

        if (requestCode == REQUEST_FILE_PICK) {
            if (resultCode == RESULT_OK) {

                // get divId
                String divId = data.getStringExtra("divId");

                // clear the files
                pendingList.clear();
                selectedPictures.clear();
                // The old list is cleared, then the field is replaced by the extra, which may be
                // null. A null or empty extra starts no upload and leaves any earlier dialog as it
                // was.
                selectedPictures = (ArrayList) data.getSerializableExtra("intent_selected_picture");
                if (selectedPictures != null && selectedPictures.size() > 0) {

                    // A fresh non-cancelable dialog replaces the field and is shared by every
                    // upload in this batch.
                    loadingDialog = new LoadingDialog2(this);
                    loadingDialog.setCancelable(false);
                    String message = ObtetorApplication.getInstance().getString(
                            R.string.uploading_attachment_tip);

                    loadingDialog.setMessage(message);
                    loadingDialog.show();

                    selectedCount = selectedPictures.size();
                    for (String filePath : (ArrayList<String>) selectedPictures) {

                        LogUtils.logInfo(TAG, "sfq-filePath:" + filePath);
                        uploadFile(filePath, loadingDialog, divId);
                    }
                }

            } else {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

        } else if (requestCode == REQUEST_TEACHER) {
            if (resultCode == RESULT_OK) {

                String dvalueId = data.getStringExtra("teacherId");
                String dname = data.getStringExtra("name");
                // Both extras must be non-empty, otherwise the page gets no callback.
                if (!TextUtils.isEmpty(dname) && !TextUtils.isEmpty(dvalueId)) {
                    LogUtils.logInfo(TAG, "sfq--:" + dvalueId);
                    // escape values so they stay inside the JavaScript string literals
                    String safeId = dvalueId.replace("\\", "\\\\").replace("'", "\\'");
                    String safeName = dname.replace("\\", "\\\\").replace("'", "\\'");
                    // Example: id 7 and name a'b produce
                    // javascript:setValue['approve'].callback('7','a\'b').
                    webView.loadUrl("javascript:setValue['approve'].callback('" + safeId + "'," +
                            "'" + safeName + "')");
                }

            } else {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

        } else {

            // Unknown request codes only close a dialog that is still showing, as canceled picks
            // do above.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }

        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // A found jump returns before super.onBackPressed. With no history, both finish and
        // super.onBackPressed run.
        if (webView.canGoBack()) {

            for (int x = maxBackSteps; x < 0; x++) {
                if (webView.canGoBackOrForward(x)) {
                    webView.goBackOrForward(x);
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
        setContentView(R.layout.approve_layout);
        TitleBarUtils.setupTitleBar(this);

        this.inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        jsessionId = Settings.getInstance().getJsessionId();

        initViews();

        // A null id means no session yet. initViews has already run by this point, so the page
        // client was built with that null id.
        if (jsessionId == null) {

            String userName = ObtetorApplication.getInstance().getCurrentUserName();
            String password = Settings.getInstance().getMd5Pwd();
            // Login needs both the current user name and the stored MD5 password; LoginCallback
            // receives the outcome.
            if (userName != null && password != null) {
                LogUtils.logInfo(TAG, "US:" + userName);
                AppHolder.getInstance().getObtetorManager()
                        .login(userName, password, new LoginCallback(this));

            } else {

                // Without stored credentials the user is sent to LoginActivity and this activity
                // finishes.
                Intent login = new Intent(ApproveActivity.this, LoginActivity.class);
                startActivity(login);
                ApproveActivity.this.finish();

            }

        } else {
            // onCreate runs on the UI thread, so runOnUiThread executes ApproveRoleRunnable at
            // once rather than queuing it.
            runOnUiThread(new ApproveRoleRunnable(this));

        }

    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a showing dialog from outliving the activity window.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        // clean cache files
        CacheCleaner.clearCache(ApproveActivity.this.getCacheDir(), System.currentTimeMillis());
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // getTitle may be null before any page loads. TextUtils.isEmpty treats null as empty, so
        // the header keeps its current text then.
        String titleStr = webView.getTitle();
        Log.v(TAG, "sfq-title:" + titleStr);
        if (!TextUtils.isEmpty(titleStr)) {
            titleView.setText(titleStr);
        }
        super.onResume();
    }

}
