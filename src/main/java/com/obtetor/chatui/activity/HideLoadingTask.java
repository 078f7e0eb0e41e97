/*
 * UI-thread task posted when the course list is null or empty; it hides both the course section
 * and the class section.
 */
package com.obtetor.chatui.activity;

import android.view.View;

/**
 * 执行界面更新
 */
class HideLoadingTask implements Runnable {
    final CourseListCallback callback;

    HideLoadingTask(CourseListCallback courseListCallback) {
        callback = courseListCallback;
    }

    @Override
    public void run() {
        callback.activity.courseLayout.setVisibility(View.GONE);
        callback.activity.classLayout.setVisibility(View.GONE);
    }
}
