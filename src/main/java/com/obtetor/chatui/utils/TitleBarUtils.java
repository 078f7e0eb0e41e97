package com.obtetor.chatui.utils;

import android.app.Activity;
import android.os.Build;

import com.obtetor.applib.SystemBarTint;
import com.obtetor.applib.parser.AppUtils;
import com.obtetor.chatui.R;

/**
 * Tints the status bar behind a screen's title bar, as the screens that do it by hand do.
 */
public class TitleBarUtils {

    public static void setupTitleBar(Activity activity) {
        setupTitleBarWithLayout(activity, R.color.normal_blue);
    }

    public static void setupTitleBarWithLayout(Activity activity, int colorRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppUtils.setFullScreen(activity, true);
        }
        SystemBarTint tint = new SystemBarTint(activity);
        tint.setTintVisible(true);
        tint.setTintResource(colorRes);
    }
}
