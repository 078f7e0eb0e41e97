/*
 * WebView that reports its scroll position and vertical flicks at the page's top and bottom.
 * onScrollChanged tells scrollListener whether the view now shows the page end, the top, or
 * neither. On an up, onTouchEvent compares against the stored down point and tells swipeListener
 * about a long enough pull at either end, or otherwise about a plain scroll. Both listeners are
 * called directly, so they must be set before the view scrolls or is touched.
 */
package com.obtetor.chatui.widget.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ZoomButtonsController;

import java.lang.reflect.Method;

public class SwipeWebview extends WebView {
	private static final String TAG = SwipeWebview.class.getSimpleName();
	public PageListener swipeListener;
	public ScrollCallback scrollListener;
	private ZoomButtonsController zoomButtonsController = null;

	public SwipeWebview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		//关闭缩放按钮
		initZoomControls();

	}

	public SwipeWebview(Context context, AttributeSet attrs) {
		super(context, attrs);
		//关闭缩放按钮
		initZoomControls();
	}

	public SwipeWebview(Context context) {
		super(context);
		//关闭缩放按钮
		initZoomControls();
	}	

	private void initZoomControls(){
		// From API 11 the zoom buttons are hidden through WebSettings; earlier releases fetch the
		// ZoomButtonsController by reflection so onTouchEvent can hide it.
		if (Build.VERSION.SDK_INT>=11) {
			WebSettings settings = getSettings();
			settings.setDisplayZoomControls(false);
		}else{
			//强制隐藏webview浮动的缩放小窗口
			getControlls();
		}
	}
	private void getControlls(){
		try {
			Class<?> webviewclass = Class.forName("android.webkit.WebView");  
			Method m = webviewclass.getMethod("getZoomButtonsController");  
			// On any failure the stack trace is printed and the controller stays null, so
			// onTouchEvent skips hiding it.
			zoomButtonsController = (ZoomButtonsController) m.invoke(SwipeWebview.this, new Object[] {});
		} catch (Exception e) {
			e.printStackTrace();
		}  
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {  
		super.onScrollChanged(l, t, oldl, oldt);

		//判断是否滚动到底部或顶部
		if (Math.abs( (getContentHeight() *getScale())-(getHeight()+getScrollY()))<1) {
			scrollListener.onPageEnd(l, t, oldl, oldt);
		}
		else if (getScrollY()==0) {
			scrollListener.onPageTop(l, t, oldl, oldt);
		}else{
			scrollListener.onScrollChanged(l, t, oldl, oldt);
		}
	} 	

	

	float downX = 0;
	float upX = 0;

	float downY = 0;
	float upY = 0;

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if (zoomButtonsController != null) {
			zoomButtonsController.setVisible(false);
		}

		if(event.getAction() == MotionEvent.ACTION_DOWN)
		{
			downX = event.getX();
			downY = event.getY();
		} 
		if( event.getAction() == MotionEvent.ACTION_UP)
		{
			if (Math.abs((getContentHeight() *getScale())-(getHeight()+getScrollY()))<1) {
				upX = event.getX();
				upY = event.getY();
				// Only an upward move of over 100 px counts here; down at y 600 and up at 450
				// gives 150 and calls onPageEnd.
				if (downY-upY>100) {
					swipeListener.onPageEnd();
				}
			}else if (getScrollY()==0) {

				upX = event.getX();
				upY = event.getY();

				// At the top the threshold is a downward move of over 50 px.
				if (upY-downY>50) {
					swipeListener.onPageTop();
				}
			}
			else{
				swipeListener.onScrollChanged();
			}
			upX = event.getX();
			upY = event.getY();

			if (downY - upY > 50)
			{
				//向上滑
			}
			if (upY - downY > 50)
			{
				//向下滑
			}
		}

		return super.onTouchEvent(event);

	}
	public void setOnScrollChangeListener(ScrollCallback scrollListener) {
		this.scrollListener = scrollListener;
	}

	public void setOnSwipeListener(PageListener onSwipeListener) {
		this.swipeListener = onSwipeListener;
	}

}
