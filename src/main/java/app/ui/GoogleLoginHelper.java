/*
 * Static helpers for the Google login flow. saveUserInfo copies a Firebase user's photo, phone,
 * email, name and uid into stored preferences and shows a success toast. showLoginBottomSheet
 * builds and shows a non-cancelable bottom sheet with a sign-in image, a terms checkbox and a
 * clickable Terms & Condition link. The sheet is kept in a static field that each call replaces
 * without dismissing the previous one.
 */
package app.ui;

import android.app.Activity;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.q0_2;

import app.download.RatingDialogClickListener;

import com.facebook.login.v_2;
import com.google.android.gms.auth.api.identity.SignInClient;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.auth.FirebaseUser;
import com.norroro.social.network.allinone.R;

import prefs.PrefsHelper;

public abstract class GoogleLoginHelper {
    /**
     * A dialog holds its activity, so this static reference keeps the last activity that showed
     * the sheet reachable until it is overwritten.
     */
    public static BottomSheetDialog loginBottomSheet;
    public static SignInClient signInClient;

    /**
     * The first exception stops the remaining writes and leaves the earlier ones stored. That
     * is not the case for a null photo URL, which is stored as null. The success toast shows
     * anyway.
     */
    public static void saveUserInfo(FirebaseUser firebaseUser, AppCompatActivity appCompatActivity) {
        try {
            // The five writes run in order: photo, phone, email, name, uid.
            PrefsHelper.putString(appCompatActivity, "auth_userphoto", photoUrlOf(firebaseUser));
            PrefsHelper.putString(appCompatActivity, "auth_userphone", firebaseUser.getPhoneNumber());
            PrefsHelper.putString(appCompatActivity, "auth_useremail", firebaseUser.getEmail());
            PrefsHelper.putString(appCompatActivity, "auth_username", firebaseUser.getDisplayName());
            PrefsHelper.putString(appCompatActivity, "auth_userid", firebaseUser.getUid());
        } catch (Exception unused) {
        }
        Toast.makeText(appCompatActivity, "Login Successful..", 0).show();
    }

    /** The user's photo address, or null for an account without a photo. */
    public static String photoUrlOf(FirebaseUser firebaseUser) {
        return firebaseUser.getPhotoUrl() != null ? firebaseUser.getPhotoUrl().toString() : null;
    }

    public static void showLoginBottomSheet(Activity activity) {
        View inflate = activity.getLayoutInflater().inflate(R.layout.bottomsheet_google_login, null);
        loginBottomSheet = new BottomSheetDialog(activity);
        loginBottomSheet.setContentView(inflate);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.main_layout);
        RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(R.id.progress_layout);
        TextView textView = (TextView) inflate.findViewById(R.id.terms_condition);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.sign_in_button);
        CheckBox checkBox = (CheckBox) inflate.findViewById(R.id.check_condition);
        ImageView imageView2 = (ImageView) inflate.findViewById(R.id.close_dialog);
        // Together these stop the back button and outside taps from dismissing the sheet. It
        // closes only when code calls dismiss.
        loginBottomSheet.setCancelable(false);
        loginBottomSheet.setCanceledOnTouchOutside(false);
        loginBottomSheet.show();
        v_2.L(activity, "source", "stranger connect bottom sheet", "login_shown");
        SpannableString spannableString = new SpannableString("By continuing, I agree to the Terms & Condition");
        spannableString.setSpan(new PrivacyPolicySpan(activity), 30, 47, 33);
        textView.setText(spannableString);
        // Without LinkMovementMethod the TextView does not forward taps to the ClickableSpan.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // A highlight colour of 0 is fully transparent, so tapping the link draws no highlight
        // box.
        textView.setHighlightColor(0);
        imageView2.setOnClickListener(new RatingDialogClickListener(5));
        imageView.setOnClickListener(new q0_2(checkBox, linearLayout, relativeLayout, activity));
    }
}
