/*
 * Shows a chat conversation in a RecyclerView with two row kinds. getItemViewType maps messages
 * whose isSender() is true to type 1 and all others to type 2. onCreateViewHolder inflates the
 * matching layout into SentMessageViewHolder or ReceivedMessageViewHolder, and onBindViewHolder
 * dispatches to that holder's bind. Both holders hide empty text, fill timestamp and date labels,
 * and turn an attached file into a tappable thumbnail that opens either an image dialog or a PDF
 * viewer. The message list is the caller's own object; prependMessages grows it at the front and
 * addMessage at the end, each followed by the matching insert notification.
 */
package app.adapters;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppUtils;
import app.ui.fragments.ImageCaptionDialogFragment;

import com.tordevik.child.models.pojo.friend_chat.Message;
import com.tordevik.child.views.activities.PDFViewActivity;

import org.jetbrains.anko.internals.AnkoInternals;

import java.util.Collection;
import java.util.Date;
import java.util.List;

import kotlin.text.StringsKt;

import kotlin.Pair;
import kotlin.TuplesKt;

/**
 * ChatAdapter2 is a RecyclerView.Adapter implementation for displaying chat messages in a chat screen.
 *
 * @param messageList The list of chat messages to be displayed.
 * @param fragmentManager The FragmentManager associated with the hosting activity.
 */
final public class ChatAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds no members; this static instance is the only one, since its constructor is private.
     */
    public static final Companion Companion = new Companion();
    /**
     * Raw list holding Message objects; every read casts its element to Message, and it is the
     * same list passed to the constructor.
     */
    private final List messages;
    /**
     * Used by both holders to show the image caption dialog.
     */
    private final FragmentManager fragmentManager;

    /**
     * Binds a message from another user. Besides text, times and attachment, it fills the sender's
     * username and avatar.
     */
    private static final class ReceivedMessageViewHolder extends RecyclerView.ViewHolder {
        private final TextView messageText;
        private final TextView timestampText;
        private final TextView usernameText;
        private final ImageView profileImage;
        private final ImageView messageImage;
        private final TextView dateText;

        public final void bind(Message message, Context context, FragmentManager fragmentManager) {
            Intrinsics.checkNotNullParameter(message, "message");
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
            // Only an exact empty string hides the text view; a null message is not equal to ""
            // and leaves the view shown. The view is shown explicitly in the other case because a
            // recycled holder may have hidden it for a previous message.
            if (Intrinsics.areEqual(message.getMessage(), "")) {
                AppUtils.hideView(messageText);
            } else {
                AppUtils.showView(messageText);
            }

            messageText.setText(message.getMessage());
            // Both labels come from one Date built from getCreatedAt(), formatted through two
            // different formatDate overloads.
            Date date = new Date(message.getCreatedAt());
            timestampText.setText(AppUtils.formatDate(date));
            dateText.setText(AppUtils.formatDate(date, null));
            // getFriend() is dereferenced with no null check, so a received message needs a friend
            // set.
            usernameText.setText(message.getFriend().getUsername());
            // A blank avatar clears the image, so a recycled row does not keep the previous
            // sender's picture.
            if (!StringsKt.isBlank(message.getFriend().getAvatar())) {
                ImageView profileImage = this.profileImage;
                String avatar = message.getFriend().getAvatar();
                AppUtils.loadImageFromUrl(profileImage, avatar, context, null);
            } else {
                profileImage.setImageDrawable(null);
            }

            // A non-null image field marks an attachment. The type "image" loads the URL itself as
            // the thumbnail; every other type shows a fixed drawable and gets the PDF click
            // handler.
            if (message.getImage() != null) {
                AppUtils.showView(messageImage);
                if (Intrinsics.areEqual(message.getMessageType(), "image")) {
                    AppUtils.loadImageFromUrl(messageImage, message.getImage(), context, null);
                    // setOnClickListener replaces whatever listener an earlier bind installed on
                    // this recycled view.
                    messageImage.setOnClickListener((view) -> {
                        onImageClick(message, fragmentManager, view);
                    });
                } else {
                    AppUtils.loadImage(messageImage, 2131231250, context);
                    messageImage.setOnClickListener((view) -> {
                        onPdfClick(message, context, view);
                    });
                }
            } else {
                // Without an attachment the thumbnail is hidden, so a recycled row does not show
                // the previous message's file.
                AppUtils.hideView(messageImage);
            }
        }

        /**
         * Rechecks the type before opening. It puts the image URL under the key "image" in the
         * arguments and shows the dialog with the tag "signature".
         */
        private static final void onImageClick(Message message, FragmentManager fragmentManager, View it) {
            Intrinsics.checkNotNullParameter(message, "$message");
            Intrinsics.checkNotNullParameter(fragmentManager, "$fragmentManager");
            if (Intrinsics.areEqual(message.getMessageType(), "image")) {
                android.os.Bundle bundle = new android.os.Bundle();
                bundle.putString("image", message.getImage());
                ImageCaptionDialogFragment fragment = new ImageCaptionDialogFragment(null);
                fragment.setArguments(bundle);
                fragment.show(fragmentManager, "signature");
            }

        }

        /**
         * Starts the PDF viewer only when the type is exactly "pdf", passing the image field as
         * pdfUrl and the file name as pdfName. For any other non-image type the tap does nothing.
         */
        private static final void onPdfClick(Message message, Context context, View it) {
            Intrinsics.checkNotNullParameter(message, "$message");
            Intrinsics.checkNotNullParameter(context, "$context");
            if (Intrinsics.areEqual(message.getMessageType(), "pdf")) {
                Pair[] extras = new Pair[]{TuplesKt.to("pdfUrl", message.getImage()), TuplesKt.to("pdfName", message.getFileName())};
                AnkoInternals.internalStartActivity(context, PDFViewActivity.class, extras);
            }

        }

        /**
         * Looks up six child views by resource id. A layout missing any of them fails here, when
         * the holder is created, rather than later at bind time.
         */
        public ReceivedMessageViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View view = itemView.findViewById(2131363743);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.\u2026text_gchat_message_other)");
            this.messageText = (TextView) view;
            view = itemView.findViewById(2131363745);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.\u2026xt_gchat_timestamp_other)");
            this.timestampText = (TextView) view;
            view = itemView.findViewById(2131363746);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.text_gchat_user_other)");
            this.usernameText = (TextView) view;
            view = itemView.findViewById(2131362695);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.\u2026mage_gchat_profile_other)");
            this.profileImage = (ImageView) view;
            view = itemView.findViewById(2131362216);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.chat_img_view_other)");
            this.messageImage = (ImageView) view;
            view = itemView.findViewById(2131363741);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.text_gchat_date_other)");
            this.dateText = (TextView) view;
        }
    }


    /**
     * Binds a message from the current user: text, attachment and timestamps, with no username or
     * avatar.
     */
    private static final class SentMessageViewHolder extends RecyclerView.ViewHolder {

        private final TextView messageText;
        private final ImageView messageImage;
        private final TextView timestampText;
        private final TextView dateText;
        public final void bind(Message message, Context context, FragmentManager fragmentManager) {
            Intrinsics.checkNotNullParameter(message, "message");
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
            if (Intrinsics.areEqual(message.getMessage(), "")) {
                AppUtils.hideView(messageText);
            } else {
                AppUtils.showView(messageText);
            }

            messageText.setText(message.getMessage());
            // The same attachment rules as the received holder apply: "image" loads the URL, and
            // any other type shows a fixed drawable whose tap is handled by onPdfClick.
            if (message.getImage() != null) {
                AppUtils.showView(messageImage);
                if (Intrinsics.areEqual(message.getMessageType(), "image")) {
                    AppUtils.loadImageFromUrl(messageImage, message.getImage(), context, null);
                    messageImage.setOnClickListener((view) -> {
                        onImageClick(message, fragmentManager, view);
                    });
                } else {
                    AppUtils.loadImage(messageImage, 2131231250, context);
                    messageImage.setOnClickListener((view) -> {
                        onPdfClick(message, context, view);
                    });
                }
            } else {
                AppUtils.hideView(messageImage);
            }

            Date date = new Date(message.getCreatedAt());
            timestampText.setText(AppUtils.formatDate(date));
            dateText.setText(AppUtils.formatDate(date, null));
        }

        /**
         * Identical to the received holder's image handler, with the same key "image" and tag
         * "signature".
         */
        private static final void onImageClick(Message message, FragmentManager fragmentManager, View it) {
            Intrinsics.checkNotNullParameter(message, "$message");
            Intrinsics.checkNotNullParameter(fragmentManager, "$fragmentManager");
            if (Intrinsics.areEqual(message.getMessageType(), "image")) {
                android.os.Bundle bundle = new android.os.Bundle();
                bundle.putString("image", message.getImage());
                ImageCaptionDialogFragment fragment = new ImageCaptionDialogFragment(null);
                fragment.setArguments(bundle);
                fragment.show(fragmentManager, "signature");
            }

        }

        private static final void onPdfClick(Message message, Context context, View it) {
            Intrinsics.checkNotNullParameter(message, "$message");
            Intrinsics.checkNotNullParameter(context, "$context");
            if (Intrinsics.areEqual(message.getMessageType(), "pdf")) {
                Pair[] extras = new Pair[]{TuplesKt.to("pdfUrl", message.getImage()), TuplesKt.to("pdfName", message.getFileName())};
                AnkoInternals.internalStartActivity(context, PDFViewActivity.class, extras);
            }

        }

        /**
         * Looks up four child views; their ids differ from the received layout's.
         */
        public SentMessageViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View view = itemView.findViewById(2131363742);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.text_gchat_message_me)");
            this.messageText = (TextView) view;
            view = itemView.findViewById(2131362215);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.chat_img_view_me)");
            this.messageImage = (ImageView) view;
            view = itemView.findViewById(2131363744);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.\u2026.text_gchat_timestamp_me)");
            this.timestampText = (TextView) view;
            view = itemView.findViewById(2131363740);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.text_gchat_date_me)");
            this.dateText = (TextView) view;
        }
    }

    /**
     * Binds the message at the given position to its view holder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Message message = (Message) this.messages.get(position);
        // The holder type comes from getItemViewType, which returns only 1 or 2, so every position
        // reaches one of these cases.
        switch (holder.getItemViewType()) {
            case 1:
                SentMessageViewHolder sentHolder = (SentMessageViewHolder) holder;
                Context sentContext = holder.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(sentContext, "holder.itemView.context");
                sentHolder.bind(message, sentContext, this.fragmentManager);
                break;
            case 2:
                ReceivedMessageViewHolder receivedHolder = (ReceivedMessageViewHolder) holder;
                Context receivedContext = holder.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(receivedContext, "holder.itemView.context");
                receivedHolder.bind(message, receivedContext, this.fragmentManager);
        }

    }

    /**
     * Called when the RecyclerView requests a new ViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view;
        // Type 1 and any unexpected type get the sent layout; type 2 gets the received layout.
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(2131558684, (ViewGroup) parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "from(parent.context)\n   \u2026m_chat_me, parent, false)");
                return (RecyclerView.ViewHolder) (new SentMessageViewHolder(view));
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(2131558685, (ViewGroup) parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "from(parent.context)\n   \u2026hat_other, parent, false)");
                return (RecyclerView.ViewHolder) (new ReceivedMessageViewHolder(view));
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(2131558684, (ViewGroup) parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "from(parent.context)\n   \u2026m_chat_me, parent, false)");
                return (RecyclerView.ViewHolder) (new SentMessageViewHolder(view));
        }
    }

    /**
     * Prepends the provided list of messages to the beginning of the existing messages list.
     *
     * @param messageList The list of messages to be prepended.
     */
    public final void prependMessages(List messageList) {
        // Inserts before the current first item and reports the range starting at 0. With 10
        // existing messages and 5 new ones, the old items move to positions 5 to 14 and the
        // notification covers positions 0 to 4. An empty list reports a zero-length range.
        Intrinsics.checkNotNullParameter(messageList, "messages");
        this.messages.addAll(0, (Collection) messageList);
        this.notifyItemRangeInserted(0, messageList.size());
    }

    /**
     * Adds a single message to the end of the messages list.
     *
     * @param message The message to be added.
     */
    public final void addMessage(Message message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // Appends and notifies the new last index. With 10 messages the new one lands at index 10,
        // which is size() - 1 after the add.
        this.messages.add(message);
        this.notifyItemInserted(this.messages.size()-1);
    }

    /**
     * Returns the total number of messages in the list.
     */
    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Returns the type of the view at the specified position.
     *
     * @param position The position of the item.
     */
    @Override
    public int getItemViewType(int position) {
        // 1 selects SentMessageViewHolder and 2 selects ReceivedMessageViewHolder in both
        // onCreateViewHolder and onBindViewHolder, so the three methods must agree on these
        // numbers.
        return ((Message) this.messages.get(position)).isSender() ? 1 : 2;
    }

    /**
     * Stores the list object itself, so prependMessages and addMessage change the caller's list.
     */
    public ChatAdapter2(List<Message> messageList, FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(messageList, "messageList");
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        this.messages = messageList;
        this.fragmentManager = fragmentManager;
    }

    public static final class Companion {
        private Companion() {
        }

    }
}
