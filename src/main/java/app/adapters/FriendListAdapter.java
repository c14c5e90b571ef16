/*
 * Shows a student's friends as rows with the other friend's name, progress, standard, online state
 * and avatar, and forwards every row tap to one listener supplied by the caller. bind looks up the
 * stored student id to decide which side of each friendship to display and passes that side to
 * bindFriendInfo. It then tags the row with its Friend so the listener can read it from the
 * clicked view. The holder registers the press animation and its click handler once, at creation,
 * so taps reach the listener through the holder's onClick.
 */
package app.adapters;

import com.thekhaeng.pushdownanim.PushDownAnim;

import kotlin.jvm.internal.Intrinsics;

import app.core.AppUtils;
import app.databinding.ProgressStatusBinding;
import app.debug.DebugLog;
import app.prefs.StudentCodePrefs;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordevik.child.models.pojo.friendlists.Friend;
import com.tordevik.child.models.pojo.friendlists.FriendInfo;

import java.util.List;
import java.util.Locale;

/**
 * Used to show list of friends
 */
public final class FriendListAdapter extends RecyclerView.Adapter {
    public static final Companion Companion = new Companion();
    private final List friends;
    private final Context context;
    private final View.OnClickListener itemListener;
    private StudentCodePrefs prefs;

    public static final class Companion {
        private Companion() {
        }
    }

    public final class FriendHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ProgressStatusBinding binding;

        /**
         * The press animation and click handler go on the row root, so the view passed on to
         * itemListener is the row that carries the Friend tag.
         */
        public FriendHolder(ProgressStatusBinding progressStatusBinding) {
            super(progressStatusBinding.getRoot());
            this.binding = progressStatusBinding;
            PushDownAnim.setPushDownAnimTo(itemView).setOnClickListener(this);
        }

        public final ProgressStatusBinding getBinding() {
            return this.binding;
        }

        @Override
        public void onClick(View view) {
            FriendListAdapter.this.itemListener.onClick(view);
        }
    }

    public FriendListAdapter(List<Friend> friendList, Context mContext, View.OnClickListener itemListener) {
        this.friends = friendList;
        this.context = mContext;
        this.itemListener = itemListener;
    }

    /**
     * Every field is written on each call, including clearing the avatar when it is missing,
     * because holders are reused and would otherwise keep the previous friend's image.
     */
    private final void bindFriendInfo(FriendHolder friendHolder, FriendInfo friendInfo) {
        ProgressStatusBinding binding = friendHolder.getBinding();
        TextView textView = binding.detailText;
        String name = friendInfo.getName();
        // Upper-casing with Locale.ROOT gives the same result on every device language; under a
        // Turkish locale, for example, "i" would otherwise become a dotted capital I.
        Locale locale = Locale.ROOT;
        String upperCase = name.toUpperCase(locale);
        textView.setText(upperCase);
        binding.indicator.setProgress(friendInfo.getProgress());
        binding.messageText.setText(friendInfo.getStandardName());
        DebugLog.log("Standard name ===== " + friendInfo.getStandardName() + " progress " + friendInfo.getProgress());
        // Picks one of two fixed drawables for the status icon from the online flag.
        if (friendInfo.isOnline()) {
            View view = friendHolder.itemView;
            ImageView imageView = binding.rightIcon;
            AppUtils.loadImage(imageView, Integer.valueOf(2131231762), view.getContext(), null);
        } else {
            View view2 = friendHolder.itemView;
            ImageView imageView2 = binding.rightIcon;
            AppUtils.loadImage(imageView2, Integer.valueOf(2131231761), view2.getContext(), null);
        }
        if (friendInfo.getAvatar() != null) {
            View view3 = friendHolder.itemView;
            ImageView imageView3 = binding.leftIcon;
            String image = friendInfo.getAvatar().getImage();
            Context context2 = view3.getContext();
            AppUtils.loadImageFromUrl(imageView3, image, context2);
        } else {
            binding.leftIcon.setImageDrawable(null);
        }
    }

    @Override
    public FriendHolder onCreateViewHolder(ViewGroup viewGroup, int i10) {
        ProgressStatusBinding inflate = ProgressStatusBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new FriendHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i10) {
        bind((FriendHolder) viewHolder, i10);
    }

    /**
     * The stored student id is read again on each bind. Only an exact match with friendOne's id
     * shows friendTwo; any other value, including one that matches neither side, shows friendOne.
     */
    public void bind(FriendHolder friendHolder, int i10) {
        Friend friend = (Friend) this.friends.get(i10);
        prefs = new StudentCodePrefs(this.context);
        String storedUserValue = AppUtils.getStoredUserValue(this.context);
        Log.d("FriendListRecyclerAdapt", "onBindViewHolder: studentId=" + storedUserValue);
        // Show whichever side of the friendship is not the current student
        if (Intrinsics.areEqual(storedUserValue, friend.getFriendOne().getId())) {
            bindFriendInfo(friendHolder, friend.getFriendTwo());
        } else {
            bindFriendInfo(friendHolder, friend.getFriendOne());
        }
        // A click listener receives only the view, so this tag is how it learns which Friend was
        // tapped.
        friendHolder.itemView.setTag(friend);
    }

    @Override
    public int getItemCount() {
        return this.friends.size();
    }
}
