package com.norroro.social.network.allinone.calls;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.activities.CountriesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import testsupport.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.layOut;
import static testsupport.Screens.text;

/**
 * The country picker: one country ("radio") returned at once, or several ("check") returned by
 * the menu's done, as the sheets that open it read them.
 */
@RunWith(RobolectricTestRunner.class)
public class CountriesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private CountriesActivity open(String from, String selected) {
        CountriesActivity countries = Robolectric.buildActivity(CountriesActivity.class,
                new Intent(app, CountriesActivity.class).putExtra("from", from).putExtra("get_countries", selected))
                .setup().get();
        layOut(countries.findViewById(R.id.recycler_view));
        return countries;
    }

    private static View row(CountriesActivity countries, int position) {
        return Screens.row(countries.findViewById(R.id.recycler_view), position);
    }

    private static String count(CountriesActivity countries) {
        return text(countries, R.id.text_country_count);
    }

    @Test
    public void oneCountryIsPickedWithItsNameAndFlag() {
        CountriesActivity countries = open("radio", "India");
        assertEquals("Select your country", countries.getSupportActionBar().getTitle());
        assertEquals(View.GONE, countries.findViewById(R.id.country_count_layout).getVisibility());
        assertTrue(((RadioButton) row(countries, 0).findViewById(R.id.radio_button)).isChecked());
        assertEquals("United States of America", text(row(countries, 1), R.id.text_country_name));

        row(countries, 1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(countries).getResultCode());
        Intent result = shadowOf(countries).getResultIntent();
        assertEquals("United States of America", result.getStringExtra("COUNTRY_NAME"));
        assertEquals("https://flags.example/us.png", result.getStringExtra("COUNTRY_FLAG"));
        assertTrue(countries.isFinishing());
    }

    @Test
    public void severalCountriesAreTickedAndReturnedByDone() {
        CountriesActivity countries = open("check", "IN,US");
        assertEquals("Select your preferred countries", countries.getSupportActionBar().getTitle());
        assertEquals("2 countries selected", count(countries));
        assertTrue(((CheckBox) row(countries, 0).findViewById(R.id.check_button)).isChecked());
        assertFalse(((CheckBox) row(countries, 2).findViewById(R.id.check_button)).isChecked());

        row(countries, 2).performClick();
        assertEquals("3 countries selected", count(countries));
        row(countries, 0).findViewById(R.id.check_button).performClick();
        assertEquals("2 countries selected", count(countries));

        countries.onOptionsItemSelected(new RoboMenuItem(R.id.save_btn));
        Intent result = shadowOf(countries).getResultIntent();
        assertEquals("[US, GB]", result.getStringExtra("COUNTRY_NAME"));
        assertEquals("[]", result.getStringExtra("COUNTRY_FLAG"));
        assertTrue(countries.isFinishing());
    }

    @Test
    public void theAllBoxSelectsEveryCountryAndDoneHandsThemBackTickedAgain() {
        CountriesActivity countries = open("check", "");
        assertEquals("0 countries selected", count(countries));
        CheckBox all = countries.findViewById(R.id.checkbox);
        all.performClick();
        assertEquals("All countries selected", count(countries));
        assertEquals(250, CountriesActivity.selectedCountryNames.size());
        layOut(countries.findViewById(R.id.recycler_view));
        assertTrue(((CheckBox) row(countries, 9).findViewById(R.id.check_button)).isChecked());
        countries.onOptionsItemSelected(new RoboMenuItem(R.id.save_btn));

        // Opened again with what Done handed back, as the preferences sheet opens it.
        CountriesActivity again = open("check", shadowOf(countries).getResultIntent().getStringExtra("COUNTRY_NAME"));
        CheckBox allAgain = again.findViewById(R.id.checkbox);
        assertTrue(allAgain.isChecked());
        allAgain.performClick();
        assertEquals("0 countries selected", count(again));
        again.onOptionsItemSelected(new RoboMenuItem(R.id.save_btn));
        assertEquals("", shadowOf(again).getResultIntent().getStringExtra("COUNTRY_NAME"));
    }
}
