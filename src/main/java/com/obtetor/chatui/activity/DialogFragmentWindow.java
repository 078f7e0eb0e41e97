/*
 * Shows the images listed in AttachmentStore.imagePaths as pages of a dialog with a transparent,
 * title-less window and an optional delete button. newInstance stores the start page and the
 * deletable flag as arguments. onCreateView reads them, builds one FragmentImage per path through
 * loadFragments and gives that list to a PhotoPagerAdapter. imageFragments and fragmentList refer
 * to the same list object. showPage removes the fragment at an index from the adapter and moves
 * the pager. Delete clicks and page changes are handled by ViewPagerClickListener and
 * PageChangeHandler, both of which receive this fragment.
 */
package com.obtetor.chatui.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.obtetor.chatui.R;
import com.obtetor.chatui.adapter.PhotoPagerAdapter;
import com.obtetor.chatui.utils.LogUtils;
import com.obtetor.chatui.utils.upload.AttachmentStore;

import java.util.ArrayList;
import java.util.List;

public class DialogFragmentWindow extends DialogFragment {

	List imageFragments;
	private ViewPager viewPager;
	private Button deleteButton;
	private PhotoPagerAdapter pagerAdapter;
	private boolean deletable;
	private List fragmentList;
	/**
	 * Starts as the "num" argument; showPage steps it back or moves it when a page is removed.
	 */
	int currentPage = 0;
	private ArrayList imagePaths = null;

	public static DialogFragmentWindow newInstance(int index, boolean deleteable) {
		DialogFragmentWindow dialogWindow = new DialogFragmentWindow();
		Bundle args = new Bundle();
		args.putInt("num", index);
		// The key "deleablle" must match the key read in onCreateView exactly, or the flag falls
		// back to false.
		args.putBoolean("deleablle", deleteable);
		dialogWindow.setArguments(args);
		return dialogWindow;
	}

	/**
	 * Appends to fragmentList rather than replacing it, so fragmentList must already exist, and a
	 * second call would add every path again.
	 */
	private List loadFragments() {
		int count = AttachmentStore.imagePaths.size();
		String imagePathTemp = null;
		for (int i = 0; i < count;i++) {
			imagePathTemp = (String) AttachmentStore.imagePaths.get(i);
			LogUtils.logDebug("DialogFragmentWindow","imagePath Recod"+(String) AttachmentStore.imagePaths.get(i));
			fragmentList.add(FragmentImage.newInstance("Fragment",imagePathTemp));
		}
		return fragmentList;

	}

	public void showPage(int index) {
		// An index past the list size or an empty list clears the pager's views and the shared
		// path list, then returns without removing anything.
		if (index > fragmentList.size() || fragmentList.isEmpty()) {
			viewPager.removeAllViews();
			AttachmentStore.imagePaths.clear();
			return;
		}
		// With one fragment left, index is forced to 0 whatever the caller passed.
		if (fragmentList.size() == 1) {
			index = 0;
		}
		LogUtils.logDebug("DialogFragmentWindow", "pagelocation :"+ Integer.toString(index));

		Fragment currentFragment = (Fragment) fragmentList.get(index);
		int pageIndex = pagerAdapter.removeFragment(viewPager,
				currentFragment);
		LogUtils.logDebug("DialogFragmentWindow", "pageIndex :"+ Integer.toString(pageIndex));
		// A returned index equal to the new page count points past the end, so it and currentPage
		// step back by one; e.g. a return of 2 with 2 pages left shows page 1.
		if(pageIndex == pagerAdapter.getCount()){
			--pageIndex;
			--currentPage;
		}
		else if(pageIndex>0&&pageIndex<pagerAdapter.getCount()){
			currentPage = pageIndex;
		}
		LogUtils.logDebug("DialogFragmentWindow", "pageIndex set :"+ Integer.toString(pageIndex));
		viewPager.setCurrentItem(pageIndex);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.pager, container);
		fragmentList = new ArrayList();
		currentPage = getArguments().getInt("num");
		deletable = getArguments().getBoolean("deleablle", false);
		this.viewPager = (ViewPager) v.findViewById(R.id.myviewpager);
		imageFragments = loadFragments();
		pagerAdapter = new PhotoPagerAdapter(getChildFragmentManager(),imageFragments);
		viewPager.setAdapter(pagerAdapter);
		// Drops the dialog's title bar and makes its window background transparent, so only the
		// pager layout is visible.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getDialog().getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		deleteButton = (Button) v.findViewById(R.id.delete_image);
		// Hiding the button does not skip the listener line below, which still runs.
		if (!deletable)
			deleteButton.setVisibility(View.GONE);
		deleteButton.setOnClickListener(new ViewPagerClickListener(this));
		// The listener field is set when the fragment is constructed, so it already exists here.
		viewPager.setOnPageChangeListener(pageChangeListener);
		viewPager.setCurrentItem(currentPage);

		return v;
	}
	
	private ViewPager.OnPageChangeListener pageChangeListener = new PageChangeHandler(
			this);

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		
	}


}
