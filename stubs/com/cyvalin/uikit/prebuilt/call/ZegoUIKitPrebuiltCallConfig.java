// Stand-in for the video-call kit's call settings (the Zego prebuilt call kit is not served here):
// what ZegoUIKitPrebuiltCallFragment does on hang-up.
package com.cyvalin.uikit.prebuilt.call;

import com.cyvalin.uikit.prebuilt.call.config.ZegoHangUpConfirmDialogInfo;

public class ZegoUIKitPrebuiltCallConfig {
    /** Hanging up asks first with these texts. */
    public ZegoHangUpConfirmDialogInfo hangUpConfirmDialogInfo;
    /** Told when the user leaves the call. */
    public ZegoUIKitPrebuiltCallFragment.LeaveCallListener leaveCallListener;

    /** The settings of a one-on-one video call. */
    public static ZegoUIKitPrebuiltCallConfig oneOnOneVideoCall() {
        return new ZegoUIKitPrebuiltCallConfig();
    }
}
