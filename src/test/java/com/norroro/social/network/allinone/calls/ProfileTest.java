package com.norroro.social.network.allinone.calls;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.Menu;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.activities.CountriesActivity;
import com.norroro.social.network.allinone.activities.ProfieActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import prefs.PrefsHelper;
import testsupport.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.idle;
import static testsupport.Screens.text;
import static testsupport.Screens.valueAt;

/**
 * The friend finder's profile screen: the stored details and preferences, their edit sheets with
 * the country picker's results (request codes 223 and 224), and logout.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void aStoredProfile() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device1");
        PrefsHelper.putString(app, "user_name", "Alice");
        PrefsHelper.putString(app, "user_gender", "Female");
        PrefsHelper.putString(app, "user_age_range", "19");
        PrefsHelper.putString(app, "user_country", "India");
        PrefsHelper.putString(app, "user_pre_gender", "Male");
        PrefsHelper.putString(app, "user_pre_age_range", "20 to 30");
        PrefsHelper.putString(app, "user_pre_country", "IN,US");
    }

    @Test
    public void theProfileShowsTheStoredDetailsAndPreferences() {
        ProfieActivity profile = Robolectric.buildActivity(ProfieActivity.class).setup().get();
        assertEquals("Alice", text(profile, R.id.user_name_TV));
        assertEquals("Female", text(profile, R.id.gender_name));
        assertEquals("19", text(profile, R.id.age_group));
        assertEquals("India", text(profile, R.id.country_name));
        assertEquals("Male", text(profile, R.id.gender_pref));
        assertEquals("20 to 30", text(profile, R.id.age_group_pref));
        assertEquals("2 Selected", text(profile, R.id.country_name_pref));
        assertEquals("ID: device1", text(profile, R.id.userid));
    }

    @Test
    public void editingTheDetailsTakesTheCountryFromThePickerAndSaves() {
        ProfieActivity profile = Robolectric.buildActivity(ProfieActivity.class).setup().get();
        profile.findViewById(R.id.edit_detail).performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertEquals("Alice", text(sheet, R.id.user_name_ET));
        assertTrue(((RadioButton) sheet.findViewById(R.id.radio_female)).isChecked());

        sheet.findViewById(R.id.country_select_lyout).performClick();
        Intent pick = shadowOf(profile).getNextStartedActivity();
        assertEquals(CountriesActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("radio", pick.getStringExtra("from"));
        assertEquals("India", pick.getStringExtra("get_countries"));
        shadowOf(profile).receiveResult(pick, ProfieActivity.RESULT_OK, new Intent()
                .putExtra("COUNTRY_NAME", "Germany").putExtra("COUNTRY_FLAG", "https://flags.example/de.png"));
        assertEquals("Germany", text(sheet, R.id.country_name));
        assertEquals("https://flags.example/de.png", Lite.countryFlagUrl);

        sheet.findViewById(R.id.increase_1).performClick();
        sheet.findViewById(R.id.save_btn).performClick();
        idle();
        Map<?, ?> stored = (Map<?, ?>) valueAt("profilesinfo/device1");
        assertEquals("Germany", stored.get("country"));
        assertEquals("20", stored.get("age_group"));
        assertEquals("Female", stored.get("gender"));
        assertEquals("Germany", text(profile, R.id.country_name));
        assertEquals("20", text(profile, R.id.age_group));
        assertEquals("https://flags.example/de.png", PrefsHelper.getString(app, "user_country_flag"));
        assertFalse(sheet.isShowing());
        assertEquals("Updated", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editingThePreferencesTakesTheCountriesFromThePickerAndSaves() {
        ProfieActivity profile = Robolectric.buildActivity(ProfieActivity.class).setup().get();
        profile.findViewById(R.id.edit_pref).performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertTrue(((CheckBox) sheet.findViewById(R.id.checkbox_male)).isChecked());
        assertFalse(((CheckBox) sheet.findViewById(R.id.checkbox_female)).isChecked());
        assertEquals("20", text(sheet, R.id.ageTV1));
        assertEquals("30", text(sheet, R.id.ageTV2));

        sheet.findViewById(R.id.country_name_layout).performClick();
        Intent pick = shadowOf(profile).getNextStartedActivity();
        assertEquals("check", pick.getStringExtra("from"));
        assertEquals("IN,US", pick.getStringExtra("get_countries"));
        shadowOf(profile).receiveResult(pick, ProfieActivity.RESULT_OK, new Intent()
                .putExtra("COUNTRY_NAME", "[DE, AT, NL]").putExtra("COUNTRY_FLAG", "[]"));
        assertEquals("3 Selected", text(sheet, R.id.country_name));

        sheet.findViewById(R.id.checkbox_female).performClick();
        sheet.findViewById(R.id.increase_2).performClick();
        sheet.findViewById(R.id.save_btn).performClick();
        idle();
        Map<?, ?> stored = (Map<?, ?>) valueAt("profileprefinfo/device1");
        assertEquals("Female,Male", stored.get("gender"));
        assertEquals("20 to 31", stored.get("age_group"));
        assertEquals("[DE, AT, NL]", stored.get("country"));
        assertEquals("20 to 31", text(profile, R.id.age_group_pref));
        assertEquals("3 Selected", text(profile, R.id.country_name_pref));
        assertFalse(sheet.isShowing());
    }

    @Test
    public void logoutIsOfferedOnlyWithGoogleLoginAndClearsTheSignIn() throws InterruptedException {
        ProfieActivity withoutLogin = Robolectric.buildActivity(ProfieActivity.class).setup().get();
        assertFalse(shadowOf(withoutLogin).getOptionsMenu().findItem(R.id.logout_btn).isVisible());

        PrefsHelper.putBoolean(app, "googlelogin_enabled", true);
        PrefsHelper.putString(app, "auth_useremail", "alice@mail.example");
        ActivityController<ProfieActivity> controller = Robolectric.buildActivity(ProfieActivity.class).setup();
        ProfieActivity profile = controller.get();
        Menu menu = shadowOf(profile).getOptionsMenu();
        assertTrue(menu.findItem(R.id.logout_btn).isVisible());
        profile.onOptionsItemSelected(menu.findItem(R.id.logout_btn));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to Logout?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The sign-in client's sign-out completes on its own thread.
        LocalServer.await(() -> PrefsHelper.getString(app, "auth_useremail").isEmpty(), 10_000);
        assertEquals("", PrefsHelper.getString(app, "auth_useremail"));
        assertEquals("", PrefsHelper.getString(app, "user_gender"));
        assertEquals("", PrefsHelper.getString(app, "user_pre_country"));
        assertEquals("Sign out Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(profile.isFinishing());
    }
}
