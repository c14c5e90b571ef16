/*
 * Shows student activities as cards, each with a capitalized description, a line joining elapsed
 * time and time string, and an icon picked from keywords in the description. The adapter keeps the
 * caller's list by reference, and addActivities appends to that same list and redraws every row.
 * onCreateViewHolder inflates one CardItemBinding2 per row and wraps it in ActivityViewHolder.
 * onBindViewHolder casts the holder back and passes it, with the row position, to bindActivity.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordevik.child.R;
import com.tordevik.child.models.pojo.studentactivity.Activities;

import app.core.AppUtils;

import app.databinding.CardItemBinding2;

import java.util.Collection;
import java.util.List;

import kotlin.text.StringsKt;

public final class ActivityAdapter extends RecyclerView.Adapter {
    /**
     * This is the list object the constructor received, so changes made by the caller or by
     * addActivities show up in getItemCount and in binding.
     */
    private final List activities;

    public ActivityAdapter(List<Activities> activityList) {
        super();
        this.activities = activityList;
    }

    public final class ActivityViewHolder extends RecyclerView.ViewHolder {


        private final CardItemBinding2 binding;

        public ActivityViewHolder(CardItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public CardItemBinding2 getBinding() {
            return this.binding;
        }
    }

    /**
     * The list given to the constructor must accept addAll. notifyDataSetChanged rebinds every
     * row, not only the appended ones.
     */
    public final void addActivities(List activities) {
        this.activities.addAll((Collection) activities);
        this.notifyDataSetChanged();
    }


    public void bindActivity(ActivityViewHolder holder, int position) {
        Activities activity = (Activities) this.activities.get(position);
        String elapse = activity.getElapse();
        CardItemBinding2 binding = holder.getBinding();
        binding.imgDesc.setText(StringsKt.capitalize(activity.getDescription()));
        // Elapse and time string are joined by one space, so "2" and "hours ago" give "2 hours
        // ago".
        binding.subImgDesc.setText(elapse + " " + activity.getTimeString());
        // The icon comes from the first keyword found, checked ignoring case in the order "badge",
        // "watched", "won a quiz", "Completed". A description holding both "badge" and "watched"
        // gets the badge icon, and any other description gets the same ic_test icon as
        // "Completed".
        Integer drawable;
        Context context;
        // loadImage is called without its last parameter, which keeps its default.
        if (StringsKt.contains(activity.getDescription(), "badge", true)) {
            ImageView streamIconFriends = binding.logo;
            drawable = R.drawable.ic_badges;
            context = binding.getRoot().getContext();
            AppUtils.loadImage(streamIconFriends, drawable, context);
        } else if (StringsKt.contains(activity.getDescription(), "watched", true)) {
            ImageView streamIconFriends = binding.logo;
            drawable = R.drawable.ic_video;
            context = binding.getRoot().getContext();
            AppUtils.loadImage(streamIconFriends, drawable, context);
        } else if (StringsKt.contains(activity.getDescription(), "won a quiz", true)) {
            ImageView streamIconFriends = binding.logo;
            drawable = R.drawable.ic_notes;
            context = binding.getRoot().getContext();
            AppUtils.loadImage(streamIconFriends, drawable, context);
        } else if (StringsKt.contains(activity.getDescription(), "Completed", true)) {
            ImageView streamIconFriends = binding.logo;
            drawable = R.drawable.ic_test;
            context = binding.getRoot().getContext();
            AppUtils.loadImage(streamIconFriends, drawable, context);
        } else {
            ImageView streamIconFriends = binding.logo;
            drawable = R.drawable.ic_test;
            context = binding.getRoot().getContext();
            AppUtils.loadImage(streamIconFriends, drawable, context);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns ActivityViewHolder.
        bindActivity((ActivityViewHolder) holder, position);
    }


    @Override
    public ActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CardItemBinding2 binding = CardItemBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ActivityAdapter.ActivityViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.activities.size();
    }
}
