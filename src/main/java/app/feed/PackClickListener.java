/*
 * Records the clicked pack row in its adapter: it stores the holder's current adapter position in
 * the adapter's adInterval field and requests a full rebind so every row redraws. Both type values
 * run the same code.
 */
package app.feed;

import android.view.View;

import com.norroro.social.network.allinone.adapters.PremiumPacksAdapter$PackViewHolder;

public final class PackClickListener implements View.OnClickListener {
    public final PremiumPacksAdapter$PackViewHolder holder;
    public final int type;

    public PackClickListener(PremiumPacksAdapter$PackViewHolder packViewHolder, int type) {
        this.type = type;
        this.holder = packViewHolder;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        PremiumPacksAdapter$PackViewHolder holder = this.holder;
        switch (type) {
            case 0:
                // getAdapterPosition returns -1 (NO_POSITION) while the holder has no settled
                // position, and that value is stored as it is.
                holder.adapter.adInterval = holder.getAdapterPosition();
                holder.adapter.notifyDataSetChanged();
                return;
            default:
                holder.adapter.adInterval = holder.getAdapterPosition();
                holder.adapter.notifyDataSetChanged();
                return;
        }
    }
}
