/*
 * Collects name, gender, age range and country from a bottom sheet form and writes them as a
 * UserInfoModel under profilesinfo, keyed by the activity's androidId. It then attaches a
 * ProfileUpdateListener that stores the same values in preferences once the write completes. The
 * kind picks the host: kinds 0 to 2 expect an AppWebview and get a fresh FirebaseDatabase
 * instance, while the default expects a ProfieActivity and uses its prefStore. Each
 * ProfileUpdateListener is handed this instance so it can read the activity and dialog fields
 * back.
 */
package app.handlers;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.norroro.social.network.allinone.activities.AppWebview;
import com.norroro.social.network.allinone.activities.ProfieActivity;
import com.norroro.social.network.allinone.models.UserInfoModel;

import com.google.firebase.database.FirebaseDatabase;

public class GenderSubmitListener implements View.OnClickListener {
    public final AppCompatActivity activity;
    public final RadioGroup genderGroup;
    public final EditText nameInput;
    public final TextView ageText;
    public final TextView countryText;
    public final BottomSheetDialog dialog;
    public final int kind;

    /**
     * Takes the name field before the radio group, where the other constructor takes them the
     * other way round. Both fill the same fields, and both assign the first TextView to
     * countryText and the second to ageText.
     */
    public GenderSubmitListener(AppWebview appWebview, EditText editText, RadioGroup radioGroup, TextView textView, TextView textView2, BottomSheetDialog bottomSheetDialog, int i) {

        this.kind = i;
        this.activity = appWebview;
        this.nameInput = editText;
        this.genderGroup = radioGroup;
        this.countryText = textView;
        this.ageText = textView2;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public void onClick(View view) {
        int kind = this.kind;
        RadioGroup genderGroup = this.genderGroup;
        AppCompatDialog dialog = this.dialog;
        EditText nameInput = this.nameInput;
        AppCompatActivity activity = this.activity;
        TextView ageText = this.ageText;
        TextView countryText = this.countryText;

        switch (kind) {
            case 0: {
                int checkedId = genderGroup.getCheckedRadioButtonId();
                // RadioGroup returns -1 when no button is checked. Kind 0 then only shows a toast
                // and leaves the dialog open.
                if (checkedId != -1) {
                    String userName = nameInput.getText().toString();
                    String ageRange = ageText.getText().toString();
                    String countryName = countryText.getText().toString();
                    // The checked id is looked up in the dialog's view tree, so the radio button
                    // must live inside this dialog.
                    String gender = ((RadioButton) dialog.findViewById(checkedId)).getText().toString();
                    AppWebview webview = (AppWebview) activity;
                    webview.database = FirebaseDatabase.getInstance();
                    UserInfoModel userInfo = new UserInfoModel(gender, userName, ageRange, countryName);
                    // Values go to ProfileUpdateListener in the order gender, age range, country,
                    // name, which matches its fields directly. Its kind 0 then saves them to
                    // preferences.
                    webview.database.getReference("profilesinfo").child(webview.androidId).setValue(userInfo).addOnCompleteListener(new ProfileUpdateListener(this, gender, ageRange, countryName, userName, 0));
                    // Called right after the write is started on the UI thread, so it runs before
                    // the completion listener has saved the new values.
                    AppWebview.loadProfilePrefInfo(webview);
                    dialog.dismiss();
                } else {
                    Toast.makeText(((AppWebview) activity).activity, "Please Select Gender First", Toast.LENGTH_SHORT).show();
                }
                return;
            }

            case 1: {
                String str = nameInput.getText().toString();
                int checkedId2= genderGroup.getCheckedRadioButtonId();
                String str2 = ageText.getText().toString();
                String str3 = countryText.getText().toString();
                // Unlike kind 0 and the default, this branch asks for no gender: with none checked
                // (-1) it stores an empty one.
                String str4 = checkedId2 == -1 ? "" : ((RadioButton) dialog.findViewById(checkedId2)).getText().toString();
                AppWebview webview = (AppWebview) activity;
                webview.database = FirebaseDatabase.getInstance();
                UserInfoModel userInfoModel = new UserInfoModel(str4, str, str2, str3);
                // Name is passed first, ahead of gender, which is the order
                // ProfileUpdateListener's kinds 1 and 2 read.
                ProfileUpdateListener updateListener = new ProfileUpdateListener(
                        this,str,
                        str4,
                        str2,
                        str3,
                        1
                );
                webview.database.getReference("profilesinfo").child(webview.androidId).setValue(userInfoModel).addOnCompleteListener(updateListener);
                AppWebview.loadProfilePrefInfo(webview);
                dialog.dismiss();
                return;
            }

            // Kind 2 repeats kind 1 step for step, including the empty gender when none is
            // checked.
            case 2: {
                String userName2= nameInput.getText().toString();
                int checkedId3= genderGroup.getCheckedRadioButtonId();
                String ageRange2= ageText.getText().toString();
                String countryName2= countryText.getText().toString();
                String gender2= checkedId3 == -1 ? "" : ((RadioButton) dialog.findViewById(checkedId3)).getText().toString();
                AppWebview webview = (AppWebview) activity;
                webview.database = FirebaseDatabase.getInstance();
                UserInfoModel userInfoModel = new UserInfoModel(gender2, userName2, ageRange2, countryName2);
                ProfileUpdateListener updateListener = new ProfileUpdateListener(
                        this,
                        userName2,
                        gender2,
                        ageRange2,
                        countryName2,
                        2
                );
                webview.database.getReference("profilesinfo").child(webview.androidId).setValue(userInfoModel).addOnCompleteListener(updateListener);
                AppWebview.loadProfilePrefInfo(webview);
                dialog.dismiss();
                return;
            }
            default: {
                int selectedGenderId = genderGroup.getCheckedRadioButtonId();
                if (selectedGenderId != -1) {
                    String userName = nameInput.getText().toString();
                    String ageRange = ageText.getText().toString();
                    String countryName = countryText.getText().toString();
                    String gender = ((RadioButton) dialog.findViewById(selectedGenderId)).getText().toString();
                    UserInfoModel userInfo = new UserInfoModel(gender, userName, ageRange, countryName);
                    // Uses the ProfieActivity's own prefStore and androidId, and passes kind 6,
                    // which lands in ProfileUpdateListener's default branch.
                    final ProfieActivity profileActivity = (ProfieActivity) activity;
                    // Unlike kind 0, this branch neither reloads preferences nor dismisses the
                    // dialog. ProfileUpdateListener's default branch closes the dialog only after
                    // a successful write.
                    profileActivity.prefStore.getReference("profilesinfo").child(profileActivity.androidId).setValue(userInfo).addOnCompleteListener(new ProfileUpdateListener(this, gender, ageRange, countryName, userName, 6
                    )).addOnFailureListener(new CallbackAdapter( this,3));
                } else {
                    Toast.makeText((ProfieActivity) activity, "Please Select Gender First", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    public GenderSubmitListener(AppCompatActivity appCompatActivity, RadioGroup radioGroup, EditText editText, TextView textView, TextView textView2, BottomSheetDialog bottomSheetDialog, int i) {

        this.kind = i;
        this.activity = appCompatActivity;
        this.genderGroup = radioGroup;
        this.nameInput = editText;
        this.countryText = textView;
        this.ageText = textView2;
        this.dialog = bottomSheetDialog;
    }
}
