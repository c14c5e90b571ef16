/*
 * Shows a list of student activity records as cards: the description is the title, the elapse
 * value and time string form the subtitle, and an icon is chosen from keywords in the description.
 * The adapter keeps the caller's list by reference, so addActivities appends to that same list and
 * then redraws every row. Each card's views come from a CardInfoBinding held by its view holder.
 * onCreateViewHolder inflates that binding and bindActivity fills it.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AppUtils;

import app.databinding.CardInfoBinding;

import com.tordevik.child.models.pojo.studentactivity.Activities;

import java.util.Collection;
import java.util.List;

import kotlin.text.StringsKt;

public final class ActivityAdapter2 extends RecyclerView.Adapter {
   /**
    * This is the list passed to the constructor, not a copy, so changes the caller makes show up
    * here after the next redraw.
    */
   private final List activities;

   @Override
   public ActivityAdapter2.ActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      CardInfoBinding binding = CardInfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new ActivityAdapter2.ActivityViewHolder(binding);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindActivity((ActivityAdapter2.ActivityViewHolder)holder, position);
   }

   @Override
   public int getItemCount() {
      return this.activities.size();
   }

   public final void addActivities(List activities) {
      this.activities.addAll((Collection)activities);
      // notifyDataSetChanged redraws all rows because the appended range is not reported on its
      // own.
      this.notifyDataSetChanged();
   }

   public void bindActivity(ActivityAdapter2.ActivityViewHolder holder, int position) {
      Activities activity = (Activities)this.activities.get(position);
      String elapse = activity.getElapse();
      CardInfoBinding binding = holder.getBinding();
      binding.titleText.setText(activity.getDescription());
      // The two values are joined by one space, so an elapse of "5" and a time string of "min ago"
      // give "5 min ago".
      binding.subtitleText.setText(elapse + " " + activity.getTimeString());
      // The keyword checks ignore case and run in order, and the first match wins. A description
      // containing both "badge" and "watched" gets the badge branch. The final else passes the
      // same id as the "Completed" branch, so a description with no keyword shows that icon too.
      if (StringsKt.contains(activity.getDescription(), "badge", true)) {
         ImageView streamIcon = binding.iconImage;
         Integer drawableRes = 2131231295;
         Context context = binding.getRoot().getContext();
         AppUtils.loadImage(streamIcon, drawableRes, context);
      } else if (StringsKt.contains(activity.getDescription(), "watched", true)) {
         ImageView streamIcon = binding.iconImage;
         Integer drawableRes = 2131231617;
         Context context = binding.getRoot().getContext();
         AppUtils.loadImage(streamIcon, drawableRes, context);
      } else if (StringsKt.contains(activity.getDescription(), "won a quiz", true)) {
         ImageView streamIcon = binding.iconImage;
         Integer drawableRes = 2131231503;
         Context context = binding.getRoot().getContext();
         AppUtils.loadImage(streamIcon, drawableRes, context);
      } else if (StringsKt.contains(activity.getDescription(), "Completed", true)) {
         ImageView streamIcon = binding.iconImage;
         Integer drawableRes = 2131231428;
         Context context = binding.getRoot().getContext();
         AppUtils.loadImage(streamIcon, drawableRes, context);
      } else {
         ImageView streamIcon = binding.iconImage;
         Integer drawableRes = 2131231428;
         Context context = binding.getRoot().getContext();
         AppUtils.loadImage(streamIcon, drawableRes, context);
      }

   }

   public ActivityAdapter2(List<Activities> activityList) {
      super();
      this.activities = activityList;
   }

   public final class ActivityViewHolder extends RecyclerView.ViewHolder {
      private final CardInfoBinding binding;

      public final CardInfoBinding getBinding() {
         return this.binding;
      }

      public ActivityViewHolder(CardInfoBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }
   }
}
