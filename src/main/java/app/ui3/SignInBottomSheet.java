/*
 * Bottom sheet fragment that captures its host in onAttach. When its view is built, it gives each
 * of four sign-in texts a SignInOptionClickListener that carries a fixed index. The index, not the
 * view, decides the login type: 0 guest, 1 Google, 2 Facebook, 3 Twitter.
 */
package app.ui3;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.norroro.social.network.allinone.R;

/**
 * Bottom sheet offering four sign-in choices. The host context must implement SignInHost.
 */
public class SignInBottomSheet extends BottomSheetDialogFragment {

    public SignInHost listener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // If the host does not implement SignInHost, the cast fails here rather than on the
            // first click.
            this.listener = (SignInHost) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + "Bottom Sheet Listener must be implemented.");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sign_in_bottom_sheet_layout, container, false);
        TextView guest = view.findViewById(R.id.guest);
        TextView google = view.findViewById(R.id.google_sign_in);
        TextView facebook = view.findViewById(R.id.facebook_sign_in);
        TextView twitter = view.findViewById(R.id.twitter_sign_in);
        // These indexes must stay in step with the switch in SignInOptionClickListener, where any
        // index past 2 falls to Twitter.
        guest.setOnClickListener(new SignInOptionClickListener(this, 0));
        google.setOnClickListener(new SignInOptionClickListener(this, 1));
        facebook.setOnClickListener(new SignInOptionClickListener(this, 2));
        twitter.setOnClickListener(new SignInOptionClickListener(this, 3));
        return view;
    }
}
