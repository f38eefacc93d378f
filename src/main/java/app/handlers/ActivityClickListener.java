/*
 * Handles three kinds of click, chosen by action. Kind 0 is the select-all checkbox on the country
 * list: it rebuilds the shared selection and the list adapter. Kind 1 is a retry on the game web
 * view, which reloads the page only when a network is up. Any other kind opens the country list
 * for a result. Because of the casts in each branch, the activity passed in must match the kind: a
 * CountriesActivity for 0 and a GameWebview for 1.
 */
package app.handlers;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

import com.norroro.social.network.allinone.activities.CountriesActivity;
import com.norroro.social.network.allinone.activities.GameWebview;
import com.norroro.social.network.allinone.activities.NewMainActivity;

import app.feed.CountryAdapter;

import org.json.JSONException;

public final class ActivityClickListener implements View.OnClickListener {
   public final int action;
   public final Activity activity;

   public ActivityClickListener(Activity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      int index = 0;
      Activity activity = this.activity;
      switch(action) {
         case 0: {
            CountriesActivity countries = (CountriesActivity)activity;
            // Checked means select all, so the shared name list is refilled with every country's
            // alpha2Code. An entry whose JSON can't be read is skipped with a stack trace, and the
            // loop goes on.
            if(countries.checkBox.isChecked()) {
               CountriesActivity.selectedCountryNames.clear();
               CountriesActivity.selectedCountryFlags.clear();

               for(; index < countries.countriesJson.length(); index++) {
                  try {
                     CountriesActivity.selectedCountryNames.add(((CountriesActivity)activity).countriesJson.getJSONObject(index).getString("alpha2Code"));
                     CountriesActivity.countryCountText.setText("All countries selected");
                  } catch (JSONException e) {
                     e.printStackTrace();
                  }
               }
            } else {
               // Unchecked empties both shared lists, so the adapter below is built with an empty
               // selection.
               CountriesActivity.selectedCountryNames.clear();
               CountriesActivity.selectedCountryFlags.clear();
               CountriesActivity.countryCountText.setText("0 countries selected");
            }

            // The list's toString is stripped of its brackets, so [US, IN] becomes "US, IN". A
            // fresh adapter gets this string in "check" mode, so the rows redraw with the new
            // choice.
            countries.selectedCountries = CountriesActivity.selectedCountryNames.toString().replace("]", "");
            countries.selectedCountries = countries.selectedCountries.replace("[", "");
            String selected = countries.selectedCountries;
            CountryAdapter adapter = countries.adapter = new CountryAdapter(selected, countries.countryList, countries, "check");
            CountriesActivity.recyclerView.setAdapter(adapter);
            countries.adapter.notifyDataSetChanged();
            return;
         }
         case 1: {
            GameWebview webview = (GameWebview)activity;
            // "connectivity" is the connectivity service name; a null active network means there
            // is no connection at all.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager)webview.getSystemService("connectivity")).getActiveNetworkInfo();
            if(activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
               // When connected, the page reloads behind a visible progress layout while the web
               // view and offline layout stay gone (0 is visible, 8 is gone).
               webview.myWebView.loadUrl(webview.pageUrl);
               webview.progressLayout.setVisibility(0);
               webview.myWebView.setVisibility(8);
               webview.noInternetLayout.setVisibility(8);
               return;
            }

            // When offline, only the no-internet layout shows and a short toast repeats the
            // message.
            webview.progressLayout.setVisibility(8);
            webview.myWebView.setVisibility(8);
            webview.noInternetLayout.setVisibility(0);
            Toast.makeText(webview, "Still not connected to the internet!", 0).show();
            return;
         }
         default: {
            // The intent is built from the main screen's static instance but started for a result
            // from this listener's activity. The result, keyed by the main screen's preferences
            // request code, therefore returns to that activity.
            Intent intent = new Intent(NewMainActivity.instance, CountriesActivity.class);
            intent.putExtra("get_countries", NewMainActivity.selectedCountry);
            intent.putExtra("from", "check");
            activity.startActivityForResult(intent, NewMainActivity.preferencesRequestCode);
         }
      }
   }
}
