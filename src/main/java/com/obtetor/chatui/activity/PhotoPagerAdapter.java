/*
 * Pager adapter over a fixed list of prebuilt page views for ShowWebImageActivity, where each
 * page's key object is the View itself.
 */
package com.obtetor.chatui.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

class PhotoPagerAdapter extends PagerAdapter {
    final ShowWebImageActivity activity;

    /**
     * Raw list; every element must be a View, since instantiateItem and destroyItem cast to View.
     */
    private List views;

    public PhotoPagerAdapter(ShowWebImageActivity act, List v) {
        activity = act;
        views = v;
    }


    @Override
    public int getCount() {
        return views.size();
    }

    /**
     * Adds the view at child index 0 and returns it as its own key, which isViewFromObject then
     * matches by identity.
     */
    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView((View) views.get(position), 0);
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the view lets it be added again when the page is recreated.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == (object);
    }

    @Override
    public int getItemPosition(Object object) {
// 这个方法用来告诉ViewPager数据源改变了，需要重建页面。
        return PagerAdapter.POSITION_NONE;
    }
}
