// Stand-in for the chat SDK (not served): chat groups kept in memory in this process. Members
// whom an operation concerns are told through their group listeners (at once when signed in,
// else when they sign in).
package com.easemob.chat;

import com.easemob.EMGroupChangeListener;
import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class EMGroupManager {
    private static final EMGroupManager instance = new EMGroupManager();

    private final Map<String, EMGroup> groups = new LinkedHashMap<String, EMGroup>();
    private final List<EMGroupChangeListener> listeners = new ArrayList<EMGroupChangeListener>();

    public static EMGroupManager getInstance() {
        return instance;
    }

    public synchronized void addGroupChangeListener(EMGroupChangeListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeGroupChangeListener(EMGroupChangeListener listener) {
        listeners.remove(listener);
    }

    /** What a group listener is told. */
    interface GroupEvent {
        void tell(EMGroupChangeListener listener);
    }

    private void tell(String user, final GroupEvent event) {
        EMChatManager.getInstance().tell(user, new Runnable() {
            public void run() {
                List<EMGroupChangeListener> current;
                synchronized (EMGroupManager.this) {
                    current = new ArrayList<EMGroupChangeListener>(listeners);
                }
                for (EMGroupChangeListener listener : current) {
                    event.tell(listener);
                }
            }
        });
    }

    private static String me() throws EaseMobException {
        String me = EMChatManager.getInstance().getCurrentUser();
        if (me == null) {
            throw new EaseMobException("not logged in");
        }
        return me;
    }

    private synchronized EMGroup group(String groupId) throws EaseMobException {
        EMGroup group = groups.get(groupId);
        if (group == null) {
            throw new EaseMobException(EaseMobException.GROUP_NOT_FOUND, "no group " + groupId);
        }
        return group;
    }

    private EMGroup ownGroup(String groupId) throws EaseMobException {
        EMGroup group = group(groupId);
        if (!group.getOwner().equals(me())) {
            throw new EaseMobException("only the owner of " + groupId + " may do this");
        }
        return group;
    }

    private synchronized EMGroup create(String groupName, String desc, String[] members, boolean isPublic, boolean membersOnly) throws EaseMobException {
        String groupId = UUID.randomUUID().toString();
        keepGroup(groupId, groupName, desc, me(), isPublic, membersOnly, Arrays.asList(members));
        return groups.get(groupId);
    }

    /**
     * The school's server keeps the service's groups, as through the service's own server API: the
     * group groupId becomes one of this name, owner and members (less those its owner blocked);
     * with no members given it is gone.
     */
    public synchronized void keepGroup(String groupId, String groupName, String desc, String owner, boolean isPublic,
            boolean membersOnly, List<String> members) {
        EMGroup old = members == null ? groups.remove(groupId) : groups.get(groupId);
        if (members != null) {
            EMGroup group = new EMGroup(groupId, groupName, desc, owner, isPublic, membersOnly);
            if (old != null) {
                group.blocked.addAll(old.blocked);
            }
            for (String member : members) {
                if (!group.members.contains(member) && !group.blocked.contains(member)) {
                    group.members.add(member);
                }
            }
            groups.put(groupId, group);
        }
    }

    /** needApproval: one joins only by an application that the owner accepts. */
    public EMGroup createPublicGroup(String groupName, String desc, String[] members, boolean needApproval) throws EaseMobException {
        return create(groupName, desc, members, true, needApproval);
    }

    /** Groups live in memory, so the signed-in user's groups are at hand without loading. */
    public void loadAllGroups() {
    }

    /** The groups the signed-in user is a member of. */
    public synchronized List<EMGroup> getAllGroups() {
        String me = EMChatManager.getInstance().getCurrentUser();
        List<EMGroup> mine = new ArrayList<EMGroup>();
        for (EMGroup group : groups.values()) {
            if (group.members.contains(me)) {
                mine.add(group);
            }
        }
        return mine;
    }

    public synchronized EMGroup getGroup(String groupId) {
        return groups.get(groupId);
    }

    /**
     * This stub answers from the groups held in memory rather than making a server request as the
     * SDK does, so it returns the very object that later calls change, and only the login check
     * and the unknown-group error remain.
     */
    public EMGroup getGroupFromServer(String groupId) throws EaseMobException {
        me();
        return group(groupId);
    }

    public synchronized EMCursorResult<EMGroupInfo> getPublicGroupsFromServer(int pageSize, String cursor) throws EaseMobException {
        me();
        List<EMGroupInfo> infos = new ArrayList<EMGroupInfo>();
        for (EMGroup group : groups.values()) {
            if (group.isPublic()) {
                infos.add(new EMGroupInfo(group.getGroupId(), group.getGroupName()));
            }
        }
        return EMCursorResult.page(infos, pageSize, cursor);
    }

    public synchronized void removeUserFromGroup(final String groupId, String username) throws EaseMobException {
        final EMGroup group = ownGroup(groupId);
        if (group.members.remove(username)) {
            tell(username, new GroupEvent() {
                public void tell(EMGroupChangeListener listener) {
                    listener.onUserRemoved(groupId, group.getGroupName());
                }
            });
        }
    }

    /** Joins a public group that takes anyone. */
    public synchronized void joinGroup(String groupId) throws EaseMobException {
        EMGroup group = group(groupId);
        String me = me();
        if (!group.isPublic() || group.isMembersOnly() || group.blocked.contains(me)) {
            throw new EaseMobException("group " + groupId + " cannot be joined freely");
        }
        if (!group.members.contains(me)) {
            group.members.add(me);
        }
    }

    /** Asks the owner to let the signed-in user in. */
    public synchronized void applyJoinToGroup(final String groupId, final String reason) throws EaseMobException {
        final EMGroup group = group(groupId);
        final String me = me();
        if (group.blocked.contains(me)) {
            throw new EaseMobException(me + " is blocked from " + groupId);
        }
        tell(group.getOwner(), new GroupEvent() {
            public void tell(EMGroupChangeListener listener) {
                listener.onApplicationReceived(groupId, group.getGroupName(), me, reason);
            }
        });
    }

    public synchronized void acceptApplication(String username, final String groupId) throws EaseMobException {
        final EMGroup group = ownGroup(groupId);
        final String me = me();
        if (!group.members.contains(username)) {
            group.members.add(username);
        }
        tell(username, new GroupEvent() {
            public void tell(EMGroupChangeListener listener) {
                listener.onApplicationAccept(groupId, group.getGroupName(), me);
            }
        });
    }

    public synchronized void declineApplication(String username, final String groupId, final String reason) throws EaseMobException {
        final EMGroup group = ownGroup(groupId);
        final String me = me();
        tell(username, new GroupEvent() {
            public void tell(EMGroupChangeListener listener) {
                listener.onApplicationDeclined(groupId, group.getGroupName(), me, reason);
            }
        });
    }

    /** Removes username from the group and keeps them out until unblocked. */
    public synchronized void blockUser(String groupId, String username) throws EaseMobException {
        EMGroup group = ownGroup(groupId);
        removeUserFromGroup(groupId, username);
        if (!group.blocked.contains(username)) {
            group.blocked.add(username);
        }
    }

    public synchronized void unblockUser(String groupId, String username) throws EaseMobException {
        ownGroup(groupId).blocked.remove(username);
    }

    public synchronized List<String> getBlockedUsers(String groupId) throws EaseMobException {
        return new ArrayList<String>(ownGroup(groupId).blocked);
    }
}
