package com.obtetor.chatui;

import com.parse.ParseTestReset;

import java.lang.reflect.Method;

import org.robolectric.TestLifecycleApplication;

/**
 * The app under the tests (robolectric.properties). Robolectric makes a new Application for each
 * test in one process, while the app sets Parse up once per process: after each test Parse is let
 * go, so that the next test's onCreate sets it up again.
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
    }
}
