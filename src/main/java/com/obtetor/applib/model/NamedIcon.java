/*
 * Pairs a display name with a Drawable; both are set once in the constructor, and with no setters
 * they are only read afterwards.
 */
package com.obtetor.applib.model;

import android.graphics.drawable.Drawable;

public class NamedIcon {
    private Drawable icon;
    private String name;

    public NamedIcon(String name, Drawable icon) {
        this.name = name;
        this.icon = icon;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
