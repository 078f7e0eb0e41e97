package com.obtetor.chatui.activity;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Turns off the copy/paste menu of the edit field, so text only comes in through typing, where
 * TextLimitWatcher strips illegal characters and keeps the length.
 */
class SelectionCallback implements ActionMode.Callback {
    SelectionCallback(EditActivity activity) {
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }
}
