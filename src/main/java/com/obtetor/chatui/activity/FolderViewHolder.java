/*
 * Holds the four child views of one folder row so FolderListAdapter can rebind recycled rows
 * without calling findViewById again.
 */
package com.obtetor.chatui.activity;

import android.widget.ImageView;
import android.widget.TextView;

class FolderViewHolder {
    final SelectPictureActivity activity;

    FolderViewHolder(SelectPictureActivity act) {
        activity = act;
    }

    ImageView thumbnail, selectedMark;
    TextView nameView, countView;
}
