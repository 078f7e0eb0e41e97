// Stand-in for the chat SDK (not served): one page of a list and the cursor of the next page.
package com.easemob.chat;

import java.util.List;

public class EMCursorResult<T> {
    private final List<T> data;
    private final String cursor;

    EMCursorResult(List<T> data, String cursor) {
        this.data = data;
        this.cursor = cursor;
    }

    public List<T> getData() {
        return data;
    }

    public String getCursor() {
        return cursor;
    }

    /** The page of size pageSize that starts at cursor (null for the first page). */
    static <T> EMCursorResult<T> page(List<T> all, int pageSize, String cursor) {
        int start = cursor == null ? 0 : Integer.parseInt(cursor);
        int end = Math.min(all.size(), start + pageSize);
        return new EMCursorResult<T>(all.subList(Math.min(start, end), end), String.valueOf(end));
    }
}
