/*
 * Lets the user pan and pinch-zoom a picture under a fixed crop frame, then passes the framed area
 * on as JPEG bytes. onWindowFocusChanged creates the ClipView overlay once, after layout, for the
 * image named by the "ClipPic" extra. onTouch edits a shared Matrix and applies it to the
 * ImageView on every touch event. Pressing confirm copies the screen pixels inside the frame via
 * onNotify, compresses them, calls ActivityStack.finishAll and starts
 * ConversationPesonInfoActivity with the bytes under the "bitmap" extra.
 */
package com.obtetor.chatui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.obtetor.applib.SystemBarTint;
import com.obtetor.applib.parser.AppUtils;
import com.obtetor.chatui.R;
import com.obtetor.chatui.database.ActivityStack;
import com.obtetor.chatui.utils.ImageCompressUtils;
import com.obtetor.chatui.widget.ClipView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ClipPictureActivity extends BaseActivity implements OnClickListener, OnTouchListener {

    private static final String TAG = ClipPictureActivity.class.getSimpleName();
    ImageView imageView;
    private View confirmButton;
    ClipView clipView;
    Bitmap sourceBitmap;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clip_image);
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppUtils.setFullScreen(this, true);
        }
        SystemBarTint tintManager = new SystemBarTint(this);
        tintManager.setTintVisible(true);
        tintManager.setTintResource(R.color.notify_bar);
        
        imageView = (ImageView) findViewById(R.id.imageView);
        imageView.setOnTouchListener(this);
        imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ClipLayoutListener(this));
        confirmButton = findViewById(R.id.btn_ok);
        confirmButton.setOnClickListener(this);
    }

    /**
     * topLimit is the ImageView's top edge, passed to ClipView as the height of the bar above the
     * image. Without a "ClipPic" extra nothing is added and clipView stays null, so the next focus
     * gain tries again; a load error shows a toast and closes the activity.
     */
    private void initClipView(int topLimit) {
        Intent intent = getIntent();
        String zoomPicturePath = intent.getStringExtra("ClipPic");
            if (zoomPicturePath != null) {
                try {
                    sourceBitmap = ImageCompressUtils.loadScaledBitmap(zoomPicturePath);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(this, R.string.error_load_all, Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
                clipView = new ClipView(ClipPictureActivity.this);
                clipView.setCustomTopBarHeight(topLimit);
                clipView.setClipCallback(new ClipCallback(this));
                addContentView(clipView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
            }
    }
    
    
    /**
     * 窗口获得焦点时按图片位置添加裁剪框
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs once the window has focus, when imageView.getTop() reflects the real layout; the
        // null check stops a second overlay being added on later focus changes.
        if (hasFocus && clipView == null) {
            initClipView(imageView.getTop());
        }
    }
    
    /** 截取裁剪框内的屏幕内容 */
    private Bitmap onNotify() {
        // Reads pixels from the whole window's drawing cache rather than the source bitmap, so the
        // crop matches what the user sees after panning and zooming.
        View screen = getWindow().getDecorView();
        screen.setDrawingCacheEnabled(true);
        screen.buildDrawingCache();
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // The drawing cache starts at the window top while ClipView margins are measured below the
        // status bar; e.g. a 50 px status bar and a 200 px clip top margin crop from y = 250.
        int statusBarHeight = rect.top;
        Bitmap bitmap = Bitmap.createBitmap(screen.getDrawingCache(), clipView.getClipLeftMargin(), statusBarHeight + clipView.getClipTopMargin(),
                clipView.getClipWidth(), clipView.getClipHeight());
        // createBitmap has already copied the pixels, so the cache can be released before
        // returning.
        screen.destroyDrawingCache();
        return bitmap;
    }
    
    public void back(View v){
    	finish();
    }
    
    @Override
    public void onClick(View view) {
        Bitmap bm = onNotify();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 60 trades detail for a smaller byte array, which travels inside the Intent extra
        // below.
        bm.compress(Bitmap.CompressFormat.JPEG, 60, baos);
        byte[] b = baos.toByteArray();
        ActivityStack.finishAll();
        Intent intent = new Intent();
        intent.setClass(getApplicationContext(), ConversationPesonInfoActivity.class);
        intent.putExtra("bitmap", b);
        // The bytes are already copied out, so the bitmap can be recycled before the next activity
        // starts.
        bm.recycle();
        startActivity(intent);
        finish();
    }
    
    
    /**
     * Current transform of the image; onTouch mutates it and applies it to the ImageView after
     * every event.
     */
    Matrix matrix = new Matrix();
    /**
     * Snapshot of matrix when a gesture starts; each move rebuilds from it, so offsets and scales
     * are measured from the gesture start rather than added up per event.
     */
    private Matrix savedMatrix = new Matrix();

    /** 不同状态的表示：初始状态 */
    private static final int NONE = 0;
    /** 拖动 */
    private static final int DRAG = 1;
    /** 缩放 */
    private static final int ZOOM = 2;
    /** 当前模式 */
    private int mode = NONE;

    /**
     * Where the first finger went down; drag offsets are measured from this point.
     */
    private PointF startPoint = new PointF();
    /**
     * Pivot for zooming, set when the second finger lands.
     */
    private PointF midPoint = new PointF();
    
    /**
     * Finger distance when zoom began; the zoom scale is the current distance divided by this.
     */
    private float oldDistance = 1f;

    private ArrayList touchPoints = new ArrayList();
    
    /**
     * Trigger TouchEvent
     * ACTION_UP:             One finger move out the screen
     * ACTION_DOWN:           One finger move in the screen
     * ACTION_POINTER_DOWN:   Two finger or more move in the screen
     * ACTION_POINTER_UP:     Two finger or more move out the screen from the screen
     * ACTION_MOVE:           One or more finger move
     * 
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ImageView imageView = (ImageView) view;
        // Masking strips the pointer index bits so a second finger's down and up events match
        // ACTION_POINTER_DOWN and ACTION_POINTER_UP.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
        // 主点按下
            case MotionEvent.ACTION_DOWN:
                savedMatrix.set(matrix);
                startPoint.set(event.getX(), event.getY());
                mode = DRAG;
                break;
            // 副点按下
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDistance = spacing(event);
                // Below 10 px the fingers are too close for a stable ratio, so the mode stays
                // DRAG.
                if (oldDistance > 10f) {
                    savedMatrix.set(matrix);
                    calcMidPoint(midPoint, event);
                    mode = ZOOM;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any finger ends the gesture; a finger left on screen does not drag again
                // until a new ACTION_DOWN.
                mode = NONE;
                break;
                
            // 移动事件
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    // 是一个手指拖动
                    matrix.set(savedMatrix);
                    // Example: down at (100,100) and now at (130,90) gives a translation of
                    // (30,-10) from the saved matrix.
                    matrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
                } else if (mode == ZOOM) {
                    // 两个手指滑动
                    float newDistance = spacing(event);
                    if (newDistance > 10f) {
                        matrix.set(savedMatrix);
                        // Example: fingers that start 50 px apart and move to 100 px apart give
                        // scale 2.0 about the midpoint.
                        float scale = newDistance / oldDistance;
                        matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                    }
                }
                break;
        }
        imageView.setImageMatrix(matrix);
        return true;
    }

    /** Calculate distance between two finger */
    private float spacing(MotionEvent event) {
        // Uses pointers 0 and 1 only, so the event must carry at least two pointers; e.g. (0,0)
        // and (30,40) are 50 px apart.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /** Calculate middle point between two finger */
    private void calcMidPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        // Example: fingers at (0,0) and (30,40) give the midpoint (15,20).
        point.set(x / 2, y / 2);
    }

}
