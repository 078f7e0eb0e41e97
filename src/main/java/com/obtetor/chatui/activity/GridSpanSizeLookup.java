/*
 * Makes header rows of the assessment grid span the whole row while every other cell takes one
 * column. With a span count of 4, a header fills all 4 columns.
 */
package com.obtetor.chatui.activity;

import android.support.v7.widget.GridLayoutManager;

class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final AssessActivitys adapter;
    final GridLayoutManager manager;

    GridSpanSizeLookup(AssessActivitys adapter, GridLayoutManager manager) {
        this.adapter = adapter;
        this.manager = manager;
    }

    @Override
    public int getSpanSize(int position) {
        boolean isheader = adapter.adapter.isHeaderPosition(position);
        return isheader ? manager.getSpanCount() : 1;
    }
};
