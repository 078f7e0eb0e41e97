// Stand-in for the chat SDK (not served): the content of a message.
package com.easemob.chat;

public abstract class MessageBody {
}
