/*
 * Stand-in for the swipe-menu list library (not served): one button of a row's menu, a title on a
 * solid background, width in pixels.
 */
package com.baoyz.swipemenulistview;

public class SwipeMenuItem {
	private String title;
	private int background = 0xFFC9C9CE;
	private int width = 180;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getBackground() {
		return background;
	}

	public void setBackground(int color) {
		this.background = color;
	}

	public int getWidth() {
		return width;
	}
}
