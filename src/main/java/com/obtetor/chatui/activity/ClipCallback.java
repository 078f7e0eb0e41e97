/*
 * Fits the source picture into the clip frame once the clip view reports it is ready. It refreshes
 * the clip view and reads the frame's size and margins. It then scales the bitmap so its shorter
 * side matches the frame and shifts it so its centre sits on the frame's centre, and shows it
 * through the image view's matrix.
 */
package com.obtetor.chatui.activity;

import android.widget.ImageView;

import com.obtetor.chatui.widget.ClipReadyListener;

class ClipCallback implements ClipReadyListener {

    final ClipPictureActivity activity;
    ClipCallback(ClipPictureActivity activity) {
        this.activity = activity;
    }

    // 剪切界面就绪
        @Override
        public void onClipReady() {
            activity.clipView.refresh();
            // 获取剪切界面边长和起始坐标
            int mClipHeight = activity.clipView.getClipHeight();
            int mClipWidth = activity.clipView.getClipWidth();
            int left = activity.clipView.getClipLeftMargin();
            int top = activity.clipView.getClipTopMargin() ;
            int centerPointX = left + mClipWidth / 2;
            int centerPointY = top + mClipHeight / 2;
            int bitmapWidth = activity.sourceBitmap.getWidth();
            int bitmapHeight = activity.sourceBitmap.getHeight();

            float scale;
            // 缩放确保图片不能小于剪切范围
            if (bitmapWidth > bitmapHeight) {
                scale = (mClipHeight * 1.0f) / bitmapHeight;
            } else {
                scale = (mClipWidth * 1.0f) / bitmapWidth;
            }
            // 缩放并让图片居中对齐剪切界面中心点
            float offsetX = bitmapWidth * scale / 2;
            float offsetY = activity.clipView.getCustomTopBarHeight() + bitmapHeight * scale / 2;
            activity.imageView.setScaleType(ImageView.ScaleType.MATRIX);
            // postTranslate is applied after postScale, so the shift uses scaled sizes. The matrix
            // is never reset here, so a second call would stack on the first.
            activity.matrix.postScale(scale, scale);
            activity.matrix.postTranslate(centerPointX - offsetX, centerPointY - offsetY );
            activity.imageView.setImageMatrix(activity.matrix);
            activity.imageView.setImageBitmap(activity.sourceBitmap);
        }
}
