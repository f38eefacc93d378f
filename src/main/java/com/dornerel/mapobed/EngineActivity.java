/*
 * Lets the user pick a search engine from four radio buttons and saves the chosen button's label
 * under "engine" in a private preferences file that PrivateActivity opens by the same name string.
 * onCreate reads the stored label to pre-check the matching button. saveEngine is reached from
 * both the back view and the system back key; it writes the current choice and then reopens
 * PrivateActivity.
 */
package com.dornerel.mapobed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.norroro.social.network.allinone.R;

public class EngineActivity extends AppCompatActivity {
    public ImageView backButton;
    public RadioButton selectedEngineButton;
    public RadioGroup engineGroup;
    public RadioButton duckButton, googleButton, yahooButton, bingButton;
    public SharedPreferences preferences;

    @Override
    public final void onBackPressed() {
        // Both back paths end in saveEngine, so leaving this screen always saves the choice and
        // returns to a new PrivateActivity.
        super.onBackPressed();
        saveEngine();
    }

    public final void saveEngine() {
        int selectedId = engineGroup.getCheckedRadioButtonId(); // this line for getting selected radio button id
        selectedEngineButton = findViewById(selectedId);  // and for getting the actual radio button we use the id

        SharedPreferences.Editor save = preferences.edit();
        // The stored value is the button's visible text, so the layout labels must read exactly
        // "Google", "Bing", "Yahoo" or "Duck Duck Go" for onCreate to match them again.
        save.putString("engine", selectedEngineButton.getText().toString()); // set the value when needed
        save.apply();


        startActivity(new Intent(EngineActivity.this, PrivateActivity.class));
        // Finishing here keeps this screen off the back stack behind the reopened browser.
        finish();

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_engine);
        googleButton = findViewById(R.id.google);
        bingButton = findViewById(R.id.bing);
        yahooButton = findViewById(R.id.yahoo);
        duckButton = findViewById(R.id.duck);
        preferences = getSharedPreferences(" com.dornerel.mapobed.engine", MODE_PRIVATE); // this for storing data in our app


        // On first run nothing is stored and the default "Google" checks the Google button; any
        // other unrecognised text leaves all four buttons unchecked.
        String engine = preferences.getString("engine", "Google");

        if (engine.equals("Google")) {
            googleButton.setChecked(true);
        }
        if (engine.equals("Bing")) {
            bingButton.setChecked(true);
        }
        if (engine.equals("Yahoo")) {
            yahooButton.setChecked(true);
        }
        if (engine.equals("Duck Duck Go")) {
            duckButton.setChecked(true);
        }

        backButton = findViewById(R.id.back);
        engineGroup = findViewById(R.id.grp);

        backButton.setOnClickListener(view -> {
            saveEngine();
        });

    }
}
