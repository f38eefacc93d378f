/*
 * Feeds a RecyclerView a list of in-room chat messages that only grows, with one row per message.
 * Each append notifies the adapter of the new positions at the end of the list. When an item view
 * provider is set, it creates and binds the row views. Otherwise a bundled layout is inflated, and
 * its text view shows the sender name, colored and sized, followed by the message.
 */
package com.cyvalin.uikit.components.message;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvalin.uikit.R;
import com.cyvalin.uikit.service.defines.ZegoInRoomMessage;
import com.cyvalin.uikit.service.internal.UIKitCore;
import com.cyvalin.uikit.utils.Utils;

import java.util.ArrayList;
import java.util.List;

class ZegoInRoomMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * RecyclerView positions are indices into this list, and entries are only ever appended.
     */
    private ArrayList<ZegoInRoomMessage> messages = new ArrayList<>();
    private ZegoInRoomMessageItemViewProvider itemViewProvider;
    
    public ZegoInRoomMessageAdapter() {
    }
    
    public void addMessage(ZegoInRoomMessage inRoomCombinedMessage) {
        // The size before the add is the index the new item lands at. With 4 messages, the new one
        // is inserted at position 4.
        int count = getItemCount();
        messages.add(inRoomCombinedMessage);
        notifyItemInserted(count);
    }
    
    public void addMessages(List<ZegoInRoomMessage> newMessages) {
        int count = getItemCount();
        messages.addAll(newMessages);
        // The whole appended block is announced in one range starting at the old size. An empty
        // list gives a range of zero items.
        notifyItemRangeInserted(count, newMessages.size());
    }
    
    @Override
    public int getItemCount() {
        return messages.size();
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // If the provider returns null, the row falls back to the default layout.
        View view = null;
        if (itemViewProvider != null) {
            view = itemViewProvider.onCreateView(parent);
        }
        if (view == null) {
            view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.zego_uikit_item_inroom_message, parent, false);
        }
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is needed. Binding
        // finds its views through itemView instead of fields on the holder.
        return new RecyclerView.ViewHolder(view) {
        };
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ZegoInRoomMessage inRoomCombinedMessage = messages.get(position);
        if (itemViewProvider != null) {
            // When a provider is set, binding is left entirely to it and the default formatting
            // below is skipped.
            itemViewProvider.onBindView(holder.itemView, inRoomCombinedMessage, position);
        } else {
            UIKitCore.getInstance().getUserbyUserID(inRoomCombinedMessage.user.userID);
            String userName = inRoomCombinedMessage.user.userName;
            String message = inRoomCombinedMessage.message;
        
            Context context = holder.itemView.getContext();
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        
            String messageContent = userName + " " + message;
            SpannableString ss = new SpannableString(messageContent);
            RoundBackgroundColorSpan backgroundColorSpan = new RoundBackgroundColorSpan(context,
                ContextCompat.getColor(context, R.color.purple_dark),
                ContextCompat.getColor(context, android.R.color.white));
        
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.teal));
            // messageContent begins with userName, so start is 0 and end is the name's length. For
            // example, "Ann hi" gives 0 to 3.
            int start = messageContent.indexOf(userName);
            int end = start + userName.length();
            // The color and 13sp size cover only the name, so the space and the message keep the
            // TextView's own style.
            ss.setSpan(colorSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(Utils.sp2px(13, displayMetrics));
            ss.setSpan(sizeSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        
            TextView tvMessage = holder.itemView.findViewById(R.id.tv_inroom_message);
            tvMessage.setText(ss);
        }
    }
    
    /**
     * This affects rows created or bound after the call. Rows that were already inflated with the
     * default layout keep that view, and the provider would then be asked to bind it.
     */
    public void setItemViewProvider(ZegoInRoomMessageItemViewProvider itemViewProvider) {
        this.itemViewProvider = itemViewProvider;
    }
}
