/*
 * Routes Realtime Database reads, AppLovin MAX ad events and Dexter permission errors for an
 * AppWebview through one listener class, with the `mode` given at construction choosing what each
 * callback does. Modes 0 and 1 show or hide the friend-call banner depending on whether the
 * watched node has children. Modes 3 and 4 copy profile or preference fields into PrefsHelper.
 * Other modes check whether the device's profile exists, then either open ConnectingActivity or
 * write a profile first and let ConnectingCompleteListener continue. `onCancelled` reuses the same
 * mode to run a fallback.
 */
package com.norroro.social.network.allinone.activities;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.models.UserModel;
import com.norroro.social.network.allinone.strangerscalling.activites.ConnectingActivity;
import app.handlers.ConnectingCompleteListener;
import app.ui.GoogleLoginHelper;
import prefs.PrefsHelper;

public final class AppWebviewCallback implements ValueEventListener, MaxAdListener, PermissionRequestErrorListener {
    /**
     * Picks the branch in both database callbacks; values other than 0, 1, 3 and 4 fall into each
     * switch's default branch, and mode 2 is handled only by `onCancelled`.
     */
    public final int mode;
    public final AppWebview webview;

    public AppWebviewCallback(AppWebview appWebview, int i) {
        this.mode = i;
        this.webview = appWebview;
    }

    @Override // com.applovin.mediation.MaxAdListener
    public final void onAdClicked(MaxAd maxAd) {
    }

    @Override // com.applovin.mediation.MaxAdListener
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
    }

    @Override // com.applovin.mediation.MaxAdListener
    public final void onAdDisplayed(MaxAd maxAd) {
        int i = AppWebview.defaultValue;
        // Starts loading a new interstitial as soon as the current one is on screen, so the
        // webview has another ad to show later.
        this.webview.loadInterstitialAd();
    }

    @Override // com.applovin.mediation.MaxAdListener
    public final void onAdHidden(MaxAd maxAd) {
    }

    @Override // com.applovin.mediation.MaxAdListener
    public final void onAdLoadFailed(String adUnitId, MaxError maxError) {
    }

    @Override // com.applovin.mediation.MaxAdListener
    public final void onAdLoaded(MaxAd maxAd) {
    }

    @Override
    public final void onCancelled(DatabaseError databaseError) {
        int i = this.mode;
        AppWebview appWebview = this.webview;
        // A failed read is ignored for the banner modes 0 and 1, but mode 2 and unknown modes
        // still write the profile as if it were missing.
        switch (i) {
            case 0:
            case 1:
                return;
            case 2:
            default:
                // With Google login, the account's name, email and photo are saved under
                // profiles/androidId and ConnectingCompleteListener mode 2 continues; with no
                // signed-in user nothing is written.
                if (Lite.isGoogleLoginEnabled(appWebview)) {
                    FirebaseUser firebaseUser = appWebview.auth.getCurrentUser();
                    if (firebaseUser != null) {
                        String displayName = firebaseUser.getDisplayName();
                        String userId = appWebview.androidId;
                        String photoUrl = GoogleLoginHelper.photoUrlOf(firebaseUser);
                        String email = firebaseUser.getEmail();
                        appWebview.database.getReference().child("profiles").child(appWebview.androidId).setValue(new UserModel(displayName, email, userId, photoUrl)).addOnCompleteListener(new ConnectingCompleteListener(this, 2));
                        return;
                    }
                    return;
                }
                // Without Google login the profile node gets a plain string marker instead of a
                // UserModel, and ConnectingCompleteListener mode 3 handles completion.
                appWebview.database.getReference().child("profiles").child(appWebview.androidId).setValue("social").addOnCompleteListener(new ConnectingCompleteListener(this, 3));
                return;
            case 3:
                // A cancelled read in modes 3 and 4 opens the same sheet that `onDataChange` opens
                // when the data doesn't exist.
                AppWebview.showAboutSheet(appWebview);
                return;
            case 4:
                AppWebview.showPreferencesSheet(appWebview);
                return;
        }
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        int i = this.mode;
        AppWebview appWebview = this.webview;
        switch (i) {
            case 0:
                // The profile image is reloaded on every change, whatever the child count.
                AppWebview.loadProfileImage(appWebview);
                Log.d("childlenght", "" + snapshot.getChildrenCount());
                Log.d("snapshotdata", "" + snapshot.getValue());
                // Any child counts: one pending child shows the banner (0 is VISIBLE), and zero
                // children hide it (8 is GONE).
                if (snapshot.getChildrenCount() > 0L) {
                    if (!appWebview.loginInProgress) {
                        // Lite decides whether a banner may appear now and counts each one shown;
                        // `mediaType` "chat" later becomes the `action_type` extra when
                        // ConnectingActivity is started in the default branch.
                        if (Lite.shouldShowNotification()) {
                            appWebview.mediaType = "chat";
                            Lite.incrementNotificationCount();
                            Lite.logEvent(appWebview.activity, "friend_notif_shown");
                            appWebview.camIconNotification.setImageResource(R.drawable.baseline_chat_bubble_24);
                            appWebview.stranger_call_layout_notification.setVisibility(0);
                        }
                    } else {
                        // Still logging in: try again shortly
                        new Handler().postDelayed(new DelayedActionRunnable(this, 3), 2000L);
                    }
                } else {
                    appWebview.stranger_call_layout_notification.setVisibility(8);
                }
                return;
            // Same flow as mode 0 but with the video type and icon. The delayed retry uses
            // DelayedActionRunnable mode 4.
            case 1:
                AppWebview.loadProfileImage(appWebview);
                Log.d("childlenght", "" + snapshot.getChildrenCount());
                Log.d("snapshotdata", "" + snapshot.getValue());
                if (snapshot.getChildrenCount() > 0L) {
                    if (!appWebview.loginInProgress) {
                        if (Lite.shouldShowNotification()) {
                            // "video" replaces "chat" as the `action_type` sent to
                            // ConnectingActivity.
                            appWebview.mediaType = "video";
                            Lite.incrementNotificationCount();
                            appWebview.camIconNotification.setImageResource(R.drawable.ic_baseline_videocam_24);
                            Lite.logEvent(appWebview, "friend_notif_shown");
                            appWebview.stranger_call_layout_notification.setVisibility(0);
                        }
                    } else {
                        new Handler().postDelayed(new DelayedActionRunnable(this, 4), 2000L);
                    }
                } else {
                    appWebview.stranger_call_layout_notification.setVisibility(8);
                }
                return;
            case 3:
                // The name is stored only when present; age_group goes to user_age_range, and
                // gender and country go to their own keys, before `loadProfilePrefInfo` reads them
                // back.
                if (snapshot.exists()) {
                    Object ageGroup = snapshot.child("age_group").getValue();
                    Object country = snapshot.child("country").getValue();
                    Object gender = snapshot.child("gender").getValue();
                    Object name = snapshot.child("name").getValue();
                    if (name != null) {
                        PrefsHelper.putString(appWebview.activity, "user_name", name.toString());
                    }
                    PrefsHelper.putString(appWebview.activity, "user_gender", gender.toString());
                    PrefsHelper.putString(appWebview.activity, "user_age_range", ageGroup.toString());
                    PrefsHelper.putString(appWebview.activity, "user_country", country.toString());
                    AppWebview.loadProfilePrefInfo(appWebview);
                } else {
                    // With no stored profile, the about sheet opens so the user can enter it.
                    AppWebview.showAboutSheet(appWebview);
                }
                return;
            case 4:
                // Preference fields go to the user_pre_* keys. The googlelogin_enabled pref,
                // written from remote config by SignInCompleteListener, then chooses between
                // Google sign-in and the camera permission request.
                if (snapshot.exists()) {
                    Object ageGroup = snapshot.child("age_group").getValue();
                    Object country = snapshot.child("country").getValue();
                    Object gender = snapshot.child("gender").getValue();
                    PrefsHelper.putString(appWebview.activity, "user_pre_gender", gender.toString());
                    PrefsHelper.putString(appWebview.activity, "user_pre_age_range", ageGroup.toString());
                    PrefsHelper.putString(appWebview.activity, "user_pre_country", country.toString());
                    AlertDialog dialog = Lite.dialog;
                    if (PrefsHelper.getBoolean(appWebview, "googlelogin_enabled")) {
                        AppWebview.signInWithGoogle(appWebview);
                    } else {
                        appWebview.requestCameraPermissions();
                    }
                } else {
                    // With no stored preferences, the preferences sheet opens to collect them.
                    AppWebview.showPreferencesSheet(appWebview);
                }
                return;
            default:
                // The profile exists, so the progress dialog closes and the flow moves to
                // ConnectingActivity; `finish` stops the webview from staying on the back stack.
                if (snapshot.exists()) {
                    Lite.dismissProgressDialog();
                    if (Lite.isGoogleLoginEnabled(appWebview)) {
                        // With Google login enabled but no current user, only the progress dialog
                        // is dismissed and nothing else happens.
                        if (appWebview.auth.getCurrentUser() != null) {
                            Log.d("userid", snapshot.toString());
                            DatabaseReference profileRef = appWebview.database.getReference("profiles").child(appWebview.androidId);
                            FirebaseUser firebaseUser = appWebview.auth.getCurrentUser();
                            String displayName = firebaseUser.getDisplayName();
                            String userId = appWebview.androidId;
                            String photoUrl = GoogleLoginHelper.photoUrlOf(firebaseUser);
                            String email = firebaseUser.getEmail();
                            // The profile is overwritten with the current account data without
                            // waiting for completion, and ConnectingActivity starts right away.
                            profileRef.setValue(new UserModel(displayName, email, userId, photoUrl));
                            // Setting this makes later mode 0 and 1 callbacks postpone the banner
                            // and retry after 2000 ms.
                            appWebview.loginInProgress = true;
                            AppWebview context = appWebview.activity;
                            Intent intent = new Intent(context, ConnectingActivity.class);
                            // Both id and user_id carry androidId; the image and profile extras
                            // are empty strings.
                            intent.putExtra("id", appWebview.androidId);
                            intent.putExtra("action_type", appWebview.mediaType);
                            intent.putExtra("main_image_url", "");
                            intent.putExtra("profile", "");
                            intent.putExtra("source", "home");
                            intent.putExtra("user_id", appWebview.androidId);
                            appWebview.startActivity(intent);
                            appWebview.finish();
                        }
                    } else {
                        // Without Google login, the is_login flag is set in place of rewriting the
                        // profile.
                        PrefsHelper.putBoolean(appWebview, "is_login", true);
                        AppWebview context = appWebview.activity;
                        Intent intent = new Intent(context, ConnectingActivity.class);
                        intent.putExtra("id", appWebview.androidId);
                        intent.putExtra("action_type", appWebview.mediaType);
                        intent.putExtra("main_image_url", "");
                        intent.putExtra("profile", "");
                        intent.putExtra("source", "home");
                        intent.putExtra("user_id", appWebview.androidId);
                        appWebview.startActivity(intent);
                        appWebview.finish();
                    }
                } else if (Lite.isGoogleLoginEnabled(appWebview)) {
                    FirebaseUser firebaseUser = appWebview.auth.getCurrentUser();
                    if (firebaseUser != null) {
                        String displayName = firebaseUser.getDisplayName();
                        String userId = appWebview.androidId;
                        String photoUrl = GoogleLoginHelper.photoUrlOf(firebaseUser);
                        String email = firebaseUser.getEmail();
                        UserModel model = new UserModel(displayName, email, userId, photoUrl);
                        appWebview.database.getReference().child("profiles").child(appWebview.androidId).setValue(model).addOnCompleteListener(new ConnectingCompleteListener(this, 0));
                    }
                } else {
                    appWebview.database.getReference().child("profiles").child(appWebview.androidId).setValue("sociallite").addOnCompleteListener(new ConnectingCompleteListener(this, 1));
                }
                return;
        }
    }

    @Override // com.karumi.dexter.listener.PermissionRequestErrorListener
    public final void onError(DexterError dexterError) {
        // Shown when Dexter fails to run the permission request; 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.webview, "Unable to connecting", 0).show();
    }
}
