package com.obtetor.applib.model;

/**
 * 学生考核目标
 * 学生, 班级, 宿舍, 课堂考核, 知识点
 */
public enum StudentAssessTarget {
    /**
     * The constants are used by name; renaming one changes name() and valueOf().
     */
    学生, 班级, 宿舍, 课堂考核, 知识点
}
