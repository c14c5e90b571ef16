/*
 * Binds TestDetails into CardItemBinding3 cards. The subject is put into capitalised lower case,
 * the type gets a "Test " prefix, and the date string is split at spaces into two labels. Tapping
 * a card starts ScheduleTestHomeActivity through Anko with the details under "testDetails".
 * addTests appends to the list and refreshes every row.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CardItemBinding3;

import com.tordevik.child.models.pojo.activity_upcoming_test.TestDetails;
import com.tordevik.child.views.activities.ScheduleTestHomeActivity;

import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class ScheduleTestAdapter extends RecyclerView.Adapter<ScheduleTestAdapter.TestViewHolder> {
    public static final Companion Companion = new Companion();
    private final Context context;
    /**
     * The caller's list, held by reference; addTests writes into it, so it has to be mutable.
     */
    private List<TestDetails> items;

    public static final class Companion {
        private Companion() {
        }
    }

    public final class TestViewHolder extends RecyclerView.ViewHolder {
        private final CardItemBinding3 binding;

        public TestViewHolder(CardItemBinding3 cardItemBinding3) {
            super(cardItemBinding3.getRoot());
            this.binding = cardItemBinding3;
        }

        public final CardItemBinding3 getBinding() {
            return this.binding;
        }
    }

    public ScheduleTestAdapter(Context context, List<TestDetails> list) {
        this.context = context;
        this.items = list;
    }

    private static final void openScheduleTest(ScheduleTestAdapter scheduleTestAdapter, TestDetails testDetails, View view) {
        // Anko builds the intent from the pair and starts the activity on the adapter's
        // constructor context, not the card's.
        org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(scheduleTestAdapter.context, ScheduleTestHomeActivity.class, new Pair[]{TuplesKt.to("testDetails", testDetails)});
    }

    public final void addTests(List<TestDetails> list) {
        this.items.addAll(list);
        // notifyDataSetChanged rebinds every row, not only the new tests.
        notifyDataSetChanged();
    }

    public void bindItem(TestViewHolder testViewHolder, int position) {
        TestDetails testDetails = this.items.get(position);
        CardItemBinding3 binding = testViewHolder.getBinding();
        TextView textView = binding.priceText;
        String subject = testDetails.getSubject();
        Locale locale = Locale.ROOT;
        // The subject is lowercased with the root locale so results do not depend on the device
        // language. Then the first letter is raised, so "MATHS" becomes "Maths".
        String lowerCase = subject.toLowerCase(locale);
        textView.setText(StringsKt.capitalize(lowerCase));
        // The type is not lowercased first, so "weekly" gives "Test Weekly" but "WEEKLY" stays
        // "Test WEEKLY".
        binding.nameText.setText("Test " + StringsKt.capitalize(testDetails.getType()));
        // A split on single spaces with no limit: "a b c" gives "a", "b" and "c", and only the
        // first two are shown. The date needs at least one space, or get(1) throws
        // IndexOutOfBoundsException.
        List parts = StringsKt.split(testDetails.getDate(), new String[]{" "}, false, 0);
        String str = (String) parts.get(0);
        String str2 = (String) parts.get(1);
        binding.ratingText.setText(str);
        binding.dateText.setText(str2);
        // Replaced on every bind and captures this row's details, so a recycled card opens the
        // test it is showing.
        binding.getRoot().setOnClickListener(view -> openScheduleTest(this, testDetails, view));
    }

    @Override
    public TestViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        CardItemBinding3 inflate = CardItemBinding3.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new TestViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(TestViewHolder testViewHolder, int position) {
        bindItem(testViewHolder, position);
    }
}
