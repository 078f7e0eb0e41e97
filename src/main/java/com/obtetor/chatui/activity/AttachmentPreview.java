/*
 * Shows the page from the "linkUrl" extra in a SwipeWebview with zoom and a fit-to-width layout.
 * onCreate reads the extra before initWebView. initWebView builds a non-cancelable loading dialog,
 * hands it to PageWebViewClient with an empty session id, sets up the WebView and loads the URL.
 * The back button and back key jump up to six steps back in history and clear it; without history
 * both finish the activity. onDestroy closes the dialog, destroys the WebView and clears the cache
 * directory.
 */
package com.obtetor.chatui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtetor.applib.boyuyunmanager.JsAlertWebChromeClient;
import com.obtetor.applib.boyuyunmanager.PageWebViewClient;
import com.obtetor.applib.parser.CacheCleaner;
import com.obtetor.chatui.ObtetorApplication;
import com.obtetor.chatui.R;
import com.obtetor.chatui.widget.view.LoadingDialog2;
import com.obtetor.chatui.widget.view.SwipeWebview;

public class AttachmentPreview extends BaseActivity {
    private SwipeWebview webView;
    private PageWebViewClient webViewClient;
    private JsAlertWebChromeClient chromeClient;
    private WebSettings webSettings;
    private LoadingDialog2 loadingDialog;
    private TextView titleView;
    private String linkUrl;

    private RelativeLayout overlayLayout;
    private static final String TAG = AttachmentPreview.class.getSimpleName();

    private void initWebView() {

        titleView = (TextView) findViewById(R.id.headerText);
        webView = (SwipeWebview) findViewById(R.id.webview);
        overlayLayout = (RelativeLayout) findViewById(R.id.buttonLayout);
        // The button overlay in this layout stays hidden for previews.
        overlayLayout.setVisibility(View.GONE);
        loadingDialog = new LoadingDialog2(this);
        loadingDialog.setCancelable(false);
        loadingDialog.setMessage(ObtetorApplication.getInstance().getString(R.string.loading_page));
        loadingDialog.show();
        // set webview
        webViewClient = new PageWebViewClient(this, linkUrl, "", webView, loadingDialog, titleView);
        chromeClient = new JsAlertWebChromeClient(this);

        webSettings = webView.getSettings();

        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // A wide viewport with overview mode starts the page zoomed out to fit the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);

        // Built-in controls plus zoom support let the user pinch-zoom the document.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);

        webSettings.setDefaultTextEncodingName("utf-8");

        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(webViewClient);

        // enable javascript
        webSettings.setJavaScriptEnabled(true);

        // add listeners
        webView.setOnScrollChangeListener(new NoOpScrollListener(this));
        webView.setOnSwipeListener(new WebviewRefreshListener(this));

        webView.loadUrl(linkUrl);

    }

    /**
     * Offsets -6 to -1 are tried in order. With two pages of back history, -6 to -3 fail and -2
     * returns to the first page.
     */
    private int maxBackSteps = -6;

    /*
     * for back button clicked
     */
    public void back(View view) {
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attachment_preview);

        linkUrl = getIntent().getStringExtra("linkUrl");
        Log.v(TAG, "sfq->>linkUrl:" + linkUrl);
        initWebView();
    }

    @Override
    protected void onDestroy() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        if (webView != null) {
            webView.destroy();
            webView = null;
        }

        // clean cache files
        CacheCleaner.clearCache(AttachmentPreview.this.getCacheDir(), System.currentTimeMillis());
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With history, back jumps within maxBackSteps. Without history, it dismisses the dialog,
        // destroys the WebView and finishes. super.onKeyDown runs only in the latter case.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            for (int x = maxBackSteps; x < 0; x++) {
                if (webView.canGoBackOrForward(x)) {
                    webView.goBackOrForward(x);
                    webView.clearHistory();
                    break;
                }
            }
            return true;

        } else if (keyCode == KeyEvent.KEYCODE_BACK && !webView.canGoBack()) {
            // The key path closes the dialog itself before destroying the WebView and finishing.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            webView.destroy();
            finish();
        }

        // Keys other than back also reach this call.
        return super.onKeyDown(keyCode, event);
    }

}
