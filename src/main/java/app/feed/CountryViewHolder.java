/*
 * Holds the flag, name, radio button and check box of one country row. CountryAdapter inflates one
 * of two layouts, and both controls are looked up whichever layout it used.
 */
package app.feed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norroro.social.network.allinone.R;

public final class CountryViewHolder
        extends RecyclerView.ViewHolder {
    public final CheckBox checkBox;
    public final ImageView flagView;
    public final TextView nameView;
    public final RadioButton radioButton;

    /**
     * An id that is not in the inflated layout leaves its field null.
     */
    public CountryViewHolder(View view) {
        super(view);
        this.checkBox = (CheckBox) view.findViewById(R.id.check_button);
        this.flagView = (ImageView) view.findViewById(R.id.image_flag);
        this.nameView = (TextView) view.findViewById(R.id.text_country_name);
        this.radioButton = (RadioButton) view.findViewById(R.id.radio_button);
    }
}
