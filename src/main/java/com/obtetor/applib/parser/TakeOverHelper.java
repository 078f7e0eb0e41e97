package com.obtetor.applib.parser;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * The app takes over the incoming call screen with its caller window, which needs the permission
 * to draw over other apps. Where the system grants that per app, the user can revoke it.
 */
public class TakeOverHelper {

    public static boolean isEnabled() {
        return Build.VERSION.SDK_INT >= 23;
    }

    /**
     * True while the system shows calls itself, because the app may not draw over other apps.
     */
    public static boolean isTakenOver(Context context) {
        return !Settings.canDrawOverlays(context);
    }

    /**
     * Opens the system screen where the app's permission to draw over other apps is revoked.
     */
    public static Intent createRevokeIntent(Context context, String packageName) {
        return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + packageName));
    }
}
