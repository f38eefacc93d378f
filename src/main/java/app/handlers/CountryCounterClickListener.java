/*
 * Click handler whose behaviour is picked by the order tag. Tag 0 opens the country picker from an
 * AppWebview and passes the current status text along. Every other tag treats the status TextView
 * as an integer counter: tags 2, 4 and any unlisted value add one, tag 3 subtracts one with no
 * bound, and tags 1 and 5 subtract one but only write the result when it stays above 17.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norroro.social.network.allinone.activities.AppWebview;
import com.norroro.social.network.allinone.activities.CountriesActivity;

public final class CountryCounterClickListener implements View.OnClickListener {
    public final int order;
    /**
     * Read only by tag 0.
     */
    public final AppWebview webview;
    /**
     * Holds the counter value; for counter tags its text must parse as an int, or Integer.parseInt
     * throws NumberFormatException.
     */
    public final TextView status;

    public CountryCounterClickListener(AppWebview appWebview, TextView textView, int n) {
        this.order = n;
        this.webview = appWebview;
        this.status = textView;
    }

    @Override
    public void onClick(View view) {
        switch (this.order) {
            default: {
                int n = Integer.parseInt(this.status.getText().toString());
                TextView textView = this.status;
                n += 1;
                textView.setText((CharSequence)("" + n));
                return;
            }
            case 5: {
                int n = Integer.parseInt(this.status.getText().toString());
                // Lower bound: from 18 the decrement gives 17, which fails the check, so the text
                // stays 18; from 20 it becomes 19.
                if ((n -= 1) <= 17) return;
                this.status.setText((CharSequence)("" + n));
                return;
            }
            case 4: {
                int n = Integer.parseInt(this.status.getText().toString());
                TextView textView = this.status;
                n += 1;
                textView.setText((CharSequence)("" + n));
                return;
            }
            case 3: {
                int n = Integer.parseInt(this.status.getText().toString());
                TextView textView = this.status;
                n -= 1;
                textView.setText((CharSequence)("" + n));
                return;
            }
            case 2: {
                int n = Integer.parseInt(this.status.getText().toString());
                TextView textView = this.status;
                n += 1;
                textView.setText((CharSequence)("" + n));
                return;
            }
            case 1: {
                int n = Integer.parseInt(this.status.getText().toString());
                n -= 1;
                if (n <= 17) return;
                this.status.setText((CharSequence)("" + n));
                return;
            }
            case 0: {
                AppWebview appWebview = this.webview;
                Intent intent = new Intent(appWebview.activity, CountriesActivity.class);
                intent.putExtra("get_countries", this.status.getText().toString());
                intent.putExtra("from", "radio");
                // The picker is started for a result delivered to this AppWebview under its
                // countryRequestCode, with the status text and the "from" value "radio" sent as
                // extras.
                appWebview.startActivityForResult(intent, appWebview.countryRequestCode);
            }
        }
    }
}
