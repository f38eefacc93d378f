/*
 * Binds saved-link rows from a list of PinnedItem objects to LinkViewHolder rows, showing item
 * fields, a thumbnail and a spacer under the last row. Clicks on a row, its thumbnail and its
 * option button each go to LinkItemClickListener with the row position and a different mode.
 */
package com.taltatia.pintolisttwainlabs;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.LinkViewHolder;
import app.pinned.handlers.LinkItemClickListener;
import app.pinned.handlers.PinnedItem;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.norroro.social.network.allinone.R;

import java.util.ArrayList;
import java.util.List;

public class LinkAdapter extends RecyclerView.Adapter {

    /**
     * Read once when the adapter is built, so PinnedActivity must assign its bottomSheet before
     * creating this adapter.
     */
    public final BottomSheetDialog bottomSheet = PinnedActivity.bottomSheet;
    public String savedLabel;
    public int pendingCount;
    public FirebaseAnalytics analytics;

    public LinkAdapter(Context context, ArrayList item) {

        // Keeps the caller's list itself, so rows the caller adds later are seen here.
        items = item;
        this.context = context;

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_link_adapter, parent, false);

        return new LinkViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        ((LinkViewHolder) holder).websiteText.setText(((PinnedItem) items.get(position)).date);
        // Fields land in views with different names: date goes to websiteText, source goes to
        // linkText, and the link label, such as Today, goes to dateText after the word Saved.
        String source = ((PinnedItem) items.get(position)).source;
        ((LinkViewHolder) holder).linkText.setText(source);
        String saved = "Saved "+((PinnedItem) items.get(position)).link;
        ((LinkViewHolder) holder).dateText.setText(saved);

        byte[] img = ((PinnedItem) items.get(position)).image;
        // A null image clears the view, so a recycled holder does not keep the previous row's
        // picture.
        if (img != null) {
            ((LinkViewHolder) holder).thumbnailImage.setImageBitmap(BitmapFactory.decodeByteArray(img, 0, img.length));
        } else {
            ((LinkViewHolder) holder).thumbnailImage.setImageDrawable(null);
        }

        ((LinkViewHolder)holder).nullAddView.setVisibility(View.GONE);
        // The spacer is hidden first and shown only at the last position, because recycled holders
        // may still have it visible.
        if(position+1 == items.size()){

            //Blank view shown only below the last item
            ((LinkViewHolder)holder).nullAddView.setVisibility(View.VISIBLE);

        }



        // Fetched again on every bind and stored in the field.
        analytics=FirebaseAnalytics.getInstance(context);

        ((LinkViewHolder) holder).rowLayout.setOnClickListener(new LinkItemClickListener(this,position,0));
        ((LinkViewHolder) holder).thumbnailImage.setOnClickListener(new LinkItemClickListener(this,position,1));
        ((LinkViewHolder) holder).optionButton.setOnClickListener(new LinkItemClickListener(this,position,2));



    }


    @Override
    public final int getItemCount() {
        return items.size();
    }

    public final List items;
    public final Context context;


}
