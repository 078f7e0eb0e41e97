/*
 * With no constructor arguments or setters, both strings read null on an instance made with new
 * TextPair().
 */
package com.obtetor.applib.model;

/**
 * 文本对：包含了两个字符串
 */
public class TextPair {
    private String first;
    private String second;

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }
}
