/*
 * One picture in a folder, identified by its file path.
 */
package com.obtetor.chatui.activity;

class PictureItem {
    String path;

    PictureItem(SelectPictureActivity act, String p) {
        activity = act;
        path = p;
    }

    final SelectPictureActivity activity;
}
