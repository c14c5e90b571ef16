/*
 * Binds a list of Badge items into badge rows for a RecyclerView. onCreateViewHolder inflates a
 * BadgeItemBinding, and onBindViewHolder casts the holder and hands it to bindBadge. bindBadge
 * sets the status icon's visibility, tags the container with the badge, wires an animated click
 * and loads the badge image with Glide. Clicks reach the shared ItemClickListener together with
 * the row's layout position.
 */
package app.adapters;

import com.thekhaeng.pushdownanim.PushDownAnim;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AppUtils;
import app.core.ItemClickListener;
import databinding.BadgeItemBinding;


import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.tordevik.child.models.pojo.badges.Badge;
import com.tordevik.child.views.activities.FriendDetailsActivity;

import java.util.List;

public final class BadgesAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list object itself is stored, and getItemCount and bindBadge read it directly.
     */
    private final List badges;
    private final ItemClickListener clickListener;
    private final Context context;

    public BadgesAdapter(List<Badge> listOfBadges, ItemClickListener clickListener, Context mContext) {
        this.badges = listOfBadges;
        this.clickListener = clickListener;
        this.context = mContext;
    }

    public void bindBadge(BadgeViewHolder holder, int position) {
        Badge currItem = (Badge) this.badges.get(position);
        BadgeItemBinding binding = holder.getBinding();

        // Locked badges show the status icon. Unlocked ones hide it.
        if (!currItem.isUnLocked()) {
            ImageView statusImage = binding.badgeListStatus;
            AppUtils.showView(statusImage);
        } else {
            AppUtils.hideView(binding.badgeListStatus);
        }

        // This check runs after the lock check, so inside FriendDetailsActivity the status icon
        // ends up hidden even for locked badges; swapping the two blocks would change that.
        if (this.context instanceof FriendDetailsActivity) {
            ImageView statusHidden = binding.badgeListStatus;
            AppUtils.hideView(statusHidden);
        }

        LinearLayout container = binding.container;
        // The container later passed to onItemClick2 carries this Badge as its tag.
        container.setTag(currItem);

        // The lambda captures the holder rather than the position, so the index sent to the
        // listener is read when the click happens.
        PushDownAnim.setPushDownAnimTo(container).setOnClickListener(view -> onBadgeClicked(BadgesAdapter.this, container, holder, view));

        RequestManager requestBuilder = Glide
                .with(binding.getRoot().getContext());

        String imageUrl = currItem.getImage();
        Context itemContext = binding.getRoot().getContext();

        // The image string is passed through AppUtils.authVideoUrl with the row's context, and
        // Glide loads that result into secondImage.
        requestBuilder.load(AppUtils.authVideoUrl(imageUrl, itemContext))
                .into(binding.secondImage);
    }

    @Override
    public BadgeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BadgeItemBinding binding = BadgeItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new BadgeViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.badges.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindBadge((BadgeViewHolder) holder, position);
    }

    public final class BadgeViewHolder extends RecyclerView.ViewHolder {
        private final BadgeItemBinding binding;

        public BadgeViewHolder(BadgeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final BadgeItemBinding getBinding() {
            return this.binding;
        }
    }

    // Click listener for badge item
    private final static void onBadgeClicked(BadgesAdapter adapter, LinearLayout container, BadgeViewHolder holder, View view) {
        // The method is static, so it reaches the listener through the adapter argument.
        // getLayoutPosition is read at click time, which keeps the reported index current if rows
        // have moved since binding.
        adapter.clickListener.onItemClick2(container, holder.getLayoutPosition());
    }
}
