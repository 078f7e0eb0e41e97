/*
 * WelcomePageChangeListener posts this when the third page is selected. It shows the page's start
 * button and plays its buttonAnimation.
 */
package com.obtetor.chatui.activity;

import android.view.View;

class ShowWelcomeIndicatorRunnable implements Runnable
{

    final WelcomePageChangeListener listener;

    ShowWelcomeIndicatorRunnable(WelcomePageChangeListener welcomepagechangelistener)
    {
        super();
        listener = welcomepagechangelistener;
    }

    public void run()
    {
        // The button is made visible first so that the animation runs on a shown view.
        listener.page.startButton.setVisibility(View.VISIBLE);
        listener.page.startButton.startAnimation(listener.page.buttonAnimation);
    }
}
