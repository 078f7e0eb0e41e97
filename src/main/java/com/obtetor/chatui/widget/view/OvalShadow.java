/*
 * Paints a circle over a soft radial shadow ring, both centred in the view the shape belongs to.
 */
package com.obtetor.chatui.widget.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.shapes.OvalShape;

/**
 * The circle of a CircleImageViewSupport with a soft shadow ring of shadowRadius around it, for
 * versions that draw no elevation shadow.
 */
class OvalShadow extends OvalShape {
	private final CircleImageViewSupport view;
	private final int shadowRadius;
	private final int diameter;
	private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	OvalShadow(CircleImageViewSupport view, int shadowRadius, int diameter) {
		this.view = view;
		this.shadowRadius = shadowRadius;
		this.diameter = diameter;
		// The gradient is centred at diameter/2 + shadowRadius in canvas coordinates, which
		// matches the view centre used in draw only when the view is diameter + 2 * shadowRadius
		// wide.
		float center = diameter / 2f + shadowRadius;
		// Keeps the full shadow colour out to the circle's edge, then fades to transparent. For
		// example, diameter 40 and shadowRadius 5 give a centre and radius of 25 and a first stop
		// at 20/25 = 0.8.
		shadowPaint.setShader(new RadialGradient(center, center, center, new int[] { 0x3D000000, Color.TRANSPARENT },
				new float[] { diameter / 2f / center, 1f }, Shader.TileMode.CLAMP));
	}

	@Override
	public void draw(Canvas canvas, Paint paint) {
		float x = view.getWidth() / 2f;
		float y = view.getHeight() / 2f;
		// The shadow is drawn first, then the circle in the shape's paint on top, covering the
		// shadow's solid inner part.
		canvas.drawCircle(x, y, diameter / 2f + shadowRadius, shadowPaint);
		canvas.drawCircle(x, y, diameter / 2f, paint);
	}
}
