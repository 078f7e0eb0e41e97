/*
 * Draws the refresh_step image stretched to the view's size and zoomed about the view's center by
 * a progress factor set from outside. onMeasure sizes the view from the image's aspect ratio,
 * onLayout builds the stretched copy, and onDraw scales the canvas by progress before drawing it,
 * so layout must run before the first draw. setCurrentProgress only stores the value, which takes
 * effect on the next draw.
 */
package com.obtetor.chatui.widget;

import com.obtetor.chatui.R;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class RefreshFirstStepView extends View {


    private Bitmap stepBitmap;//用于测量尺寸的bitmap
    private Bitmap sourceBitmap;//原bitmap
    private Bitmap scaledBitmap;//缩放后的bitmap
    private float progress;
    private int viewWidth;
    private int viewHeight;

    public RefreshFirstStepView(Context context) {
        super(context);
        initBitmaps(context);
    }

    public RefreshFirstStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBitmaps(context);
    }

    public RefreshFirstStepView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initBitmaps(context);
    }

    /**
     * @TODO 设置setMeasuredDimension中所需参数
     */
    private int measureDimension(int measureSpec) {
        int result;
        int specSize = MeasureSpec.getSize(measureSpec);
        int specMode = MeasureSpec.getMode(measureSpec);

        // EXACTLY uses the given size; otherwise the image's own width is used, capped by the
        // limit under AT_MOST. Example: a 120-px-wide image gives 80 under AT_MOST 80 and 120
        // under UNSPECIFIED.
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            result = stepBitmap.getWidth();
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    /**
     * @TODO 加载图片
     */
    private void initBitmaps(Context context) {
        sourceBitmap = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.refresh_step));
        stepBitmap = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.refresh_step));
    }

    /**
     * @TODO 绘制动画
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A progress of 1 draws at full size, 0.5 at half size about the center, and 0 shrinks the
        // image to nothing.
        canvas.scale(progress, progress, viewWidth / 2, viewHeight / 2);
        // The image is shifted down by one sixteenth of the view height, e.g. 10 px for a 160-px
        // view.
        canvas.drawBitmap(scaledBitmap, 0, viewHeight / 16, null);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        scaledBitmap = Bitmap.createScaledBitmap(sourceBitmap, viewWidth, viewHeight, true);
    }

    /**
     * @TODO 设置View的宽和高
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width spec is read; height follows the image's aspect ratio in integer math, so
        // a 120x60 image at width 80 gives 80*60/120 = 40.
        setMeasuredDimension(measureDimension(widthMeasureSpec), measureDimension(widthMeasureSpec) * stepBitmap.getHeight() / stepBitmap.getWidth());
    }

    /**
     * @TODO 设置控件当前进度
     */
    public void setCurrentProgress(float f) {
        this.progress = f;
    }


}
