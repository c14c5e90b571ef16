package app.adapters;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.DiffUtil;

import com.tordevik.child.models.pojo.subscription_plans.Plan;

/**
 * Diff rules for plans: items match on pId and contents on inCart, through the typed helpers.
 */
public final class PlanDiffCallback extends DiffUtil.ItemCallback<Plan> {
    @Override
    public boolean areContentsTheSame(Plan o, Plan o1) {
        return haveSameInCart(o, o1);
    }

    @Override
    public boolean areItemsTheSame(Plan o, Plan o1) {
        return haveSamePId(o, o1);
    }

    public boolean haveSamePId(Plan plan, Plan plan2) {
        return Intrinsics.areEqual(plan.getPId(), plan2.getPId());
    }

    public boolean haveSameInCart(Plan plan, Plan plan2) {
        return plan.getInCart() == plan2.getInCart();
    }
}
