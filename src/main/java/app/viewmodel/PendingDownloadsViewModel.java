/*
 * Gives screens direct access to the pending-downloads table: insert one pending notes image,
 * delete one by id, or delete all. All three DAO calls run on the calling thread with no
 * background hop, so the caller chooses the thread. The database comes from the application
 * context once, in the constructor.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import app.download.pending.PendingNotesImage;

import com.tordevik.child.models.db.room.pendingdownloads.PendingDatabase;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.AnkoLogger;

public final class PendingDownloadsViewModel extends AndroidViewModel implements AnkoLogger {
   private final PendingDatabase database;

   public PendingDownloadsViewModel(Application application) {
      super(application);
      Intrinsics.checkNotNullParameter(application, "application");
      this.database = PendingDatabase.Companion.getInstance((Context)this.getApplication());
   }

   public final void addPendingDownload(PendingNotesImage pendingDownload) {
      Intrinsics.checkNotNullParameter(pendingDownload, "pendingDownload");
      // pendingDownload must be non-null; the insert blocks until the DAO returns.
      this.database.pendingDownloadDao().insert(pendingDownload);
   }

   public final void removePendingDownload(int id) {
      this.database.pendingDownloadDao().deleteById(id);
   }

   public final void clearPendingDownloads() {
      this.database.pendingDownloadDao().deleteAll();
   }

   @Override
   public String getLoggerTag() {
      // Uses Anko's default tag for this class in any AnkoLogger calls.
      return AnkoLogger.DefaultImpls.getLoggerTag(this);
   }
}
