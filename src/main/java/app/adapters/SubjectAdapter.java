/*
 * Shows subjects as image cards that open SubjectViewActivity on tap, with a shimmer effect while
 * each image loads. Two flags fixed at construction steer the layout. In ebook mode, smallUi picks
 * which of two rows is shown and which image view is used, and the launched screen gets an extra
 * only_ebook flag. Outside ebook mode, the first row and its imageView are always used. The image
 * and a placeholder are passed to AppUtils.loadImageWithShimmer along with the shimmer layout.
 */
package app.adapters;



import app.databinding.ShimmerPlaceholderBinding;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppUtils;

import com.tordevik.child.models.pojo.coredata.Subject;
import com.tordevik.child.views.activities.SubjectViewActivity;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.List;
import java.util.Objects;

public final class SubjectAdapter extends RecyclerView.Adapter {
   /**
    * Used to build the launch intent, to start the activity and to load images.
    */
   private Context context;
   private final List subjects;
   private final boolean ebookMode;
   private final boolean smallUi;

   public final Context getContext() {
      return this.context;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindSubject((SubjectAdapter.SubjectViewHolder)holder, position);
   }

   @Override
   public int getItemCount() {
      return this.subjects.size();
   }

   /**
    * Both flags are read on every bind, so they set the layout for all rows alike. smallUi has no
    * effect unless ebookMode is true.
    */
   public SubjectAdapter(Context context, List<Subject> mSubjects, boolean ebookMode, boolean smallUi) {
      super();
      this.context = context;
      this.subjects = mSubjects;
      this.ebookMode = ebookMode;
      this.smallUi = smallUi;
   }

   // Falls back to false for each flag whose bit is set in the mask.
   public SubjectAdapter(Context context, List subjects, boolean ebookMode, boolean smallUi, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
      // Bit 4 matches the third parameter and bit 8 the fourth, so a mask of 12 sets both flags to
      // false whatever values were passed.
      this(context, subjects, (mask & 4) != 0 ? false : ebookMode, (mask & 8) != 0 ? false : smallUi);
   }

   @Override
   public SubjectAdapter.SubjectViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
      ShimmerPlaceholderBinding binding = ShimmerPlaceholderBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
      return new SubjectAdapter.SubjectViewHolder(binding);
   }

   /**
    * Filling the row is left to the holder's bind, which reads the adapter's flags through the
    * outer instance.
    */
   public void bindSubject(final SubjectAdapter.SubjectViewHolder viewHolder, final int position) {
      viewHolder.bind((Subject)this.subjects.get(position));
   }

   public final class SubjectViewHolder extends RecyclerView.ViewHolder {
      private final ShimmerPlaceholderBinding binding;

      public SubjectViewHolder(ShimmerPlaceholderBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }

      public final void bind(final Subject subject) {
         ShimmerPlaceholderBinding binding = this.binding;
         // Both rows are set explicitly on each bind rather than relying on the layout's initial
         // visibility.
         if (SubjectAdapter.this.ebookMode) {
            if (SubjectAdapter.this.smallUi) {
               LinearLayout layout = binding.firstRow;
               AppUtils.hideView(layout);
               layout = binding.secondRow;
               AppUtils.showView(layout);
            } else {
               LinearLayout layout = binding.firstRow;
               AppUtils.showView(layout);
               layout = binding.secondRow;
               AppUtils.hideView(layout);
            }

            ShimmerFrameLayout shimmer = binding.shimmerLayout;
            // The shimmer is started before the image request, and the same shimmer layout is
            // later handed to loadImageWithShimmer.
            AppUtils.startShimmerEffect(shimmer);
            // The click target and the image target follow the visible layout: avatarView in
            // compact mode, imageView otherwise.
            ImageView imageView = SubjectAdapter.this.smallUi ? binding.avatarView : binding.imageView;
            imageView.setOnClickListener(view -> {
               Intent intent = new Intent(SubjectAdapter.this.getContext(), SubjectViewActivity.class);
               intent.putExtra("SubId", subject.getSubId());
               intent.putExtra("SubPrimaryId", subject.getP_id());
               intent.putExtra("SubName", subject.getName());
               intent.putExtra("SubImage", String.valueOf(subject.getImageLink()));
               intent.putExtra("lottieLink", subject.getLottieLink());
               // Only the ebook path adds only_ebook. The other path leaves the extra out entirely
               // rather than sending false.
               intent.putExtra("only_ebook", true);
               SubjectAdapter.this.getContext().startActivity(intent);
            });
            Log.i("HOIHOI", subject.getImageLink().toString());
            Log.i("HOIHOI", "ebook is true");
            String imageUrl = subject.getImageLink();
            Objects.requireNonNull(imageUrl);
            Context context = SubjectAdapter.this.getContext();
            ShimmerFrameLayout shimmerForImage = binding.shimmerLayout;
            // The placeholder is read from the row's resources with no theme.
            // ResourcesCompat.getDrawable may return null, and that result is passed on unchanged.
            Drawable placeHolder = ResourcesCompat.getDrawable(binding.getRoot().getResources(), 2131231079, null);
            AppUtils.loadImageWithShimmer(imageView, imageUrl, context, placeHolder, shimmerForImage);
         } else {
            LinearLayout layout = binding.firstRow;
            AppUtils.showView(layout);
            layout = binding.secondRow;
            AppUtils.hideView(layout);
            ShimmerFrameLayout shimmer = binding.shimmerLayout;
            AppUtils.startShimmerEffect(shimmer);
            // Outside ebook mode the tap target is always imageView, even though the binding also
            // holds avatarView.
            binding.imageView.setOnClickListener(view -> {
               Intent intent = new Intent(SubjectAdapter.this.getContext(), SubjectViewActivity.class);
               intent.putExtra("SubId", subject.getSubId());
               intent.putExtra("SubPrimaryId", subject.getP_id());
               intent.putExtra("SubName", subject.getName());
               intent.putExtra("SubImage", String.valueOf(subject.getImageLink()));
               intent.putExtra("lottieLink", subject.getLottieLink());
               SubjectAdapter.this.getContext().startActivity(intent);
            });
            Log.i("HOIHOI", subject.getImageLink().toString());
            Log.i("HOIHOI", "ebook is false");
            ImageView subjectHomeID = binding.imageView;
            String imageUrl = subject.getImageLink();
            Objects.requireNonNull(imageUrl);
            Context context = SubjectAdapter.this.getContext();
            ShimmerFrameLayout shimmerForImage = binding.shimmerLayout;
            Drawable placeHolder = ResourcesCompat.getDrawable(binding.getRoot().getResources(), 2131231079, null);
            AppUtils.loadImageWithShimmer(subjectHomeID, imageUrl, context, placeHolder, shimmerForImage);
         }

      }
   }
}
