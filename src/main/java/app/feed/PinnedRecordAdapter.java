/*
 * Lists saved PinToListRecord entries, binding each to a LinkViewHolder with its link, title, a
 * "Saved … ago" age and a thumbnail loaded through Glide. Each bind attaches three
 * ItemClickListener2 instances (row, thumbnail, option button). The option path stores
 * selectedPosition, and DialogActionListener later reads it together with the shared dialog and
 * firebaseAnalytics fields.
 */
package app.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.activities.PinnedRecordListActivity;
import com.norroro.social.network.allinone.models.PinToListRecord;

import app.ui.TimeUnitLabels;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class PinnedRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Copied from the activity's static bottomSheetDialog when the adapter is constructed, so that
     * sheet must exist first; replacing the static later does not reach this field.
     */
    public final BottomSheetDialog dialog = PinnedRecordListActivity.bottomSheetDialog;
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Must not be null: getItemCount reads its size directly, and DialogActionListener removes
     * entries from it.
     */
    public final List records;
    public int selectedPosition;

    public PinnedRecordAdapter(Context context, ArrayList arrayList) {
        this.context = context;
        this.records = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.records.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        LinkViewHolder linkViewHolder = (LinkViewHolder) holder;
        TextView textView = linkViewHolder.websiteText;
        List list = this.records;
        textView.setText(((PinToListRecord) list.get(i)).getLink());
        String title = ((PinToListRecord) list.get(i)).getTitle();
        linkViewHolder.linkText.setText(title);
        StringBuilder sb = new StringBuilder("Saved ");
        long j = ((PinToListRecord) list.get(i)).getDate();
        List list2 = TimeUnitLabels.millisPerUnit;
        // Elapsed milliseconds since the record was saved. The loop walks
        // TimeUnitLabels.millisPerUnit in list order and uses the first unit whose whole count is
        // positive. For example, with 7,200,000 ms elapsed, if the first entry giving a positive
        // quotient is 3,600,000, count is 2 and the text becomes "2 <name>s ago"; the "s" is added
        // for any count other than 1.
        long time = new Date().getTime() - j;
        StringBuffer stringBuffer = new StringBuffer();
        int i2 = 0;
        // the first unit with a nonzero count gives the "... ago" text
        while (true) {
            List list3 = TimeUnitLabels.millisPerUnit;
            if (i2 >= list3.size()) {
                break;
            }
            long count = time / ((Long) list3.get(i2)).longValue();
            if (count > 0) {
                stringBuffer.append(count);
                stringBuffer.append(" ");
                stringBuffer.append((String) TimeUnitLabels.unitNames.get(i2));
                stringBuffer.append(count == 1 ? "" : "s");
                stringBuffer.append(" ago");
                break;
            }
            i2++;
        }
        // No unit gave a positive count: the elapsed time is shorter than every unit, or negative,
        // or the unit list is empty.
        if ("".equals(stringBuffer.toString())) {
            stringBuffer = new StringBuffer("0 seconds ago");
        }
        String string = sb.append(stringBuffer.toString()).toString();
        TextView textView2 = linkViewHolder.dateText;
        textView2.setText(string);
        RequestOptions options = (RequestOptions) ((RequestOptions) new RequestOptions().placeholder(R.drawable.app_placeholder)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        // A null or empty icon URL sets the placeholder drawable directly instead of starting a
        // Glide request.
        if (((PinToListRecord) list.get(i)).getAppIconUrl() == null || ((PinToListRecord) list.get(i)).getAppIconUrl().isEmpty()) {
            ImageView imageView = linkViewHolder.thumbnailImage;
            imageView.setImageDrawable(this.context.getDrawable(R.drawable.app_placeholder));
        } else {
            ImageView imageView2 = linkViewHolder.thumbnailImage;
            Glide.with(this.context).asBitmap().load(((PinToListRecord) list.get(i)).getAppIconUrl()).apply(options).into(imageView2);
        }
        linkViewHolder.nullAddView.setVisibility(8);
        Context context = this.context;
        // Assigned on every bind; DialogActionListener logs through this field, which is already
        // set once any row's option button can be tapped.
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        // New listeners on each bind carry the current position, so a recycled holder never keeps
        // a listener for its previous row.
        ItemClickListener2 itemClickListener2 = new ItemClickListener2(this, i, 0);
        linkViewHolder.rowLayout.setOnClickListener(itemClickListener2);
        linkViewHolder.thumbnailImage.setOnClickListener(new ItemClickListener2(this, i, 1));
        linkViewHolder.optionButton.setOnClickListener(new ItemClickListener2(this, i, 2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new LinkViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_link_adapter, viewGroup, false));
    }
}
