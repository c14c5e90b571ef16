/*
 * Binds a list of quiz subjects to RecyclerView rows, each showing the capitalized subject name
 * and a logo loaded with Glide. onCreateViewHolder inflates a fixed layout, and SubjectViewHolder
 * caches its image and text views along with the row's original background. onBindViewHolder
 * forwards to bindSubject, which fills those views, tags the row with its Subject and attaches the
 * one shared click listener. The row whose subject id equals selectedId gets a highlight drawable
 * and every other row gets its cached background, so a recycled row never keeps a stale highlight.
 */
package app.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.tordevik.child.models.pojo.quizsubjects.Subject;

import app.core.AppUtils;
import app.core.GlideHelper;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class QuizSubjectAdapter extends RecyclerView.Adapter
{
   /**
    * Held as given, and item count and positions are read straight from it, so the caller must
    * notify the adapter after changing the list.
    */
   private final List subjects;
   /**
    * May be null, in which case no row is highlighted.
    */
   private final String selectedId;
   private final Context context;
   /**
    * One listener serves every row, and it tells rows apart through the Subject set as the row
    * view's tag.
    */
   private final View.OnClickListener clickListener;

   public QuizSubjectAdapter(List<Subject> mSubjects, Context context, View.OnClickListener mOnClickListener, String selectedId)
   {
      super();
      Intrinsics.checkNotNullParameter(mSubjects, "mSubjects");
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(mOnClickListener, "mOnClickListener");
      this.subjects = mSubjects;
      this.context = context;
      this.clickListener = mOnClickListener;
      this.selectedId = selectedId;
   }


   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindSubject((QuizSubjectAdapter.SubjectViewHolder)holder, position);
   }

   public void bindSubject(QuizSubjectAdapter.SubjectViewHolder catViewHolder, int position) {
      Intrinsics.checkNotNullParameter(catViewHolder, "catViewHolder");
      Subject subject = (Subject)this.subjects.get(position);
      TextView textView = catViewHolder.getTextView();
      Intrinsics.checkNotNull(textView);
      textView.setText(StringsKt.capitalize(subject.getName()));
      String tag = "QuizCategoryAdapter";
      StringBuilder message = new StringBuilder();
      message.append("Img -> ");
      message.append(subject.getLogo());
      Log.d(tag, message.toString());

      // If building or starting the logo request throws, the catch loads a fixed drawable resource
      // into the same ImageView instead.
      try {
         // Disk and memory caching are both turned off, so the logo is fetched again on each bind.
         RequestBuilder request = GlideHelper.withContext(this.context).load(subject.getLogo()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).skipMemoryCache(true);
         ImageView imageView = catViewHolder.getImageView();
         Intrinsics.checkNotNull(imageView);
         request.into(imageView);
      } catch (Exception e) {
         RequestBuilder fallbackRequest = GlideHelper.withContext(this.context).load(Integer.valueOf(2131231678)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).skipMemoryCache(true);
         ImageView imageView = catViewHolder.getImageView();
         Intrinsics.checkNotNull(imageView);
         fallbackRequest.into(imageView);
      }

      // The shared click listener reads this tag to learn which Subject was tapped.
      catViewHolder.itemView.setTag(subject);
      catViewHolder.itemView.setOnClickListener(this.clickListener);
      String selected = this.selectedId;
      // The highlight background is set only on the matching row. Other rows get back their layout
      // background.
      if (selected != null && Intrinsics.areEqual(selected, subject.getId())) {
         catViewHolder.itemView.setBackground(ResourcesCompat.getDrawable(this.context.getResources(), 2131231099, null));
      } else {
         catViewHolder.itemView.setBackground(catViewHolder.defaultBackground);
      }

   }

   @Override
   public QuizSubjectAdapter.SubjectViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
      Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
      return new QuizSubjectAdapter.SubjectViewHolder(AppUtils.inflateView(viewGroup, 2131558811, false));
   }

   @Override
   public int getItemCount() {
      return this.subjects.size();
   }

   public final class SubjectViewHolder extends RecyclerView.ViewHolder {
      private ImageView imageView;
      private TextView textView;
      /**
       * Read once from the freshly inflated layout, before any highlight is applied, so it is the
       * background that bindSubject restores on rows that are not selected.
       */
      private final Drawable defaultBackground;

      public SubjectViewHolder(View itemView) {
         super(itemView);
         Intrinsics.checkNotNullParameter(itemView, "itemView");
         this.defaultBackground = itemView.getBackground();
         this.imageView = (ImageView)itemView.findViewById(2131362178);
         this.textView = (TextView)itemView.findViewById(2131362179);
      }


      public final ImageView getImageView() {
         return this.imageView;
      }

      public final TextView getTextView() {
         return this.textView;
      }
   }
}
