package com.obtetor.applib;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * The sizes of the system bars of an activity's screen, read from the framework's dimensions, and
 * whether a navigation bar is there and where.
 */
public class SystemBarConfig {
    private final int statusBarHeight;
    private final int navigationBarHeight;
    private final int navigationBarWidth;
    private final boolean hasNavigationBar;
    private final boolean inPortrait;
    private final float smallestWidthDp;

    public SystemBarConfig(Activity activity, boolean translucentStatus, boolean translucentNavigation) {
        Resources res = activity.getResources();
        inPortrait = res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        DisplayMetrics metrics = res.getDisplayMetrics();
        smallestWidthDp = Math.min(metrics.widthPixels, metrics.heightPixels) / metrics.density;
        statusBarHeight = getDimension(res, "status_bar_height");
        navigationBarHeight = getDimension(res, inPortrait ? "navigation_bar_height" : "navigation_bar_height_landscape");
        navigationBarWidth = getDimension(res, "navigation_bar_width");
        hasNavigationBar = navigationBarHeight > 0 && hasNavBarConfig(res);
    }

    private static int getDimension(Resources res, String name) {
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /**
     * The framework's setting, overridden by the emulator property qemu.hw.mainkeys ("1": hardware
     * keys, no bar).
     */
    private static boolean hasNavBarConfig(Resources res) {
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean show = id > 0 && res.getBoolean(id);
        if ("1".equals(SystemBarTint.navKeyProperty)) {
            show = false;
        } else if ("0".equals(SystemBarTint.navKeyProperty)) {
            show = true;
        }
        return show;
    }

    public int getStatusBarHeight() {
        return statusBarHeight;
    }

    public boolean hasNavigationBar() {
        return hasNavigationBar;
    }

    public int getNavigationBarHeight() {
        return hasNavigationBar ? navigationBarHeight : 0;
    }

    public int getNavigationBarWidth() {
        return hasNavigationBar ? navigationBarWidth : 0;
    }

    /**
     * Tablets and portrait phones have the bar at the bottom; landscape phones at the side.
     */
    public boolean isNavigationAtBottom() {
        return smallestWidthDp >= 600 || inPortrait;
    }
}
