/*
 * Four assessment types, declared in this order, so ordinal() runs from 0 to 3.
 */
package com.obtetor.applib.model;

/**
 * 领导巡视中的考核类型。其可能的值为：宿舍，学生，课堂考核，班级
 */
public enum LeaderAssessType {
    宿舍, 学生, 课堂考核, 班级
}
