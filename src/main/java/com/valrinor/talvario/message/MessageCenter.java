package com.valrinor.talvario.message;

/** The old home's message counter: refresh asks the server for the unread count again. */
public class MessageCenter {
    private static final MessageCenter INSTANCE = new MessageCenter();

    public static MessageCenter getInstance() {
        return INSTANCE;
    }

    public void refresh() {
        com.valrinor.hsmessage.MessageCenter.updateUnReadCount(true);
    }
}
