package com.obtetor.applib.boyuyunmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.obtetor.applib.parser.Settings;
import com.obtetor.applib.parser.StringUtils;
import com.obtetor.chatui.ServerUrls;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.ksoap2.serialization.SoapObject;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import campus.server.CampusServer;

/**
 * A SOAP request from SoapRequestManager goes over the kSOAP2 stand-in to the school server
 * stand-in and its return value comes back to the callback, as the app's callbacks read it.
 */
@RunWith(RobolectricTestRunner.class)
public class SoapRequestManagerTest {

    /** Keeps what SoapCallTask hands the callback. */
    public static class Result implements SoapResultCallback {
        final CountDownLatch done = new CountDownLatch(1);
        SoapObject value;

        public void onSoapResult(SoapObject result) {
            value = result;
            done.countDown();
        }

        public SoapObject await() throws InterruptedException {
            assertTrue("no answer", done.await(20, TimeUnit.SECONDS));
            return value;
        }
    }

    /** The school server on this machine, and the app in the mode that uses its devHost. */
    public static void useCampusServer() throws Exception {
        CampusServer.start();
        Context app = RuntimeEnvironment.getApplication();
        Settings.init(app);
        app.getSharedPreferences("saveInfo", Context.MODE_PRIVATE).edit().putBoolean("SETTING_NET_MODEL", false).commit();
    }

    @Before
    public void setUp() throws Exception {
        useCampusServer();
    }

    @Test
    public void loginRoundTripHandsTheReturnValueToTheCallback() throws Exception {
        Result result = new Result();
        new SoapRequestManager().login("zhanglaoshi", StringUtils.md5Hex("123456"), result);

        JSONObject answer = new JSONObject(result.await().getProperty(0).toString());
        assertEquals("200", answer.getString("statusCode"));
        assertEquals("t1001", answer.getJSONObject("user").getString("id"));
        assertEquals("教师", answer.getJSONObject("user").getString("userType"));
    }

    @Test
    public void aSoapFaultGivesTheCallbackNull() throws Exception {
        Result result = new Result();
        new SoapRequestManager().sendSoapRequest("noSuchOperation", ServerUrls.imNamespace, ServerUrls.devUserService,
                new HashMap(), result);

        assertNull(result.await());
    }
}
