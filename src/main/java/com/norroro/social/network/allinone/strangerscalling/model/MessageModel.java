package com.norroro.social.network.allinone.strangerscalling.model;

/**
 * One chat message of a connection's chat_history. messanger_name holds the sender's user id, not
 * a display name. Read back from snapshots, so it keeps the public no-argument constructor and
 * setters.
 */
public class MessageModel {
    private String message;
    private String messanger_name;

    public MessageModel() {
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessanger_name() {
        return messanger_name;
    }

    public void setMessanger_name(String messanger_name) {
        this.messanger_name = messanger_name;
    }
}
