package com.obtetor.applib.boyuyunmanager;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obtetor.chatui.ServerUrls;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.ksoap2.serialization.SoapObject;
import org.robolectric.RobolectricTestRunner;

/**
 * A SOAP request from SoapRequestManager goes over the kSOAP2 stand-in to the school server
 * stand-in, and what comes back is handed to the callback as the app's callbacks read it: the
 * return value (each sign-in of the other tests), or null when the server answers with a fault.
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

        /** The return value the server answered with (JSON). */
        public String answer() throws InterruptedException {
            return await().getProperty(0).toString();
        }
    }

    @Test
    public void aSoapFaultGivesTheCallbackNull() throws Exception {
        Result result = new Result();
        new SoapRequestManager().sendSoapRequest("noSuchOperation", ServerUrls.imNamespace, ServerUrls.devUserService,
                new HashMap(), result);

        assertNull(result.await());
    }
}
