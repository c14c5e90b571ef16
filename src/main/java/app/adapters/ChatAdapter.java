/*
 * Shows Chat items as cards. bindChat passes each Chat, the listener and the position to
 * ChatViewHolder.bind. bind colors the status views, fills the subject, date, status, assisted-by
 * and last-message views, loads the subject image and tints the icon with a color picked from
 * colorResIds. The inner holder reads colorResIds and the Context through the adapter's getters. A
 * tap on a card calls ChatListener.onChatClick with the Chat bound to that card.
 */
package app.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppUtils;
import app.databinding.ItemCardBinding2;

import com.tordevik.child.models.pojo.chat.Chat;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.text.StringsKt;

import kotlin.random.Random;

public final class ChatAdapter extends RecyclerView.Adapter {

    private final ArrayList chats;
    private final ChatListener listener;
    private final Context context;
    /**
     * These five ids are passed to ContextCompat.getColor as color resources for the icon
     * background. bind picks one at random each time, so a row's tint can change when it is
     * rebound.
     */
    private final int[] colorResIds;

    public ChatAdapter(ArrayList<Chat> chat, ChatListener listener, Context mContext) {
        this.chats = chat;
        this.listener = listener;
        this.context = mContext;
        this.colorResIds = new int[]{
                2131100000,
                2131100002,
                2131100003,
                2131100004,
                2131100001
        };
    }



    @Override
    public int getItemCount() {
        return chats.size();
    }

    public final int[] getColorResIds() {
        return this.colorResIds;
    }

    public final Context getContext() {
        return this.context;
    }

    public void bindChat(ChatViewHolder holder, int position) {
        holder.bind((Chat) this.chats.get(position), listener, position);
    }

    @Override
    public ChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCardBinding2 binding = ItemCardBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ChatViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindChat((ChatViewHolder) holder, position);
    }

    /**
     * Callback for card taps; the argument is the Chat that was bound to the tapped card.
     */
    public interface ChatListener {
        void onChatClick(Chat chat);
    }

    public final class ChatViewHolder extends RecyclerView.ViewHolder {
        private final ItemCardBinding2 binding;

        public ChatViewHolder(ItemCardBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(Chat chat, final ChatListener listener, final int position) {
            ItemCardBinding2 itemBinding = ChatViewHolder.this.binding;
            final ChatAdapter adapter = ChatAdapter.this;
            // With five ids, nextInt(0, 5) returns 0 to 4 because the upper bound is exclusive, so
            // the index always fits the array.
            int colorIndex = Random.Default.nextInt(0, adapter.getColorResIds().length); // Randomly selects a color index
            // Only "ongoing" and "pending" set the divider tint and status text color.
            // Objects.equals lets a null status fall through, and then neither color is changed.
            if (Objects.equals(chat.getStatus(), "ongoing")) {
                itemBinding.divider.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(adapter.getContext(), 2131100005)));
                ChatAdapter.ChatViewHolder.this.binding.statusText.setTextColor(ContextCompat.getColor(adapter.getContext(), 2131100005));
            } else if (Objects.equals(chat.getStatus(), "pending")) {
                itemBinding.divider.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(adapter.getContext(), 2131099748)));
                itemBinding.statusText.setTextColor(ContextCompat.getColor(adapter.getContext(), 2131099748));
            }
            // The lambda captures this bind's chat, so each rebind points the click at the new
            // item.
            itemView.setOnClickListener(view -> onChatItemClicked(listener, chat, view));
            itemBinding.timeText.setText(chat.getSubjectName());
            itemBinding.titleText.setText(chat.getAskedOn());
            // capitalize upper-cases only the first character, so "pending" is shown as "Pending".
            itemBinding.statusText.setText(StringsKt.capitalize(chat.getStatus()));
            ImageView imageView = itemBinding.iconImage;
            AppUtils.loadImage(imageView, chat.getSubjectImage(), adapter.getContext(), null);
            String assistedBy = chat.getAssistedBy();
            // The assisted row is shown only for a non-null, non-blank assistedBy, and hidden
            // otherwise.
            if (!(assistedBy == null || StringsKt.isBlank(assistedBy))) {
                TextView textView = itemBinding.valueText;
                AppUtils.showView(textView);
                itemBinding.detailText.setText(chat.getAssistedBy());
            } else {
                itemBinding.valueText.setVisibility(View.GONE);
                itemBinding.detailText.setText(null);
            }
            // Only "text" shows the last message. Any other type hides subtitleText through
            // AppUtils.makeInvisible and shows labelText instead.
            if (Objects.equals(chat.getLastDiscussionType(), "text")) {
                itemBinding.subtitleText.setText(chat.getLastMessage());
                AppUtils.showView(itemBinding.subtitleText);
                itemBinding.labelText.setVisibility(View.GONE);
            } else {
                TextView textView2 = itemBinding.subtitleText;
                AppUtils.makeInvisible(textView2);
                TextView textView3 = itemBinding.labelText;
                AppUtils.showView(textView3);
            }
            // The tint is applied last, using the index drawn at the start of bind.
            itemBinding.iconImage.setBackgroundTintList(
                    ColorStateList.valueOf(ContextCompat.getColor(adapter.getContext(), adapter.getColorResIds()[colorIndex]))
            );
        }

        // Click listener for chat item
        private void onChatItemClicked(ChatListener listener, Chat chat, View view
        ) {
            listener.onChatClick(chat);
        }
    }
}
