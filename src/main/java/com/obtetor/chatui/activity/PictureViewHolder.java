/*
 * Caches the thumbnail and check button of one grid cell for reuse by PictureGridAdapter.
 */
package com.obtetor.chatui.activity;

import android.widget.Button;
import android.widget.ImageView;

class PictureViewHolder {

    ImageView thumbnail;

    Button checkButton;

    PictureViewHolder(SelectPictureActivity act) {
        activity = act;
    }

    final SelectPictureActivity activity;
}
