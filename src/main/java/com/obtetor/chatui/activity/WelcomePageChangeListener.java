/*
 * Keeps three page dots and the start button in step with the selected welcome page, and records
 * the index in page.currentPage. Selecting page 0 or 1 lights that page's dot. Page 1 also hides
 * the start button, and page 2 lights the last dot and posts a runnable that shows and animates
 * the button. Any other index changes only currentPage.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.R;
import android.support.v4.view.ViewPager;
import android.view.View;

class WelcomePageChangeListener implements ViewPager.OnPageChangeListener {

    final WelcomePage page;

    WelcomePageChangeListener(WelcomePage welcomepage) {
        super();
        page = welcomepage;
    }

    //页面滚动状态变化的监听
    public void onPageScrollStateChanged(int i) {

    }

    //页面滚动中的监听
    public void onPageScrolled(int i, float f, int j) {
    }

    //判断要设置的底部小圆点哪个亮哪个不亮的判断值
    public void onPageSelected(int i) {
        // Case 0 leaves the start button's visibility unchanged.
        switch (i) {
            default:
                break;

            case 0:
                page.dot1.setImageDrawable(page.getResources().getDrawable(R.drawable.page_dot_focused));//这里对应的是下标的第一个，以此类推
                page.dot2.setImageDrawable(page.getResources().getDrawable(R.drawable.page_dot_normal));
                page.dot3.setImageDrawable(page.getResources().getDrawable(R.drawable.page_dot_normal));
                //在这个是第一个滑动布局页面里时，点亮第一个小圆点，其他两个不亮

                break;

            case 1:
                page.dot1.setImageDrawable(page.getResources().getDrawable(R.drawable.page_dot_normal));
                page.dot2.setImageDrawable(page.getResources().getDrawable(R.drawable.page_dot_focused));
                page.dot3.setImageDrawable(page.getResources().getDrawable(R.drawable.page_dot_normal));
                // Hiding the button here removes it when the user swipes back from the last page.
                page.startButton.setVisibility(View.GONE);
                break;

            case 2:
                page.dot1.setImageDrawable(page.getResources().getDrawable(R.drawable.page_dot_normal));
                page.dot2.setImageDrawable(page.getResources().getDrawable(R.drawable.page_dot_normal));
                page.dot3.setImageDrawable(page.getResources().getDrawable(R.drawable.page_dot_focused));
                // The runnable is queued on the button's message loop, so the button appears after
                // this method returns.
                page.startButton.post(new ShowWelcomeIndicatorRunnable(this));//显示开始按钮并播放动画
                break;
        }
        // This is set for every index, including ones outside 0 to 2.
        page.currentPage = i;
    }
}
