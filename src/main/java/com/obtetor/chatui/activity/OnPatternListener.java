package com.obtetor.chatui.activity;

import java.util.List;

/**
 * Told by LockPatternView as the user draws: the pattern is a list of cell numbers, 0 to 8,
 * row by row, in the order they were drawn.
 */
public interface OnPatternListener {
	void onPatternStart();

	void onPatternCleared();

	void onPatternCellAdded(List pattern);

	void onPatternDetected(List pattern);
}
