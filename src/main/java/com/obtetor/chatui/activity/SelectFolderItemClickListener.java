/*
 * Switches the picture grid to the tapped folder and closes the folder list.
 */
package com.obtetor.chatui.activity;

import android.view.View;
import android.widget.AdapterView;

class SelectFolderItemClickListener implements AdapterView.OnItemClickListener {
    final SelectPictureActivity activity;

    SelectFolderItemClickListener(SelectPictureActivity act) {
        activity = act;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View v, int pos, long arg3) {
        activity.currentFolder = (PictureFolder) activity.folders.get(pos);
        activity.hideFolderList();
        // The grid adapter reads currentFolder on every bind, so this refresh shows the new
        // folder's pictures; the title then gets the folder name, leading slash included.
        activity.gridAdapter.notifyDataSetChanged();
        activity.confirmButton.setText(activity.currentFolder.getFolderName());
    }
}
