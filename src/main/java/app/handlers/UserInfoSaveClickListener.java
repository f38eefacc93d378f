/*
 * Collects profile values from a bottom sheet's views and stores them as a UserInfoModel in
 * NewMainActivity.database. The index decides what happens when no gender is checked: index 0
 * refuses to save, shows a toast and leaves the sheet open, while index 1 and other indexes save
 * an empty gender. Each write reports to a ProfileUpdateListener carrying the saved values and a
 * tag of 3, 4 or 5 by branch. The following steps run without waiting for that write.
 */
package app.handlers;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.norroro.social.network.allinone.activities.NewMainActivity;
import com.norroro.social.network.allinone.models.UserInfoModel;

/**
 * Saves gender, name, age range and country to profilesinfo under androidId. It then runs
 * checkProfilePrefInfo and dismisses the sheet.
 */
public final class UserInfoSaveClickListener implements View.OnClickListener
{
    /**
     * The five-argument constructor fixes index at 0; the six-argument one takes it explicitly.
     */
    public final int index;
    public final EditText nameField;
    public final RadioGroup genderGroup;
    public final TextView countryView;
    public final TextView ageView;
    public final BottomSheetDialog sheet;

    public UserInfoSaveClickListener(final EditText nameField, final RadioGroup genderGroup, final TextView countryView, final TextView ageView, final BottomSheetDialog sheet, final int index) {
        this.index = index;
        this.nameField = nameField;
        this.genderGroup = genderGroup;
        this.countryView = countryView;
        this.ageView = ageView;
        this.sheet = sheet;
    }

    @Override
    public void onClick(final View view) {
        switch (this.index) {
            default: {
                final String name = this.nameField.getText().toString();
                final int checkedRadioButtonId = this.genderGroup.getCheckedRadioButtonId();
                final String country = this.countryView.getText().toString();
                final String ageRange = this.ageView.getText().toString();
                // The stored gender is the label of the checked RadioButton, looked up through the
                // sheet, so it matches whatever text that button shows.
                // With none checked the gender is empty.
                final String gender = checkedRadioButtonId == -1 ? "" : ((RadioButton) this.sheet.findViewById(checkedRadioButtonId)).getText().toString();
                // The model takes gender, name, age range and country in that order, which differs
                // from the order the fields are read.
                final UserInfoModel userInfoModel = new UserInfoModel(gender, name, ageRange, country);
                NewMainActivity.database.getReference("profilesinfo").child(NewMainActivity.androidId).setValue(userInfoModel).addOnCompleteListener(new ProfileUpdateListener(this, gender, ageRange, country, name, 5));
                // This runs right after the write is queued, before its completion listener fires.
                NewMainActivity.checkProfilePrefInfo();
                this.sheet.dismiss();
                break;
            }
            case 1: {
                final String name = this.nameField.getText().toString();
                final int checkedRadioButtonId = this.genderGroup.getCheckedRadioButtonId();
                final String country = this.countryView.getText().toString();
                final String ageRange = this.ageView.getText().toString();
                final String gender = checkedRadioButtonId == -1 ? "" : ((RadioButton) this.sheet.findViewById(checkedRadioButtonId)).getText().toString();
                final UserInfoModel userInfoModel = new UserInfoModel(gender, name, ageRange, country);
                // Same save as the default branch; only the listener tag differs.
                NewMainActivity.database.getReference("profilesinfo").child(NewMainActivity.androidId).setValue(userInfoModel).addOnCompleteListener(new ProfileUpdateListener(this, gender, ageRange, country, name, 4));
                NewMainActivity.checkProfilePrefInfo();
                this.sheet.dismiss();
                break;
            }
            case 0: {
                final int checkedRadioButtonId = this.genderGroup.getCheckedRadioButtonId();
                // -1 is what RadioGroup returns when no button is checked.
                if (checkedRadioButtonId != -1) {
                    final String name = this.nameField.getText().toString();
                    final String country = this.countryView.getText().toString();
                    final String ageRange = this.ageView.getText().toString();
                    final String gender = ((RadioButton) this.sheet.findViewById(checkedRadioButtonId)).getText().toString();
                    final UserInfoModel userInfoModel = new UserInfoModel(gender, name, ageRange, country);
                    NewMainActivity.database.getReference("profilesinfo").child(NewMainActivity.androidId).setValue(userInfoModel).addOnCompleteListener(new ProfileUpdateListener(this, gender, ageRange, country, name, 3));
                    NewMainActivity.checkProfilePrefInfo();
                    this.sheet.dismiss();
                    break;
                }
                // The sheet stays open so the user can pick a gender and press save again.
                Toast.makeText(NewMainActivity.instance, "Please Select Gender First", 0).show();
                break;
            }
        }
    }

    /**
     * genderGroup comes first here, unlike in the other constructor.
     */
    public UserInfoSaveClickListener(final RadioGroup genderGroup, final EditText nameField, final TextView countryView, final TextView ageView, final BottomSheetDialog sheet) {
        this.index = 0;
        this.genderGroup = genderGroup;
        this.nameField = nameField;
        this.countryView = countryView;
        this.ageView = ageView;
        this.sheet = sheet;
    }
}
