/*
 * Sends the chosen time back to the page by loading a javascript: URL that calls
 * setValue['datefield'].callback with the line, the escaped field name and the time.
 */
package com.obtetor.applib.boyuyunmanager;

class DateTimeConfirmRunnable implements Runnable {
    final DateTimeConfirmListener parent;

    DateTimeConfirmRunnable(DateTimeConfirmListener confirmListener) {
        this.parent = confirmListener;
    }

    @Override
    public void run() {
        // The items are indexes into adapters that start at 0, so they equal the values; 9 and 5
        // give "9:5".
        String time = this.parent.owner.hourWheel.getCurrentItem() + ":" + this.parent.owner.minuteWheel.getCurrentItem();
        this.parent.owner.webView.loadUrl("javascript:setValue['datefield'].callback(" + this.parent.position + ",'" + jsStringContent(this.parent.text) + "','" + time + "')");
    }

    /**
     * Keeps letters, digits, underscore, hyphen, dot and space. Every other char is written as a
     * backslash-u escape with four lowercase hex digits, so an apostrophe becomes backslash-u0027
     * inside the quoted literal. A null value gives the text null.
     */
    private static String jsStringContent(String value) {
        if (value == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char ch = value.charAt(i);
            if ((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z') || (ch >= '0' && ch <= '9') || ch == '_' || ch == '-' || ch == '.' || ch == ' ') {
                sb.append(ch);
            } else {
                sb.append(String.format("\\u%04x", (int) ch));
            }
        }
        return sb.toString();
    }
}
