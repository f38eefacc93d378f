/*
 * Observes an adapter's data changes and forwards them to an AdInsertAdapter: each whole-list
 * change or range insertion triggers a full refresh, followed by a fresh ad insertion pass.
 */
package app.feed;

import androidx.recyclerview.widget.RecyclerView;

import com.norroro.social.network.allinone.adapters.AdInsertAdapter;

public final class AdInsertDataObserver extends RecyclerView.AdapterDataObserver {
    /**
     * The adapter is held as a plain RecyclerView.Adapter, but every callback casts it to
     * AdInsertAdapter, so any other adapter type throws ClassCastException on the first
     * notification.
     */
    public final RecyclerView.Adapter adapter;
    public final int mode;

    public AdInsertDataObserver(RecyclerView.Adapter adapter, int mode) {
        this.mode = mode;
        this.adapter = adapter;
    }


    public final void onChanged() {
        // Every mode value, zero or not, runs the same two calls in the same order: notify, then
        // insertAds.
        switch (mode) {
            case 0:
                ((AdInsertAdapter) adapter).notifyDataSetChanged();
                AdInsertAdapter adInsertAdapter = (AdInsertAdapter) adapter;
                adInsertAdapter.insertAds();
                break;

            default:
                ((AdInsertAdapter) adapter).notifyDataSetChanged();
                AdInsertAdapter adInsertAdapter2 = (AdInsertAdapter) adapter;
                adInsertAdapter2.insertAds();
                break;

        }


    }

    /**
     * The inserted range (i, i2) is ignored, so one added item costs a full refresh and ad pass,
     * just like onChanged.
     */
    public final void onItemRangeInserted(int i, int i2) {
        switch (mode) {
            case 0:
                ((AdInsertAdapter) adapter).notifyDataSetChanged();
                AdInsertAdapter adInsertAdapter = (AdInsertAdapter) adapter;
                adInsertAdapter.insertAds();
                break;

            default:
                ((AdInsertAdapter) adapter).notifyDataSetChanged();
                AdInsertAdapter adInsertAdapter2 = (AdInsertAdapter) adapter;
                adInsertAdapter2.insertAds();
                break;
        }
    }
}
