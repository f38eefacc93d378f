/*
 * Completion listener for a profile write, such as the one GenderSubmitListener starts. It passes
 * gender, age and country with a profile_details_set event to com.facebook.login.v_2.t, and saves
 * name, gender, age range, country and the current Lite.countryFlagUrl through PrefsHelper.save.
 * Kinds 0 to 2 save through the AppWebview held by a GenderSubmitListener, and kinds 3 to 5
 * through the static NewMainActivity.instance. The default saves through a ProfieActivity, where
 * it also refreshes the profile, closes the dialog and shows a toast. Only the default looks at
 * whether the task succeeded.
 */
package app.handlers;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.activities.AppWebview;
import com.norroro.social.network.allinone.activities.NewMainActivity;
import com.norroro.social.network.allinone.activities.ProfieActivity;

import prefs.PrefsHelper;

// Kinds 1 and 2 receive the values in the order name, gender, age range, country.
public class ProfileUpdateListener implements OnCompleteListener {

    public final View.OnClickListener listener;
    public final String gender;
    public final String ageRange;
    public final String countryName;
    public final String userName;
    public final int kind;

    /**
     * For a kind 1 call with name N, gender G, age A and country C, the fields end up as gender=N,
     * ageRange=G, countryName=A and userName=C.
     */
    public ProfileUpdateListener(View.OnClickListener object, String str, String str2, String str3, String str4, int i) {
        this.kind = i;
        this.listener = object;
        this.gender = str;
        this.ageRange = str2;
        this.countryName = str3;
        this.userName = str4;
    }

    @Override
    public void onComplete(Task task) {
        String countryName = this.countryName;
        String ageRange = this.ageRange;
        String gender = this.gender;
        int kind = this.kind;
        View.OnClickListener listener = this.listener;
        String userName = this.userName;
        switch (kind) {
            case 0: {
                // The listener must be a GenderSubmitListener whose activity is an AppWebview,
                // since that supplies the context for every save here.
                GenderSubmitListener genderSubmitListener1 = (GenderSubmitListener) listener;
                com.facebook.login.v_2.t((AppWebview) genderSubmitListener1.activity, "gender", "age", "country", "login flow", gender, ageRange, countryName, "profile_details_set");
                AppCompatActivity activity = genderSubmitListener1.activity;
                PrefsHelper.save(((AppWebview) activity).activity, "user_name", userName);
                PrefsHelper.save(((AppWebview) activity).activity, "user_gender", gender);
                PrefsHelper.save(((AppWebview) activity).activity, "user_age_range", ageRange);
                PrefsHelper.save(((AppWebview) activity).activity, "user_country", countryName);
                // The flag URL is read from the static Lite.countryFlagUrl when the write
                // completes, not captured with the other values.
                PrefsHelper.save(((AppWebview) activity).activity, "user_country_flag", Lite.countryFlagUrl);
                return;
            }
            case 1: {
                GenderSubmitListener genderSubmitListener2 = (GenderSubmitListener) listener;
                // Through the shifted fields, user_name gets the name, user_gender the gender,
                // user_age_range the age range and user_country the country, just as in kind 0.
                PrefsHelper.save(((AppWebview) genderSubmitListener2.activity).activity, "user_name", gender);
                AppCompatActivity activity = genderSubmitListener2.activity;
                // Passes ageRange, countryName and userName, which for this kind hold gender, age
                // and country, so the event carries the same values as kind 0.
                com.facebook.login.v_2.t((AppWebview) activity, "gender", "age", "country", "login flow", this.ageRange, this.countryName, this.userName, "profile_details_set");
                PrefsHelper.save(((AppWebview) activity).activity, "user_gender", ageRange);
                PrefsHelper.save(((AppWebview) activity).activity, "user_age_range", countryName);
                PrefsHelper.save(((AppWebview) activity).activity, "user_country", userName);
                PrefsHelper.save(((AppWebview) activity).activity, "user_country_flag", Lite.countryFlagUrl);
                return;
            }
            // Kind 2 repeats kind 1 exactly.
            case 2: {
                GenderSubmitListener genderSubmitListener3 = (GenderSubmitListener) listener;
                PrefsHelper.save(((AppWebview) genderSubmitListener3.activity).activity, "user_name", gender);
                AppCompatActivity activity = genderSubmitListener3.activity;
                com.facebook.login.v_2.t((AppWebview) activity, "gender", "age", "country", "login flow", this.ageRange, this.countryName, this.userName, "profile_details_set");
                PrefsHelper.save(((AppWebview) activity).activity, "user_gender", ageRange);
                PrefsHelper.save(((AppWebview) activity).activity, "user_age_range", countryName);
                PrefsHelper.save(((AppWebview) activity).activity, "user_country", userName);
                PrefsHelper.save(((AppWebview) activity).activity, "user_country_flag", Lite.countryFlagUrl);
                return;
            }
            // Kinds 3 to 5 are identical and never read the listener. They use
            // NewMainActivity.instance as the context and take the fields in the plain gender, age
            // range, country, name order.
            case 3:
                com.facebook.login.v_2.t(NewMainActivity.instance, "gender", "age", "country", "login flow", gender, ageRange, countryName, "profile_details_set");
                PrefsHelper.save(NewMainActivity.instance, "user_gender", gender);
                PrefsHelper.save(NewMainActivity.instance, "user_name", userName);
                PrefsHelper.save(NewMainActivity.instance, "user_age_range", ageRange);
                PrefsHelper.save(NewMainActivity.instance, "user_country", countryName);
                PrefsHelper.save(NewMainActivity.instance, "user_country_flag", Lite.countryFlagUrl);
                return;
            case 4:
                com.facebook.login.v_2.t(NewMainActivity.instance, "gender", "age", "country", "login flow", gender, ageRange, countryName, "profile_details_set");
                PrefsHelper.save(NewMainActivity.instance, "user_gender", gender);
                PrefsHelper.save(NewMainActivity.instance, "user_name", userName);
                PrefsHelper.save(NewMainActivity.instance, "user_age_range", ageRange);
                PrefsHelper.save(NewMainActivity.instance, "user_country", countryName);
                PrefsHelper.save(NewMainActivity.instance, "user_country_flag", Lite.countryFlagUrl);
                return;
            case 5:
                com.facebook.login.v_2.t(NewMainActivity.instance, "gender", "age", "country", "login flow", gender, ageRange, countryName, "profile_details_set");
                PrefsHelper.save(NewMainActivity.instance, "user_gender", gender);
                PrefsHelper.save(NewMainActivity.instance, "user_name", userName);
                PrefsHelper.save(NewMainActivity.instance, "user_age_range", ageRange);
                PrefsHelper.save(NewMainActivity.instance, "user_country", countryName);
                PrefsHelper.save(NewMainActivity.instance, "user_country_flag", Lite.countryFlagUrl);
                return;
            default:
                // Kinds 0 to 5 save regardless of the task's outcome; only here is isSuccessful
                // checked.
                if (task.isSuccessful()) {
                    Log.d("firebase_response", "success");
                    GenderSubmitListener genderSubmitListener4 = (GenderSubmitListener) listener;
                    com.facebook.login.v_2.t((ProfieActivity) genderSubmitListener4.activity, "gender", "age", "country", "profile page", this.gender, this.ageRange, this.countryName, "profile_details_set");
                    AppCompatActivity activity = genderSubmitListener4.activity;
                    // All five values are saved before refreshProfile is called, so the refresh
                    // runs with them already stored.
                    PrefsHelper.save((ProfieActivity) activity, "user_name", userName);
                    PrefsHelper.save((ProfieActivity) activity, "user_gender", gender);
                    PrefsHelper.save((ProfieActivity) activity, "user_age_range", ageRange);
                    PrefsHelper.save((ProfieActivity) activity, "user_country", countryName);
                    PrefsHelper.save((ProfieActivity) activity, "user_country_flag", Lite.countryFlagUrl);
                    ((ProfieActivity) activity).refreshProfile();
                    // This is where the dialog left open by GenderSubmitListener's default branch
                    // is closed, and only after a successful write.
                    genderSubmitListener4.dialog.dismiss();
                    Toast.makeText((ProfieActivity) activity, "Updated", Toast.LENGTH_SHORT).show();
                } else {
                    // On failure only a log line is written: nothing is saved and the dialog stays
                    // open.
                    Log.d("firebase_response", "Server Error");
                }
                return;
        }
    }
}
