/*
 * Pages through a fixed list of prebuilt Views. instantiateItem adds the view at a position to the
 * pager and returns that same view as its key. isViewFromObject matches by identity, and
 * destroyItem removes the view again.
 */
package com.obtetor.chatui.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    private List pages;

    public ViewPagerAdapter(List pages) {
        this.pages = pages;
    }

    @Override
    public void destroyItem(View view, int position, Object object) {
        ViewPager pager = (ViewPager)view;
        View contentView = (View)this.pages.get(position);
        pager.removeView(contentView);
    }

    @Override
    public int getCount() {
        return this.pages.size();
    }

    @Override
    public Object instantiateItem(View view, int position) {
        ViewPager pager = (ViewPager)view;
        View contentView = (View)this.pages.get(position);
        // Elements of pages must be Views, and a view must not already have a parent when addView
        // is called.
        pager.addView(contentView);
        return this.pages.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
