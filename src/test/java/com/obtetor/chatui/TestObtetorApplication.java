package com.obtetor.chatui;

import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.database.ChatDatabaseDao;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.parse.ParseTestReset;

import campus.server.CampusServer;
import campus.server.CampusServerReset;

import java.io.IOException;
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
 * new process does. The school server stand-in on this machine is up for every test, and the app
 * is set to its development host (the app's own switch, SETTING_NET_MODEL); after each test the
 * server's store is put back to its seed.
 */
public class TestObtetorApplication extends ObtetorApplication implements TestLifecycleApplication {

    @Override
    public void onCreate() {
        try {
            CampusServer.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        getSharedPreferences("saveInfo", MODE_PRIVATE).edit().putBoolean("SETTING_NET_MODEL", false).commit();
        super.onCreate();
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        awaitWorkers();
        ParseTestReset.reset();
        ChatDatabaseDao.getInstance().close();
        ImageLoader.getInstance().destroy();
        try {
            field(Settings.class, "instance").set(null, null);
            field(EMChatManager.class, "instance").set(null, null);
            ((Map<?, ?>) field(EMGroupManager.class, "groups").get(EMGroupManager.getInstance())).clear();
            ((Collection<?>) field(EMGroupManager.class, "listeners").get(EMGroupManager.getInstance())).clear();
            CampusServerReset.reset(); // which gives the chat service the seed's groups again
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Waits (a few seconds at most) for the app's worker threads to finish what the test started,
     * e.g. a request still under way, so that it does not land in the next test.
     */
    private static void awaitWorkers() {
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; ) {
            if (!workerBusy()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static boolean workerBusy() {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement frame : thread.getValue()) {
                String type = frame.getClassName();
                if (thread.getKey() != Thread.currentThread() && (type.startsWith("com.obtetor.")
                        || type.startsWith("com.easemob.") || type.startsWith("org.ksoap2."))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
