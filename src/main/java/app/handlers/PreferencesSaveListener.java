/*
 * Runs when a Task completes and stores the user's preferred gender, age range and country through
 * PrefsHelper.save, after passing a preferences_set event to com.facebook.login.v_2.L. The kind
 * decides where the context and country come from. Kinds 0 to 2 read them from the AppWebview held
 * by a GenderPrefSaveListener, kinds 3 to 5 from the static NewMainActivity.instance and
 * NewMainActivity.selectedCountry, and the default from a ProfieActivity. Only the default checks
 * whether the task succeeded, and only it shows feedback and dismisses a bottom sheet.
 */
package app.handlers;

import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norroro.social.network.allinone.activities.AppWebview;
import com.norroro.social.network.allinone.activities.NewMainActivity;
import com.norroro.social.network.allinone.activities.ProfieActivity;

import prefs.PrefsHelper;

public class PreferencesSaveListener implements OnCompleteListener {

    public final View.OnClickListener listener;
    public final String gender;
    public final String ageRange;
    public final int kind;

    /**
     * The listener must match the kind: a GenderPrefSaveListener for kinds 0 to 2 and the default,
     * or a PreferenceSaveClickListener for kind 5. It is not read at all for kinds 3 and 4, and a
     * mismatch throws ClassCastException at the cast.
     */
    public PreferencesSaveListener(View.OnClickListener object, String str, String str2, int i) {
        this.kind = i;
        this.listener = object;
        this.gender = str;
        this.ageRange = str2;
    }

    @Override
    public void onComplete(Task task) {
        int kind = this.kind;
        View.OnClickListener clickListener = this.listener;
        String ageRange = this.ageRange;
        String gender = this.gender;
        String str;
        switch (kind) {
            // Kinds 0 to 2 are identical. Each saves through the AppWebview's activity field
            // rather than the AppWebview itself, and takes the country from AppWebview.countryName
            // at completion time, not from a value captured at construction.
            case 0:
                GenderPrefSaveListener genderPrefSaveListener = (GenderPrefSaveListener) clickListener;
                AppWebview appWebview = (AppWebview) genderPrefSaveListener.activity;
                com.facebook.login.v_2.L(
                        appWebview,
                        "source",
                        "login flow",
                        "preferences_set"
                );
                PrefsHelper.save(((AppWebview) genderPrefSaveListener.activity).activity, "user_pre_gender", gender);
                PrefsHelper.save(((AppWebview) genderPrefSaveListener.activity).activity, "user_pre_age_range", ageRange);
                PrefsHelper.save(((AppWebview) genderPrefSaveListener.activity).activity, "user_pre_country", ((AppWebview) genderPrefSaveListener.activity).countryName);
                return;
            case 1:
                GenderPrefSaveListener genderPrefSaveListener2 = (GenderPrefSaveListener) clickListener;
                AppWebview appWebview2 = (AppWebview) genderPrefSaveListener2.activity;
                com.facebook.login.v_2.L(appWebview2, "source", "login flow", "preferences_set");
                PrefsHelper.save(((AppWebview) genderPrefSaveListener2.activity).activity, "user_pre_gender", gender);
                PrefsHelper.save(((AppWebview) genderPrefSaveListener2.activity).activity, "user_pre_age_range", ageRange);
                PrefsHelper.save(((AppWebview) genderPrefSaveListener2.activity).activity, "user_pre_country", ((AppWebview) genderPrefSaveListener2.activity).countryName);
                return;
            case 2:
                GenderPrefSaveListener genderPrefSaveListener3 = (GenderPrefSaveListener) clickListener;
                AppWebview appWebview3 = (AppWebview) genderPrefSaveListener3.activity;
                com.facebook.login.v_2.L(appWebview3, "source", "login flow", "preferences_set");
                PrefsHelper.save(((AppWebview) genderPrefSaveListener3.activity).activity, "user_pre_gender", gender);
                PrefsHelper.save(((AppWebview) genderPrefSaveListener3.activity).activity, "user_pre_age_range", ageRange);
                PrefsHelper.save(((AppWebview) genderPrefSaveListener3.activity).activity, "user_pre_country", ((AppWebview) genderPrefSaveListener3.activity).countryName);
                return;
            // Kinds 3 and 4 read static fields of NewMainActivity when the task finishes, so the
            // saved country is whatever selectedCountry holds at that moment.
            case 3:
                com.facebook.login.v_2.L(NewMainActivity.instance, "source", "login flow", "preferences_set");
                PrefsHelper.save(NewMainActivity.instance, "user_pre_gender", gender);
                PrefsHelper.save(NewMainActivity.instance, "user_pre_age_range", ageRange);
                PrefsHelper.save(NewMainActivity.instance, "user_pre_country", NewMainActivity.selectedCountry);
                return;
            case 4:
                str = "source";
                com.facebook.login.v_2.L(NewMainActivity.instance, str, "login flow", "preferences_set");
                PrefsHelper.save(NewMainActivity.instance, "user_pre_gender", gender);
                PrefsHelper.save(NewMainActivity.instance,  "user_pre_age_range", ageRange);
                PrefsHelper.save(NewMainActivity.instance, "user_pre_country", NewMainActivity.selectedCountry);
                return;
            case 5:

                // Kind 5 passes the PreferenceSaveClickListener's activity for the event but still
                // saves into NewMainActivity.instance. Its break has the same effect as the other
                // branches' return.
                PreferenceSaveClickListener preferenceSaveClickListener = (PreferenceSaveClickListener) clickListener;
                str = "source";
                com.facebook.login.v_2.L(preferenceSaveClickListener.activity, str, "login flow", "preferences_set");
                PrefsHelper.save(NewMainActivity.instance, "user_pre_gender", gender);
                PrefsHelper.save(NewMainActivity.instance, "user_pre_age_range", ageRange);
                PrefsHelper.save(NewMainActivity.instance, "user_pre_country", NewMainActivity.selectedCountry);
                break;
            default:
                // Kinds 0 to 5 save even when the task failed; only this branch checks
                // isSuccessful.
                if (task.isSuccessful()) {
                    GenderPrefSaveListener genderPrefSaveListener4 = (GenderPrefSaveListener) clickListener;
                    ProfieActivity profieActivity = (ProfieActivity) genderPrefSaveListener4.activity;
                    // The third argument here is profile page rather than login flow, and the
                    // country saved is the ProfieActivity's selectedCountries.
                    com.facebook.login.v_2.L(profieActivity, "source", "profile page", "preferences_set");
                    // All three values are saved before refreshProfile is called, so the refresh
                    // runs with them already stored.
                    PrefsHelper.save((ProfieActivity) genderPrefSaveListener4.activity, "user_pre_gender", gender);
                    PrefsHelper.save((ProfieActivity) genderPrefSaveListener4.activity, "user_pre_age_range", ageRange);
                    PrefsHelper.save((ProfieActivity) genderPrefSaveListener4.activity, "user_pre_country", ((ProfieActivity) genderPrefSaveListener4.activity).selectedCountries);
                    ((ProfieActivity) genderPrefSaveListener4.activity).refreshProfile();
                    Toast.makeText((ProfieActivity) genderPrefSaveListener4.activity, "Updated", Toast.LENGTH_SHORT).show();
                } else {
                    // On failure nothing is saved and only a toast is shown. The bottom sheet
                    // dismiss sits after the if, so it closes on both success and failure.
                    GenderPrefSaveListener genderPrefSaveListener5 = (GenderPrefSaveListener) clickListener;
                    Toast.makeText((ProfieActivity) genderPrefSaveListener5.activity, "Server Error", Toast.LENGTH_SHORT).show();
                }
                ((GenderPrefSaveListener) clickListener).bottomSheet.dismiss();
                return;
        }
    }


}
