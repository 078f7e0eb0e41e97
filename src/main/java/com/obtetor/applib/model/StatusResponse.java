package com.obtetor.applib.model;

/**
 * A parsed server status reply; ClassInfo carries its code and message.
 */
public class StatusResponse {
}
