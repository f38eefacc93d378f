/*
 * Bottom sheet fragment that inflates the sign-in error layout and attaches a click handler to its
 * try_again text. The host is captured in onAttach, before the view is created.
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
 * Sheet with a single try-again action. The host context must implement BottomSheetHost.
 */
public class ErrorSignInBottomSheet extends BottomSheetDialogFragment {

    public BottomSheetHost listener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host of the wrong type fails at attach time with a ClassCastException whose message
        // begins with the context's text.
        try {
            this.listener = (BottomSheetHost) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + "Bottom Sheet Listener must be implemented.");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.error_sign_in_bottom_layout, container, false);
        TextView button = view.findViewById(R.id.try_again);
        // The click handler is built from this sheet and the value 12.
        button.setOnClickListener(new androidx.appcompat.app.e_2(this, 12));
        return view;
    }
}
