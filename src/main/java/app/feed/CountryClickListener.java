/*
 * Handles taps on a country row, with the behavior chosen by the action code the adapter passes.
 * In single-choice mode, 0 is the row and 1 is the radio button; in multi-choice mode, 2 is the
 * check box and any other value is the row. Single-choice taps close the hosting activity with the
 * chosen country. Multi-choice taps update the static collection of country codes and the count
 * label on CountriesActivity.
 */
package app.feed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.activities.CountriesActivity;
import com.norroro.social.network.allinone.models.CountryModel;

public final class CountryClickListener implements View.OnClickListener {
    public final int action;
    public final CountryViewHolder holder;
    public final CountryAdapter adapter;
    public final CountryModel country;

    public CountryClickListener(CountryAdapter countryAdapter, CountryViewHolder countryViewHolder, CountryModel countryModel, int n) {
        this.action = n;
        this.adapter = countryAdapter;
        this.holder = countryViewHolder;
        this.country = countryModel;
    }

    @Override
    public void onClick(View view) {
        int n = this.action;
        CountryAdapter countryAdapter = this.adapter;
        CountryModel countryModel = this.country;
        CountryViewHolder countryViewHolder = this.holder;
        switch (n) {
            case 0:
                // Row tap in single-choice mode: return the picked country
                if (!countryViewHolder.radioButton.isChecked()) {
                    countryModel.getCountry_name();
                    androidx.appcompat.app.AlertDialog dialog = Lite.dialog;
                    // The adapter's context is cast to Activity, so the adapter must be built with
                    // an activity context.
                    Activity activity = (Activity) countryAdapter.context;
                    Intent intent = new Intent();
                    intent.putExtra("COUNTRY_NAME", countryModel.getCountry_name());
                    intent.putExtra("COUNTRY_FLAG", countryModel.getCountry_flag());
                    // -1 is Activity.RESULT_OK, and the caller receives the COUNTRY_NAME and
                    // COUNTRY_FLAG extras.
                    activity.setResult(-1, intent);
                    activity.finish();
                }
                return;
            // The radio button has already changed its own checked state when this runs, so the
            // test reads the state after the tap.
            case 1:
                // Radio button tap in single-choice mode
                if (countryViewHolder.radioButton.isChecked()) {
                    countryModel.getCountry_code();
                    androidx.appcompat.app.AlertDialog dialog = Lite.dialog;
                    Activity activity = (Activity) countryAdapter.context;
                    Intent intent = new Intent();
                    intent.putExtra("COUNTRY_NAME", countryModel.getCountry_name());
                    intent.putExtra("COUNTRY_FLAG", countryModel.getCountry_flag());
                    activity.setResult(-1, intent);
                    activity.finish();
                }
                return;
            // The check box toggles itself before this runs, and its new state is copied into the
            // collection of codes.
            case 2:
                // Check box tap in multi-choice mode
                if (countryViewHolder.checkBox.isChecked()) {
                    CountriesActivity.selectedCountryNames.add(countryModel.getCountry_code());
                } else {
                    CountriesActivity.selectedCountryNames.remove(countryModel.getCountry_code());
                }
                // The label shows the collection's size, so three stored codes give "3 countries
                // selected".
                CountriesActivity.countryCountText.setText(new StringBuilder().append(CountriesActivity.selectedCountryNames.size()).append(" countries selected").toString());
                return;
            default:
                // Row tap in multi-choice mode toggles the check box
                if (!countryViewHolder.checkBox.isChecked()) {
                    // A tap on the row does not reach the check box, so the box is toggled here by
                    // hand before the code is added or removed.
                    countryViewHolder.checkBox.setChecked(true);
                    CountriesActivity.selectedCountryNames.add(countryModel.getCountry_code().trim());
                } else {
                    countryViewHolder.checkBox.setChecked(false);
                    CountriesActivity.selectedCountryNames.remove(countryModel.getCountry_code().trim());
                }
                CountriesActivity.countryCountText.setText(new StringBuilder().append(CountriesActivity.selectedCountryNames.size()).append(" countries selected").toString());
                return;
        }
    }
}
