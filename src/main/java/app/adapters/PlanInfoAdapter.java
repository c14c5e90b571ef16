/*
 * Shows a list of plan description strings, one text row per entry. Rows are inflated through
 * AppUtils.inflateView.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AppUtils;

import java.util.List;

public final class PlanInfoAdapter extends RecyclerView.Adapter {
   private final List planInfo;
   private final Context context;

   public PlanInfoAdapter(List<String> planInfo, Context mContext) {
      super();
      this.planInfo = planInfo;
      this.context = mContext;
   }

   @Override
   public PlanInfoAdapter.PlanInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Every row uses the same layout, and viewType is not read.
      return new PlanInfoAdapter.PlanInfoViewHolder(AppUtils.inflateView(parent, 2131558704, false));
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindPlanInfo((PlanInfoAdapter.PlanInfoViewHolder)holder, position);
   }

   @Override
   public int getItemCount() {
      return this.planInfo.size();
   }

   public void bindPlanInfo(PlanInfoAdapter.PlanInfoViewHolder holder, int position) {
      // Each bind sets the string at its position on the TextView found inside the row. That view
      // is looked up on every bind, not cached in the holder.
      String s = (String)this.planInfo.get(position);
      ((TextView)holder.itemView.findViewById(2131363153)).setText(s);
   }

   public final class PlanInfoViewHolder extends RecyclerView.ViewHolder {
      public PlanInfoViewHolder(View itemView) {
         super(itemView);
      }
   }
}
