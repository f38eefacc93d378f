/*
 * Saves the match preferences picked in a bottom sheet. The gender checkboxes and the from/to age
 * texts become a UserPrefModel, which is written to the database with a PreferencesSaveListener of
 * the matching kind attached. Kinds 0 to 2 run on an AppWebview: they write under profileprefinfo
 * keyed by its android id, go straight on to Google sign-in or the camera permission request, and
 * close the sheet. Any other kind, such as the 3 set by the profile screen, runs on a
 * ProfieActivity and writes through its profilePrefs reference. The write is asynchronous, so the
 * next step starts before its result arrives.
 */
package app.handlers;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.norroro.social.network.allinone.activities.AppWebview;
import com.norroro.social.network.allinone.activities.ProfieActivity;
import com.norroro.social.network.allinone.models.UserPrefModel;

import com.google.firebase.database.FirebaseDatabase;

import prefs.PrefsHelper;

import java.util.ArrayList;

public final class GenderPrefSaveListener implements View.OnClickListener {
   public final int action;
   public final CheckBox femaleBox;
   public final CheckBox maleBox;
   public final CheckBox otherBox;
   public final TextView fromText;
   public final TextView toText;
   public final BottomSheetDialog bottomSheet;
   public final AppCompatActivity activity;

   public GenderPrefSaveListener(AppCompatActivity activity, CheckBox femaleBox, CheckBox maleBox, CheckBox otherBox, TextView fromText, TextView toText, BottomSheetDialog bottomSheet, int action) {
      this.action = action;
      this.activity = activity;
      this.femaleBox = femaleBox;
      this.maleBox = maleBox;
      this.otherBox = otherBox;
      this.fromText = fromText;
      this.toText = toText;
      this.bottomSheet = bottomSheet;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      BottomSheetDialog bottomSheet = this.bottomSheet;
      AppCompatActivity activity = this.activity;
      TextView toText = this.toText;
      TextView fromText = this.fromText;
      CheckBox otherBox = this.otherBox;
      // Lower-case defaults used only by kinds 1 and 2, which start from both genders and narrow
      // down.
      String genders = "female,male";
      CheckBox maleBox = this.maleBox;
      String female = "female";
      CheckBox femaleBox = this.femaleBox;
      switch(action) {
         case 0: {
            // Kind 0 builds capitalized names in a fixed order. Female and other checked gives
            // "Female,Other", and nothing checked gives an empty string.
            ArrayList selected = new ArrayList();
            if(femaleBox.isChecked()) {
               selected.add("Female");
            }

            if(maleBox.isChecked()) {
               selected.add("Male");
            }

            if(otherBox.isChecked()) {
               selected.add("Other");
            }

            String joined = TextUtils.join(",", selected);
            // Both texts are joined as they are, so "18" and "24" become "18 to 24", the same
            // shape the profile sheet later splits back apart.
            String ageRange = fromText.getText().toString() + " to " + toText.getText().toString();
            AppWebview webview = (AppWebview)activity;
            // The instance is stored on the activity before use, so the activity's database field
            // is set even on a first write.
            webview.database = FirebaseDatabase.getInstance();
            UserPrefModel model = new UserPrefModel(joined, ageRange, webview.countryName);
            webview.database.getReference("profileprefinfo").child(webview.androidId).setValue(model).addOnCompleteListener(new PreferencesSaveListener(this, joined, ageRange, 0));
            // Which step follows the save depends on the googlelogin_enabled pref, which is read
            // on each click.
            if(PrefsHelper.getBoolean(webview, "googlelogin_enabled")) {
               AppWebview.signInWithGoogle(webview);
            } else {
               webview.requestCameraPermissions();
            }

            // The sheet closes right after the write is started, not when it completes.
            bottomSheet.dismiss();
            return;
         }
         case 1: {
            // Clearing female here also makes the male-unchecked step below give "". So female and
            // male give "female,male", only male gives "male", only female gives "female", and
            // neither gives an empty string.
            if(!femaleBox.isChecked()) {
               female = "";
               genders = "male";
            }

            if(!maleBox.isChecked()) {
               genders = female;
            }

            // Other overrides everything above with the full three-gender list, whatever else is
            // ticked.
            if(otherBox.isChecked()) {
               genders = "female,male,others";
            }

            String ageRange = fromText.getText().toString() + " to " + toText.getText().toString();
            AppWebview webview = (AppWebview)activity;
            webview.database = FirebaseDatabase.getInstance();
            UserPrefModel model = new UserPrefModel(genders, ageRange, webview.countryName);
            // Same as kind 0 except for the lower-case gender string and listener kind 1.
            webview.database.getReference("profileprefinfo").child(webview.androidId).setValue(model).addOnCompleteListener(new PreferencesSaveListener(this, genders, ageRange, 1));
            if(PrefsHelper.getBoolean(webview, "googlelogin_enabled")) {
               AppWebview.signInWithGoogle(webview);
            } else {
               webview.requestCameraPermissions();
            }

            bottomSheet.dismiss();
            return;
         }
         // Same steps as kind 1, differing only in the listener kind passed on.
         case 2: {
            if(!femaleBox.isChecked()) {
               female = "";
               genders = "male";
            }

            if(!maleBox.isChecked()) {
               genders = female;
            }

            if(otherBox.isChecked()) {
               genders = "female,male,others";
            }

            String ageRange = fromText.getText().toString() + " to " + toText.getText().toString();
            AppWebview webview = (AppWebview)activity;
            webview.database = FirebaseDatabase.getInstance();
            UserPrefModel model = new UserPrefModel(genders, ageRange, webview.countryName);
            webview.database.getReference("profileprefinfo").child(webview.androidId).setValue(model).addOnCompleteListener(new PreferencesSaveListener(this, genders, ageRange, 2));
            if(PrefsHelper.getBoolean(webview, "googlelogin_enabled")) {
               AppWebview.signInWithGoogle(webview);
            } else {
               webview.requestCameraPermissions();
            }

            bottomSheet.dismiss();
            return;
         }
         default: {
            ArrayList selected = new ArrayList();
            if(femaleBox.isChecked()) {
               selected.add("Female");
            }

            if(maleBox.isChecked()) {
               selected.add("Male");
            }

            if(otherBox.isChecked()) {
               selected.add("Other");
            }

            String joined = TextUtils.join(",", selected);
            String ageRange = fromText.getText().toString() + " to " + toText.getText().toString();
            // The profile screen supplies its selected countries string in place of a single
            // country name. Its sheet is not dismissed here, and listener kind 6 receives the
            // joined genders and range.
            ProfieActivity profile = (ProfieActivity)activity;
            UserPrefModel model = new UserPrefModel(joined, ageRange, profile.selectedCountries);
            profile.profilePrefs.setValue(model).addOnCompleteListener(new PreferencesSaveListener(this, joined, ageRange, 6));
         }
      }
   }
}
