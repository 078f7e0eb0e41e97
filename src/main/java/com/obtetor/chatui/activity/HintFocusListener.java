/*
 * Hides an EditText's hint while it has focus. The hint is saved in the view's tag on focus and
 * put back from the tag when focus leaves.
 */
package com.obtetor.chatui.activity;

import android.view.View;
import android.widget.EditText;

class HintFocusListener implements View.OnFocusChangeListener {
    final NewGroupActivity activity;

    HintFocusListener(NewGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        EditText et = (EditText) v;
        if (hasFocus) {
            et.setTag(et.getHint().toString());
            et.setHint("");
        } else {
            et.setHint(et.getTag().toString());
        }
    }
}
