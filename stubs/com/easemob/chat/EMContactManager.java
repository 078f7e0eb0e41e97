// Stand-in for the chat SDK (not served): the signed-in user's contacts, invitations and
// blacklist, kept in memory per user by EMChatManager.
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.List;

public class EMContactManager {
    private static final EMContactManager instance = new EMContactManager();

    EMContactListener contactListener;

    public static EMContactManager getInstance() {
        return instance;
    }

    public void setContactListener(EMContactListener listener) {
        contactListener = listener;
    }

    private static String me() throws EaseMobException {
        String me = EMChatManager.getInstance().getCurrentUser();
        if (me == null) {
            throw new EaseMobException("not logged in");
        }
        return me;
    }

    /** Invites username; the invitee is told (at once, or when signing in). */
    public void addContact(String username, final String reason) throws EaseMobException {
        final String me = me();
        EMChatManager manager = EMChatManager.getInstance();
        synchronized (manager) {
            EMChatManager.Account theirs = manager.account(username);
            if (theirs.blacklist.contains(me)) {
                throw new EaseMobException(username + " does not take invitations from " + me);
            }
            manager.tell(username, new Runnable() {
                public void run() {
                    if (contactListener != null) {
                        contactListener.onContactInvited(me, reason);
                    }
                }
            });
        }
    }

    public List<String> getContactUserNames() throws EaseMobException {
        String me = me();
        EMChatManager manager = EMChatManager.getInstance();
        synchronized (manager) {
            return new ArrayList<String>(manager.account(me).contacts);
        }
    }

    /** Messages and invitations from a blacklisted user are no longer taken. */
    public void addUserToBlackList(String username, boolean both) throws EaseMobException {
        // The both argument is ignored in this stub, which only records the name in the signed-in
        // user's list, while in the SDK it chooses whether the block also stops messages going the
        // other way.
        String me = me();
        EMChatManager manager = EMChatManager.getInstance();
        synchronized (manager) {
            List<String> blacklist = manager.account(me).blacklist;
            if (!blacklist.contains(username)) {
                blacklist.add(username);
            }
        }
    }

    public void deleteUserFromBlackList(String username) throws EaseMobException {
        String me = me();
        EMChatManager manager = EMChatManager.getInstance();
        synchronized (manager) {
            manager.account(me).blacklist.remove(username);
        }
    }
}
