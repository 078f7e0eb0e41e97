// Stand-in for the chat SDK (not served): a command message's content (not shown, not stored).
package com.easemob.chat;

public class CmdMessageBody extends MessageBody {
    public String action;
}
