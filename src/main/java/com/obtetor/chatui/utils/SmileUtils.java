package com.obtetor.chatui.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

public class SmileUtils {

    /** The text as a Spannable; the app ships no emoticon images, so codes stay as text. */
    public static Spannable getSmiledText(Context context, CharSequence text) {
        return new SpannableString(text);
    }
}
