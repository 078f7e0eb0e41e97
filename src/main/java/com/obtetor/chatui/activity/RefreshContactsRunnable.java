package com.obtetor.chatui.activity;

class RefreshContactsRunnable implements Runnable {
    final SunContactFragment fragment;

    RefreshContactsRunnable(SunContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // loadContacts refills the list the adapter holds, so the adapter only needs telling.
        fragment.loadContacts();
        if (fragment.adapter != null) {
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
