package app.adapters;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.DiffUtil;

import com.tordevik.child.models.pojo.subscription_plans.Plan;

/**
 * Diff rules for plans: items match on pId and contents on inCart, through the typed helpers. Both cast, so
 * only Plan items may be diffed.
 */
public final class PlanDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public boolean areContentsTheSame(Object o, Object o1) {
        return areItemsTheSame((Plan) o, (Plan) o1);
    }

    @Override
    public boolean areItemsTheSame(Object o, Object o1) {
        return areContentsTheSame((Plan) o, (Plan) o1);
    }

    public boolean areContentsTheSame(Plan plan, Plan plan2) {
        return Intrinsics.areEqual(plan.getPId(), plan2.getPId());
    }

    public boolean areItemsTheSame(Plan plan, Plan plan2) {
        return plan.getInCart() == plan2.getInCart();
    }
}
