/*
 * Three school stages in ascending order, so ordinal() gives 0, 1 and 2.
 */
package com.obtetor.applib.model;

public enum Stage {
    小学,初中,高中;
}
