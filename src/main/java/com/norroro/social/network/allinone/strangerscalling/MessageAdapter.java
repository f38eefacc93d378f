package com.norroro.social.network.allinone.strangerscalling;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.strangerscalling.model.MessageModel;

import java.util.List;

/**
 * The chat's messages in order: a message whose messanger_name is my uid shows as sent, any other
 * as received under the friend's name.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageViewHolder> {
    private static final int SENT = 0;
    private static final int RECEIVED = 1;

    private final List<MessageModel> messages;
    private final String myUid;
    private final String friendName;

    public MessageAdapter(List<MessageModel> messages, String myUid, String friendName) {
        this.messages = messages;
        this.myUid = myUid;
        this.friendName = friendName;
    }

    @Override
    public int getItemViewType(int position) {
        return myUid.equals(messages.get(position).getMessanger_name()) ? SENT : RECEIVED;
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == SENT ? R.layout.item_message_sent : R.layout.item_message_received;
        return new MessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        holder.messageText.setText(messages.get(position).getMessage());
        if (holder.nameText != null) {
            holder.nameText.setText(friendName == null || friendName.isEmpty() ? "Stranger" : friendName);
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public static class MessageViewHolder extends RecyclerView.ViewHolder {
        public final TextView messageText;
        /** Only the received layout names its sender. */
        public final TextView nameText;

        public MessageViewHolder(View view) {
            super(view);
            messageText = view.findViewById(R.id.message_text);
            nameText = view.findViewById(R.id.sender_name);
        }
    }
}
