package app.adapters;

import com.thekhaeng.pushdownanim.PushDownAnim;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;


import com.bumptech.glide.Glide;
import com.tordevik.child.R;
import com.tordevik.child.models.pojo.friendlists.Friend;

import app.core.AppUtils;
import app.core.ViewRangeListener;

import app.databinding.AvatarItemBinding;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Shows friend requests as avatar rows. The list is the caller's own instance, so removeItem also
 * shrinks the caller's list.
 */
public final class FriendRequestAdapter extends RecyclerView.Adapter {
    private final List requestList;
    private final Context context;
    private final ViewRangeListener itemListener;


    public FriendRequestAdapter(List<Friend> requests, Context context, ViewRangeListener listener) {
        super();
        this.requestList = requests;
        this.context = context;
        this.itemListener = listener;

    }

    public final class FriendRequestViewHolder extends RecyclerView.ViewHolder {


        private final AvatarItemBinding binding;

        public FriendRequestViewHolder(AvatarItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public AvatarItemBinding getBinding() {
            return this.binding;
        }
    }


    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        FriendRequestAdapter.FriendRequestViewHolder friendHolder = (FriendRequestAdapter.FriendRequestViewHolder) holder;
        FriendRequestAdapter adapter = this;
        Friend friendRequest = (Friend) adapter.requestList.get(position);
        AvatarItemBinding binding = friendHolder.getBinding();
        // Name and avatar come from getFriendOne(). With no avatar no image load starts, and the
        // view is cleared.
        binding.nameText.setText(StringsKt.capitalize(friendRequest.getFriendOne().getName()));
        if (friendRequest.getFriendOne().getAvatar() != null) {
            // The image URL goes through AppUtils.createAuthorizedUrl with the row's context
            // before Glide loads it.
            Glide.with(binding.getRoot().getContext()).load(AppUtils.authVideoUrl(friendRequest.getFriendOne().getAvatar().getImage(), binding.getRoot().getContext())).into(binding.avatar);
        } else {
            Glide.with(binding.getRoot().getContext()).clear(binding.avatar);
            binding.avatar.setImageDrawable(null);
        }
        // Every bind adds a new subscription. The tag is set at click time so the listener can
        // read the Friend from the clicked view. The position passed is friendHolder.getLayoutPosition() at that
        // moment, not the bound position.
        PushDownAnim.setPushDownAnimTo(binding.icon).setOnClickListener((value) -> {
            binding.icon.setTag(friendRequest);
            adapter.itemListener.onViewChanged(value, friendHolder.getLayoutPosition(), R.id.btnAccept);
        });


        // R.id.btnReject, like R.id.btnAccept above, tells the listener which of the two views was clicked.
        PushDownAnim.setPushDownAnimTo(binding.badge).setOnClickListener((it) -> {
            binding.badge.setTag(friendRequest);
            adapter.itemListener.onViewChanged(it, friendHolder.getLayoutPosition(), R.id.btnReject);
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem(holder, position);
    }


    @Override
    public FriendRequestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AvatarItemBinding binding = AvatarItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FriendRequestAdapter.FriendRequestViewHolder(binding);
    }

    /**
     * Removing shifts all later positions, and notifyDataSetChanged rebinds every row. A request
     * that is no longer listed leaves the list as it is.
     */
    public final void removeItem(Friend request) {
        this.requestList.remove(request);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.requestList.size();
    }
}
