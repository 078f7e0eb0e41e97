package com.obtetor.applib.model;

/**
 * The update info that the chat model saves through UpdateDao.
 */
public class UpdateInfo extends UpdateRecord {
}
