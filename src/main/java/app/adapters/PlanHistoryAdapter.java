/*
 * Lists plan history, showing each plan's type in the title view and its name in tvPlan.
 * onCreateViewHolder inflates plan_item through AppUtils.inflateView. bindPlan looks up the
 * PlanHistoryX for the position and sets both text views, finding them by id on every bind.
 * AnkoLogger supplies a logger tag through its default implementation.
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordevik.child.R;
import com.tordevik.child.models.pojo.plan_history.PlanHistoryX;

import app.core.AppUtils;

import java.util.List;

import org.jetbrains.anko.AnkoLogger;

public final class PlanHistoryAdapter extends RecyclerView.Adapter implements AnkoLogger {
    /**
     * Held by reference, so the row count follows the caller's list.
     */
    private final List planList;

    public PlanHistoryAdapter(List<PlanHistoryX> planList) {
        super();
        this.planList = planList;
    }

    public final class PlanHistoryViewHolder extends RecyclerView.ViewHolder {
        public PlanHistoryViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void bindPlan(PlanHistoryAdapter.PlanHistoryViewHolder holder, int position) {
        PlanHistoryX plan = (PlanHistoryX) this.planList.get(position);
        View itemView = holder.itemView;
        ((TextView) itemView.findViewById(R.id.title)).setText(plan.getType());
        ((TextView) itemView.findViewById(R.id.tvPlan)).setText(plan.getName());

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns PlanHistoryViewHolder.
        bindPlan((PlanHistoryViewHolder) holder, position);
    }

    @Override
    public String getLoggerTag() {
        return AnkoLogger.DefaultImpls.getLoggerTag(this);
    }

    @Override
    public PlanHistoryAdapter.PlanHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlanHistoryAdapter.PlanHistoryViewHolder(AppUtils.inflateView(parent, R.layout.plan_item, false));
    }

    @Override
    public int getItemCount() {
        return this.planList.size();
    }
}
