package com.obtetor.chatui.activity;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs the splash screen's start-up loads side by side, one thread each.
 */
class LoadThreadPool extends ThreadPoolExecutor {
    LoadThreadPool(SplashActivity activity) {
        super(4, 4, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
    }
}
