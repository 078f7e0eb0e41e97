/*
 * Signs a teacher in, opens the explore tab, and then opens web screens from its tiles. Each test
 * waits until the screen's web view has loaded a URL and checks that URL. It then fetches the same
 * page over HTTP with the cookie the web view holds, to check that the session really serves
 * content. The homework test drives the page's JavaScript bridge into the picture viewer and pages
 * through it. The last test feeds the web view client the login page address and expects the
 * session cleared and the screen restarted on its own page.
 */
package com.obtetor.chatui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.webkit.CookieManager;
import android.widget.TextView;

import com.obtetor.applib.boyuyunmanager.CommonJsToJava;
import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.R;
import com.obtetor.chatui.ServerUrls;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The web pages of the explore tab, for a teacher signed in on the login screen: each screen gets
 * a school session, hands it to the web view as a cookie and loads its page; the pages' script
 * bridge answers them, e.g. with the picture viewer, which pages through the school's pictures.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    /**
     * Set before each test by signIn; the tiles and started intents are all read from this
     * activity.
     */
    private MainActivity main;

    @Before
    public void signIn() throws Exception {
        main = SignIn.as("zhanglaoshi").get();
        main.findViewById(R.id.btn_search).performClick();
        SignIn.idle();
    }

    /** The page a web view shows for the URL it loaded, fetched with the cookie it holds. */
    private static String page(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Redirects are not followed, so a session bounced to a login page shows up as a non-200
        // code and fails the assertion.
        connection.setInstanceFollowRedirects(false);
        // The cookie is whatever the web view's CookieManager holds for this URL. A page that
        // loads here proves the session given to the web view works.
        connection.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(url));
        assertEquals(200, connection.getResponseCode());
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the stream, which ends the loop. Bytes are collected
            // and decoded as UTF-8 only once the whole body has been read.
            for (int n; (n = in.read(buffer)) > 0; )
                body.write(buffer, 0, n);
        }
        return body.toString("UTF-8");
    }

    private static String awaitLoaded(final android.webkit.WebView webView) throws Exception {
        // The waitFor result is ignored here. If the condition never holds, this returns null and
        // the caller's equality check fails.
        SignIn.waitFor(() -> shadowOf(webView).getLastLoadedUrl() != null);
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void theNoticeTileLoadsTheNoticeListWithTheTeachersSession() throws Exception {
        main.findViewById(R.id.search_notice).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        NoticeWebviewActivity notices = Robolectric.buildActivity(NoticeWebviewActivity.class, opened).setup().get();

        assertEquals(ServerUrls.devNoticeListUrl, awaitLoaded(notices.webView));
        // The screen's username field is expected to hold the cookie string, beginning with the
        // session cookie's name.
        assertTrue(notices.username.startsWith("JSESSIONID="));
        String html = page(ServerUrls.devNoticeListUrl);
        assertTrue(html, html.contains("周五下午召开家长会。"));
    }

    @Test
    public void theHomeworkTileLoadsTheTeachersListAndThePagesBridgeOpensItsImages() throws Exception {
        // The tile is found by a numeric view id. It must match the generated resource id, which
        // can move when the resources change.
        main.findViewById(2131624510).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        SearchWebviewActivity homework = Robolectric.buildActivity(SearchWebviewActivity.class, opened).setup().get();

        String url = ServerUrls.devHost + "/Homework_mobile_teacher_list.do";
        assertEquals(url, awaitLoaded(homework.webView));
        String html = page(url);
        assertTrue(html, html.contains("背诵《静夜思》。"));

        // the page's image gallery calls jstojava.openImage(urls, index)
        CommonJsToJava bridge = (CommonJsToJava) shadowOf(homework.webView).getJavascriptInterface("jstojava");
        // The URLs are passed comma-joined with a zero-based index. Index 1 of two images gives
        // the one-based indicator "2/2".
        bridge.openImage(ServerUrls.devHost + "/upload/homework/dy2.jpg," + ServerUrls.devHost + "/upload/homework/b.jpg", 1);
        final ShowWebImageActivity images = Robolectric.buildActivity(ShowWebImageActivity.class,
                shadowOf(homework).getNextStartedActivity()).setup().get();
        TextView indicator = (TextView) images.findViewById(R.id.page_indicator);
        assertEquals("2/2", indicator.getText().toString());
        // The first image is expected to load even though the pager opens on the second one.
        assertTrue("the first picture was not loaded from the server",
                SignIn.waitFor(() -> images.gestureImages[0].getDrawable() != null));
        // the server's picture is a 64 x 64 square
        assertEquals(64, ((BitmapDrawable) images.gestureImages[0].getDrawable()).getBitmap().getWidth());
        ((ViewPager) images.findViewById(R.id.view_pager)).setCurrentItem(0);
        assertEquals("1/2", indicator.getText().toString());
    }

    @Test
    public void anExpiredSessionReopensTheScreenOnItsPageForANewSession() throws Exception {
        main.findViewById(R.id.search_notice).performClick();
        NoticeWebviewActivity notices = Robolectric.buildActivity(NoticeWebviewActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        awaitLoaded(notices.webView);

        // the school answers an expired session with its login page
        shadowOf(notices.webView).getWebViewClient().shouldOverrideUrlLoading(notices.webView, ServerUrls.devHost + "/index.jsp");

        assertNull(Settings.getInstance().getJsessionId());
        Intent reopened = shadowOf(notices).getNextStartedActivity();
        assertEquals(NoticeWebviewActivity.class.getName(), reopened.getComponent().getClassName());
        // The restarted screen carries the notice list URL in its "url" extra, so it comes back on
        // the same page with a fresh session.
        assertEquals(ServerUrls.devNoticeListUrl, reopened.getStringExtra("url"));
    }
}
