/*
 * Lists tests in a RecyclerView, each row showing the capitalized test name, question count and
 * duration. A result button and a played icon appear when the test has been played. Clicks on the
 * card or the result button are not handled here: the clicked view is tagged with its TestMaster
 * and forwarded to the ViewRangeListener with the holder's layout position and the id used to look
 * that view up. A card click also leaves that row's progress bar in the adapter's progressBar
 * field.
 */
package app.adapters;

import app.core.AppUtils;
import app.core.ViewRangeListener;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordevik.child.models.pojo.testmaster.TestMaster;

import java.util.List;

import kotlin.text.StringsKt;

public final class TestMasterAdapter extends RecyclerView.Adapter<TestMasterAdapter.TestMasterViewHolder> {
    private final List testMasters;
    private final ViewRangeListener clickListener;
    /**
     * Set only by a card click, to the progress bar of the clicked row; null until the first card
     * click.
     */
    private ProgressBar progressBar;

    public TestMasterAdapter(List<TestMaster> testMasterList, ViewRangeListener clickListener) {
        super();
        this.testMasters = testMasterList;
        this.clickListener = clickListener;
    }

    private static final void onCardClick(TestMasterAdapter adapter, ProgressBar progressBar, TestMaster testMaster, TestMasterViewHolder holder, View view) {
        adapter.progressBar = progressBar;
        view.setTag(testMaster);
        ViewRangeListener listener = adapter.clickListener;
        // The third argument is the same id used to find the card, so the listener can tell a card
        // click from a result-button click, which passes the button's id.
        listener.onViewChanged(view, holder.getLayoutPosition(), 2131363695);
    }

    private static final void onButtonClick(TestMaster testMaster, TestMasterAdapter adapter, TestMasterViewHolder holder, View view) {
        view.setTag(testMaster);
        ViewRangeListener listener = adapter.clickListener;
        listener.onViewChanged(view, holder.getLayoutPosition(), 2131362094);
    }

    @Override
    public TestMasterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AppUtils.inflateView(parent, 2131558845);
        return new TestMasterAdapter.TestMasterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TestMasterViewHolder holder, int position) {
        TestMaster testMaster = (TestMaster) this.testMasters.get(position);
        TextView nameView = holder.itemView.findViewById(2131363697);
        // capitalize upper-cases only the first character, so "algebra test" becomes "Algebra
        // test".
        nameView.setText(StringsKt.capitalize(testMaster.getTestName()));
        ProgressBar progressBar = holder.itemView.findViewById(2131363699);
        // The result button and the played icon are set only when the test was played. Otherwise
        // they are reset, so a recycled holder does not keep them for an unplayed test.
        if (testMaster.getHasPlayed()) {
            View resultButton = holder.itemView.findViewById(2131362094);
            AppUtils.showView(resultButton);
            ImageView iconView = holder.itemView.findViewById(2131363696);
            Integer iconRes = 2131231873;
            Context context = holder.itemView.getContext();
            AppUtils.loadImage(iconView, iconRes, context, null);
        } else {
            holder.itemView.findViewById(2131362094).setVisibility(View.GONE);
            ImageView iconView = holder.itemView.findViewById(2131363696);
            iconView.setImageDrawable(holder.defaultIcon);
        }

        TextView detailsView = holder.itemView.findViewById(2131363683);
        // For 20 questions and a duration of 30 this reads "20 Questions | 30 min".
        detailsView.setText(testMaster.getTotalQuestion() + " Questions | " + testMaster.getDuration() + " min");
        LinearLayout card = holder.itemView.findViewById(2131363695);
        // Both lambdas capture this bind's testMaster and progress bar, so rebinding a recycled
        // holder points its clicks at the new item.
        card.setOnClickListener(view -> onCardClick(this, progressBar, testMaster, holder, view));
        TextView button = holder.itemView.findViewById(2131362094);
        button.setOnClickListener(view -> onButtonClick(testMaster, this, holder, view));
    }

    @Override
    public int getItemCount() {
        return this.testMasters.size();
    }

    public final class TestMasterViewHolder extends RecyclerView.ViewHolder {
        /**
         * Drawable from the freshly inflated layout, used to undo the played icon when a holder is
         * rebound to an unplayed test.
         */
        private final Drawable defaultIcon;

        public TestMasterViewHolder(View itemView) {
            super(itemView);
            ImageView iconView = itemView.findViewById(2131363696);
            this.defaultIcon = iconView.getDrawable();
        }
    }
}
