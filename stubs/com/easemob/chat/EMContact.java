// Stand-in for the chat SDK (not served): a chat user (or a group) known by its name.
package com.easemob.chat;

import android.os.Parcel;

public class EMContact {
    protected String username;
    protected String nick;

    public EMContact() {
    }

    public EMContact(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(username);
        out.writeString(nick);
    }
}
