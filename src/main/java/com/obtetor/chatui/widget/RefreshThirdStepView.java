/*
 * Measures itself from the refresh_step image's width and aspect ratio and has no drawing code of
 * its own.
 */
package com.obtetor.chatui.widget;

import com.obtetor.chatui.R;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;

public class RefreshThirdStepView extends View  {

    private Bitmap image;

    public RefreshThirdStepView(Context context) {
        super(context);
        loadImage();
    }

    public RefreshThirdStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadImage();
    }

    public RefreshThirdStepView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadImage();
    }

    /**
     * Returns the spec size under EXACTLY, and otherwise the image width, capped by the spec size
     * under AT_MOST. For example, a 90-px image under AT_MOST 300 stays 90.
     */
    private int measureDimension(int measureSpec) {
        int result;
        int specSize = MeasureSpec.getSize(measureSpec);
        int specMode = MeasureSpec.getMode(measureSpec);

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

    private void loadImage() {
        image = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.refresh_step));
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is derived from the measured width in integer arithmetic, which drops fractions:
        // width 7 for a 3x2 image gives 7*2/3 = 4.
        setMeasuredDimension(measureDimension(widthMeasureSpec), measureDimension(widthMeasureSpec) * image.getHeight() / image.getWidth());
    }

}
