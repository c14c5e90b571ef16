/*
 * Shows video discussion comments in a RecyclerView and lets the user like or dislike each one
 * through the API. bindDiscussion fills a ProfileCardBinding row from a VideoDiscussion: text
 * fields, reply button, like and dislike counts with singular or plural labels, icons for the
 * user's own like and dislike, the pin icon and the avatar. Tapping footerLayout or detailsLayout
 * sends a like or dislike request, and its response rewrites that row's counts and icons and
 * updates the VideoDiscussion in place, so a later rebind shows the same state. Each holder keeps
 * its pending requests in a CompositeDisposable that is cleared on rebind, on recycling and on
 * detaching from the RecyclerView.
 */
package app.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import api.ApiClient;
import api.ApiService;

import com.tordevik.child.models.pojo.base.BasePojo;
import com.tordevik.child.models.pojo.base.Data;
import com.tordevik.child.models.pojo.base.Response;
import com.tordevik.child.models.pojo.discussions.VideoDiscussion;

import app.core.AppUtils;
import app.core.ImageLoader;
import app.core.ItemClickListener;

import app.databinding.ProfileCardBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.text.StringsKt;

public final class VideoDiscussionAdapter extends RecyclerView.Adapter
{
   /**
    * Kept as a mutable list because clearDiscussions empties it in place, and row positions index
    * straight into it.
    */
   private List discussions;
   private final ItemClickListener popupListener;
   /**
    * May be null, since the constructor does not check it, and DiscussionViewHolder.onClick then
    * ignores row and reply button clicks.
    */
   private final OnItemClickListener2 listener;
   private final Context context;
   /**
    * Passed unchanged as the last argument of every like and dislike request.
    */
   private final boolean allowEdit;

   public VideoDiscussionAdapter(List<VideoDiscussion> myList, OnItemClickListener2 clickListener, Context context, boolean allowEdit, ItemClickListener popupMenuClickListener)
   {
      super();
      Intrinsics.checkNotNullParameter(myList, "myList");
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(popupMenuClickListener, "popupMenuClickListener");
      this.listener = clickListener;
      this.context = context;
      this.allowEdit = allowEdit;
      this.popupListener = popupMenuClickListener;

      this.discussions = TypeIntrinsics.asMutableList(myList);
   }


   /**
    * Lets the anonymous observers in likeDiscussion and dislikeDiscussion reach the adapter's
    * context for error toasts and image loads.
    */
   public static final Context getContext(VideoDiscussionAdapter adapter)
   {
      return adapter.context;
   }

   /**
    * Used by DiscussionViewHolder.onClick to reach the row click listener, which may be null.
    */
   public static final OnItemClickListener2 getListener(VideoDiscussionAdapter adapter)
   {
      return adapter.listener;
   }

   /**
    * Like handler wired to footerLayout. It sends true to likeDislikeVideoDiscussion. The dislike path calls
    * the same endpoint with false, and both pass allowEdit through.
    */
   private static final void likeDiscussion(io.reactivex.disposables.CompositeDisposable disposable, final ApiService apiService, final VideoDiscussionAdapter adapter, final VideoDiscussion videoDiscussion, final ProfileCardBinding binding, View view) {
      Intrinsics.checkNotNullParameter(disposable, "$disposable");
      Intrinsics.checkNotNullParameter(apiService, "$apiService");
      Intrinsics.checkNotNullParameter(adapter, "this$0");
      Intrinsics.checkNotNullParameter(videoDiscussion, "$videoDiscussion");
      Intrinsics.checkNotNullParameter(binding, "$this_apply");
      // singleOrError turns the API stream into a Single that fails if the stream ends empty or
      // emits more than one item. The request runs on the io scheduler and its result arrives on
      // the main thread, so the handler may touch views. Adding the observer to the row's
      // CompositeDisposable lets releaseRequests dispose it once the row is rebound or recycled.
      disposable.add((io.reactivex.disposables.Disposable) apiService.likeDislikeVideoDiscussion(AppUtils.getAuthToken(adapter.context), videoDiscussion.getId(), true, adapter.allowEdit).singleOrError().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeWith(new io.reactivex.observers.DisposableSingleObserver() {
         @Override
         public void onError(Throwable e) {
            Intrinsics.checkNotNullParameter(e, "e");
            Context errorContext = VideoDiscussionAdapter.getContext(adapter);
            String message = e.getMessage();
            // A Throwable without a message still produces a toast, using the text error.
            if (message == null) {
               message = "error";
            }

            AppUtils.showErrorToast(errorContext, message);
         }

         @Override
         public void onSuccess(Object result) {
            this.handleResponse((BasePojo)result);
         }

         public void handleResponse(BasePojo t) {
            Intrinsics.checkNotNullParameter(t, "t");
            String status = t.getStatus();
            Intrinsics.checkNotNull(status);
            // Any status that isSuccessStatus rejects returns here, leaving both the row views and
            // the VideoDiscussion unchanged.
            if (!AppUtils.isSuccessStatus(status)) {
               return;
            }

            Response response = t.getResponse();
            Data data = response != null ? response.getData() : null;
            Integer updateLikes = data != null ? data.getUpdateLikes() : null;
            // When the user's own like is gone, secondImage gets the same placeholder that
            // firstImage is reset to below. Otherwise it gets the placeholder that
            // bindDiscussion uses for a liked row.
            if (data == null || !Boolean.TRUE.equals(data.getLikedByMe())) {
               ImageLoader.with(VideoDiscussionAdapter.getContext(adapter)).placeholder(2131100111).error(2131231593).build().into(binding.secondImage);
            } else {
               ImageLoader.with(VideoDiscussionAdapter.getContext(adapter)).placeholder(2131099708).error(2131231593).build().into(binding.secondImage);
            }

            // firstImage, which bindDiscussion ties to the dislike flag, is reset to the unmarked
            // placeholder after every successful like, whatever disLikedByMe says in the response.
            ImageLoader.with(VideoDiscussionAdapter.getContext(adapter)).placeholder(2131100111).error(2131231592).build().into(binding.firstImage);

            response = t.getResponse();
            data = response != null ? response.getData() : null;
            updateLikes = data != null ? data.getUpdateLikes() : null;
            // Zero and one take the singular label and every other count, null included, takes the
            // plural: 0 gives "0 Like", 1 gives "1 Like", 3 gives "3 Likes".
            String likesText = updateLikes != null && (updateLikes == 1 || updateLikes == 0) ? "Like" : "Likes";

            response = t.getResponse();
            data = response != null ? response.getData() : null;
            Integer updateDisLikes = data != null ? data.getUpdateDisLikes() : null;
            String dislikesText = updateDisLikes != null && (updateDisLikes == 1 || updateDisLikes == 0) ? "Dislike" : "Dislikes";

            TextView likesView = binding.priceText;
            response = t.getResponse();
            data = response != null ? response.getData() : null;
            likesView.setText((data != null ? data.getUpdateLikes() : null) + " " + likesText);

            TextView dislikesView = binding.captionText;
            response = t.getResponse();
            data = response != null ? response.getData() : null;
            dislikesView.setText((data != null ? data.getUpdateDisLikes() : null) + " " + dislikesText);

            response = t.getResponse();
            data = response != null ? response.getData() : null;
            updateLikes = data != null ? data.getUpdateLikes() : null;
            // From here the response must carry both counts and both flags; checkNotNull throws on
            // a missing one, and by then the labels and icons above are already set.
            Intrinsics.checkNotNull(updateLikes);
            // Writing the server's values back into the VideoDiscussion keeps the next
            // bindDiscussion of this row consistent with what is shown now.
            videoDiscussion.setLikeCount(updateLikes);

            response = t.getResponse();
            data = response != null ? response.getData() : null;
            updateDisLikes = data != null ? data.getUpdateDisLikes() : null;
            Intrinsics.checkNotNull(updateDisLikes);
            videoDiscussion.setDislikeCount(updateDisLikes);

            response = t.getResponse();
            data = response != null ? response.getData() : null;
            Boolean likedByMe = data != null ? data.getLikedByMe() : null;
            Intrinsics.checkNotNull(likedByMe);
            videoDiscussion.setLikedByMe(likedByMe);

            Boolean disLikedByMe = null;
            response = t.getResponse();
            if (response != null) {
               data = response.getData();
               if (data != null) {
                  disLikedByMe = data.getDisLikedByMe();
               }
            }

            Intrinsics.checkNotNull(disLikedByMe);
            videoDiscussion.setDisLikedByMe(disLikedByMe);
         }
      }));
   }

   /**
    * Dislike handler wired to detailsLayout. It sends false to the same endpoint as
    * likeDiscussion, accepts only the exact status string success, and also logs the new counts
    * before storing them.
    */
   private static final void dislikeDiscussion(io.reactivex.disposables.CompositeDisposable disposable, final ApiService apiService, final VideoDiscussionAdapter adapter, final VideoDiscussion videoDiscussion, final ProfileCardBinding binding, View view) {
      Intrinsics.checkNotNullParameter(disposable, "$disposable");
      Intrinsics.checkNotNullParameter(apiService, "$apiService");
      Intrinsics.checkNotNullParameter(adapter, "this$0");
      Intrinsics.checkNotNullParameter(videoDiscussion, "$videoDiscussion");
      Intrinsics.checkNotNullParameter(binding, "$this_apply");
      disposable.add((io.reactivex.disposables.Disposable) apiService.likeDislikeVideoDiscussion(AppUtils.getAuthToken(adapter.context), videoDiscussion.getId(), false, adapter.allowEdit).singleOrError().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeWith(new io.reactivex.observers.DisposableSingleObserver() {
         @Override
         public void onError(Throwable e) {
            Intrinsics.checkNotNullParameter(e, "e");
            Context errorContext = VideoDiscussionAdapter.getContext(adapter);
            String message = e.getMessage();
            if (message == null) {
               message = "error";
            }

            AppUtils.showErrorToast(errorContext, message);
         }

         @Override
         public void onSuccess(Object result) {
            this.handleResponse((BasePojo)result);
         }

         public void handleResponse(BasePojo t) {
            Intrinsics.checkNotNullParameter(t, "t");
            // A null status fails the comparison and returns early here, rather than throwing as
            // the checkNotNull in likeDiscussion does.
            if (!Intrinsics.areEqual(t.getStatus(), "success")) {
               return;
            }

            Response response = t.getResponse();
            Data data = response != null ? response.getData() : null;
            Integer updateDisLikes = data != null ? data.getUpdateDisLikes() : null;
            // When the user's own dislike is gone, firstImage returns to the reset placeholder.
            // Otherwise it gets the placeholder bindDiscussion uses for a disliked row.
            if (data == null || !Boolean.TRUE.equals(data.getDisLikedByMe())) {
               ImageLoader.with(VideoDiscussionAdapter.getContext(adapter)).placeholder(2131100111).error(2131231592).build().into(binding.firstImage);
            } else {
               ImageLoader.with(VideoDiscussionAdapter.getContext(adapter)).placeholder(2131099708).error(2131231592).build().into(binding.firstImage);
            }

            // secondImage, which bindDiscussion ties to the like flag, is reset to the unmarked
            // placeholder after every successful dislike, whatever likedByMe says in the response.
            ImageLoader.with(VideoDiscussionAdapter.getContext(adapter)).placeholder(2131100111).error(2131231593).build().into(binding.secondImage);

            response = t.getResponse();
            data = response != null ? response.getData() : null;
            Integer updateLikes = data != null ? data.getUpdateLikes() : null;
            // Same label rule as in likeDiscussion: 0 and 1 give the singular, any other count
            // gives the plural.
            String likesText = updateLikes != null && (updateLikes == 1 || updateLikes == 0) ? "Like" : "Likes";

            response = t.getResponse();
            data = response != null ? response.getData() : null;
            updateDisLikes = data != null ? data.getUpdateDisLikes() : null;
            String dislikesText = updateDisLikes != null && (updateDisLikes == 1 || updateDisLikes == 0) ? "Dislike" : "Dislikes";

            TextView likesView = binding.priceText;
            response = t.getResponse();
            data = response != null ? response.getData() : null;
            likesView.setText((data != null ? data.getUpdateLikes() : null) + " " + likesText);

            TextView dislikesView = binding.captionText;
            response = t.getResponse();
            data = response != null ? response.getData() : null;
            dislikesView.setText((data != null ? data.getUpdateDisLikes() : null) + " " + dislikesText);

            response = t.getResponse();
            data = response != null ? response.getData() : null;
            Log.i("videoComment", "updateLikes: " + (data != null ? data.getUpdateLikes() : null));

            response = t.getResponse();
            data = response != null ? response.getData() : null;
            Log.i("videoComment", "updateDisLikes: " + (data != null ? data.getUpdateDisLikes() : null));

            response = t.getResponse();
            data = response != null ? response.getData() : null;
            updateLikes = data != null ? data.getUpdateLikes() : null;
            // As in likeDiscussion, checkNotNull throws on a missing count or flag, after the row
            // views have already been updated.
            Intrinsics.checkNotNull(updateLikes);
            videoDiscussion.setLikeCount(updateLikes);

            response = t.getResponse();
            data = response != null ? response.getData() : null;
            updateDisLikes = data != null ? data.getUpdateDisLikes() : null;
            Intrinsics.checkNotNull(updateDisLikes);
            videoDiscussion.setDislikeCount(updateDisLikes);

            response = t.getResponse();
            data = response != null ? response.getData() : null;
            Boolean likedByMe = data != null ? data.getLikedByMe() : null;
            Intrinsics.checkNotNull(likedByMe);
            videoDiscussion.setLikedByMe(likedByMe);

            Boolean disLikedByMe = null;
            response = t.getResponse();
            if (response != null) {
               data = response.getData();
               if (data != null) {
                  disLikedByMe = data.getDisLikedByMe();
               }
            }

            Intrinsics.checkNotNull(disLikedByMe);
            videoDiscussion.setDisLikedByMe(disLikedByMe);
         }
      }));
   }

   /**
    * Forwards a badgeImage click to the popup listener with the position captured when the row was
    * bound, not the holder's current position.
    */
   private static final void onMenuClick(VideoDiscussionAdapter adapter, int position, View view) {
      Intrinsics.checkNotNullParameter(adapter, "this$0");
      ItemClickListener popupListener = adapter.popupListener;
      Intrinsics.checkNotNullExpressionValue(view, "it");
      popupListener.onItemClick2(view, position);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindDiscussion((VideoDiscussionAdapter.DiscussionViewHolder)holder, position);
   }

   /**
    * Disposing a recycled row's requests stops their observers from writing into views that will
    * soon show another discussion.
    */
   @Override
   public void onViewRecycled(RecyclerView.ViewHolder holder) {
      super.onViewRecycled(holder);
      if (holder instanceof VideoDiscussionAdapter.DiscussionViewHolder) {
         releaseRequests((VideoDiscussionAdapter.DiscussionViewHolder)holder);
      }
   }

   /**
    * Only holders still attached as children are reached here; holders recycled earlier were
    * already released in onViewRecycled.
    */
   @Override
   public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
      super.onDetachedFromRecyclerView(recyclerView);
      for (int i = 0; i < recyclerView.getChildCount(); i++) {
         RecyclerView.ViewHolder child = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
         if (child instanceof VideoDiscussionAdapter.DiscussionViewHolder) {
            releaseRequests((VideoDiscussionAdapter.DiscussionViewHolder)child);
         }
      }
   }

   /**
    * clear disposes every request in the set but leaves the CompositeDisposable usable. requests
    * stays null until the holder's first bind.
    */
   private static void releaseRequests(VideoDiscussionAdapter.DiscussionViewHolder holder) {
      if (holder.requests != null) {
         holder.requests.clear();
      }
   }

   /**
    * Empties the stored list in place and calls notifyDataSetChanged so every row is removed from
    * the display.
    */
   public final void clearDiscussions() {
      this.discussions.clear();
      this.notifyDataSetChanged();
   }

   public void bindDiscussion(VideoDiscussionAdapter.DiscussionViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "p0");
      VideoDiscussion discussion = (VideoDiscussion)this.discussions.get(position);
      // The service is captured by the like and dislike lambdas below and used when the user taps.
      final ApiService apiService = ApiClient.getInstance(this.context);
      // A new set for each bind. The previous set is disposed before this one is stored, so
      // responses meant for the discussion that this holder showed before never reach its views.
      final io.reactivex.disposables.CompositeDisposable disposable = new io.reactivex.disposables.CompositeDisposable();
      releaseRequests(holder);
      holder.requests = disposable;
      holder.bind(discussion);
      final ProfileCardBinding views = holder.getBinding();
      // A reply count of zero or below hides the button.
      if (discussion.getReplyCount() < 1) {
         Button replyButton = views.actionButton;
         Intrinsics.checkNotNullExpressionValue(replyButton, "viewReplyBtn");
         AppUtils.hideView(replyButton);
      } else {
         Button replyButton = views.actionButton;
         Intrinsics.checkNotNullExpressionValue(replyButton, "viewReplyBtn");
         AppUtils.showView(replyButton);
         // Counts above one take the plural text. Exactly one reply takes the singular.
         if (discussion.getReplyCount() > 1) {
            replyButton.setText("View " + discussion.getReplyCount() + " replies");
         } else {
            replyButton.setText("View " + discussion.getReplyCount() + " reply");
         }
      }

      // Same rule as the response handlers: 0 and 1 take the singular label, for example "1 Like",
      // and 2 gives "2 Likes".
      String likesText = discussion.getLikeCount() != 1 && discussion.getLikeCount() != 0 ? "Likes" : "Like";
      String dislikesText = discussion.getDislikeCount() != 1 && discussion.getDislikeCount() != 0 ? "Dislikes" : "Dislike";
      views.priceText.setText(discussion.getLikeCount() + " " + likesText);
      views.captionText.setText(discussion.getDislikeCount() + " " + dislikesText);
      // The icons and the pin follow the flags. Rows without a flag get the reset icon or a
      // hidden pin.
      if (discussion.getLikedByMe()) {
         ImageLoader.with(this.context).placeholder(2131099708).error(2131231593).build().into(views.secondImage);
      } else {
         ImageLoader.with(this.context).placeholder(2131100111).error(2131231593).build().into(views.secondImage);
      }

      if (discussion.getDisLikedByMe()) {
         ImageLoader.with(this.context).placeholder(2131099708).error(2131231592).build().into(views.firstImage);
      } else {
         ImageLoader.with(this.context).placeholder(2131100111).error(2131231592).build().into(views.firstImage);
      }

      ImageView pinnedIcon = views.iconImage;
      Intrinsics.checkNotNullExpressionValue(pinnedIcon, "iconPinned");
      if (discussion.getPinned()) {
         AppUtils.showView(pinnedIcon);
      } else {
         AppUtils.hideView(pinnedIcon);
      }

      // The lambdas capture this bind's discussion, views and disposable, so a tap updates the
      // model object and views as they were bound here.
      views.footerLayout.setOnClickListener((view) -> {
         likeDiscussion(disposable, apiService, this, discussion, views, view);
      });
      views.detailsLayout.setOnClickListener((view) -> {
         dislikeDiscussion(disposable, apiService, this, discussion, views, view);
      });
      CircleImageView avatar = views.avatarImage;
      Intrinsics.checkNotNullExpressionValue(avatar, "askDoubtAvatar");
      AppUtils.loadImageFromUrl(avatar, discussion.getUser().getAvatar(), this.context, null);
      // Tagged so the popup handler can find the discussion from the clicked view.
      views.badgeImage.setTag(discussion);
      views.badgeImage.setOnClickListener((view) -> {
         onMenuClick(this, position, view);
      });
   }

   @Override
   public VideoDiscussionAdapter.DiscussionViewHolder onCreateViewHolder(ViewGroup p0, int viewType) {
      Intrinsics.checkNotNullParameter(p0, "p0");
      // attachToParent is false because RecyclerView adds the row view to the parent itself.
      ProfileCardBinding binding = ProfileCardBinding.inflate(LayoutInflater.from(p0.getContext()), p0, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026m(p0.context), p0, false)");
      return new VideoDiscussionAdapter.DiscussionViewHolder(binding);
   }

   @Override
   public int getItemCount() {
      return this.discussions.size();
   }

   public final class DiscussionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
      private final ProfileCardBinding binding;
      /**
       * Set by bindDiscussion and cleared by releaseRequests; it holds the like and dislike
       * requests started from this row.
       */
      private io.reactivex.disposables.CompositeDisposable requests;

      public DiscussionViewHolder(ProfileCardBinding binding) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(binding, "binding");
         this.binding = binding;
      }

      public final ProfileCardBinding getBinding() {
         return this.binding;
      }

      /**
       * Fills the text fields and routes clicks on both the row and the reply button to onClick,
       * with each view tagged with the discussion.
       */
      public final void bind(VideoDiscussion myQuestion) {
         Intrinsics.checkNotNullParameter(myQuestion, "myQuestion");
         ProfileCardBinding views = this.binding;
         views.titleText.setText(myQuestion.getContent());
         views.dateText.setText(myQuestion.getDate());
         views.subtitleText.setText(StringsKt.capitalize(myQuestion.getUser().getName()));
         views.bodyText.setText(myQuestion.getUser().getUsername());
         itemView.setTag(myQuestion);
         itemView.setOnClickListener(this);
         views.actionButton.setTag(myQuestion);
         views.actionButton.setOnClickListener(this);
      }

      /**
       * getLayoutPosition is read at click time, so the listener gets the row's current position
       * in the layout.
       */
      @Override
      public void onClick(View v) {
         Intrinsics.checkNotNullParameter(v, "v");
         OnItemClickListener2 clickListener = VideoDiscussionAdapter.getListener(VideoDiscussionAdapter.this);
         if (clickListener != null) {
            clickListener.onItemClick(v, getLayoutPosition());
         }

      }
   }
}
