/*
 * Gives the image button an oval shape background filled with one fixed colour, plus a 6dp
 * elevation converted to pixels with the display density.
 */
package com.obtetor.chatui.widget.floatingactionView.buttonview;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * Round raised action button: its icon on a blue circle.
 */
public class FloatingActionButton extends ImageButton {
	public FloatingActionButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		ShapeDrawable circle = new ShapeDrawable(new OvalShape());
		circle.getPaint().setColor(0xFF2196F3);
		setBackground(circle);
		// setElevation exists only from API 21 on, so older devices get the flat circle without a
		// shadow.
		if (Build.VERSION.SDK_INT >= 21) {
			setElevation(6 * context.getResources().getDisplayMetrics().density);
		}
	}
}
