/*
 * Runs the delete and share actions from the pinned-list options sheet. Both act on the selection
 * that LinkItemClickListener stored on the adapter: savedLabel for the database key and
 * pendingCount for the list index. Those must be set before either button is clicked.
 */
package app.pinned.handlers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.taltatia.pintolisttwainlabs.LinkAdapter;
import com.taltatia.pintolisttwainlabs.PinnedActivity;

public final class PinnedMenuListener implements View.OnClickListener {
    public final int mode;
    public final LinkAdapter adapter;

    public PinnedMenuListener(LinkAdapter adapter, int mode) {
        this.mode = mode;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Bundle deleteBundle = new Bundle();
                // The analytics event is logged before the row is deleted.
                adapter.analytics.logEvent("delete_from_list", deleteBundle);
                // Mode 0 is MODE_PRIVATE. This deletes every row in MYPinnedDatabase whose id
                // equals savedLabel.
                adapter.context.openOrCreateDatabase("PinToList.db", 0, null)
                        .delete("MYPinnedDatabase", "id=?", new String[]{adapter.savedLabel});
                // Removes the item at index pendingCount. The adapter is then notified of the
                // removal and of a full data change.
                adapter.items.remove(adapter.pendingCount);
                PinnedActivity.adapter.notifyItemRemoved(adapter.pendingCount);
                PinnedActivity.adapter.notifyDataSetChanged();
                Toast.makeText(adapter.context, "Deleted from your List", 0).show();
                // 0 is View.VISIBLE, so the empty message appears once the last item is removed.
                if (adapter.items.size() < 1) {
                    PinnedActivity.emptymsg.setVisibility(0);
                }
                adapter.bottomSheet.hide();
                break;
            default:
                Bundle shareBundle = new Bundle();
                adapter.analytics.logEvent("share_from_list", shareBundle);
                Intent intent0 = new Intent(Intent.ACTION_SEND);
                intent0.setType("text/plain");
                // Shares the website of the row at pendingCount as plain text.
                intent0.putExtra(Intent.EXTRA_TEXT, ((PinnedItem) adapter.items.get(adapter.pendingCount)).website);
                // The chooser lets the user pick the target app each time.
                Intent createChooser = Intent.createChooser(intent0, "Share...");
                adapter.context.startActivity(createChooser);
                break;
        }

    }
}
