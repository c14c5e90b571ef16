/*
 * Shows subject names in a RecyclerView and forwards taps to an ItemListener. onCreateViewHolder
 * inflates the row layout, and onBindViewHolder casts the holder and delegates to bindSubject,
 * which sets the name and installs a click listener.
 */
package app.adapters;

import app.core.ItemListener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordevik.child.models.pojo.coredata.Subject;

import java.util.List;

public final class SubjectAdapter2 extends RecyclerView.Adapter {
   private final List subjects;
   private final ItemListener itemClickListener;

   public SubjectAdapter2(List<Subject> list, ItemListener itemClickListener) {
      super();
      this.subjects = list;
      this.itemClickListener = itemClickListener;
   }

   // Click on a subject row: tags the view with the subject and reports the position.
   private static final void onBindViewHolder$lambda$2$lambda$1(Subject $subject, SubjectAdapter2 this$0, int position, View it) {
      // The tag is set only on a tap, so a row's view carries no subject until it is first tapped.
      it.setTag($subject);
      this$0.itemClickListener.onItemSelected(it, position);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindSubject((SubjectAdapter2.SubjectViewHolder)holder, position);
   }

   public void bindSubject(SubjectAdapter2.SubjectViewHolder holder, int position) {
      Subject subject = (Subject)this.subjects.get(position);
      // The holder caches no views, so the name TextView is found by id on every bind.
      View itemView = holder.itemView;
      ((TextView)itemView.findViewById(2131363626)).setText((CharSequence)subject.getName());
      // Replaced on each bind, so a recycled row reports the subject and position it currently
      // shows.
      itemView.setOnClickListener(view -> onBindViewHolder$lambda$2$lambda$1(subject, this, position, view));
   }

   @Override
   public SubjectAdapter2.SubjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(2131558711, parent, false);
      return new SubjectAdapter2.SubjectViewHolder(view);
   }

   @Override
   public int getItemCount() {
      return this.subjects.size();
   }

   public final class SubjectViewHolder extends RecyclerView.ViewHolder {
      public SubjectViewHolder(View itemView) {
         super(itemView);
      }
   }
}
