/*
 * Lists quiz subjects with a logo and a name and highlights the selected row with a bold title and
 * an untinted icon, while other rows stay plain and tinted with a colour resource. bindSubject
 * resets every row to the plain style, then restyles it if it holds the selected position, which
 * defaults to row 0 until a choice is made. selectedTitle and selectedIcon hold the views of the
 * highlighted row, so a tap can unstyle them before styling the new row. selectedPosition lets a
 * rebind restore the highlight on whichever holder now shows that position, and the tap handler
 * finally passes the view and position to the ItemListener.
 */
package app.adapters;

import app.core.AppUtils;
import app.core.ItemListener;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tordevik.child.models.pojo.quizsubjects.Subject;

import java.util.List;

public final class QuizSubjectAdapter2 extends RecyclerView.Adapter {
   private final List subjects;
   private final ItemListener clickListener;
   /**
    * Cleared when its holder is rebound, so a later tap does not unstyle a view that now shows
    * another subject.
    */
   private TextView selectedTitle;
   private ImageView selectedIcon;
   private int selectedPosition = -1;

   public QuizSubjectAdapter2(List<Subject> subjects, ItemListener clickListener) {
      super();
      this.subjects = subjects;
      this.clickListener = clickListener;
   }

   // Click on a subject: moves the bold title and untinted icon to the clicked row, then reports it.
   private static final void onBindViewHolder$lambda$3(QuizSubjectAdapter2 this$0, TextView $title, ImageView $subIcon, int $position, int $primaryColor, View v) {
      TextView previousTitle = this$0.selectedTitle;
      if (previousTitle != null) {
         previousTitle.setTypeface(Typeface.DEFAULT);
      }

      $title.setTypeface($title.getTypeface(), 1);
      this$0.selectedTitle = $title;
      this$0.selectedPosition = $position;
      ImageView previousIcon = this$0.selectedIcon;
      if (previousIcon != null) {
         // Re-tints the previous icon with the colour captured when the tapped row was bound.
         ImageViewCompat.setImageTintList(previousIcon, ColorStateList.valueOf($primaryColor));
      }

      ImageViewCompat.setImageTintList($subIcon, (ColorStateList)null);
      this$0.selectedIcon = $subIcon;
      ItemListener listener = this$0.clickListener;
      listener.onItemSelected(v, $position);
   }

   @Override
   public QuizSubjectAdapter2.QuizSubjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View itemView = AppUtils.inflateView(parent, 2131558837, false);
      return new QuizSubjectAdapter2.QuizSubjectViewHolder(itemView);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindSubject((QuizSubjectAdapter2.QuizSubjectViewHolder)holder, position);
   }

   public void bindSubject(QuizSubjectAdapter2.QuizSubjectViewHolder holder, int position) {
      Subject subject = (Subject)this.subjects.get(position);
      View itemView = holder.itemView;
      ImageView subIcon = (ImageView)itemView.findViewById(2131363604);
      String link = subject.getLogo();
      Context context = itemView.getContext();
      AppUtils.loadImageFromUrl(subIcon, link, context, itemView.getContext().getDrawable(2131231093));
      int primaryColor = ContextCompat.getColor(itemView.getContext(), 2131100081);
      // Every row starts tinted and plain, so a recycled view never keeps the highlight of the
      // subject it showed before.
      ImageViewCompat.setImageTintList(subIcon, ColorStateList.valueOf(primaryColor));
      TextView title = (TextView)itemView.findViewById(2131363625);
      title.setText((CharSequence)subject.getName());
      title.setTypeface(Typeface.DEFAULT);
      itemView.setTag(subject);
      if (this.selectedTitle == title) {
         this.selectedTitle = null;
         this.selectedIcon = null;
      }
      // With nothing selected yet, binding row 0 makes it the default selection. This happens only
      // while selectedPosition is -1; the selected row is restyled whenever it is bound.
      if (this.selectedPosition == -1 && position == 0 || position == this.selectedPosition) {
         title.setTypeface(title.getTypeface(), 1);
         this.selectedPosition = position;
         this.selectedTitle = title;
         ImageViewCompat.setImageTintList(subIcon, (ColorStateList)null);
         this.selectedIcon = subIcon;
      }

      // Captures this row's views, position and tint colour, so the tap handler needs no lookups.
      itemView.setOnClickListener(v -> onBindViewHolder$lambda$3(this, title, subIcon, position, primaryColor, v));
   }

   @Override
   public int getItemCount() {
      return this.subjects.size();
   }

   public final class QuizSubjectViewHolder extends RecyclerView.ViewHolder {
      public QuizSubjectViewHolder(View itemView) {
         super(itemView);
      }
   }
}
