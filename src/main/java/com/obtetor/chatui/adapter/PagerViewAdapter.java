/*
 * Feeds a fixed list of ready-made views to a ViewPager. instantiateItem adds the view at the
 * position and returns the view itself as the page key, which is why isViewFromObject compares by
 * identity; destroyItem removes the same view.
 */
package com.obtetor.chatui.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

public class PagerViewAdapter extends PagerAdapter {
	private ArrayList views;

	public PagerViewAdapter(ArrayList views) {
		this.views = views;
	}

	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) this.views.get(position));
	}

	/**
	 * A null list counts as zero pages instead of throwing.
	 */
	public int getCount() {
		if (this.views != null)
			return this.views.size();
		return 0;
	}

	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) this.views.get(position), 0);
		return this.views.get(position);
	}

	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
