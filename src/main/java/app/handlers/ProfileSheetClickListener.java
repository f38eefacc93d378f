/*
 * Builds and shows the profile screen's two editing sheets or opens the country picker, chosen by
 * action. Kind 0 fills an about-me sheet from stored prefs and wires its age counters, country
 * row, save and close buttons. Kind 1 does the same for the match preferences sheet, whose country
 * row is another instance of this class with kind 2. Any other kind starts the country list for a
 * result. The inflated sheet views are kept on the activity, and its selectedCountries string is
 * shared by the preferences sheet, the picker launch and the save handler.
 */
package app.handlers;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.activities.CountriesActivity;
import com.norroro.social.network.allinone.activities.ProfieActivity;

import prefs.PrefsHelper;

public final class ProfileSheetClickListener implements View.OnClickListener {
   public final int action;
   public final ProfieActivity activity;

   public ProfileSheetClickListener(ProfieActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      ProfieActivity activity = this.activity;
      switch(action) {
         case 0: {
            // Read up front so the empty check below can decide whether to overwrite the country
            // label.
            String country = PrefsHelper.getString(activity, "user_country", Lite.countryName);
            // Inflated with no parent and set as the dialog's content; the reference is kept on
            // the activity.
            activity.aboutSheetView = activity.getLayoutInflater().inflate(R.layout.bottom_sheet_littlebit_about, null);
            BottomSheetDialog bottomSheet = new BottomSheetDialog(activity);
            bottomSheet.setContentView(activity.aboutSheetView);
            RadioGroup genderGroup = (RadioGroup)activity.aboutSheetView.findViewById(R.id.radio_group);
            LinearLayout countryLayout = (LinearLayout)activity.aboutSheetView.findViewById(R.id.country_select_lyout);
            ImageView flagImage = (ImageView)activity.aboutSheetView.findViewById(R.id.image_flag);
            TextView countryName = (TextView)activity.aboutSheetView.findViewById(R.id.country_name);
            TextView ageText = (TextView)activity.aboutSheetView.findViewById(R.id.ageTV1);
            ImageView decreaseButton = (ImageView)activity.aboutSheetView.findViewById(R.id.decrease_1);
            ImageView increaseButton = (ImageView)activity.aboutSheetView.findViewById(R.id.increase_1);
            EditText nameEdit = (EditText)activity.aboutSheetView.findViewById(R.id.user_name_ET);
            RadioButton maleRadio = (RadioButton)activity.aboutSheetView.findViewById(R.id.radio_male);
            RadioButton femaleRadio = (RadioButton)activity.aboutSheetView.findViewById(R.id.radio_female);
            RadioButton otherRadio = (RadioButton)activity.aboutSheetView.findViewById(R.id.radio_other);
            ImageView closeButton = (ImageView)activity.aboutSheetView.findViewById(R.id.close_dialog);
            TextView skipButton = (TextView)activity.aboutSheetView.findViewById(R.id.skip_now);
            Button saveButton = (Button)activity.aboutSheetView.findViewById(R.id.save_btn);
            // Neither back nor an outside tap closes the sheet, so it ends only through its own
            // buttons.
            bottomSheet.setCancelable(false);
            bottomSheet.setCanceledOnTouchOutside(false);
            bottomSheet.show();
            // Each field falls back to a default when nothing is stored: "Stranger", "18 to 24"
            // and Male.
            nameEdit.setText(PrefsHelper.getString(activity, "user_name", "Stranger"));
            ageText.setText(PrefsHelper.getString(activity, "user_age_range", "18 to 24"));
            String gender = PrefsHelper.getString(activity, "user_gender", "Male");

            try {
               // A failed flag load is ignored so the rest of the sheet still fills in.
               Glide.with(activity).load(PrefsHelper.getString(activity, "user_country_flag", Lite.countryFlagUrl)).into(flagImage);
            } catch (Exception e) {
               // the flag image is optional
            }

            // An empty stored country keeps whatever label the layout already has.
            if(!country.isEmpty()) {
               countryName.setText(country);
            }

            countryLayout.setOnClickListener(new CounterClickListener(activity, countryName, 0));
            // The comparisons ignore case; a stored gender that matches none of the three leaves
            // every radio button unchecked.
            if(gender.equalsIgnoreCase("Male")) {
               maleRadio.setChecked(true);
            }

            if(gender.equalsIgnoreCase("Female")) {
               femaleRadio.setChecked(true);
            }

            if(gender.equalsIgnoreCase("Other")) {
               otherRadio.setChecked(true);
            }

            // 8 hides the skip link on this sheet.
            skipButton.setVisibility(8);
            // CounterClickListener kinds 1 and 2 are tied to the single age text, and kind 0 above
            // to the country label.
            decreaseButton.setOnClickListener(new CounterClickListener(activity, ageText, 1));
            increaseButton.setOnClickListener(new CounterClickListener(activity, ageText, 2));
            // Save passes every input and the sheet itself to GenderSubmitListener kind 3.
            saveButton.setOnClickListener(new GenderSubmitListener(activity, genderGroup, nameEdit, countryName, ageText, bottomSheet, 3));
            closeButton.setOnClickListener(new DismissClickListener(bottomSheet, 0));
            return;
         }
         case 1: {
            activity.preferencesSheetView = activity.getLayoutInflater().inflate(R.layout.bottom_sheet_preferences, null);
            BottomSheetDialog bottomSheet = new BottomSheetDialog(activity);
            bottomSheet.setContentView(activity.preferencesSheetView);
            LinearLayout countryLayout = (LinearLayout)activity.preferencesSheetView.findViewById(R.id.country_name_layout);
            CheckBox maleBox = (CheckBox)activity.preferencesSheetView.findViewById(R.id.checkbox_male);
            CheckBox femaleBox = (CheckBox)activity.preferencesSheetView.findViewById(R.id.checkbox_female);
            CheckBox otherBox = (CheckBox)activity.preferencesSheetView.findViewById(R.id.checkbox_other);
            TextView countryName = (TextView)activity.preferencesSheetView.findViewById(R.id.country_name);
            ImageView closeButton = (ImageView)activity.preferencesSheetView.findViewById(R.id.close_dialog);
            TextView skipButton = (TextView)activity.preferencesSheetView.findViewById(R.id.skip_now);
            Button saveButton = (Button)activity.preferencesSheetView.findViewById(R.id.save_btn);
            TextView fromAgeText = (TextView)activity.preferencesSheetView.findViewById(R.id.ageTV1);
            TextView toAgeText = (TextView)activity.preferencesSheetView.findViewById(R.id.ageTV2);
            ImageView decreaseFromButton = (ImageView)activity.preferencesSheetView.findViewById(R.id.decrease_1);
            ImageView increaseFromButton = (ImageView)activity.preferencesSheetView.findViewById(R.id.increase_1);
            ImageView decreaseToButton = (ImageView)activity.preferencesSheetView.findViewById(R.id.decrease_2);
            ImageView increaseToButton = (ImageView)activity.preferencesSheetView.findViewById(R.id.increase_2);
            bottomSheet.setCancelable(false);
            bottomSheet.setCanceledOnTouchOutside(false);
            bottomSheet.show();
            // All boxes are cleared first, so only genders found in the stored list end up ticked.
            maleBox.setChecked(false);
            femaleBox.setChecked(false);
            otherBox.setChecked(false);
            // Kept on the activity because the picker launch in the default branch reads this same
            // field.
            activity.selectedCountries = PrefsHelper.getString(activity, "user_pre_country", "");
            if(!activity.selectedCountries.isEmpty()) {
               // The count is the number of comma-separated entries, so "US,IN" shows "2
               // Selected". An empty string would split into one entry, which is why zero is
               // handled separately.
               countryName.setText(activity.selectedCountries.split(",").length + " Selected");
            } else {
               countryName.setText("0 Selected");
            }

            // Splitting on "to" and then removing spaces turns "18 to 24" into "18" and "24". The
            // stored range must contain "to", or there is no second element to read.
            String[] ageRange = PrefsHelper.getString(activity, "user_pre_age_range", "18 to 24").split("to");
            fromAgeText.setText(ageRange[0].replace(" ", ""));
            toAgeText.setText(ageRange[1].replace(" ", ""));
            String genders = PrefsHelper.getString(activity, "user_pre_gender", "Male");
            // Matching ignores case, so "male" and "Male" both tick the male box; an entry such as
            // "others" matches no box.
            String[] genderList = genders.split(",");
            Log.d("gendrtrings", genders);

            for(int i = 0; i < genderList.length; i++) {
               if(genderList[i].equalsIgnoreCase("Male")) {
                  maleBox.setChecked(true);
               }

               if(genderList[i].equalsIgnoreCase("Female")) {
                  femaleBox.setChecked(true);
               }

               if(genderList[i].equalsIgnoreCase("Other")) {
                  otherBox.setChecked(true);
               }
            }

            skipButton.setVisibility(8);
            // Kind 2 of this same class falls to the default branch, which launches the country
            // picker.
            countryLayout.setOnClickListener(new ProfileSheetClickListener(activity, 2));
            // CounterClickListener kinds 3 and 4 drive the upper age text, and 5 and 6 the lower
            // one.
            decreaseToButton.setOnClickListener(new CounterClickListener(activity, toAgeText, 3));
            increaseToButton.setOnClickListener(new CounterClickListener(activity, toAgeText, 4));
            decreaseFromButton.setOnClickListener(new CounterClickListener(activity, fromAgeText, 5));
            increaseFromButton.setOnClickListener(new CounterClickListener(activity, fromAgeText, 6));
            // Kind 3 takes GenderPrefSaveListener's last branch, which casts to ProfieActivity and
            // writes through profilePrefs.
            saveButton.setOnClickListener(new GenderPrefSaveListener(activity, femaleBox, maleBox, otherBox, fromAgeText, toAgeText, bottomSheet, 3));
            closeButton.setOnClickListener(new DismissClickListener(bottomSheet, 1));
            return;
         }
         default: {
            // The current comma-separated selection goes along as get_countries, with from set to
            // "check". The result returns under countryListRequestCode.
            Intent intent = new Intent(activity, CountriesActivity.class);
            intent.putExtra("get_countries", activity.selectedCountries);
            intent.putExtra("from", "check");
            activity.startActivityForResult(intent, activity.countryListRequestCode);
         }
      }
   }
}
