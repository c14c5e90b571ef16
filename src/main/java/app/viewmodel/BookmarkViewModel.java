/*
 * Bookmark state kept in a ViewModel that reads and writes bookmarks in the local bookmark
 * database, hands bookmark observation to the injected repository, and sends rename and delete
 * requests to the server through RxJava. Every local write except insertBookmark runs as an Anko
 * doAsync background task and returns before the write finishes; insertBookmark blocks the calling
 * thread. Server calls go into one CompositeDisposable that onCleared disposes, so their callbacks
 * stop once the ViewModel is cleared. A rename that fails, or whose reply status is "error", calls
 * setBookmarkFlag(false, serverId) to reset the flag on the matching local row.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import api.ApiClient;
import api.ApiService;
import app.bookmark.Bookmark2;
import app.core.AppUtils;
import app.data.Resource;
import app.bookmark.BookmarkRepository;

import com.tordevik.child.models.db.room.bookmark.BookmarkDatabase;
import com.tordevik.child.models.pojo.bookmark.BookmarkApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

public final class BookmarkViewModel extends AndroidViewModel {
   private final BookmarkRepository bookmarkRepository;
   /**
    * Holds every server subscription started here; disposing it in onCleared cancels calls still
    * in flight, so their toasts and flag resets don't run after the ViewModel is gone.
    */
   private final CompositeDisposable disposables;
   private final Context context;
   private final ApiService bookmarkApi;
   private final BookmarkDatabase bookmarkDatabase;

   public BookmarkViewModel(Application application, BookmarkRepository bookmarkRepository) {
      super(application);
      Intrinsics.checkNotNullParameter(application, "application");
      this.bookmarkRepository = bookmarkRepository;
      this.disposables = new CompositeDisposable();
      // The application context, not an Activity, so keeping it for the ViewModel's whole lifetime
      // holds no screen.
      this.context = (Context)this.getApplication();
      // Both the API client and the database come from getInstance factories that take the
      // context; this class only keeps the references.
      this.bookmarkApi = ApiClient.Companion.getInstance(this.context);
      this.bookmarkDatabase = BookmarkDatabase.Companion.getInstance(this.context);
   }

   @Override
   protected void onCleared() {
      super.onCleared();
      this.disposables.dispose();
   }

   /**
    * Pure delegation: the returned LiveData and every Resource state it carries come from the
    * repository.
    */
   public final LiveData<Resource<BookmarkApi>> observeBookmark(Bookmark2 bookmark) {
      Intrinsics.checkNotNullParameter(bookmark, "bookmark");
      return this.bookmarkRepository.observeBookmark(bookmark);
   }

   public final void removeBookmark(Bookmark2 bookmark) {
      Intrinsics.checkNotNullParameter(bookmark, "bookmark");
      // doAsync runs the delete on Anko's background executor, so this method returns at once and
      // the caller is not told when the row is gone.
      AsyncKt.doAsync(this, null, new Function1<AnkoAsyncContext<BookmarkViewModel>, Unit>() {
         @Override
         public Unit invoke(AnkoAsyncContext<BookmarkViewModel> asyncContext) {
            Intrinsics.checkNotNullParameter(asyncContext, "$this$doAsync");
            bookmarkDatabase.bookmarkDao().delete(bookmark);
            return Unit.INSTANCE;
         }
      });
   }

   /**
    * Sends a deleteBookmark request for serverId with the stored auth token and shows whatever
    * status text the server returns as an info toast; no local row is touched here.
    */
   public final void fetchBookmarkStatus(String serverId) {
      String authToken = AppUtils.getAuthToken(this.context);
      // singleOrError turns the API stream into a Single that fails if it emits no item or more
      // than one; the request runs on the io scheduler and the callbacks on the main thread, where
      // toasts must be shown.
      this.disposables.add((Disposable)this.bookmarkApi.deleteBookmark(authToken, serverId).singleOrError().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<BookmarkApi>() {
         @Override
         public void onSuccess(BookmarkApi t) {
            Intrinsics.checkNotNullParameter(t, "t");
            AppUtils.showInfoToast(BookmarkViewModel.this.context, t.getStatus());
         }

         @Override
         public void onError(Throwable e) {
            Intrinsics.checkNotNullParameter(e, "e");
            Context context = BookmarkViewModel.this.context;
            // Any failure, network or empty stream, ends here with the same fixed error toast; the
            // Throwable itself is neither shown nor logged.
            String message = BookmarkViewModel.this.context.getString(2131951831);
            Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.error_loading)");
            AppUtils.showErrorToast(context, message);
         }
      }));
   }

   public final LiveData<java.util.List<Bookmark2>> getAllBookmarks() {
      return this.bookmarkDatabase.bookmarkDao().getAll();
   }

   public final LiveData<java.util.List<Bookmark2>> getBookmarkByVideo(String videoId) {
      return this.bookmarkDatabase.bookmarkDao().getByVideoId(videoId);
   }

   /**
    * Runs on the calling thread and returns the row id the DAO reports for the new row; unlike the
    * other writes here it is not moved to a background task.
    */
   public final long insertBookmark(Bookmark2 bookmark) {
      long rowId = this.bookmarkDatabase.bookmarkDao().insertBookmark(bookmark);
      Log.d("BookmarkVM", "Inserted at row = " + rowId);
      return rowId;
   }

   /**
    * Sends the new title for serverId to the server; the local title is changed only through
    * updateBookmark, which matches by video id.
    */
   public final void renameBookmark(String serverId, String title) {
      String authToken = AppUtils.getAuthToken(this.context);
      this.disposables.add((Disposable)this.bookmarkApi.updateBookmark(authToken, serverId, title).singleOrError().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<BookmarkApi>() {
         @Override
         public void onSuccess(BookmarkApi t) {
            Intrinsics.checkNotNullParameter(t, "t");
            AppUtils.showInfoToast(BookmarkViewModel.this.context, t.getStatus());
            // A reply whose status is exactly "error" is still shown as a toast, then the local
            // flag for serverId is reset to false, the same as on a request failure.
            if (Intrinsics.areEqual(t.getStatus(), "error")) {
               BookmarkViewModel.this.setBookmarkFlag(false, serverId);
            }

         }

         @Override
         public void onError(Throwable e) {
            Intrinsics.checkNotNullParameter(e, "e");
            Context context = BookmarkViewModel.this.context;
            String message = BookmarkViewModel.this.context.getString(2131951831);
            Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.error_loading)");
            AppUtils.showErrorToast(context, message);
            BookmarkViewModel.this.setBookmarkFlag(false, serverId);
         }
      }));
   }

   /**
    * Changes the stored title of the row matching videoId in the background; nothing is sent to
    * the server.
    */
   public final void updateBookmark(String title, int videoId) {
      Intrinsics.checkNotNullParameter(title, "title");
      AsyncKt.doAsync(this, null, new Function1<AnkoAsyncContext<BookmarkViewModel>, Unit>() {
         @Override
         public Unit invoke(AnkoAsyncContext<BookmarkViewModel> asyncContext) {
            Intrinsics.checkNotNullParameter(asyncContext, "$this$doAsync");
            bookmarkDatabase.bookmarkDao().updateTitle(title, videoId);
            return Unit.INSTANCE;
         }
      });
   }

   /**
    * Background write of flag to whatever local row the DAO matches by serverId; the rename
    * callbacks use it to reset the flag to false.
    */
   public final void setBookmarkFlag(boolean flag, String serverId) {
      AsyncKt.doAsync(this, null, new Function1<AnkoAsyncContext<BookmarkViewModel>, Unit>() {
         @Override
         public Unit invoke(AnkoAsyncContext<BookmarkViewModel> asyncContext) {
            Intrinsics.checkNotNullParameter(asyncContext, "$this$doAsync");
            bookmarkDatabase.bookmarkDao().setFlag(flag, serverId);
            return Unit.INSTANCE;
         }
      });
   }
}
