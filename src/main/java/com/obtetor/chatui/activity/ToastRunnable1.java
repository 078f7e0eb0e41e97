/*
 * Shows a short toast on the fragment's activity saying the contact has no phone number to call,
 * reaching that fragment through the swipe-menu listener it holds.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.R;
import com.obtetor.chatui.utils.ToastUtils;

class ToastRunnable1 implements Runnable {
    final SwipeMenuClickListener listener;

    ToastRunnable1(SwipeMenuClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // The contact has no number that can be called.
        ToastUtils.showShortToast(listener.fragment.getActivity(),
                listener.fragment.getString(R.string.contact_no_phone_to_call));
    }
}
