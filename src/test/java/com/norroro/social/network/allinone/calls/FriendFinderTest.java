package com.norroro.social.network.allinone.calls;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.database.FirebaseDatabase;
import com.karumi.dexter.DexterActivity;
import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.activities.AppWebview;
import com.norroro.social.network.allinone.activities.CountriesActivity;
import com.norroro.social.network.allinone.activities.NewMainActivity;
import com.norroro.social.network.allinone.activities.SettingActivity;
import com.norroro.social.network.allinone.strangerscalling.activites.ConnectingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import prefs.PrefsHelper;
import testsupport.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.idle;
import static testsupport.Screens.layOut;
import static testsupport.Screens.row;
import static testsupport.Screens.valueAt;

/**
 * The friend-finder banner of the in-app browser and its steps: reject, and accept through the
 * about-you and preferences sheets, the country picker and the permissions to ConnectingActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendFinderTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final FirebaseDatabase database = FirebaseDatabase.getInstance();

    @Before
    public void aStrangerIsWaiting() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device1");
        Map<String, Object> waiting = new HashMap<>();
        waiting.put("Status", 100);
        database.getReference().child(app.getString(R.string.connection_table_name)).child("stranger1").setValue(waiting);
    }

    private AppWebview openBrowser() {
        AppWebview browser = Robolectric.buildActivity(AppWebview.class, new Intent(app, AppWebview.class)
                .putExtra("url", "https://www.wikipedia.org/").putExtra("itemType", "OTHERS")).setup().get();
        idle();
        return browser;
    }

    private static BottomSheetDialog latestSheet() {
        return (BottomSheetDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void acceptingWalksThroughTheSheetsAndThePermissionsToTheSearch() {
        AppWebview browser = openBrowser();
        View banner = browser.findViewById(R.id.stranger_call_layout_notification);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, PrefsHelper.getInt(app, "notification_visible_count"));

        // No profile yet: the about-you sheet.
        browser.findViewById(R.id.connect_btn).performClick();
        idle();
        BottomSheetDialog about = latestSheet();
        ((EditText) about.findViewById(R.id.user_name_ET)).setText("Alice");
        about.findViewById(R.id.radio_female).performClick();
        about.findViewById(R.id.increase_1).performClick();
        about.findViewById(R.id.save_btn).performClick();
        idle();
        assertFalse(about.isShowing());
        Map<?, ?> profile = (Map<?, ?>) valueAt("profilesinfo/device1");
        assertEquals("Alice", profile.get("name"));
        assertEquals("Female", profile.get("gender"));
        assertEquals("19", profile.get("age_group"));
        assertEquals("Alice", PrefsHelper.getString(app, "user_name"));

        // No preferences yet: the preferences sheet, whose countries come from the picker.
        BottomSheetDialog preferences = latestSheet();
        preferences.findViewById(R.id.checkbox_male).performClick();
        preferences.findViewById(R.id.country_name_layout).performClick();
        Intent pick = shadowOf(browser).getNextStartedActivity();
        assertEquals(CountriesActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("check", pick.getStringExtra("from"));
        CountriesActivity countries = Robolectric.buildActivity(CountriesActivity.class, pick).setup().get();
        RecyclerView list = countries.findViewById(R.id.recycler_view);
        layOut(list);
        row(list, 1).performClick();
        row(list, 2).performClick();
        countries.onOptionsItemSelected(new RoboMenuItem(R.id.save_btn));
        shadowOf(browser).receiveResult(pick, shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent());
        assertEquals("2 Selected", ((TextView) preferences.findViewById(R.id.country_name)).getText().toString());

        preferences.findViewById(R.id.save_btn).performClick();
        idle();
        Map<?, ?> wanted = (Map<?, ?>) valueAt("profileprefinfo/device1");
        assertEquals("Male", wanted.get("gender"));
        assertEquals("18 to 30", wanted.get("age_group"));
        assertEquals("[US, GB]", wanted.get("country"));
        assertEquals("[US, GB]", PrefsHelper.getString(app, "user_pre_country"));

        // Camera and microphone, asked through Dexter's screen, then the search opens.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Robolectric.buildActivity(DexterActivity.class, shadowOf(browser).getNextStartedActivity()).setup();
        idle();
        assertEquals("sociallite", valueAt("profiles/device1"));
        Intent search = shadowOf(browser).getNextStartedActivity();
        assertEquals(ConnectingActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("device1", search.getStringExtra("id"));
        assertEquals("device1", search.getStringExtra("user_id"));
        assertEquals("video", search.getStringExtra("action_type"));
        assertEquals("", search.getStringExtra("main_image_url"));
        assertEquals("", search.getStringExtra("profile"));
        assertEquals("home", search.getStringExtra("source"));
        assertTrue(PrefsHelper.getBoolean(app, "is_login"));
        assertTrue(browser.isFinishing());
    }

    @Test
    public void theAboutSheetSavedWithoutAGenderSaysSoAndWritesNothing() {
        BottomSheetDialog about = answerTheAboutSheetWithOnlyAName(openBrowser(), R.id.save_btn);
        assertEquals("Please Select Gender First", ShadowToast.getTextOfLatestToast());
        assertTrue(about.isShowing());
        assertNull(valueAt("profilesinfo/device1"));
    }

    /** Accepts on the screen, gives the about-you sheet a name and no gender, and taps the button. */
    private static BottomSheetDialog answerTheAboutSheetWithOnlyAName(Activity screen, int button) {
        screen.findViewById(R.id.connect_btn).performClick();
        idle();
        BottomSheetDialog about = latestSheet();
        ((EditText) about.findViewById(R.id.user_name_ET)).setText("Alice");
        about.findViewById(button).performClick();
        idle();
        return about;
    }

    /** Skips the about-you sheet with a name and no gender: it closes and stores them. */
    private static void skipTheAboutSheetWithOnlyAName(Activity screen) {
        assertFalse(answerTheAboutSheetWithOnlyAName(screen, R.id.skip_now).isShowing());
        Map<?, ?> profile = (Map<?, ?>) valueAt("profilesinfo/device1");
        assertEquals("Alice", profile.get("name"));
        assertEquals("", profile.get("gender"));
    }

    @Test
    public void theSheetsSkippedStoreWhatWasChosen() {
        skipTheAboutSheetWithOnlyAName(openBrowser());

        BottomSheetDialog preferences = latestSheet();
        preferences.findViewById(R.id.checkbox_male).performClick();
        preferences.findViewById(R.id.skip_now).performClick();
        idle();
        assertEquals("male", ((Map<?, ?>) valueAt("profileprefinfo/device1")).get("gender"));
    }

    @Test
    public void aStoredProfileAndPreferencesGoStraightToThePermissions() {
        Map<String, Object> profile = new HashMap<>();
        profile.put("name", "Bob");
        profile.put("gender", "Male");
        profile.put("age_group", "25");
        profile.put("country", "India");
        database.getReference("profilesinfo").child("device1").setValue(profile);
        Map<String, Object> wanted = new HashMap<>();
        wanted.put("gender", "Female");
        wanted.put("age_group", "20 to 30");
        wanted.put("country", "IN");
        database.getReference("profileprefinfo").child("device1").setValue(wanted);

        AppWebview browser = openBrowser();
        browser.findViewById(R.id.connect_btn).performClick();
        idle();
        assertEquals("25", PrefsHelper.getString(app, "user_age_range"));
        assertEquals("20 to 30", PrefsHelper.getString(app, "user_pre_age_range"));
        // Dexter's screen asks; with both granted the search opens.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Robolectric.buildActivity(DexterActivity.class, shadowOf(browser).getNextStartedActivity()).setup();
        idle();
        assertEquals(ConnectingActivity.class.getName(), shadowOf(browser).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withGoogleLoginOnAcceptingAsksToSignInFirst() throws Exception {
        PrefsHelper.putBoolean(app, "googlelogin_enabled", true);
        AppWebview browser = openBrowser();
        browser.findViewById(R.id.connect_btn).performClick();
        idle();
        BottomSheetDialog login = latestSheet();
        assertTrue(login.isShowing());
        login.findViewById(R.id.sign_in_button).performClick();
        assertEquals("Please accept the Terms & Condition", ShadowToast.getTextOfLatestToast());

        // Google's sign-in service is not on this machine: the sheet comes back and says so.
        login.findViewById(R.id.check_condition).performClick();
        login.findViewById(R.id.sign_in_button).performClick();
        LocalServer.await(() -> "Unable to Login".equals(ShadowToast.getTextOfLatestToast()), 20_000);
        assertEquals(View.VISIBLE, login.findViewById(R.id.main_layout).getVisibility());
        assertNull(valueAt("profilesinfo/device1"));
    }

    @Test
    public void rejectingCountsUpOpensTheSettingsAndAtTheCountSetsWhenToShowAgain() {
        PrefsHelper.putInt(app, 2, "notification_rejection_count");
        PrefsHelper.putInt(app, 5, "connection_rejection_show_again");
        AppWebview browser = openBrowser();
        View banner = browser.findViewById(R.id.stranger_call_layout_notification);

        browser.findViewById(R.id.reject_btn).performClick();
        assertEquals(1, PrefsHelper.getInt(app, "reject_count"));
        assertEquals("", PrefsHelper.getString(app, "notification_show_again_date", ""));
        assertEquals(SettingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, banner.getVisibility());

        long before = System.currentTimeMillis();
        browser.findViewById(R.id.reject_btn).performClick();
        assertEquals(2, PrefsHelper.getInt(app, "reject_count"));
        long showAgain = Long.parseLong(PrefsHelper.getString(app, "notification_show_again_date"));
        assertTrue(showAgain >= before + 5 * 3600_000L && showAgain <= System.currentTimeMillis() + 5 * 3600_000L);
        assertNotNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theHomeScreensAboutSheetSkippedWithoutAGenderStoresTheRest() {
        NewMainActivity home = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        idle();
        skipTheAboutSheetWithOnlyAName(home);
    }

    @Test
    public void theHomeScreensStepsStoreTheAnswersInTheirPlacesAndOpenTheSearch() {
        NewMainActivity home = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        idle();
        home.findViewById(R.id.connect_btn).performClick();
        idle();
        BottomSheetDialog about = latestSheet();
        about.findViewById(R.id.radio_male).performClick();
        ((TextView) about.findViewById(R.id.country_name)).setText("India");
        about.findViewById(R.id.save_btn).performClick();
        idle();
        Map<?, ?> profile = (Map<?, ?>) valueAt("profilesinfo/device1");
        assertEquals("18", profile.get("age_group"));
        assertEquals("India", profile.get("country"));
        assertEquals("India", PrefsHelper.getString(app, "user_country"));
        assertEquals("18", PrefsHelper.getString(app, "user_age_range"));

        BottomSheetDialog preferences = latestSheet();
        assertTrue(preferences != about && preferences.isShowing());
        preferences.findViewById(R.id.checkbox_female).performClick();
        preferences.findViewById(R.id.checkbox_other).performClick();
        preferences.findViewById(R.id.save_btn).performClick();
        idle();
        assertEquals("Female,Other", ((Map<?, ?>) valueAt("profileprefinfo/device1")).get("gender"));
        assertEquals("Female,Other", PrefsHelper.getString(app, "user_pre_gender"));

        // The permissions, then the profile is recorded and the search opens.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Robolectric.buildActivity(DexterActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        idle();
        assertEquals("sociallite", valueAt("profiles/device1"));
        assertTrue(PrefsHelper.getBoolean(app, "is_login"));
        Intent search = shadowOf(home).getNextStartedActivity();
        assertEquals(ConnectingActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("device1", search.getStringExtra("user_id"));
        assertEquals("video", search.getStringExtra("action_type"));
    }
}
