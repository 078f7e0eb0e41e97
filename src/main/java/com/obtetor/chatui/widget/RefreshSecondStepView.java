/*
 * Reserves space shaped like the refresh_step image but does not draw it. Width comes from the
 * measure spec or the image's own width, and height keeps the image's width-to-height ratio.
 */
package com.obtetor.chatui.widget;

import com.obtetor.chatui.R;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;

public class RefreshSecondStepView extends View  {


    private Bitmap image;

    public RefreshSecondStepView(Context context) {
        super(context);
        loadImage();
    }

    public RefreshSecondStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadImage();
    }

    public RefreshSecondStepView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadImage();
    }

    /**
      * @TODO 设置setMeasuredDimension中所需参数值
      */
    private int measureDimension(int measureSpec) {
        int result;
        int specSize = MeasureSpec.getSize(measureSpec);
        int specMode = MeasureSpec.getMode(measureSpec);

        // EXACTLY takes the spec size, AT_MOST takes the smaller of image width and limit, and
        // UNSPECIFIED takes the image width.
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            result = image.getWidth();
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }

        return result;
    }

    /**
     * @TODO 加载图片
     */
    private void loadImage() {
        image = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.refresh_step));
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is width*imageHeight/imageWidth, so a 200x50 image at width 100 measures 100x25.
        setMeasuredDimension(measureDimension(widthMeasureSpec), measureDimension(widthMeasureSpec) * image.getHeight() / image.getWidth());
    }

}
