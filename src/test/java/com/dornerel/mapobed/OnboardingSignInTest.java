package com.dornerel.mapobed;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;


import com.facebook.FacebookActivity;
import com.facebook.internal.FacebookInitProvider;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.norroro.social.network.allinone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.ui3.ErrorSignInBottomSheet;
import app.ui3.SignInBottomSheet;
import testsupport.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.find;
import static testsupport.Screens.idle;

/**
 * Onboarding (OnboardSwipeActivity) and the sign-in screen it leads to (NormalActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingSignInTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private boolean introOpened() {
        return context.getSharedPreferences("com.dornerel.mapobed.user", Context.MODE_PRIVATE).getBoolean("isIntroOpened", false);
    }

    private static String startedClass(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void pagesMoveByHandByNextAndByTheTimer() throws InterruptedException {
        OnboardSwipeActivity activity = Robolectric.buildActivity(OnboardSwipeActivity.class).setup().get();
        assertEquals(3, activity.pager.getAdapter().getCount());
        assertEquals(0, activity.pager.getCurrentItem());

        // A swipe to the last page shows sign-in in place of skip and next, and back again.
        activity.pager.setCurrentItem(2);
        idle();
        assertEquals(View.VISIBLE, activity.signInButton.getVisibility());
        assertEquals(View.INVISIBLE, activity.nextButton.getVisibility());
        activity.pager.setCurrentItem(0);
        idle();
        assertEquals(View.VISIBLE, activity.nextButton.getVisibility());
        assertEquals(View.INVISIBLE, activity.signInButton.getVisibility());

        activity.nextButton.performClick();
        idle();
        assertEquals(1, activity.pager.getCurrentItem());

        // The timer (a thread of its own) moves on every 6 seconds.
        LocalServer.await(() -> activity.pager.getCurrentItem() == 2, 15_000);
        assertFalse(introOpened());
    }

    @Test
    public void skipStoresTheIntroAsSeenAndASecondStartGoesStraightToSignIn() {
        OnboardSwipeActivity activity = Robolectric.buildActivity(OnboardSwipeActivity.class).setup().get();

        activity.skipButton.performClick();

        assertTrue(introOpened());
        assertEquals(NormalActivity.class.getName(), startedClass(activity));
        assertTrue(activity.isFinishing());

        OnboardSwipeActivity again = Robolectric.buildActivity(OnboardSwipeActivity.class).setup().get();
        assertEquals(NormalActivity.class.getName(), startedClass(again));
        assertTrue(again.isFinishing());
    }

    @Test
    public void nextOnTheLastPageOffersSignInWhichStoresTheIntroAsSeen() {
        OnboardSwipeActivity activity = Robolectric.buildActivity(OnboardSwipeActivity.class).setup().get();
        activity.pager.setCurrentItem(2);
        idle();
        activity.nextButton.performClick();
        assertEquals(View.VISIBLE, activity.signInButton.getVisibility());

        activity.signInButton.performClick();

        assertTrue(introOpened());
        assertEquals(NormalActivity.class.getName(), startedClass(activity));
        assertTrue(activity.isFinishing());
    }

    /** The sign-in options NormalActivity shows when it opens. */
    private static SignInBottomSheet signInSheet(NormalActivity activity) {
        idle();
        SignInBottomSheet sheet = (SignInBottomSheet) activity.getSupportFragmentManager().findFragmentByTag("sign_in_bottom_sheet");
        assertTrue(sheet.getDialog().isShowing());
        return sheet;
    }

    /** The Facebook login the SDK starts: FacebookActivity, for a result, with the read permissions. */
    private static ShadowActivity.IntentForResult facebookLoginStarted(NormalActivity activity) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(FacebookActivity.class.getName(), started.intent.getComponent().getClassName());
        Bundle extras = started.intent.getBundleExtra(LoginFragment.REQUEST_KEY);
        LoginClient.Request request = extras.getParcelable(LoginFragment.EXTRA_REQUEST);
        assertTrue(request.getPermissions().containsAll(Arrays.asList("email", "public_profile")));
        return started;
    }

    /** The error sheet, which cannot be cancelled; its Try again brings back the sign-in choices. */
    private static SignInBottomSheet tryAgain(NormalActivity activity) {
        ErrorSignInBottomSheet error = (ErrorSignInBottomSheet) activity.getSupportFragmentManager().findFragmentByTag("error_bottom_sheet");
        assertFalse(error.isCancelable());
        error.getView().findViewById(R.id.try_again).performClick();
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("error_bottom_sheet"));
        return signInSheet(activity);
    }

    @Test
    public void eachSignInFailsAtTheErrorSheetWhoseTryAgainOffersTheChoicesAgain() {
        // The host's part: Android starts the SDK's init provider (declared in the manifest)
        // before the app; Robolectric starts no providers.
        Robolectric.setupContentProvider(FacebookInitProvider.class);
        // Android grants the manifest's INTERNET permission at install; Robolectric grants none.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET);
        NormalActivity activity = Robolectric.buildActivity(NormalActivity.class).setup().get();
        SignInBottomSheet sheet = signInSheet(activity);

        sheet.getView().findViewById(R.id.facebook_sign_in).performClick();
        idle();
        ShadowActivity.IntentForResult started = facebookLoginStarted(activity);

        // The SDK's own login screen: with no Facebook app and no browser here it logs in in a
        // web dialog, whose page cannot load without a network.
        ActivityController<FacebookActivity> login = Robolectric.buildActivity(FacebookActivity.class, started.intent);
        // Started for a result, so Android gives it its caller.
        shadowOf(login.get()).setCallingActivity(activity.getComponentName());
        login.setup();
        idle();
        WebView web = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), WebView.class);
        assertNotNull(web);
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_INTERNET_DISCONNECTED", "https://m.facebook.com/dialog/oauth");
        idle();
        assertTrue(login.get().isFinishing());
        ShadowActivity loginShadow = shadowOf(login.get());
        shadowOf(activity).receiveResult(started.intent, loginShadow.getResultCode(), loginShadow.getResultIntent());
        idle();

        assertTrue(ShadowToast.getTextOfLatestToast().contains("ERR_INTERNET_DISCONNECTED"));
        sheet = tryAgain(activity);

        // Google: Play services' sign-in screen, for result 71. The Firebase Authentication
        // stand-in refuses the account it hands back.
        sheet.getView().findViewById(R.id.google_sign_in).performClick();
        idle();
        ShadowActivity.IntentForResult google = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SignInHubActivity.class.getName(), google.intent.getComponent().getClassName());
        assertEquals(71, google.requestCode);
        GoogleSignInAccount account = GoogleSignInAccount.fromAccount(new Account("user@example.com", "com.google"));
        shadowOf(activity).receiveResult(google.intent, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        idle();
        sheet = tryAgain(activity);

        // Twitter: the provider's own sign-in, which the stand-in refuses as well.
        sheet.getView().findViewById(R.id.twitter_sign_in).performClick();
        idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("error_bottom_sheet"));
    }

    @Test
    public void guestGoesOnWithoutSigningIn() {
        NormalActivity activity = Robolectric.buildActivity(NormalActivity.class).setup().get();
        SignInBottomSheet sheet = signInSheet(activity);

        sheet.getView().findViewById(R.id.guest).performClick();
        idle();

        assertNull(activity.getSupportFragmentManager().findFragmentByTag("sign_in_bottom_sheet"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(activity.callbackManager);
    }
}
