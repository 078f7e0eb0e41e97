package com.obtetor.applib.weibo;

/**
 * Told which row of a list was chosen.
 */
public interface ItemSelectCallback {
    void onItemSelected(int position);
}
