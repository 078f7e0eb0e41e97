package com.obtetor.chatui;

import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.database.ChatDatabaseDao;
import com.parse.ParseTestReset;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.robolectric.TestLifecycleApplication;

/**
 * The app under the tests (robolectric.properties). Robolectric makes a new Application for each
 * test in one process, while the app sets up Parse, its settings and its database once per
 * process: after each test they are let go, as at the end of a process, so that the next test's
 * onCreate sets them up again on its own Application.
 */
public class TestObtetorApplication extends ObtetorApplication implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        ParseTestReset.reset();
        ChatDatabaseDao.getInstance().close();
        try {
            Field settings = Settings.class.getDeclaredField("instance");
            settings.setAccessible(true);
            settings.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
