/*
 * Handles taps on a transaction row by finding the NavController from the row view and navigating
 * to the plan details screen with the transaction's id.
 */
package app.adapters;

import android.view.View;

import com.tordevik.child.models.pojo.plan_history.TransactionList;

import app.ui.fragments.ActionDirections;

public final class ViewHistoryClickListener implements android.view.View.OnClickListener {
    final View detailView;
    final View itemView;
    /**
     * Captured at bind time, so the id sent is that of the transaction the row showed when it was
     * bound.
     */
    final TransactionList transaction;

    public ViewHistoryClickListener(View detailView, View itemView, TransactionList transaction) {
        this.detailView = detailView;
        this.itemView = itemView;
        this.transaction = transaction;
    }

    @Override
    public final void onClick(View it) {
        androidx.navigation.Navigation.findNavController(itemView)
                .navigate(ActionDirections.Companion.actionToHistoryPlanDetails(transaction.getTransactionId()));
    }
}
