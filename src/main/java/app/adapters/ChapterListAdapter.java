/*
 * Lists chapters in a RecyclerView and routes a tap on a row either to a PDF callback or to the
 * video lecture screen. Each row shows the capitalised chapter name, a watched/total counter, an
 * optional progress bar and an icon. onCreateViewHolder inflates a LoadingStateBinding whose views
 * ChapterViewHolder exposes, and onBindViewHolder delegates to bindChapter, which fills those
 * views and installs the click listener. The onlyEBook flag, fixed at construction, decides both
 * whether the progress bar shows and where a tap goes. selectedPosition remembers the last bound
 * position so animateItem can pick a slide direction, and detachHolder stops any running animation
 * when a row leaves the window.
 */
package app.adapters;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.databinding.LoadingStateBinding;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppUtils;

import com.tordevik.child.models.pojo.ChapterList;
import com.tordevik.child.models.pojo.coredata.Chapter;
import com.tordevik.child.views.activities.VideoLectureActivity;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ChapterListAdapter extends RecyclerView.Adapter {
   public static final ChapterListAdapter.Companion companion = new ChapterListAdapter.Companion((DefaultConstructorMarker)null);
   /**
    * bindChapter throws on any entry whose chapter, or that chapter's name, is null.
    */
   private List chapters;
   private Context context;
   private final boolean onlyEBook;
   /**
    * Called with the tapped Chapter and the row's binding, only in e-book mode.
    */
   private final Function2 pdfSelectListener;
   private final int[] colorIds;
   /**
    * Last bound position; at -1 before any bind, so the first row always counts as moving forward.
    */
   private int selectedPosition;

   // Default-argument constructor: bit 4 of the mask leaves onlyEBook at false.
   public ChapterListAdapter(List list, Context context, boolean onlyEBook, Function2 onPdfSelect, int mask, DefaultConstructorMarker marker) {
      this(list, context, (mask & 4) != 0 ? false : onlyEBook, onPdfSelect);
   }

   public ChapterListAdapter(List<ChapterList> mChapterLists, Context mContext, boolean onlyEBook, Function2 onPdfSelect) {
      super();
      this.chapters = mChapterLists;
      this.context = mContext;
      this.onlyEBook = onlyEBook;
      this.pdfSelectListener = onPdfSelect;
      this.colorIds = new int[]{2131100085, 2131099870, 2131100140, 2131100079, 2131099753};
      this.selectedPosition = -1;
   }

   // Click on a chapter row: hands the chapter to the PDF callback in e-book mode, otherwise opens its video lectures.
   private static final void onBindViewHolder$lambda$2$lambda$1(ChapterListAdapter this$0, ChapterList $list, ChapterListAdapter.ChapterViewHolder $chapterViewHolder, View it) {
      if (this$0.onlyEBook) {
         Chapter chapter = $list.getChapter();
         // In e-book mode, a tap on a row without a chapter does nothing.
         if (chapter != null) {
            this$0.pdfSelectListener.invoke(chapter, $chapterViewHolder.getBinding());
         }
      } else {
         Intent intent = new Intent(this$0.context, VideoLectureActivity.class);
         Chapter chapter = $list.getChapter();
         Integer chapterId;
         if (chapter != null) {
            chapterId = Integer.valueOf(chapter.getP_id());
         } else {
            chapterId = null;
         }

         // The id is boxed, so a row without a chapter puts a null extra instead of failing.
         intent.putExtra("chapId", chapterId);
         intent.putExtra("chapter_data", $list.getChapter());
         intent.putExtra("only_ebook", this$0.onlyEBook);
         intent.setFlags(268435456);
         this$0.context.startActivity(intent);
      }

   }

   private final void animateItem(View viewToAnimate, int position) {
      // Binding a position above the last bound one slides in from the bottom, and anything else
      // from the top; e.g. binding 5 after 4 uses up_from_bottom, then binding 3 uses
      // down_from_top.
      viewToAnimate.startAnimation(AnimationUtils.loadAnimation(this.context, position > this.selectedPosition ? com.tordevik.child.R.anim.up_from_bottom : com.tordevik.child.R.anim.down_from_top));
      this.selectedPosition = position;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindChapter((ChapterListAdapter.ChapterViewHolder)holder, position);
   }

   @Override
   public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
      this.detachHolder((ChapterListAdapter.ChapterViewHolder)holder);
   }

   public void bindChapter(ChapterListAdapter.ChapterViewHolder chapterViewHolder, int position) {
      ChapterList list = (ChapterList)this.chapters.get(position);
      TextView topicName = chapterViewHolder.getTopicName();
      Intrinsics.checkNotNull(topicName);
      Chapter chapter = list.getChapter();
      String name;
      if (chapter != null) {
         name = chapter.getName();
      } else {
         name = null;
      }

      // Throws here when the chapter or its name is missing, since the title needs the name.
      Intrinsics.checkNotNull(name);
      Locale locale = Locale.ROOT;
      // Locale.ROOT keeps the capitalised first letter the same whatever the device language.
      topicName.setText((CharSequence)StringsKt.capitalize(name, locale));
      // Watched and total video counts are joined with a slash, e.g. 3 and 10 give "3/10".
      chapterViewHolder.getBinding().messageText.setText((CharSequence)(list.getWacthedCount() + "/" + list.getTotalVideo()));
      // Both branches set visibility because a recycled row may still carry the other state.
      if (this.onlyEBook) {
         ProgressBar progressBar = chapterViewHolder.getBinding().progressBar;
         AppUtils.hideView(progressBar);
      } else {
         ProgressBar progressBar = chapterViewHolder.getBinding().progressBar;
         AppUtils.showView(progressBar);
         progressBar.setProgress(list.getProgress());
      }

      Drawable placeholder = ContextCompat.getDrawable(this.context, 2131231056);
      Chapter imageChapter = list.getChapter();
      // With an image link, the link is loaded with the placeholder drawable as fallback; without
      // one, the placeholder resource is loaded directly.
      if ((imageChapter != null ? imageChapter.getImageLink() : null) != null) {
         ImageView chapterIcon = chapterViewHolder.getChapterIcon();
         Chapter linkChapter = list.getChapter();
         String imageLink;
         if (linkChapter != null) {
            imageLink = linkChapter.getImageLink();
         } else {
            imageLink = null;
         }

         AppUtils.loadImageFromUrl(chapterIcon, imageLink, this.context, placeholder);
         StringBuilder message = new StringBuilder();
         Chapter nameChapter = list.getChapter();
         String chapterName;
         if (nameChapter != null) {
            chapterName = nameChapter.getName();
         } else {
            chapterName = null;
         }

         message.append(chapterName).append(" :  ");
         Chapter logChapter = list.getChapter();
         String logLink;
         if (logChapter != null) {
            logLink = logChapter.getImageLink();
         } else {
            logLink = null;
         }

         message.append(logLink).append(' ');
         // Logs the name and image link of each bound row that has a link.
         Log.d("DEVLOG", message.toString());
      } else {
         ImageView chapterIcon = chapterViewHolder.getChapterIcon();
         // Default-argument call: mask 4 leaves the last parameter at its default.
         AppUtils.loadImage(chapterIcon, 2131231056, this.context);
      }

      View itemView = chapterViewHolder.itemView;
      // Runs on every bind and updates selectedPosition as a side effect.
      this.animateItem(itemView, position);
      View rootLayout = chapterViewHolder.getRootLayout();
      if (rootLayout != null) {
         rootLayout.setTag(list);
      }

      AppUtils.applyViewEffect(chapterViewHolder.getRootLayout()).setOnClickListener(view -> onBindViewHolder$lambda$2$lambda$1(this, list, chapterViewHolder, view));
      if (position > this.selectedPosition) {
         Animation animation = AnimationUtils.loadAnimation(this.context, com.tordevik.child.R.anim.item_fall_down);
         chapterViewHolder.itemView.startAnimation(animation);
         this.selectedPosition = position;
      }

   }

   @Override
   public ChapterListAdapter.ChapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
      LoadingStateBinding binding = LoadingStateBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
      return new ChapterListAdapter.ChapterViewHolder(binding);
   }

   public void detachHolder(ChapterListAdapter.ChapterViewHolder holder) {
      // Clearing the animation on detach keeps a recycled row from resuming a half-played entry
      // animation.
      super.onViewDetachedFromWindow((RecyclerView.ViewHolder)holder);
      holder.itemView.clearAnimation();
   }

   @Override
   public int getItemCount() {
      return this.chapters.size();
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }

   /**
    * Looks up the views bindChapter uses once per holder, not on every bind.
    */
   public static final class ChapterViewHolder extends RecyclerView.ViewHolder {
      private final LoadingStateBinding binding;
      private ImageView chapterIcon;
      private TextView topicName;
      private RelativeLayout topicRoot;

      public ChapterViewHolder(LoadingStateBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
         ImageView chapterIconImg = binding.imageView;
         this.chapterIcon = chapterIconImg;
         TextView topicNameView = binding.actionText;
         this.topicName = topicNameView;
         RelativeLayout topicRootLayout = binding.panelOne;
         this.topicRoot = topicRootLayout;
      }

      public final LoadingStateBinding getBinding() {
         return this.binding;
      }

      public final ImageView getChapterIcon() {
         return this.chapterIcon;
      }

      public final TextView getTopicName() {
         return this.topicName;
      }

      public final RelativeLayout getRootLayout() {
         return this.topicRoot;
      }
   }
}
