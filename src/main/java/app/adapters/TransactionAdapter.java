/*
 * Lists payment transactions, showing for each the total price with a rupee sign, the date and the
 * transaction id prefixed with "#". onCreateViewHolder inflates item_history through
 * AppUtils.inflateView. bindItem looks up the transaction by position, and bindTransaction fills
 * the row's text views by id and attaches a ViewHistoryClickListener with PushDownAnim's press
 * effect to the details view. Tapping that view opens the details of the transaction.
 */
package app.adapters;

import com.thekhaeng.pushdownanim.PushDownAnim;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.tordevik.child.R;
import com.tordevik.child.models.pojo.plan_history.TransactionList;

import app.core.AppUtils;

import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

import org.jetbrains.anko.AnkoLogger;

public final class TransactionAdapter extends RecyclerView.Adapter implements AnkoLogger {
    private final List planList;

    public TransactionAdapter(List<TransactionList> planList) {
        super();
        this.planList = planList;
    }

    public final class TransactionViewHolder extends RecyclerView.ViewHolder {
        public TransactionViewHolder(View itemView) {
            super(itemView);
        }
    }

    private final void bindTransaction(TransactionAdapter.TransactionViewHolder holder, TransactionList transaction) {
        // A total of 499 shows as "₹  499", with a rupee sign and two spaces, and the date is
        // followed by " • ".
        View itemView = holder.itemView;
        ((TextView) itemView.findViewById(R.id.tvPrice)).setText("₹  " + transaction.getTotalPrice());
        ((TextView) itemView.findViewById(R.id.tvDate)).setText(transaction.getDate() + " • ");
        transaction.getCount();
        TextView transactionIdView = (TextView) itemView.findViewById(R.id.tvCount);
        // The id is prefixed with "#" before it is capitalized with Locale.ROOT.
        String transactionId = ("#" + transaction.getTransactionId()).toString();
        Locale locale = Locale.ROOT;
        // The string starts with "#", which capitalize does not change, so id "ab12" shows as
        // "#ab12".
        transactionIdView.setText(StringsKt.capitalize(transactionId, locale));
        View detailView = itemView.findViewById(R.id.viewHisryDetail);
        // Each bind sets a new listener that holds this bind's transaction, so a recycled row
        // opens the transaction it now shows.
        PushDownAnim.setPushDownAnimTo(detailView).setOnClickListener(new ViewHistoryClickListener(detailView, itemView, transaction));
    }



    @Override
    public String getLoggerTag() {
        return AnkoLogger.DefaultImpls.getLoggerTag(this);
    }

    public void bindItem(TransactionAdapter.TransactionViewHolder holder, int position) {
        this.bindTransaction(holder, (TransactionList) this.planList.get(position));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns TransactionViewHolder.
        bindItem((TransactionViewHolder) holder, position);
    }


    @Override
    public TransactionAdapter.TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TransactionAdapter.TransactionViewHolder(AppUtils.inflateView(parent, R.layout.item_history, false));
    }

    @Override
    public int getItemCount() {
        return this.planList.size();
    }
}
