package com.obtetor.applib.model;

/**
 * The update record that UpdateDao saves: an unread message row.
 */
public class UpdateRecord extends UnreadMessage {
}
