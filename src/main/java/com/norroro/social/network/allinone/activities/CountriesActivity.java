/*
 * Lets the user pick countries from a bundled JSON array, shown in a RecyclerView twenty at a
 * time. onCreate reads the already-selected codes and the "from" extra, chooses a single-choice
 * ("radio") or multi-choice ("check") adapter, then loads the first page; a scroll listener and a
 * checkbox listener are given this activity. Selections live in two static lists that are cleared
 * on every onCreate, and the save menu item returns them to the caller as the result.
 */
package com.norroro.social.network.allinone.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.models.CountryModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.handlers.ActivityClickListener;
import app.handlers.PaginationScrollListener;

import app.feed.CountryAdapter;

public class CountriesActivity extends AppCompatActivity {
    /**
     * Shared by every instance and reachable without a reference to the activity; onCreate clears
     * both lists, so a new screen never inherits picks from the previous one.
     */
    public static final ArrayList selectedCountryNames = new ArrayList();
    public static final ArrayList selectedCountryFlags = new ArrayList();
    public static RecyclerView recyclerView;
    public static TextView countryCountText;
    public final ArrayList countryList = new ArrayList();
    public String selectedCountries = "";
    public String source = "";
    public CountryAdapter adapter;
    public int pageIndex = 0;
    public boolean hasMorePages = true;
    public final int pageSize = 20;
    /**
     * Window [nextStart, nextEnd) for the next loadCountries call; each call moves both bounds
     * forward by twenty.
     */
    public int nextStart = 0;
    public int nextEnd = 20;
    public JSONArray countriesJson;
    public int pendingLoadStart;
    public int pendingLoadEnd;
    public CheckBox checkBox;
    public LinearLayout countryCountLayout;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_countries);

        checkBox = (CheckBox) findViewById(R.id.checkbox);
        countryCountText = (TextView) findViewById(R.id.text_country_count);
        countryCountLayout = (LinearLayout) findViewById(R.id.country_count_layout);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        selectedCountryNames.clear();
        selectedCountryFlags.clear();

        countriesJson = Lite.loadCountriesJson();

        // When a key is absent, the field keeps its empty-string default, so the equals and
        // isEmpty checks below do not meet null from a missing extra.
        if (getIntent().hasExtra("get_countries")) {
            selectedCountries = getIntent().getExtras().getString("get_countries");
        }
        if (getIntent().hasExtra("from")) {
            source = getIntent().getExtras().getString("from");
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if(source.equals("radio"))
        {
            countryCountLayout.setVisibility(8);
            getSupportActionBar().setTitle("Select your country");
            adapter = new CountryAdapter(selectedCountries,countryList,this,"radio");

            recyclerView.setAdapter(adapter);
        } else {
            if (!selectedCountries.isEmpty()) {
                // Each entry is stripped to letters only, so a string such as "[US, GB]" splits
                // into "[US" and " GB]" and is stored as "US" and "GB". Exactly 250 entries ticks
                // the select-all checkbox.
                String[] codes = selectedCountries.split(",");
                if (codes.length == 250) {
                    countryCountText.setText("All countries selected");
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
                for (int index = 0; index < codes.length; index++) {
                    selectedCountryNames.add(codes[index].replaceAll("[^a-zA-Z]+", ""));
                }
                TextView textView = countryCountText;
                textView.setText(selectedCountryNames.size() + " countries selected");
            } else {
                countryCountText.setText("0 countries selected");
            }

            countryCountLayout.setVisibility(View.VISIBLE);
            getSupportActionBar().setTitle("Select your preferred countries");
            adapter = new CountryAdapter(selectedCountries,countryList,this,"check");

            recyclerView.setAdapter(adapter);
        }
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager =new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addOnScrollListener(new PaginationScrollListener(this,linearLayoutManager));
        // Loads indices 0 to 19 and moves the window to 20..40 before any scrolling happens.
        loadCountries(nextStart, nextEnd);
        checkBox.setOnClickListener(new ActivityClickListener(this,0));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The save menu is inflated only when the "from" extra was "check"; in radio mode, or for
        // any other value, there is no save item.
        if (source.equals("check")) {
            getMenuInflater().inflate(R.menu.country_menu, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == android.R.id.home) {
            finish();
            return true;
        } else if (itemId != R.id.save_btn) {
            return super.onOptionsItemSelected(menuItem);
        } else {
            Intent intent = new Intent();
            // An empty selection is sent as "" rather than the "[]" that toString would give;
            // flags are always sent as the list's toString. Result code -1 is RESULT_OK.
            intent.putExtra("COUNTRY_NAME", selectedCountryNames.size() > 0 ? selectedCountryNames.toString() : "");
            intent.putExtra("COUNTRY_FLAG", selectedCountryFlags.toString());
            setResult(-1, intent);
            finish();
            return true;
        }
    }

    /**
     * Appends entries start through end-1 of the JSON array to countryList, the list the adapter
     * was built with, then refreshes the adapter. An index past the array's end throws
     * JSONException, which is caught per item, so with 250 entries a call for 240..260 adds
     * 240..249 and skips the rest. An entry missing "alpha2Code", "name" or "flags.png" is skipped
     * the same way.
     */
    public final void loadCountries(int start, int end) {
        // The next window is computed from the requested bounds before the loop runs, so the
        // following call starts where this range ends.
        this.nextStart = start + this.pageSize;
        this.nextEnd = end + 20;
        while (start < end) {
            try {
                JSONObject jsonObject = this.countriesJson.getJSONObject(start);
                CountryModel countryModel = new CountryModel();
                countryModel.setCountry_code(jsonObject.getString("alpha2Code"));
                countryModel.setCountry_name(jsonObject.getString("name"));
                countryModel.setCountry_flag(jsonObject.getJSONObject("flags").getString("png"));
                this.countryList.add(countryModel);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            start++;
        }
        this.adapter.notifyDataSetChanged();
    }
}
