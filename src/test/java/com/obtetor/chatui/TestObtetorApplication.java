package com.obtetor.chatui;

import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.database.ChatDatabaseDao;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.parse.ParseTestReset;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Map;

import org.robolectric.TestLifecycleApplication;

/**
 * The app under the tests (robolectric.properties). Robolectric makes a new Application for each
 * test in one process, while the app sets up Parse, its settings, its database and the chat
 * service (the stand-in keeps its sessions, listeners and data in the process) once per process:
 * after each test they are let go, as at the end of a process, so that the next test starts as a
 * new process does.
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
            field(Settings.class, "instance").set(null, null);
            field(EMChatManager.class, "instance").set(null, null);
            ((Map<?, ?>) field(EMGroupManager.class, "groups").get(EMGroupManager.getInstance())).clear();
            ((Collection<?>) field(EMGroupManager.class, "listeners").get(EMGroupManager.getInstance())).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
