// Stand-in for the chat SDK (not served): a chat group, kept in memory by EMGroupManager.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMGroup extends EMContact {
    private final String owner;
    private final String description;
    private final boolean isPublic;
    private final boolean membersOnly;
    final List<String> members = new ArrayList<String>();
    final List<String> blocked = new ArrayList<String>();

    EMGroup(String groupId, String groupName, String description, String owner, boolean isPublic, boolean membersOnly) {
        super(groupId);
        this.nick = groupName;
        this.description = description;
        this.owner = owner;
        this.isPublic = isPublic;
        this.membersOnly = membersOnly;
        members.add(owner);
    }

    public String getGroupId() {
        return username;
    }

    public String getGroupName() {
        return nick;
    }

    public String getOwner() {
        return owner;
    }

    public String getDescription() {
        return description;
    }

    boolean isPublic() {
        return isPublic;
    }

    /** A group that one joins only by an application the owner accepts. */
    public boolean isMembersOnly() {
        return membersOnly;
    }

    public synchronized List<String> getMembers() {
        return new ArrayList<String>(members);
    }
}
