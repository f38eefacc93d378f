// Stand-in for the video-call kit's call screen (the Zego engine and prebuilt call kit are not
// served here): no audio or video is sent. It shows a plain placeholder for the call (who is in
// which room) and a hang-up button, which asks through the config's confirm dialog and then leaves
// through the config's leave listener.
package com.cyvalin.uikit.prebuilt.call;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cyvalin.uikit.prebuilt.call.config.ZegoHangUpConfirmDialogInfo;

public class ZegoUIKitPrebuiltCallFragment extends Fragment {

    public interface LeaveCallListener {
        void onLeaveCall();
    }

    private ZegoUIKitPrebuiltCallConfig config;
    public TextView callView;
    public Button hangUpButton;

    public static ZegoUIKitPrebuiltCallFragment newInstance(long appID, String appSign, String userID,
                                                            String userName, String callID,
                                                            ZegoUIKitPrebuiltCallConfig config) {
        ZegoUIKitPrebuiltCallFragment fragment = new ZegoUIKitPrebuiltCallFragment();
        Bundle args = new Bundle();
        args.putLong("appID", appID);
        args.putString("appSign", appSign);
        args.putString("userID", userID);
        args.putString("userName", userName);
        args.putString("callID", callID);
        fragment.setArguments(args);
        fragment.config = config;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        FrameLayout root = new FrameLayout(requireContext());
        root.setBackgroundColor(Color.rgb(38, 50, 56));

        callView = new TextView(requireContext());
        callView.setTextColor(Color.WHITE);
        callView.setGravity(Gravity.CENTER);
        callView.setText("Video call\n" + args.getString("userName") + " in room " + args.getString("callID"));
        root.addView(callView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        hangUpButton = new Button(requireContext());
        hangUpButton.setText("Hang up");
        hangUpButton.setTextColor(Color.WHITE);
        hangUpButton.setBackgroundColor(Color.rgb(211, 47, 47));
        hangUpButton.setOnClickListener(v -> hangUp());
        FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        buttonParams.bottomMargin = 48;
        root.addView(hangUpButton, buttonParams);
        return root;
    }

    private void hangUp() {
        ZegoHangUpConfirmDialogInfo info = config.hangUpConfirmDialogInfo;
        new AlertDialog.Builder(requireContext())
                .setTitle(info.title)
                .setMessage(info.message)
                .setPositiveButton(info.confirmButtonName, (dialog, which) -> config.leaveCallListener.onLeaveCall())
                .setNegativeButton(info.cancelButtonName, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
