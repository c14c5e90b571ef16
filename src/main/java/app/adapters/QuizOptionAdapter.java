/*
 * Shows quiz answer options as rows drawn by a MathView, passes taps to an OnItemViewClickListener
 * and slides each row up the first time it appears. The options list may be null, in which case
 * getItemCount reports no rows. onCreateViewHolder inflates one MathRelativeBinding per row.
 * bindOption puts the option text, wrapped in HTML, into its MathView, tags the row with its
 * option and attaches the click handler. lastAnimatedPosition is shared by every bind, so
 * animation state follows positions, not holders.
 */
package app.adapters;

import com.thekhaeng.pushdownanim.PushDownAnim;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;


import com.tordevik.child.R;
import com.tordevik.child.models.pojo.question.QuizQuestionOption;

import app.core.AppUtils;

import app.databinding.MathRelativeBinding;

import io.github.kexanie.library.MathView;

import java.util.List;

public final class QuizOptionAdapter extends RecyclerView.Adapter {
    private final OnItemViewClickListener clickListener;
    private List options;
    /**
     * Highest position animated so far. Starting at -1 lets position 0 animate on its first bind.
     */
    private int lastAnimatedPosition;

    public QuizOptionAdapter(List<QuizQuestionOption> options, OnItemViewClickListener mOnClickListener) {
        super();
        this.options = options;
        this.clickListener = mOnClickListener;
        this.lastAnimatedPosition = -1;
    }

    public final class OptionViewHolder extends RecyclerView.ViewHolder {
        private final MathRelativeBinding binding;
        private final MathView optionTextView;

        public OptionViewHolder(MathRelativeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            MathView optionText = binding.formulaView;
            this.optionTextView = optionText;
        }

        public final MathView getOptionText() {
            return this.optionTextView;
        }
    }


    public void bindOption(OptionViewHolder optionViewHolder, int position) {
        List options = this.options;
        QuizQuestionOption mOption = null;
        if (options != null) {
            mOption = (QuizQuestionOption) options.get(position);
        }
        MathView optionTextView = optionViewHolder.getOptionText();
        // 23 px on tablets and 14 px otherwise, placed in the inline style of the centered div
        // that the MathView renders.
        int fontSize = AppUtils.isTablet(optionViewHolder.itemView.getContext()) ? 23 : 14;

        optionTextView.setText("<div style='text-align: center;font-size:" + fontSize + "px;'>" + (mOption != null ? mOption.getOption() : null) + "</div>");
        // The row view carries its QuizQuestionOption, so the listener, which receives the row
        // view, can read the chosen option from its tag.
        optionViewHolder.itemView.setTag(mOption);

        QuizOptionAdapter adapter = this;
        // The listener gets the adapter position from getLayoutPosition() at click time and the row view.
        PushDownAnim.setPushDownAnimTo(optionViewHolder.itemView).setOnClickListener((it) -> {
            int adapterPosition = optionViewHolder.getLayoutPosition();
            View itemView = optionViewHolder.itemView;
            adapter.clickListener.onItemClick(it, adapterPosition, itemView);
        });


        // Animate each row only the first time it appears.
        if (position > this.lastAnimatedPosition) {
            Animation animation = AnimationUtils.loadAnimation(optionViewHolder.itemView.getContext(), R.anim.slide_up);
            // setDuration overrides any duration declared in the slide_up resource.
            animation.setDuration(500L);

            optionViewHolder.itemView.startAnimation(animation);
            // The marker only grows, so binding 0, 1 and 2 animates each row, and binding row 1
            // again later leaves it still.
            this.lastAnimatedPosition = position;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindOption((OptionViewHolder) holder, position);
    }


    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        MathRelativeBinding inflatedView = MathRelativeBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new OptionViewHolder(inflatedView);
    }

    @Override
    public int getItemCount() {
        List options = this.options;
        // A null list yields zero rows, so bindOption is not asked for any position.
        return options != null ? options.size() : 0;
    }
}
