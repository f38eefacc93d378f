/*
 * Save button of a matching-preference bottom sheet. It reads three gender check boxes and an age
 * range from two text views. It writes a UserPrefModel with the shared selectedCountry under
 * profileprefinfo/androidId in NewMainActivity.database, then starts sign-in and closes the sheet.
 * Index 0 stores the checked options as a capitalised comma list, while index 1 and the other
 * indexes store one of four fixed lowercase strings. A PreferencesSaveListener tagged 3, 4 or 5 by
 * branch receives the write's completion.
 */
package app.handlers;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.activities.NewMainActivity;
import com.norroro.social.network.allinone.models.UserPrefModel;

import java.util.ArrayList;

public final class PreferenceSaveClickListener implements View.OnClickListener
{
    public final int index;
    public final CheckBox femaleBox;
    public final CheckBox maleBox;
    public final CheckBox otherBox;
    public final TextView fromView;
    public final TextView toView;
    /**
     * activity is the context for requestPermissionsAndConnect and, in the default branch only,
     * for the login check.
     */
    public final Activity activity;
    public final BottomSheetDialog sheet;

    public PreferenceSaveClickListener(final CheckBox femaleBox, final CheckBox maleBox, final CheckBox otherBox, final TextView fromView, final TextView toView, final Activity activity, final BottomSheetDialog sheet, final int index) {
        this.index = index;
        this.femaleBox = femaleBox;
        this.maleBox = maleBox;
        this.otherBox = otherBox;
        this.fromView = fromView;
        this.toView = toView;
        this.activity = activity;
        this.sheet = sheet;
    }

    @Override
    public void onClick(final View view) {
        switch (this.index) {
            default: {
                // The broadest checked option decides the stored preference
                String genders = "female,male,others";
                String femaleMale = "female,male";
                String female = "female";
                // Worked cases: female and male gives "female,male"; female alone gives "female";
                // male alone gives "female,male", since femaleMale keeps its start value; none
                // gives ""; any case with other checked gives "female,male,others".
                if (!this.femaleBox.isChecked()) {
                    female = "";
                }
                if (!this.maleBox.isChecked()) {
                    femaleMale = female;
                }
                if (!this.otherBox.isChecked()) {
                    genders = femaleMale;
                }
                // The range is stored as display text, for example "18 to 30", not as numbers.
                final String range = this.fromView.getText().toString() + " to " + this.toView.getText().toString();
                final UserPrefModel userPrefModel = new UserPrefModel(genders, range, NewMainActivity.selectedCountry);
                // setValue replaces whatever this device id's node held before.
                NewMainActivity.database.getReference("profileprefinfo").child(NewMainActivity.androidId).setValue(userPrefModel).addOnCompleteListener(new PreferencesSaveListener(this, genders, range, 5));
                // Google sign-in runs when enabled for this activity; otherwise permissions are
                // requested and a connection is made with the device id.
                if (Lite.isGoogleLoginEnabled(this.activity)) {
                    NewMainActivity.signInWithGoogle();
                }
                else {
                    NewMainActivity.requestPermissionsAndConnect(this.activity, NewMainActivity.androidId);
                }
                // The sheet closes as soon as the write is queued, without waiting for its result.
                this.sheet.dismiss();
                break;
            }
            case 1: {
                // The broadest checked option decides the stored preference
                String genders = "female,male,others";
                String femaleMale = "female,male";
                String female = "female";
                if (!this.femaleBox.isChecked()) {
                    female = "";
                }
                if (!this.maleBox.isChecked()) {
                    femaleMale = female;
                }
                if (!this.otherBox.isChecked()) {
                    genders = femaleMale;
                }
                final String range = this.fromView.getText().toString() + " to " + this.toView.getText().toString();
                final UserPrefModel userPrefModel = new UserPrefModel(genders, range, NewMainActivity.selectedCountry);
                NewMainActivity.database.getReference("profileprefinfo").child(NewMainActivity.androidId).setValue(userPrefModel).addOnCompleteListener(new PreferencesSaveListener(this, genders, range, 4));
                // Unlike the default branch, the login check here uses the static
                // NewMainActivity.instance.
                if (Lite.isGoogleLoginEnabled(NewMainActivity.instance)) {
                    NewMainActivity.signInWithGoogle();
                }
                else {
                    NewMainActivity.requestPermissionsAndConnect(this.activity, NewMainActivity.androidId);
                }
                this.sheet.dismiss();
                break;
            }
            case 0: {
                final ArrayList<String> list = new ArrayList<String>();
                if (this.femaleBox.isChecked()) {
                    list.add("Female");
                }
                if (this.maleBox.isChecked()) {
                    list.add("Male");
                }
                if (this.otherBox.isChecked()) {
                    list.add("Other");
                }
                // Example: Female and Other checked gives "Female,Other"; nothing checked gives
                // "".
                final String join = TextUtils.join(",", list);
                final String range = this.fromView.getText().toString() + " to " + this.toView.getText().toString();
                final UserPrefModel userPrefModel = new UserPrefModel(join, range, NewMainActivity.selectedCountry);
                NewMainActivity.database.getReference("profileprefinfo").child(NewMainActivity.androidId).setValue(userPrefModel).addOnCompleteListener(new PreferencesSaveListener(this, join, range, 3));
                if (Lite.isGoogleLoginEnabled(NewMainActivity.instance)) {
                    NewMainActivity.signInWithGoogle();
                }
                else {
                    NewMainActivity.requestPermissionsAndConnect(this.activity, NewMainActivity.androidId);
                }
                this.sheet.dismiss();
                break;
            }
        }
    }
}
