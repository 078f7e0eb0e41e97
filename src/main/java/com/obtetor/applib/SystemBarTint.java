/*
 * Adds tint strips behind an activity's translucent status and navigation bars. The constructor
 * works out which bars are translucent from the theme attributes and the window flags. It asks
 * SystemBarConfig for bar sizes and placement, then adds a hidden colored View to the decor view
 * for each translucent bar. setTintResource and setTintVisible later act only on the status strip,
 * and only when it was created.
 */
package com.obtetor.applib;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

public class SystemBarTint {

	/** ABSTRACT（摘要） **/
	//提供接口，修改APP中状态栏的相关样式
	//主要包括：透明状态栏、沉浸式状态栏等
	
	private final SystemBarConfig tintConfig;
    private boolean translucentStatus;
    private boolean translucentNavigation;
    private View statusTintView;
    private View navTintView;
    private boolean tintVisible;
    /**
     * Value of the qemu.hw.mainkeys system property, read once when the class loads. It stays null
     * below API 19 or when the reflective lookup fails for any reason.
     */
    static String navKeyProperty;
    
    static {
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                Class c = Class.forName("android.os.SystemProperties");
                Method get = c.getDeclaredMethod("get", new Class[]{String.class});
                get.setAccessible(true);
                navKeyProperty = (String)get.invoke((Object)null, new Object[]{"qemu.hw.mainkeys"});
            } catch (Throwable e) {
                navKeyProperty = null;
            }
        }

    }
    
    /**
     * Theme attributes and window flags are read only on API 19 and up. Below that both
     * translucency flags stay false, so no tint views are added.
     */
    @TargetApi(19)
	public SystemBarTint(Activity activity) {
        Window win = activity.getWindow();
        ViewGroup decorViewGroup = (ViewGroup)win.getDecorView();
        if(Build.VERSION.SDK_INT >= 19) {
            TypedArray a1 = activity.obtainStyledAttributes(new int[]{android.R.attr.windowTranslucentStatus,
                    android.R.attr.windowTranslucentNavigation});

            try {
                this.translucentStatus = a1.getBoolean(0, false);
                this.translucentNavigation = a1.getBoolean(1, false);
            } finally {
                a1.recycle();
            }

            WindowManager.LayoutParams winParams = win.getAttributes();
            // A window flag set at runtime forces the matching translucency on even when the theme
            // said false. These checks can only turn a flag on, never off.
            int bits = 67108864;
            if((winParams.flags & bits) != 0) {
                this.translucentStatus = true;
            }

            bits = 134217728;
            if((winParams.flags & bits) != 0) {
                this.translucentNavigation = true;
            }
        }

        this.tintConfig = new SystemBarConfig(activity, this.translucentStatus, this.translucentNavigation);
        // Without a navigation bar the navigation flag is dropped after the config was built with
        // it. No navigation strip is added, and the status strip gets no right margin.
        if(!this.tintConfig.hasNavigationBar()) {
            this.translucentNavigation = false;
        }

        if(this.translucentStatus) {
            this.addStatusTint(activity, decorViewGroup);
        }

        if(this.translucentNavigation) {
            this.addNavigationTint(activity, decorViewGroup);
        }

    }
    
    /**
     * Creates a full-width status strip as tall as the config's status bar height and adds it
     * hidden. When a translucent navigation bar sits at the side, a right margin equal to that
     * bar's width keeps the strip off it.
     */
    private void addStatusTint(Context context, ViewGroup container) {
        this.statusTintView = new View(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, this.tintConfig.getStatusBarHeight());
        params.gravity = 48;
        if(this.translucentNavigation && !this.tintConfig.isNavigationAtBottom()) {
            params.rightMargin = this.tintConfig.getNavigationBarWidth();
        }

        this.statusTintView.setLayoutParams(params);
        this.statusTintView.setBackgroundColor(-1728053248);
        this.statusTintView.setVisibility(View.GONE);
        container.addView(this.statusTintView);
    }

    private void addNavigationTint(Context context, ViewGroup container) {
        this.navTintView = new View(context);
        FrameLayout.LayoutParams params;
        // A bottom navigation bar gets a strip sized by its height; otherwise the strip is sized
        // by the bar's width.
        if(this.tintConfig.isNavigationAtBottom()) {
            params = new FrameLayout.LayoutParams(-1, this.tintConfig.getNavigationBarHeight());
            params.gravity = 80;
        } else {
            params = new FrameLayout.LayoutParams(this.tintConfig.getNavigationBarWidth(), -1);
            params.gravity = 5;
        }

        this.navTintView.setLayoutParams(params);
        this.navTintView.setBackgroundColor(-1728053248);
        this.navTintView.setVisibility(View.GONE);
        container.addView(this.navTintView);
    }

    /**
     * statusTintView exists only when translucentStatus is true, so the check keeps these calls
     * off a null view.
     */
    public void setTintResource(int resId) {
        if(this.translucentStatus) {
            this.statusTintView.setBackgroundResource(resId);
        }

    }
    
    public void setTintVisible(boolean visible) {
        this.tintVisible = visible;
        if(this.translucentStatus) {
            this.statusTintView.setVisibility(visible?View.VISIBLE:View.GONE);
        }

    }
}
