/*
 * Pages a list of fragments in a ViewPager and removes pages by index. Removing a page also
 * removes the same index from AttachmentStore.attachments, so the fragment list and the attachment
 * list must stay in step.
 */
package com.obtetor.chatui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.obtetor.chatui.utils.upload.AttachmentStore;
import com.obtetor.chatui.widget.photoview.ImageAttachmentLayout;

import java.util.List;

/**
 * 图片适配器
 *
 */
public class PhotoPagerAdapter extends FragmentStatePagerAdapter{

    private List fragments;

    public PhotoPagerAdapter(FragmentManager fm, List fragments) {
        super(fm);
        this.fragments=fragments;
    }

    public int removePage(ViewPager pager,int position){
        // Detaching and reattaching the adapter makes the pager drop its pages and rebuild them
        // from the shortened list.
        pager.setAdapter(null);
        AttachmentStore.attachments.remove(position);
        fragments.remove(position);
        pager.setAdapter(this);
        ImageAttachmentLayout.adapter.notifyDataSetChanged();
        return position;
    }

    public int removeFragment(ViewPager pager,Fragment fragment){
        // The fragment must be in the list. Otherwise indexOf gives -1, and removePage receives
        // that as the index.
        return removePage(pager,fragments.indexOf(fragment));
    }

    @Override
    public int getCount() {
        return fragments.size();
    }


    @Override
    public Fragment getItem(int position) {
        return (Fragment) this.fragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager recreate every page on each data change, instead of
        // keeping fragments at their old indexes.
        return POSITION_NONE;
    }

}
