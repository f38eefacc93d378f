/*
 * Shows the user's profile and matching preferences, all read from local preferences, and lets the
 * user open edit sheets, return to the previous screen or log out. onCreate looks up every view
 * before it calls refreshProfile, which fills the texts and the flag image. Results from the
 * country pickers come back through onActivityResult and update the sheet view that is currently
 * held in aboutSheetView or preferencesSheetView. The device's Android ID serves both as the shown
 * user ID and as the child key in the Firebase database.
 */
package com.norroro.social.network.allinone.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import app.handlers.ProfileSheetClickListener;
import app.handlers.ExitDialogClickListener;
import prefs.PrefsHelper;

public class ProfieActivity extends AppCompatActivity {

    public TextView genderPrefText, agePrefText, countryPrefText, editDetailText, editPrefText, genderText, ageGroupText, countryText, userNameText, userIdText;
    public CircleImageView userImage;
    public DatabaseReference profilePrefs;
    public String androidId = "";
    public static final int NO_RESULT = 0;
    /**
     * These two request codes tell onActivityResult's branches apart: 223 updates the single
     * country in the about sheet and 224 updates the multi-country preference list.
     */
    public final int countryRequestCode = 223;
    public final int countryListRequestCode = 224;
    public ImageView profileFlagImage;
    public FirebaseDatabase prefStore;
    /**
     * Comma-separated list of preferred country names; an empty string means no country is
     * selected.
     */
    public String selectedCountries = "";
    /**
     * These sheet roots are not assigned in this class, but onActivityResult looks up child views
     * inside them.
     */
    public View preferencesSheetView, aboutSheetView;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profie);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The Android ID is read before the database reference is built, because it forms the
        // child key under "profileprefinfo" and also the shown "ID: " text.
        androidId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        userNameText = findViewById(R.id.user_name_TV);
        profileFlagImage = findViewById(R.id.image_flag_profile);
        Button logout_btn = findViewById(R.id.button_lgout);
        countryPrefText = findViewById(R.id.country_name_pref);
        agePrefText = findViewById(R.id.age_group_pref);
        genderPrefText = findViewById(R.id.gender_pref);
        editPrefText = findViewById(R.id.edit_pref);
        editDetailText = findViewById(R.id.edit_detail);
        genderText = findViewById(R.id.gender_name);
        ageGroupText = findViewById(R.id.age_group);
        countryText = findViewById(R.id.country_name);
        userIdText = findViewById(R.id.userid);
        userImage = findViewById(R.id.user_image);

        editDetailText.setOnClickListener(new ProfileSheetClickListener(this, 0));
        editPrefText.setOnClickListener(new ProfileSheetClickListener(this, 1));


        prefStore = FirebaseDatabase.getInstance();
        profilePrefs = prefStore.getReference("profileprefinfo").child(androidId);
        // refreshProfile must run after every findViewById above, because it writes into those
        // fields.
        refreshProfile();
        // An image load failure is swallowed, leaving the user image view as it was.
        try {
            Picasso.get().load(PrefsHelper.readString(this, "auth_userphoto")).placeholder(R.drawable.tt_user).into(userImage);
        } catch (Exception ignored) {
        }

        userIdText.setText("ID: " + androidId);

        PrefsHelper.readBoolean(this, "googlelogin_enabled");
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuItem logoutBtn;
        getMenuInflater().inflate(R.menu.profile_menu, menu);
        logoutBtn = menu.findItem(R.id.logout_btn);
        // The logout menu item is shown only when the stored googlelogin_enabled flag is true.
        if (PrefsHelper.readBoolean(this, "googlelogin_enabled")) {
            logoutBtn.setVisible(true);
        } else {
            logoutBtn.setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                return true;
            case R.id.logout_btn:
                // Only the positive button gets a handler, ExitDialogClickListener with mode 2;
                // "No" passes no listener, so the dialog simply closes.
                new AlertDialog.Builder(this).setTitle("Logout").setMessage("Are you sure you want to Logout?").setPositiveButton("Yes", new ExitDialogClickListener(this, 2)).setNegativeButton("No", null).show();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Reads each profile and preference value from PrefsHelper, falling back to a fixed default,
     * so the screen can be refreshed again at any time without side effects other than view
     * updates.
     */
    public final void refreshProfile() {
        genderPrefText.setText(PrefsHelper.getString(this, "user_pre_gender", "Female,Male,Others"));
        agePrefText.setText(PrefsHelper.getString(this, "user_pre_age_range", "18 to 65"));
        selectedCountries = PrefsHelper.getString(this, "user_pre_country", this.getString(R.string.all_country));

        // The count comes from splitting on commas: "India,Nepal,Peru" gives 3 Selected. Because
        // split drops trailing empty strings, "India,Nepal," still counts 2.
        if (selectedCountries.isEmpty()) {
            countryPrefText.setText("0 Selected");
        } else {
            String[] arr = selectedCountries.split(",");
            int cnt = arr.length;
            countryPrefText.setText(cnt + " Selected");
        }
        try {
            Glide.with(this).load(PrefsHelper.getString(this, "user_country_flag", Lite.countryFlagUrl)).into(profileFlagImage);
        } catch (Exception ignored) {
        }
        genderText.setText(PrefsHelper.getString(this, "user_gender", "Male"));
        ageGroupText.setText(PrefsHelper.getString(this, "user_age_range", "18"));
        countryText.setText(PrefsHelper.getString(this, "user_country", Lite.countryName));


        userNameText.setText(PrefsHelper.getString(this, "user_name", "Stranger"));

    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // aboutSheetView must already be set when this result arrives, because its child views are
        // looked up here.
        if (requestCode == countryRequestCode && resultCode == RESULT_OK) {
            String countryName = data.getStringExtra("COUNTRY_NAME");
            String countryFlagURL = data.getStringExtra("COUNTRY_FLAG");
            TextView countryNameTV = aboutSheetView.findViewById(R.id.country_name);
            ImageView flagImageView = aboutSheetView.findViewById(R.id.image_flag);
            // The new flag URL is stored in the shared static Lite.countryFlagUrl, which
            // refreshProfile uses as the default flag when no user_country_flag preference is
            // saved.
            Lite.countryFlagUrl = countryFlagURL;
            try {
                Glide.with(this).load(countryFlagURL).into(flagImageView);
            } catch (Exception ignored) {
            }
            countryNameTV.setText(countryName);
        }

        if (requestCode == countryListRequestCode && resultCode == RESULT_OK) {
            selectedCountries = data.getStringExtra("COUNTRY_NAME");


            // preferencesSheetView must already be set for this branch, and the intent must carry
            // COUNTRY_NAME.
            TextView countryNameTV = preferencesSheetView.findViewById(R.id.country_name);

            if (!selectedCountries.isEmpty()) {
                String selectedFlag = data.getStringExtra("COUNTRY_FLAG");

                // Names and flags are parallel comma-separated lists, and only the number of names
                // decides the count shown.
                String[] arr = selectedCountries.split(",");
                String[] arrFlag = selectedFlag.split(",");

                int cnt = arr.length;
                ImageView flagImageView = preferencesSheetView.findViewById(R.id.image_flag);
                ImageView flagImageView1 = preferencesSheetView.findViewById(R.id.image_flag1);
                // The first pass loads the last flag into image_flag, and every later pass loads
                // the second-to-last flag into image_flag1. For flags "f1,f2,f3", image_flag gets
                // f3 and image_flag1 gets f2, which is loaded twice. With a single flag only the
                // first pass runs, so image_flag1 is not touched.
                for (int i = 0; i < arrFlag.length; i++) {
                    try {
                        if (i == 0) {
                            //USE rule ->  (size-1) for latest addition of flag.
                            Glide.with(this).load(arrFlag[arrFlag.length - 1]).into(flagImageView);
                        } else {
                            //USE rule -> (size-2) for previous addition of flag.
                            Glide.with(this).load(arrFlag[arrFlag.length - 2]).into(flagImageView1);
                        }

                    } catch (Exception ignored) {
                    }

                }


                countryNameTV.setText(cnt + " Selected");

            } else {
                // An empty result resets the selection to none.
                countryNameTV.setText("0 Selected");
                selectedCountries = "";
            }
        }

    }


}
