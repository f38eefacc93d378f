/*
 * Handles taps that either open the country picker or step a number shown in a TextView up or
 * down, with the kind choosing the action and its bounds. The number steps read the text, parse it
 * and write the result back, so the TextView itself holds the value between taps.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norroro.social.network.allinone.activities.CountriesActivity;
import com.norroro.social.network.allinone.activities.ProfieActivity;

public class CounterClickListener implements View.OnClickListener {
    public final ProfieActivity activity;
    public final TextView textView;
    public final int kind;

    public CounterClickListener(ProfieActivity profileActivity, TextView textView, int i) {

        this.kind = i;
        this.activity = profileActivity;
        this.textView = textView;
    }

    @Override
    public void onClick(View view) {
        int kind = this.kind;
        ProfieActivity profileActivity = activity;
        TextView textView = this.textView;
        switch (kind) {
            case 0:
                // Passes the current text under get_countries and starts CountriesActivity for a
                // result under the activity's countryRequestCode, so the reply comes back through
                // that activity's result callback.
                Intent intent = new Intent(profileActivity, CountriesActivity.class);
                intent.putExtra("get_countries", textView.getText().toString());
                intent.putExtra("from", "radio");
                profileActivity.startActivityForResult(intent, profileActivity.countryRequestCode);
                return;
            case 1:
                // Integer.parseInt throws NumberFormatException if the text is not a plain
                // integer, here and in every other numeric kind.
                int age = Integer.parseInt(textView.getText().toString());
                age = age - 1;
                // The lowered value is kept only above 17: 18 becomes 17, fails the test and stays
                // 18, so 18 is the floor. Kind 5 below does the same.
                if (age > 17) {
                    StringBuilder sb =  new StringBuilder();
                    sb.append(age);
                    textView.setText(sb.toString());
                }
                return;
            case 2:
                int newAge = Integer.parseInt(textView.getText().toString());
                newAge = newAge + 1;
                // Upper bound: 65 becomes 66, which fails the test, so the value stops at 65.
                if (newAge < 66) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(newAge);
                    textView.setText(sb.toString());
                }
                return;
            case 3:
                // Kinds 3 and 4, and the default, step by one with no bounds.
                textView.setText("" +  (Integer.parseInt(textView.getText().toString()) - 1));
                return;
            case 4:
                textView.setText("" + (Integer.parseInt(textView.getText().toString()) + 1));
                return;
            case 5:
                int age2 = Integer.parseInt(textView.getText().toString());
                age2 = age2 -1;
                if (age2 > 17) {

                    StringBuilder sb = new StringBuilder();
                    sb.append(age2);
                    textView.setText(sb.toString());
                }
                return;
            default:
                textView.setText("" + (Integer.parseInt(textView.getText().toString()) + 1));
                return;
        }
    }
}
