package com.obtetor.applib.model;

import java.util.Arrays;
import java.util.List;

/**
 * What the app knows about its users' school: the grade names in order, so that "三" is grade 3.
 */
public class UserInfo {
    private final List<String> gradeNames = Arrays.asList("一", "二", "三", "四", "五", "六", "七", "八",
            "九", "十", "十一", "十二");

    public List<String> getGradeNames() {
        return gradeNames;
    }
}
