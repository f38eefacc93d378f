/*
 * Handles taps on a row of the pinned-links list. Modes 0 and 1 open the row's website in
 * WebViewActivity. Any other mode opens the adapter's options sheet and records the tapped row on
 * the adapter. PinnedMenuListener later reads that row to delete or share it.
 */
package app.pinned.handlers;

import android.content.Intent;
import android.view.View;

import com.taltatia.pintolisttwainlabs.LinkAdapter;
import com.taltatia.pintolisttwainlabs.PinnedActivity;
import com.taltatia.pintolisttwainlabs.WebViewActivity;

public final class LinkItemClickListener implements View.OnClickListener {
    public final int mode;
    public final LinkAdapter adapter;
    /**
     * The position is fixed when the listener is built, so it must still index adapter.items when
     * the click happens.
     */
    public final int position;

    public LinkItemClickListener(LinkAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Intent intent2 = new Intent(adapter.context, WebViewActivity.class);
                intent2.putExtra("link", ((PinnedItem) adapter.items.get(this.position)).website);
                // The extra tells WebViewActivity which screen opened it.
                intent2.putExtra("FROM_ACTIVITY", "Pinned");
                adapter.context.startActivity(intent2);
                break;
            case 1:
                Intent intent3 = new Intent(adapter.context, WebViewActivity.class);
                intent3.putExtra("link", ((PinnedItem) adapter.items.get(this.position)).website);
                intent3.putExtra("FROM_ACTIVITY", "Pinned");
                adapter.context.startActivity(intent3);
                break;
            default:
                // Both branches take the same steps, so whether the sheet is already showing does
                // not change the result.
                if (adapter.bottomSheet.isShowing()) {
                    adapter.bottomSheet.show();
                    // savedLabel is the row's title, and PinnedMenuListener's delete matches it
                    // against the database id column. pendingCount is the row index used for
                    // removal and sharing.
                    adapter.savedLabel = ((PinnedItem) adapter.items.get(position)).title;
                    adapter.pendingCount = position;
                    // The buttons are static on PinnedActivity, so each tap rebinds them to act on
                    // this adapter's current selection.
                    PinnedActivity.deleteButton.setOnClickListener(new PinnedMenuListener(adapter, 0));
                    PinnedActivity.shareButton.setOnClickListener(new PinnedMenuListener(adapter, 1));
                } else {
                    adapter.bottomSheet.show();
                    adapter.savedLabel = ((PinnedItem) adapter.items.get(position)).title;
                    adapter.pendingCount = position;
                    PinnedActivity.deleteButton.setOnClickListener(new PinnedMenuListener(adapter, 0));
                    PinnedActivity.shareButton.setOnClickListener(new PinnedMenuListener(adapter, 1));
                }
                break;
        }

    }
}
