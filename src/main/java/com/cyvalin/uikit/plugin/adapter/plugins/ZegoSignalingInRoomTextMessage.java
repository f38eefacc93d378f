/*
 * Plain mutable holder for one in-room text message: ID, sender, text, timestamp, ordering key.
 */
package com.cyvalin.uikit.plugin.adapter.plugins;

public class ZegoSignalingInRoomTextMessage {

    public long messageID;
    public String senderUserID;
    public String text;
    public long timestamp;
    public long orderKey;

}
