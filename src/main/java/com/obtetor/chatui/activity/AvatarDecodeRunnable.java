/*
 * Compresses a bitmap with the shared image utility, then hands the smaller picture to the
 * person-info activity's upload method, all on whichever thread runs it.
 */
package com.obtetor.chatui.activity;

import android.graphics.Bitmap;

import com.obtetor.chatui.utils.ImageCompressUtils;

class AvatarDecodeRunnable implements Runnable {

    final ConversationPesonInfoActivity activity;
    final Bitmap bitmap;
    AvatarDecodeRunnable(ConversationPesonInfoActivity activity, Bitmap bitmap)
    {
        this.activity = activity;
        this.bitmap = bitmap;
    }
    public void run() {

        Bitmap picture = ImageCompressUtils.compressBitmap(bitmap);

        this.activity.uploadAvatar(picture);
    }
}
