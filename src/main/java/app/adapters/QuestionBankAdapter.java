/*
 * Shows question bank entries as expandable cards that render question and answer HTML in math
 * views, with the years a question was asked in a nested horizontal list. Whether a card is open
 * is stored on the QuestionBank model itself. A tap flips that flag and rebinds the row, and the
 * bind sets the expandable section's visibility from the flag. addQuestion and clearQuestions
 * change the list passed to the constructor and then redraw every row.
 */
package app.adapters;

import app.databinding.MathCardBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.debug.DebugLog;
import app.core.AppUtils;

import com.tordevik.child.models.pojo.previousyearqtn.AskedYear;
import com.tordevik.child.models.pojo.previousyearqtn.QuestionBank;

import java.util.List;
import java.util.Objects;

import kotlin.text.StringsKt;

public final class QuestionBankAdapter extends RecyclerView.Adapter {
   private final List questions;

   public QuestionBankAdapter(List<QuestionBank> questionBankList) {
      super();
      this.questions = questionBankList;
   }

   @Override
   public QuestionBankAdapter.QuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      MathCardBinding binding = MathCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new QuestionBankAdapter.QuestionViewHolder(binding);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindQuestion((QuestionBankAdapter.QuestionViewHolder)holder, position);
   }

   @Override
   public int getItemCount() {
      return this.questions.size();
   }

   public final void addQuestion(QuestionBank questionBank) {
      this.questions.add(questionBank);
      DebugLog.log("Heloooooooooooooo1wdfggg");
      this.notifyDataSetChanged();
   }

   public final void clearQuestions() {
      this.questions.clear();
      this.notifyDataSetChanged();
   }

   public void bindQuestion(final QuestionBankAdapter.QuestionViewHolder holder, final int position) {
      final QuestionBank question = (QuestionBank)this.questions.get(position);
      DebugLog.log("Inside adapter");
      MathCardBinding binding = holder.getBinding();
      // The expanded flag lives on the model rather than the view holder, so a recycled view shows
      // the right state for whichever item it is rebound to.
      binding.card.setOnClickListener(view -> {
         question.setExpanded(!question.getExpanded());
         this.notifyItemChanged(position);
      });
      boolean isExpanded = question.getExpanded();
      View itemView = holder.itemView;
      Context itemContext = itemView.getContext();
      Objects.requireNonNull(itemContext);
      // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the asked years scroll sideways within
      // the card.
      LinearLayoutManager mLayoutManager = new LinearLayoutManager(itemContext, 0, false);
      binding.options.setLayoutManager(mLayoutManager);
      binding.options.setHasFixedSize(true);
      List<AskedYear> askedYears = question.getAskedYear();
      // A fresh YearListAdapter is built on every bind, including the rebind that follows each
      // tap.
      YearListAdapter yearAdapter = new YearListAdapter(askedYears);
      binding.options.setAdapter(yearAdapter);
      // 0 and 8 are View.VISIBLE and View.GONE, so a collapsed card takes no space for the hidden
      // section.
      binding.expandableLayout.setVisibility(isExpanded ? 0 : 8);
      binding.dateText.setText(question.getQuestionType().getType());
      String marksWord = "Marks";
      // Only the exact string "1" gives the singular. A mark of "1" reads "1 Mark", while "2"
      // reads "2 Marks" and "1.0" reads "1.0 Marks".
      if ("1".equals(question.getMark())) {
         marksWord = "Mark";
      }

      binding.subtitleText.setText(question.getMark() + ' ' + marksWord);
      Context context = itemView.getContext();
      int fontSize;
      // Tablets get 16px text and other devices 12px. The size goes into the inline style of both
      // wrappers below.
      if (AppUtils.isTablet(context)) {
         fontSize = 16;
      } else {
         fontSize = 12;
      }

      // The style block forces embedded images to full width with automatic height so they fit the
      // card. The question text is inserted as is, so any markup in it renders.
      String questionHtml = "<style>img{display: inline;height: auto !important;width: 100% !important;}</style><div style='font-size:" + fontSize + "px;text-justify: inter-word;font-weight:bold;'>" + question.getQuestion() + "</div>";
      binding.questionMath.setText(questionHtml);
      String answerHtml = "<style>img{display: inline;height: auto !important;width: 100% !important;}</style><div style='font-size:" + fontSize + "px;text-justify: inter-word;font-weight:bold;'>" + question.getAnswer() + "</div>";
      binding.answerMath.setText(answerHtml);
      holder.itemView.getContext();
      String imageQuestion = question.getImageQuestion();
      // The panel is shown only for a non-null image question with non-whitespace text. Null or
      // blank values hide it.
      if (imageQuestion != null && !StringsKt.isBlank(imageQuestion)) {
         binding.rightPanel.setVisibility(0);
      } else {
         binding.rightPanel.setVisibility(8);
      }

   }

   public final class QuestionViewHolder extends RecyclerView.ViewHolder {
      private final MathCardBinding binding;

      public final MathCardBinding getBinding() {
         return this.binding;
      }

      public QuestionViewHolder(MathCardBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }
   }
}
