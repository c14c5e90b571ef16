/*
 * Renders chat-discussion messages through a ListAdapter. Its item list and diffing come from
 * DiscussionDiffCallback, and rows are read with getItem. Each bind starts a shimmer and aligns
 * the bubble right or left by replier type. It then shows either the text, stopping the shimmer,
 * or an image loaded with the shimmer passed along. Last it writes a date line that says "Today"
 * when the submission date equals the device date. Card taps go to DiscussionListener.
 */
package app.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppUtils;
import app.databinding.ShimmerCardBinding;

import com.tordevik.child.models.pojo.chat_discussion.Discussion;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.Objects;

import kotlin.text.StringsKt;

public final class DiscussionAdapter extends ListAdapter {

    private final Context context;
    private final DiscussionListener listener;

    public DiscussionAdapter(Context mContext, DiscussionListener listener) {
        // Items arrive through ListAdapter's submitList, not through this constructor; the diff
        // callback decides which rows change.
        super(new DiscussionDiffCallback());
        this.context = mContext;
        this.listener = listener;
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public DiscussionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ShimmerCardBinding binding = ShimmerCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DiscussionViewHolder(binding);
    }

    public void bindDiscussion(DiscussionViewHolder holder, int position) {
        Object itemObject = this.getItem(position);
        holder.bind((Discussion) itemObject, listener, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindDiscussion((DiscussionViewHolder) holder, position);
    }

    public interface DiscussionListener {
        void onDiscussionClick(Discussion discussion);
    }

    public final class DiscussionViewHolder extends RecyclerView.ViewHolder {
        private final ShimmerCardBinding binding;

        public DiscussionViewHolder(ShimmerCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(Discussion discussion, final DiscussionListener listener, final int position) {
            ShimmerCardBinding binding = DiscussionViewHolder.this.binding;
            final DiscussionAdapter adapter = DiscussionAdapter.this;

            ShimmerFrameLayout shimmer = binding.shimmer;
            // The shimmer is started on every bind. The text branch below stops it directly, while
            // the image branch hands it to loadImageWithShimmer.
            AppUtils.startShimmerEffect(shimmer);

            binding.card.setOnClickListener(view -> onDiscussionItemClicked(listener, discussion, view));

            // New params are built on every bind, so an alignment rule from a recycled row never
            // carries over to the next item.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
            );

            // equals is called on the replier type, so it must not be null. Only "student" aligns
            // right; every other value aligns left.
            if (discussion.getReplierType().equals("student")) {
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                binding.frame.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(adapter.getContext(), 2131099733)));
                binding.subtitleView.setTextAlignment(3);
            } else {
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                binding.frame.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(adapter.getContext(), 2131099732)));
                binding.subtitleView.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
            }

            binding.contentLayout.setLayoutParams(params);

            // The content type must not be null. "text" shows the title view, and every other
            // value is treated as an image.
            if (discussion.getContentType().equals("text")) {
                binding.titleView.setText(discussion.getContent());
                // Each branch makes visible the view that the other branch hides.
                binding.titleView.setVisibility(View.VISIBLE);
                binding.iconView.setVisibility(View.GONE);

                ShimmerFrameLayout shimmerText = binding.shimmer;
                AppUtils.stopShimmerEffect(shimmerText);
            } else {
                ImageView imageView = binding.iconView;
                imageView.setVisibility(View.VISIBLE);
                String content = discussion.getContent();
                // A null content throws NullPointerException here, before any image load starts.
                Objects.requireNonNull(content);
                AppUtils.loadImageWithShimmer(imageView, content, adapter.getContext(), null, binding.shimmer);
                binding.titleView.setVisibility(View.GONE);
            }

            // The dd-MM-yyyy device date has its hyphens replaced by spaces, giving "dd MM yyyy".
            // The match against getSubmittedOn is exact string equality, so a submitted date in
            // any other format never shows as Today.
            String deviceDate = AppUtils.getFormattedCurrentDate("dd-MM-yyyy");
            String currentDate = StringsKt.replace(deviceDate, "-", " ", false);
            String submissionDate = currentDate.equals(discussion.getSubmittedOn())
                    ? "Today"
                    : discussion.getSubmittedOn();

            Log.i("CheckingDate", "local time " + currentDate);
            Log.i("CheckingDate", "network time " + discussion.getSubmittedOn());

            // The line reads "Today, " or the submitted date followed by ", ", then
            // getSubmittedAt.
            binding.subtitleView.setText(submissionDate + ", " + discussion.getSubmittedAt());
        }

        // Click listener for discussion item
        private void onDiscussionItemClicked(DiscussionListener listener, Discussion discussion, View view
        ) {
            listener.onDiscussionClick(discussion);
        }
    }
}
