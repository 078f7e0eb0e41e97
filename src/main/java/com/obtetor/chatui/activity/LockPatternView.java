/*
 * Touches go through cellAt and addCell, which grow the pattern list and redraw; onDraw paints the
 * dots and the lines joining them, blue normally and red in Wrong mode. A new touch clears the old
 * pattern, and release hands the listener a copy. disableInput makes touches fall through until
 * enableInput is called.
 */
package com.obtetor.chatui.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3 x 3 grid of dots; a finger drawn across it picks cells, each cell once. The pattern is the
 * list of cell numbers (0 to 8, row by row) in drawing order; its stored form is those digits as
 * a string, e.g. "0124".
 */
public class LockPatternView extends View {

	public enum DisplayMode {
		Correct, Wrong
	}

	private final List pattern = new ArrayList();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private OnPatternListener listener;
	private DisplayMode displayMode = DisplayMode.Correct;
	private boolean inputEnabled = true;

	public LockPatternView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStrokeWidth(8);
	}

	/**
	 * Each character becomes its digit value by subtracting '0', so "0124" gives [0, 1, 2, 4].
	 */
	public static List stringToPattern(String string) {
		List result = new ArrayList();
		for (int i = 0; i < string.length(); i++)
			result.add(Integer.valueOf(string.charAt(i) - '0'));
		return result;
	}

	/**
	 * The reverse of stringToPattern for cells 0 to 8: [3, 4, 5] becomes "345".
	 */
	public static String patternToString(List pattern) {
		StringBuilder builder = new StringBuilder();
		for (Object cell : pattern)
			builder.append(((Integer) cell).intValue());
		return builder.toString();
	}

	public void setOnPatternListener(OnPatternListener listener) {
		this.listener = listener;
	}

	public void setDisplayMode(DisplayMode mode) {
		displayMode = mode;
		invalidate();
	}

	public void clearPattern() {
		pattern.clear();
		displayMode = DisplayMode.Correct;
		invalidate();
	}

	public void enableInput() {
		inputEnabled = true;
	}

	public void disableInput() {
		inputEnabled = false;
	}

	/** The cell under (x, y), or -1 when the point is not near a dot's centre. */
	private int cellAt(float x, float y) {
		// A point counts only within a third of the smaller cell side from a dot's centre, so
		// strokes can cross the gaps without picking cells. On a 300 x 300 view the radius is
		// about 33: (60, 40) lies about 14 from cell 0's centre and picks it, while (90, 90) lies
		// about 57 away and gives -1.
		float cellWidth = getWidth() / 3f, cellHeight = getHeight() / 3f;
		int column = (int) (x / cellWidth), row = (int) (y / cellHeight);
		// Points far enough past an edge give a column or row outside 0 to 2 and pick nothing.
		if (column < 0 || column > 2 || row < 0 || row > 2)
			return -1;
		float dx = x - (column + 0.5f) * cellWidth, dy = y - (row + 0.5f) * cellHeight;
		float radius = Math.min(cellWidth, cellHeight) / 3f;
		return dx * dx + dy * dy <= radius * radius ? row * 3 + column : -1;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning false while input is off lets the touch go on to other views.
		if (!inputEnabled || !isEnabled())
			return false;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A new touch drops the previous pattern and its Wrong colouring before the first cell
			// is added.
			clearPattern();
			if (listener != null)
				listener.onPatternStart();
			addCell(cellAt(event.getX(), event.getY()));
			return true;
		case MotionEvent.ACTION_MOVE:
			addCell(cellAt(event.getX(), event.getY()));
			return true;
		case MotionEvent.ACTION_UP:
			// The listener gets a copy, so a later clearPattern leaves its list unchanged.
			if (listener != null) {
				if (pattern.isEmpty())
					listener.onPatternCleared();
				else
					listener.onPatternDetected(new ArrayList(pattern));
			}
			return true;
		}
		return false;
	}

	private void addCell(int cell) {
		// Off-dot points (-1) and cells already drawn are skipped, which keeps each cell in the
		// pattern at most once.
		if (cell < 0 || pattern.contains(Integer.valueOf(cell)))
			return;
		pattern.add(Integer.valueOf(cell));
		invalidate();
		if (listener != null)
			listener.onPatternCellAdded(new ArrayList(pattern));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cellWidth = getWidth() / 3f, cellHeight = getHeight() / 3f;
		// Dots are drawn at half the hit radius that cellAt uses.
		float radius = Math.min(cellWidth, cellHeight) / 6f;
		int drawn = displayMode == DisplayMode.Wrong ? Color.RED : Color.rgb(0x1E, 0x88, 0xE5);
		for (int cell = 0; cell < 9; cell++) {
			paint.setColor(pattern.contains(Integer.valueOf(cell)) ? drawn : Color.LTGRAY);
			canvas.drawCircle((cell % 3 + 0.5f) * cellWidth, (cell / 3 + 0.5f) * cellHeight, radius, paint);
		}
		paint.setColor(drawn);
		// Lines join consecutive cells in drawing order, so a one-cell pattern draws no line.
		for (int i = 1; i < pattern.size(); i++) {
			int from = ((Integer) pattern.get(i - 1)).intValue(), to = ((Integer) pattern.get(i)).intValue();
			canvas.drawLine((from % 3 + 0.5f) * cellWidth, (from / 3 + 0.5f) * cellHeight,
					(to % 3 + 0.5f) * cellWidth, (to / 3 + 0.5f) * cellHeight, paint);
		}
	}
}
