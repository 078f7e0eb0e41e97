package com.obtetor.applib.model;

/**
 * 考核活动的类型：
 * 领导巡视, 考核活动, 考核分析, 考核排名, 数据更新
 */
public enum AssessActivitysType {
    /**
     * The constants are used by name; renaming one changes name() and valueOf().
     */
    领导巡视, 考核活动, 考核分析, 考核排名, 数据更新
}
