// Stand-in for the video-call kit's hang-up confirmation settings (the Zego prebuilt call kit is
// not served here): the texts of the dialog ZegoUIKitPrebuiltCallFragment asks before hanging up.
package com.cyvalin.uikit.prebuilt.call.config;

public class ZegoHangUpConfirmDialogInfo {
    public String title;
    public String message;
    public String cancelButtonName;
    public String confirmButtonName;
}
