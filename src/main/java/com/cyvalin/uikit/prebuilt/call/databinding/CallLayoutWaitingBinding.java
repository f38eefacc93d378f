/*
 * Binds the call_layout_waiting screen: a ConstraintLayout root with an audio/video view, call
 * state text, a user name, an icon and a custom icon container. It also holds accept, cancel and
 * refuse invitation buttons with their captions, and a camera switch button. inflate creates the
 * tree and passes it to bind, which checks all eleven children before building the holder. Every
 * field is final and set once in the private constructor, which only bind calls after its checks,
 * so a binding always holds a complete set of non-null views.
 */
package com.cyvalin.uikit.prebuilt.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyvalin.uikit.components.audiovideo.ZegoAudioVideoView;
import com.cyvalin.uikit.components.audiovideo.ZegoSwitchCameraButton;
import com.cyvalin.uikit.components.internal.RippleIconView;
import com.cyvalin.uikit.prebuilt.call.R;
import com.cyvalin.uikit.prebuilt.call.invite.widget.ZegoAcceptCallInvitationButton;
import com.cyvalin.uikit.prebuilt.call.invite.widget.ZegoCancelCallInvitationButton;
import com.cyvalin.uikit.prebuilt.call.invite.widget.ZegoRefuseCallInvitationButton;

import viewutil.ViewFinder;

/**
 * 获取到对应布局文件的XML对象和获取View对象，设置布局资源，并进行初始化，实现了对XML文件和View对象的操作。
 */
public final class CallLayoutWaitingBinding {
    /**
     * Returned by getRoot. Its type means bind accepts only a ConstraintLayout root.
     */
    private final ConstraintLayout rootView;

    /**
     * 主布局audiovideoview
     */
    public final ZegoAudioVideoView audioVideoView;

    /**
     * 通话状态
     */
    public final TextView callStateText;

    /**
     * 用户自定义头像容器
     */
    public final FrameLayout callUserCustomIcon;

    /**
     * 用户icon
     */
    public final RippleIconView callUserIcon;

    /**
     * 用户名
     */
    public final TextView callUserName;

    /**
     * 接受邀请按钮
     */
    public final ZegoAcceptCallInvitationButton callWaitingAccept;

    /**
     * 接受邀请text
     */
    public final TextView callWaitingAcceptText;

    /**
     * 取消邀请按钮
     */
    public final ZegoCancelCallInvitationButton callWaitingCancel;

    /**
     * 拒绝按钮
     */
    public final ZegoRefuseCallInvitationButton callWaitingRefuse;

    /**
     * 拒绝text
     */
    public final TextView callWaitingRefuseText;

    /**
     * 切换前后置摄像头
     */
    public final ZegoSwitchCameraButton cameraSwitch;

    /**
     * Private, so bind is the only way to build an instance, and every argument here has already
     * passed its null check.
     */
    private CallLayoutWaitingBinding(ConstraintLayout rootView, ZegoAudioVideoView audioVideoView,
            TextView callStateText, FrameLayout callUserCustomIcon, RippleIconView callUserIcon,
            TextView callUserName, ZegoAcceptCallInvitationButton callWaitingAccept, TextView callWaitingAcceptText,
            ZegoCancelCallInvitationButton callWaitingCancel, ZegoRefuseCallInvitationButton callWaitingRefuse,
            TextView callWaitingRefuseText, ZegoSwitchCameraButton cameraSwitch) {
        this.rootView = rootView;
        this.audioVideoView = audioVideoView;
        this.callStateText = callStateText;
        this.callUserCustomIcon = callUserCustomIcon;
        this.callUserIcon = callUserIcon;
        this.callUserName = callUserName;
        this.callWaitingAccept = callWaitingAccept;
        this.callWaitingAcceptText = callWaitingAcceptText;
        this.callWaitingCancel = callWaitingCancel;
        this.callWaitingRefuse = callWaitingRefuse;
        this.callWaitingRefuseText = callWaitingRefuseText;
        this.cameraSwitch = cameraSwitch;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CallLayoutWaitingBinding inflate(LayoutInflater inflater) {
        // Shortcut with no parent and no attaching. The caller adds getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    public static CallLayoutWaitingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached and then adds the view manually when asked, so bind always gets the
        // layout's own root. attachToParent set to true with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.call_layout_waiting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CallLayoutWaitingBinding bind(View rootView) {
        // id holds the view that was not found when the block is left early
        int id;
        // All eleven lookups share this block. Each failure breaks past the return, so reaching
        // the constructor call means every view was found.
        missingId: {
            id = R.id.audio_video_view;
            ZegoAudioVideoView audioVideoView = (ZegoAudioVideoView) ViewFinder.find(id, rootView);
            if (audioVideoView == null) {
                break missingId;
            }
            id = R.id.call_state_text;
            TextView callStateText = (TextView) ViewFinder.find(id, rootView);
            if (callStateText == null) {
                break missingId;
            }
            id = R.id.call_user_custom_icon;
            FrameLayout callUserCustomIcon = (FrameLayout) ViewFinder.find(id, rootView);
            if (callUserCustomIcon == null) {
                break missingId;
            }
            // call_user_icon is looked up separately from call_user_custom_icon, and the binding
            // needs both to be present.
            id = R.id.call_user_icon;
            RippleIconView callUserIcon = (RippleIconView) ViewFinder.find(id, rootView);
            if (callUserIcon == null) {
                break missingId;
            }
            id = R.id.call_user_name;
            TextView callUserName = (TextView) ViewFinder.find(id, rootView);
            if (callUserName == null) {
                break missingId;
            }
            // The three invitation buttons are cast to their own classes. A plain view under these
            // ids therefore fails with ClassCastException rather than the missing-view error.
            id = R.id.call_waiting_accept;
            ZegoAcceptCallInvitationButton callWaitingAccept = (ZegoAcceptCallInvitationButton) ViewFinder.find(id,
                    rootView);
            if (callWaitingAccept == null) {
                break missingId;
            }
            id = R.id.call_waiting_accept_text;
            TextView callWaitingAcceptText = (TextView) ViewFinder.find(id, rootView);
            if (callWaitingAcceptText == null) {
                break missingId;
            }
            id = R.id.call_waiting_cancel;
            ZegoCancelCallInvitationButton callWaitingCancel = (ZegoCancelCallInvitationButton) ViewFinder.find(id,
                    rootView);
            if (callWaitingCancel == null) {
                break missingId;
            }
            id = R.id.call_waiting_refuse;
            ZegoRefuseCallInvitationButton callWaitingRefuse = (ZegoRefuseCallInvitationButton) ViewFinder.find(id,
                    rootView);
            if (callWaitingRefuse == null) {
                break missingId;
            }
            id = R.id.call_waiting_refuse_text;
            TextView callWaitingRefuseText = (TextView) ViewFinder.find(id, rootView);
            if (callWaitingRefuseText == null) {
                break missingId;
            }
            // camera_switch is checked last. If only it is missing, the ten views found before it
            // are discarded and nothing is built.
            id = R.id.camera_switch;
            ZegoSwitchCameraButton cameraSwitch = (ZegoSwitchCameraButton) ViewFinder.find(id, rootView);
            if (cameraSwitch == null) {
                break missingId;
            }
            return new CallLayoutWaitingBinding((ConstraintLayout) rootView, audioVideoView, callStateText,
                    callUserCustomIcon, callUserIcon, callUserName, callWaitingAccept, callWaitingAcceptText,
                    callWaitingCancel, callWaitingRefuse, callWaitingRefuseText, cameraSwitch);
        }
        // Reached only through a break. For example, a layout without call_waiting_refuse_text
        // leaves id at R.id.call_waiting_refuse_text, and that name ends up in the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
