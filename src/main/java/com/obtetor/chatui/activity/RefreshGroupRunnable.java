/*
 * Posts RefreshGroupUiRunnable through runOnUiThread, and if that call throws, posts
 * RefreshGroupErrorRunnable, which only hides the loading view.
 */
package com.obtetor.chatui.activity;

class RefreshGroupRunnable implements Runnable
{
    RefreshGroupRunnable(GroupDetailsActivity groupdetailsactivity)
    {
        activity = groupdetailsactivity;
    }

    public void run()
    {
        try {
            activity.runOnUiThread(new RefreshGroupUiRunnable(this));
        }
        catch(Exception e) {
            activity.runOnUiThread(new RefreshGroupErrorRunnable(this));
        }
    }

    final GroupDetailsActivity activity;
}
