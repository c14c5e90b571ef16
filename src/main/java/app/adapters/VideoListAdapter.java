/*
 * Shows videos in a list whose contents are set through ListAdapter and diffed with
 * VideoDiffCallback. Each bind sets the title and decides, from the "is_trail" preference and the
 * video's preview and purchase flags, whether the row is locked. It observes the video's bookmarks
 * to show a count and the duration, loads the thumbnail with Glide and shows saved progress from
 * preferences. A click opens NoPlanBottomSheet, calls the download listener or calls the plain
 * click listener, in that order of precedence. Rows slide in when bound at a position higher than
 * any before.
 */
package app.adapters;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.bookmark.BookmarkDao;
import app.core.AppUtils;
import app.core.ItemClickListener;
import app.prefs.GlobalPrefs;
import app.ui.fragments.NoPlanBottomSheet;

import com.bumptech.glide.Glide;
import com.tordevik.child.R;
import com.tordevik.child.models.db.room.bookmark.BookmarkDatabase;
import com.tordevik.child.models.pojo.coredata.Video;

import java.util.List;
import java.util.Objects;

public final class VideoListAdapter extends ListAdapter {
    public static final VideoListAdapter.Companion companion;
    private final Context context;

    private final View.OnClickListener clickListener;

    private final ItemClickListener downloadClickListener;
    /**
     * Bookmark observers are registered against this owner, so LiveData stops delivering to them
     * once it is destroyed.
     */
    private final LifecycleOwner lifecycleOwner;

    private final FragmentManager fragmentManager;
    private final boolean downloadEnabled;
    /**
     * Highest position that has played the slide-in animation. It starts at -1 so the first bind
     * at position 0 animates.
     */
    private int lastAnimatedPosition;
    private final BookmarkDatabase bookmarkDatabase;
    private final GlobalPrefs preferences;

    public VideoListAdapter(Context mContext, View.OnClickListener clickListener, ItemClickListener downloadClickLister, LifecycleOwner lifecycleOwner, FragmentManager fm, boolean downloadEnabled) {
        super(new VideoDiffCallback());

        this.context = mContext;
        this.clickListener = clickListener;
        this.downloadClickListener = downloadClickLister;
        this.lifecycleOwner = lifecycleOwner;
        this.fragmentManager = fm;
        this.downloadEnabled = downloadEnabled;
        this.lastAnimatedPosition = -1;
        this.bookmarkDatabase = BookmarkDatabase.Companion.getInstance(mContext);
        this.preferences = new GlobalPrefs(mContext);
    }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      VideoListAdapter.VideoViewHolder videoViewHolder = (VideoListAdapter.VideoViewHolder)holder;
      this.bindVideo(videoViewHolder, position);
   }

   public void bindVideo(VideoListAdapter.VideoViewHolder videoViewHolder, final int position) {
      final Video video = (Video)this.getItem(position);
      TextView titleView = videoViewHolder.getTitleView();
      Objects.requireNonNull(titleView);
      titleView.setText((CharSequence)video.getName());
      String articleId = video.getDuration();
      Objects.requireNonNull(articleId);
      // Parsed as a whole number and captured for the bookmark observer, which is what writes the
      // formatted duration.
      final int videoDuration = Integer.parseInt(articleId);
      // Read by the click listener below
      final boolean[] showBottomsheet = {false};
      // A trial state counts only when the preference is non-null and non-empty.
      String trailValue = this.preferences.getString("is_trail");
      boolean isTrail = trailValue != null && trailValue.length() != 0;

      if (isTrail) {
         String isTrailState = this.preferences.getString("is_trail");
         Log.d("OKELA", String.valueOf(isTrailState));
         if (isTrailState != null) {
             // Only the exact text "active" unlocks the row; any other value falls through to the
             // preview and purchase check.
             if (true == isTrailState.contentEquals((CharSequence)"active")) {
               View itemView = videoViewHolder.itemView;
               View trailPlaceholder = itemView.findViewById(R.id.trailPlaceholder);
               AppUtils.hideView(trailPlaceholder);
               showBottomsheet[0] = false;
            } else {
                // A row is locked only if the video is neither a preview nor purchased. In that
                // case the placeholder is shown, the thumbnail gets a blur-colour foreground and a
                // click opens the bottom sheet.
                boolean isPreview = video.getPreview();
                if (!isPreview) {
                     boolean isPurchased = video.getPurchased().booleanValue();
                     if (!isPurchased) {
                          View itemView = videoViewHolder.itemView;
                        View trailPlaceholder = itemView.findViewById(R.id.trailPlaceholder);
                        AppUtils.showView(trailPlaceholder);
                        View thumbnailView = videoViewHolder.itemView.findViewById(R.id.video_thumbnail);
                        ((ImageView)thumbnailView).setForeground(ContextCompat.getDrawable(this.context, R.color.colorBackgroundBlur));
                        showBottomsheet[0] = true;
                    }
                }
            }
         }
      }

      BookmarkDao bookmarkDao = this.bookmarkDatabase.bookmarkDao();
      String videoId = video.getVideoId();
      Objects.requireNonNull(videoId);
      LiveData bookmarks = bookmarkDao.getByVideoId(videoId);
      // A recycled holder still observes the previous video's bookmarks. Removing that observer
      // first keeps old updates from overwriting this row and stops observers from piling up on
      // the holder.
      if (videoViewHolder.boundBookmarks != null) {
         videoViewHolder.boundBookmarks.removeObserver(videoViewHolder.bookmarksObserver);
      }
      Observer<List> observer = list -> {
         // Plural only above one: 0 gives "0 Bookmark", 1 gives "1 Bookmark", 3 gives "3
         // Bookmarks".
         String message = list.size() > 1 ? "Bookmarks" : "Bookmark";
         // The duration is written here, so it appears only once the LiveData delivers a value.
         videoViewHolder.getDurationView().setText((CharSequence)AppUtils.formatSeconds(videoDuration));
         videoViewHolder.getBookmarksView().setText((CharSequence)(list.size() + " " + message));
      };
      // Stored on the holder so the next bind of this holder can remove them.
      videoViewHolder.boundBookmarks = bookmarks;
      videoViewHolder.bookmarksObserver = observer;
      bookmarks.observe(this.lifecycleOwner, observer);

      // The thumbnail URL passes through authVideoUrl before loading, and the placeholder shows
      // until the image arrives.
      Glide
              .with(this.context)
              .load(AppUtils.authVideoUrl(video.getVideoThumbnail(), this.context))
              .placeholder(R.drawable.ic_recent_videos)
              .into(videoViewHolder.getThumbnail());
      // Stored as "<videoId>&<progress>"
      String progress = (new GlobalPrefs(this.context)).getString("video_progress" + video.getVideoId());
      Log.d("VideoListRecyclerAdapte", "onBindViewHolder: " + progress);
      if (progress != null) {
         // Splitting with limit -1 keeps empty trailing parts. For a stored "v42&65" and a video
         // id of v42, the ids match and the bar is set to 65. If the stored id differs, the bar is
         // not touched.
         if (Objects.equals(progress.split("&", -1)[0], video.getVideoId())) {
            int videoProgress = Integer.parseInt(progress.split("&", -1)[1]);
            View itemView = videoViewHolder.itemView;
            View progressView = itemView.findViewById(R.id.video_progress);
            ((ProgressBar)progressView).setProgress(videoProgress);
            AppUtils.showView(progressView);
         }
      } else {
         View itemView = videoViewHolder.itemView;
         View progressView = itemView.findViewById(R.id.video_progress);
         AppUtils.hideView(progressView);
      }

      videoViewHolder.itemView.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
         public final void onClick(View it) {
            it.setTag(video);
            // Locked rows open NoPlanBottomSheet instead of playing. Otherwise downloadEnabled
            // chooses between the download listener, which gets the bound position, and the click
            // listener, which is skipped when null.
            if (true == showBottomsheet[0]) {
               NoPlanBottomSheet noPlanBottomSheet = new NoPlanBottomSheet(null);
               noPlanBottomSheet.show(fragmentManager, "no_plan_bottomsheet");
            } else  {
               if (true == downloadEnabled) {
                  downloadClickListener.onItemClick2(it, position);
               } else {
                  if (clickListener != null) clickListener.onClick(it);
               }

            }
         }
      }));

       // Only new highest positions animate: binding 0, 1 and 2 animates each row, but scrolling
       // back to 1 does not.
       if (position > this.lastAnimatedPosition) {
           Animation animation = AnimationUtils.loadAnimation(this.context, R.anim.slide_left);
           videoViewHolder.itemView.startAnimation(animation);
           this.lastAnimatedPosition = position;
       }

    }

   @Override
   public VideoViewHolder onCreateViewHolder(ViewGroup viewGroup,int viewType) {
      View view = AppUtils.inflateView(viewGroup, R.layout.video_item, false);
      return new VideoViewHolder(view);
   }

   static {
      companion = new VideoListAdapter.Companion();
   }

   public static final class Companion {
      private Companion() {
      }
   }

   /**
    * Views are looked up once in the constructor. boundBookmarks and bookmarksObserver carry the
    * current observation between binds, and the adapter reads and writes them directly.
    */
   public final class VideoViewHolder extends RecyclerView.ViewHolder {
      private ImageView thumbnail;
      private TextView titleView;
      private TextView durationView;
      private TextView bookmarksView;
      private LiveData boundBookmarks;
      private Observer<List> bookmarksObserver;

      public VideoViewHolder(View itemView) {
         super(itemView);
         this.thumbnail = (ImageView)itemView.findViewById(R.id.video_thumbnail);
         this.titleView = (TextView)itemView.findViewById(R.id.video_title);
         this.durationView = (TextView)itemView.findViewById(R.id.vid_duration);
         this.bookmarksView = (TextView)itemView.findViewById(R.id.vid_bookmarks);
      }

      public final TextView getBookmarksView() {
         return this.bookmarksView;
      }

      public final TextView getDurationView() {
         return this.durationView;
      }

      public final ImageView getThumbnail() {
         return this.thumbnail;
      }

      public final TextView getTitleView() {
         return this.titleView;
      }
   }
}
