/*
 * Lists countries with a flag and a name. The mode is single choice when selectionMode is "radio"
 * and multi choice for any other value. The mode picks both the row layout in onCreateViewHolder
 * and the branch taken in onBindViewHolder, so it must hold the same value when rows are created
 * and when they are bound. Taps go to CountryClickListener, which gets one action code per
 * control.
 */
package app.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.models.CountryModel;

import java.util.ArrayList;
import java.util.List;

public final class CountryAdapter extends RecyclerView.Adapter {
    public final Context context;
    public List countries;
    /**
     * The earlier selection: a country name in radio mode, or a string searched for country codes
     * in multi-choice mode.
     */
    public String selected = "";
    public String selectionMode = "";

    /**
     * The arguments come in this order: selected value, country list, context, mode.
     */
    public CountryAdapter(String string, ArrayList arrayList, Context context, String string2) {
        this.countries = new ArrayList();
        this.countries = arrayList;
        this.context = context;
        this.selectionMode = string2;
        this.selected = string;
    }

    @Override
    public int getItemCount() {
        return this.countries.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n) {
        Object object = (CountryViewHolder) viewHolder;
        CountryModel countryModel = (CountryModel) this.countries.get(n);
        ((CountryViewHolder)object).nameView.setText(countryModel.getCountry_name());
        // A failed flag load is ignored, so the row still shows its name.
        try {
            Glide.with(this.context).load(countryModel.getCountry_flag()).into(((CountryViewHolder)object).flagView);
        }
        catch (Exception exception) {
            // empty catch block
        }
        if (this.selectionMode.equals("radio")) {
            // Matching is by name and ignores case, so a selected value of "india" checks the row
            // named "India".
            if (this.selected.equalsIgnoreCase(countryModel.getCountry_name())) {
                ((CountryViewHolder)object).radioButton.setChecked(true);
            } else {
                ((CountryViewHolder)object).radioButton.setChecked(false);
            }
            ((CountryViewHolder)object).itemView.setOnClickListener(new CountryClickListener(this, (CountryViewHolder)object, countryModel, 0));
            ((CountryViewHolder)object).radioButton.setOnClickListener(new CountryClickListener(this, (CountryViewHolder)object, countryModel, 1));
        } else {
            // This is a substring test: with selected "US,IN", the rows with codes US and IN start
            // checked.
            if (this.selected.contains(countryModel.getCountry_code())) {
                ((CountryViewHolder)object).checkBox.setChecked(true);
            } else {
                ((CountryViewHolder)object).checkBox.setChecked(false);
            }
            ((CountryViewHolder)object).checkBox.setOnClickListener(new CountryClickListener(this, (CountryViewHolder)object, countryModel, 2));
            ((CountryViewHolder)object).itemView.setOnClickListener(new CountryClickListener(this, (CountryViewHolder)object, countryModel, 3));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        View view = this.selectionMode.equals("radio") ? LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.single_country_layout, viewGroup, false) : LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.single_check_country_layout, viewGroup, false);
        return new CountryViewHolder(view);
    }
}
