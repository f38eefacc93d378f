/*
 * Click handler that reads a TextView's text as an integer and writes back one more or one less.
 * index picks the direction: 0 subtracts, 2 and 4 subtract but keep a lower limit, and 1, 3 and
 * any other index add with no upper limit. Text that is not a whole number makes Integer.parseInt
 * throw NumberFormatException.
 */
package app.handlers;

import android.view.View;
import android.widget.TextView;

public final class CounterClickListener2 implements View.OnClickListener
{
    public final int index;
    public final TextView textView;

    public CounterClickListener2(final TextView textView, final int index) {
        this.index = index;
        this.textView = textView;
    }

    @Override
    public void onClick(final View view) {
        switch (this.index) {
            case 0: {
                final TextView textView = this.textView;
                final StringBuilder sb = new StringBuilder();
                // Appending the number to an empty builder just turns it into its decimal text.
                sb.append("");
                // Index 0 has no lower limit, so repeated clicks pass 0 and go negative.
                sb.append(Integer.parseInt(textView.getText().toString()) - 1);
                textView.setText(sb.toString());
                break;
            }
            case 1: {
                final TextView textView = this.textView;
                final StringBuilder sb = new StringBuilder();
                sb.append("");
                sb.append(Integer.parseInt(textView.getText().toString()) + 1);
                textView.setText(sb.toString());
                break;
            }
            case 2: {
                // Example: from "19" the value is 18 and is shown; from "18" the value is 17,
                // fails the test, and the text stays "18".
                final int value = Integer.parseInt(this.textView.getText().toString()) - 1;
                // Never go below 18
                if (value > 17) {
                    final TextView textView = this.textView;
                    final StringBuilder sb = new StringBuilder();
                    sb.append("");
                    sb.append(value);
                    textView.setText(sb.toString());
                    break;
                }
                break;
            }
            case 3: {
                final TextView textView = this.textView;
                final StringBuilder sb = new StringBuilder();
                sb.append("");
                sb.append(Integer.parseInt(textView.getText().toString()) + 1);
                textView.setText(sb.toString());
                break;
            }
            case 4: {
                // Same limited decrement as index 2.
                final int value = Integer.parseInt(this.textView.getText().toString()) - 1;
                // Never go below 18
                if (value > 17) {
                    final TextView textView = this.textView;
                    final StringBuilder sb = new StringBuilder();
                    sb.append("");
                    sb.append(value);
                    textView.setText(sb.toString());
                    break;
                }
                break;
            }
            default: {
                final TextView textView = this.textView;
                final StringBuilder sb = new StringBuilder();
                sb.append("");
                sb.append(Integer.parseInt(textView.getText().toString()) + 1);
                textView.setText(sb.toString());
                break;
            }
        }
    }
}
