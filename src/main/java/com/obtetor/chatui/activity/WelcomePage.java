/*
 * Builds the first-start guide. onCreate inflates three guide layouts into a ViewPager through
 * ViewPagerAdapter, takes the start button from the last page, and hands page changes to
 * WelcomePageChangeListener. A tap on that button clears ChatModel's welcome-page flag, then moves
 * on to login.
 */
package com.obtetor.chatui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.obtetor.applib.chat.ChatHelper;
import com.obtetor.chatui.ChatModel;
import com.obtetor.chatui.R;
import com.obtetor.chatui.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The guide shown on the first start: three pages with a dot each; the last page's start button
 * marks the guide as seen and opens the login screen.
 */
public class WelcomePage extends BaseActivity implements View.OnClickListener {
	/**
	 * The three page dots, one per guide page, kept for the page change listener.
	 */
	ImageView dot1;
	ImageView dot2;
	ImageView dot3;
	View startButton;
	/**
	 * A fade from fully transparent to opaque over 1000 ms; it is only prepared here, not started.
	 */
	Animation buttonAnimation;
	int currentPage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcomepage);
		dot1 = (ImageView) findViewById(R.id.page0);
		dot2 = (ImageView) findViewById(R.id.page1);
		dot3 = (ImageView) findViewById(R.id.page2);
		LayoutInflater inflater = LayoutInflater.from(this);
		// The list order is the page order: pages 0, 1 and 2 match dots page0 to page2.
		List pages = new ArrayList();
		pages.add(inflater.inflate(R.layout.guide_view01, null));
		pages.add(inflater.inflate(R.layout.guide_view05, null));
		View lastPage = inflater.inflate(R.layout.guide_view06, null);
		pages.add(lastPage);
		// The last page is inflated without a parent, so its start button can only be found
		// through that page's view.
		startButton = lastPage.findViewById(R.id.startBtn);
		startButton.setOnClickListener(this);
		buttonAnimation = new AlphaAnimation(0f, 1f);
		buttonAnimation.setDuration(1000);
		ViewPager pager = (ViewPager) findViewById(R.id.viewpager);
		pager.setAdapter(new ViewPagerAdapter(pages));
		pager.setOnPageChangeListener(new WelcomePageChangeListener(this));
	}

	@Override
	public void onClick(View view) {
		((ChatModel) ChatHelper.getInstance().getAppModel()).setWelcomePageOn(false);
		startActivity(new Intent(this, LoginActivity.class));
		// Finishing keeps the guide out of the back stack behind the login screen.
		finish();
	}
}
