// Stand-in for the chat SDK (not served): size conversion by the screen's font scale.
package com.easemob.util;

import android.content.Context;

public class DensityUtil {
    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
