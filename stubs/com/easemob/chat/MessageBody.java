// Stand-in for the easemob chat SDK 2.x (com.easemob.chat.MessageBody), which is not served.
package com.easemob.chat;

public abstract class MessageBody {
}
