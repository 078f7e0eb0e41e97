/*
 * Lists eight business names, and each constant's name() keeps its mixed capitalization exactly.
 */
package com.obtetor.applib.model;

/**
 * 业务名称。
 */
public enum BusinessName {
    ClassSeatTable,
    classStudent,
    ScheduleCourseCell,
    StudentProcessActivity,
    Roster,
    KnowledgeItem,
    TeachClasses,
    studentClassAndGroup,
}
