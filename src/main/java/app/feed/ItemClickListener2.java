/*
 * Click listener for one pinned-record row, created on each bind with the row position and an
 * action code. Codes 0 (row) and 1 (thumbnail) both pack the record's script, banner-ad flag, item
 * type and icon into a Bundle, open the link through Lite.openWebview, then call
 * Lite.showRateUsDialog. They differ only in backgroundColor. Any other code (the option button)
 * shows the bottom sheet, stores the position in adapter.selectedPosition and rebinds the sheet's
 * shared delete and share buttons so they act on this row.
 */
package app.feed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.activities.PinnedRecordListActivity;
import com.norroro.social.network.allinone.models.PinToListRecord;

import java.util.List;

public final class ItemClickListener2 implements View.OnClickListener {
    public final int action;
    public final PinnedRecordAdapter adapter;
    /**
     * Captured when the row is bound, so it indexes adapter.records as it stood then; a later
     * removal is followed by notifyDataSetChanged, which rebinds rows with fresh listeners.
     */
    public final int position;

    public ItemClickListener2(PinnedRecordAdapter pinnedRecordAdapter, int i, int i2) {
        this.action = i2;
        this.adapter = pinnedRecordAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        int i2 = this.position;
        PinnedRecordAdapter adapter = this.adapter;
        switch (i) {
            case 0:
                Bundle bundle = new Bundle();
                bundle.putString("executableJavaScript", ((PinToListRecord) adapter.records.get(i2)).getExecutableJavaScript());
                List list = adapter.records;
                bundle.putString("isBannerAdEnabled", ((PinToListRecord) list.get(i2)).getIsBannerAdEnabled());
                // The item type is stored through its name() string.
                bundle.putString("itemType", ((PinToListRecord) list.get(i2)).getItemType().name());
                bundle.putString("backgroundColor", ((PinToListRecord) list.get(i2)).getBackgroundColor());
                // progressBarIcon is added only for a non-null, non-empty icon URL; otherwise the
                // key is absent from the bundle.
                if (!(((PinToListRecord) list.get(i2)).getAppIconUrl() == null || ((PinToListRecord) list.get(i2)).getAppIconUrl().isEmpty())) {
                    bundle.putString("progressBarIcon", ((PinToListRecord) list.get(i2)).getAppIconUrl());
                }
                bundle.putInt("landscape", 0);
                String link = ((PinToListRecord) list.get(i2)).getLink();
                Context context = adapter.context;
                Lite.openWebview(context, link, bundle);
                Lite.showRateUsDialog(context);
                return;
            case 1:
                Bundle bundle2 = new Bundle();
                bundle2.putString("executableJavaScript", ((PinToListRecord) adapter.records.get(i2)).getExecutableJavaScript());
                List list2 = adapter.records;
                bundle2.putString("isBannerAdEnabled", ((PinToListRecord) list2.get(i2)).getIsBannerAdEnabled());
                bundle2.putString("itemType", ((PinToListRecord) list2.get(i2)).getItemType().name());
                // Same bundle as action 0, except that the background colour is fixed to white
                // instead of taken from the record.
                bundle2.putString("backgroundColor", "#ffffff");
                if (!(((PinToListRecord) list2.get(i2)).getAppIconUrl() == null || ((PinToListRecord) list2.get(i2)).getAppIconUrl().isEmpty())) {
                    bundle2.putString("progressBarIcon", ((PinToListRecord) list2.get(i2)).getAppIconUrl());
                }
                bundle2.putInt("landscape", 0);
                String link2 = ((PinToListRecord) list2.get(i2)).getLink();
                Context context2 = adapter.context;
                Lite.openWebview(context2, link2, bundle2);
                Lite.showRateUsDialog(context2);
                return;
            default:
                BottomSheetDialog dialog = adapter.dialog;
                List list3 = adapter.records;
                if (!dialog.isShowing()) {
                    BottomSheetDialog dialog2 = adapter.dialog;
                    dialog2.show();
                    ((PinToListRecord) list3.get(i2)).getId();
                    // Set before the buttons are wired, because DialogActionListener reads
                    // selectedPosition when clicked rather than keeping its own position.
                    adapter.selectedPosition = i2;
                    // deleteButton and shareButton are static and shared by all rows, so each
                    // option click replaces their listeners and the last opened row is the one
                    // acted on.
                    PinnedRecordListActivity.deleteButton.setOnClickListener(new DialogActionListener(adapter, 0));
                    PinnedRecordListActivity.shareButton.setOnClickListener(new DialogActionListener(adapter, 1));
                    return;
                }
                BottomSheetDialog dialog3 = adapter.dialog;
                dialog3.show();
                ((PinToListRecord) list3.get(i2)).getId();
                adapter.selectedPosition = i2;
                PinnedRecordListActivity.deleteButton.setOnClickListener(new DialogActionListener(adapter, 0));
                PinnedRecordListActivity.shareButton.setOnClickListener(new DialogActionListener(adapter, 1));
                return;
        }
    }
}
