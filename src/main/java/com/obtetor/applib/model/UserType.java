/*
 * Three user types, declared in a fixed order so ordinal() ranges from 0 to 2.
 */
package com.obtetor.applib.model;

public enum UserType {
    教师, 学生, 家长
}
