/*
 * Wraps the call_layout_video_foreground layout, whose LinearLayout root holds a camera state
 * view, a microphone state view and a text view. inflate creates the view tree and hands it to
 * bind, which looks up the three children in order and throws when any of them is absent.
 */
package com.cyvalin.uikit.prebuilt.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvalin.uikit.components.audiovideo.ZegoCameraStateView;
import com.cyvalin.uikit.components.audiovideo.ZegoMicrophoneStateView;
import com.cyvalin.uikit.prebuilt.call.R;

import viewutil.ViewFinder;

/**
 * 获取到对应布局文件的XML对象和获取View对象，设置布局资源，并进行初始化，实现了对XML文件和View对象的操作。
 */
public final class CallLayoutVideoForegroundBinding {
    private final LinearLayout rootView;

    /**
     * Found under R.id.foreground_camera; it is never null once the binding exists.
     */
    public final ZegoCameraStateView foregroundCamera;

    public final ZegoMicrophoneStateView foregroundMic;

    public final TextView foregroundTextview;

    private CallLayoutVideoForegroundBinding(LinearLayout rootView, ZegoCameraStateView foregroundCamera,
            ZegoMicrophoneStateView foregroundMic, TextView foregroundTextview) {
        this.rootView = rootView;
        this.foregroundCamera = foregroundCamera;
        this.foregroundMic = foregroundMic;
        this.foregroundTextview = foregroundTextview;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static CallLayoutVideoForegroundBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CallLayoutVideoForegroundBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets fitting layout parameters. Attaching happens
        // on the next lines, so bind receives the inflated root either way.
        View root = inflater.inflate(R.layout.call_layout_video_foreground, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CallLayoutVideoForegroundBinding bind(View rootView) {
        // id holds the view that was not found when the block is left early
        int id;
        // Lookups run in the order foreground_camera, foreground_mic, foreground_textview. The
        // first null stops the rest, so the error names only that first missing id.
        missingId: {
            id = R.id.foreground_camera;
            ZegoCameraStateView foregroundCamera = (ZegoCameraStateView) ViewFinder.find(id, rootView);
            if (foregroundCamera == null) {
                break missingId;
            }
            id = R.id.foreground_mic;
            ZegoMicrophoneStateView foregroundMic = (ZegoMicrophoneStateView) ViewFinder.find(id, rootView);
            if (foregroundMic == null) {
                break missingId;
            }
            id = R.id.foreground_textview;
            TextView foregroundTextview = (TextView) ViewFinder.find(id, rootView);
            if (foregroundTextview == null) {
                break missingId;
            }
            // rootView must be a LinearLayout, or this cast throws ClassCastException.
            return new CallLayoutVideoForegroundBinding((LinearLayout) rootView, foregroundCamera, foregroundMic,
                    foregroundTextview);
        }
        // id holds the last id tried, which is the one whose lookup came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
