package com.obtetor.chatui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The manifest names ObtetorApplication; starting it creates the app's chat helper over the
 * app's data store, and the helper keeps the login the application is given.
 */
@RunWith(RobolectricTestRunner.class)
public class ObtetorApplicationTest {

    @Test
    public void startCreatesTheChatHelper() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ObtetorApplication);
        assertSame(RuntimeEnvironment.getApplication(), ObtetorApplication.getInstance());
        ChatHelper helper = (ChatHelper) com.obtetor.applib.chat.ChatHelper.getInstance();
        assertNotNull(helper.getDataStore());
        assertTrue(helper.getChatModel() instanceof NewMessageNotifier);
        assertNotNull(helper.getGroupManager());

        ObtetorApplication.getInstance().setUserId("t1001");
        assertTrue("t1001".equals(ObtetorApplication.getInstance().getToken()));
        assertTrue("t1001".equals(helper.getUsername()));
    }
}
