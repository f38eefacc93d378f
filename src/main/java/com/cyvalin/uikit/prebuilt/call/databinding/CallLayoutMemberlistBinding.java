/*
 * Builds a typed holder for the member-list layout. inflate creates the call_layout_memberlist
 * view tree and passes it to bind. bind looks up the four required children in turn and stores
 * them, with the CoordinatorLayout root, in final fields. bind can also be used alone on a root
 * inflated elsewhere, as long as that root is a CoordinatorLayout containing all four ids.
 */
package com.cyvalin.uikit.prebuilt.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.cyvalin.uikit.components.memberlist.ZegoMemberList;
import com.cyvalin.uikit.prebuilt.call.R;

import viewutil.ViewFinder;

/**
 * 获取到对应布局文件的XML对象和获取View对象，设置布局资源，并进行初始化，实现了对XML文件和View对象的操作。
 */
public final class CallLayoutMemberlistBinding {
    private final CoordinatorLayout rootView;

    /**
     * 成员列表view
     */
    public final ZegoMemberList memberlist;

    /**
     * 成员列表的下按钮
     */
    public final ImageView memberlistDown;

    /**
     * 成员列表布局
     */
    public final LinearLayout memberlistLayout;

    /**
     * 成员列表title
     */
    public final RelativeLayout memberlistTitle;

    private CallLayoutMemberlistBinding(CoordinatorLayout rootView, ZegoMemberList memberlist,
            ImageView memberlistDown, LinearLayout memberlistLayout, RelativeLayout memberlistTitle) {
        this.rootView = rootView;
        this.memberlist = memberlist;
        this.memberlistDown = memberlistDown;
        this.memberlistLayout = memberlistLayout;
        this.memberlistTitle = memberlistTitle;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the caller has to add getRoot to a
     * container itself.
     */
    public static CallLayoutMemberlistBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CallLayoutMemberlistBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, and the view is added by hand, so bind receives the
        // inflated root and not the parent. If attachToParent is true, parent must not be null, or
        // addView throws.
        View root = inflater.inflate(R.layout.call_layout_memberlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CallLayoutMemberlistBinding bind(View rootView) {
        // id holds the view that was not found when the block is left early
        int id;
        // The labeled block lets any failed lookup jump to the error path with break. Only a full
        // set of four views reaches the return.
        missingId: {
            id = R.id.memberlist;
            ZegoMemberList memberlist = (ZegoMemberList) ViewFinder.find(id, rootView);
            if (memberlist == null) {
                break missingId;
            }
            id = R.id.memberlist_down;
            ImageView memberlistDown = (ImageView) ViewFinder.find(id, rootView);
            if (memberlistDown == null) {
                break missingId;
            }
            id = R.id.memberlist_layout;
            LinearLayout memberlistLayout = (LinearLayout) ViewFinder.find(id, rootView);
            if (memberlistLayout == null) {
                break missingId;
            }
            id = R.id.memberlist_title;
            RelativeLayout memberlistTitle = (RelativeLayout) ViewFinder.find(id, rootView);
            if (memberlistTitle == null) {
                break missingId;
            }
            // The cast throws ClassCastException if rootView is not a CoordinatorLayout.
            return new CallLayoutMemberlistBinding((CoordinatorLayout) rootView, memberlist, memberlistDown,
                    memberlistLayout, memberlistTitle);
        }
        // For example, if memberlist is found but memberlist_down is not, id still equals
        // R.id.memberlist_down here, and that resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
