package com.obtetor.chatui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.obtetor.chatui.R;

/**
 * The contact list's letter index: touching a letter shows it in the floating header and scrolls
 * the list to the first row of that letter's section; ↑ goes to the top (the search row).
 */
public class Sidebar extends View {
	private static final String[] LETTERS = { "↑", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
			"M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private ListView listView;
	private SectionIndexer indexer;
	private TextView headerText;

	public Sidebar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.parseColor("#8C8C8C"));
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
	}

	public void setListView(ListView listView, SectionIndexer indexer) {
		this.listView = listView;
		this.indexer = indexer;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float slot = getHeight() / (float) LETTERS.length;
		for (int i = 0; i < LETTERS.length; i++) {
			canvas.drawText(LETTERS[i], getWidth() / 2f, slot * (i + 1), paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			String letter = LETTERS[letterIndex(event.getY())];
			if (headerText == null) {
				headerText = (TextView) ((View) getParent()).findViewById(R.id.floating_header);
			}
			if (headerText != null) {
				headerText.setText(letter);
				headerText.setVisibility(View.VISIBLE);
			}
			scrollTo(letter);
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (headerText != null) {
				headerText.setVisibility(View.INVISIBLE);
			}
			return true;
		}
		return super.onTouchEvent(event);
	}

	/** The letter under y: the height is split evenly, out-of-range y is clamped. */
	private int letterIndex(float y) {
		int index = (int) (y * LETTERS.length / getHeight());
		return Math.max(0, Math.min(LETTERS.length - 1, index));
	}

	private void scrollTo(String letter) {
		if (listView == null) {
			return;
		}
		if (letter.equals("↑")) {
			listView.setSelection(0);
			return;
		}
		Object[] sections = indexer.getSections();
		for (int i = sections.length - 1; i > 0; i--) {
			if (letter.equals(sections[i])) {
				listView.setSelection(indexer.getPositionForSection(i));
				return;
			}
		}
	}
}
