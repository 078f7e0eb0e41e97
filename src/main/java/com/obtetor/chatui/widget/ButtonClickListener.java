package com.obtetor.chatui.widget;

import android.view.View;

/**
 * Told which button of an ActionSheetDialog was clicked (the ok or the cancel button).
 */
public interface ButtonClickListener extends View.OnClickListener {
}
