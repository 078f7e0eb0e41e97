/*
 * Receives a parser's outcome: a result list, or a status code and message.
 */
package com.obtetor.applib.parser;

public interface ParseCallback {

    void onSuccess(Object result);

    void onFailure(int statusCode, String message);

}
