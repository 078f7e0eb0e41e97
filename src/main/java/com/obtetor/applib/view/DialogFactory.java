/*
 * Builds a prompt dialog from the prompt_dialog layout, fills in its title, message and the two
 * button labels, and routes both buttons through one click handler to the caller's listener.
 */
package com.obtetor.applib.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obtetor.chatui.R;

/**
 * A prompt dialog with a title, a message and two buttons; either button is passed to the
 * listener, which tells them apart by id (R.id.dialog_btn1 for the first).
 */
public class DialogFactory extends Dialog {

    /**
     * Package-private, so code outside this package gets a dialog only through create or
     * createDialog.
     */
    DialogFactory(Context context, int theme) {
        super(context, theme);
    }

    public static DialogFactory create(Context context, int theme, String title, String message,
                                       String button1, String button2, final ViewClickListener listener) {
        DialogFactory dialog = new DialogFactory(context, theme);
        // The layout must be set before the findViewById calls below, which look up views inside
        // it.
        dialog.setContentView(R.layout.prompt_dialog);
        ((TextView) dialog.findViewById(R.id.Dlg_Title)).setText(title);
        ((TextView) dialog.findViewById(R.id.Dlg_content)).setText(message);
        Button first = (Button) dialog.findViewById(R.id.dialog_btn1);
        Button second = (Button) dialog.findViewById(R.id.Dlg_No);
        first.setText(button1);
        second.setText(button2);
        // One shared handler serves both buttons; the listener gets the pressed view and must
        // check its id (dialog_btn1 or Dlg_No) to tell them apart. Nothing here dismisses the
        // dialog, so the listener has to.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onViewClick(v);
            }
        };
        first.setOnClickListener(click);
        second.setOnClickListener(click);
        // Returned unshown; the caller calls show().
        return dialog;
    }

    public static DialogFactory createDialog(Context context, int theme, String title, String message,
                                             String button1, String button2, ViewClickListener listener) {
        return create(context, theme, title, message, button1, button2, listener);
    }
}
