/*
 * Exposes every stored test response as one LiveData query, created once in the constructor from
 * the test response database, so all observers of getResponses share the same instance. It also
 * owns a CompositeDisposable that onCleared disposes, and uses Anko's default logger tag.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.tordevik.child.models.db.room.TestResponseDb;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.AnkoLogger;

public final class TestResponseViewModel extends AndroidViewModel implements AnkoLogger {
   private final TestResponseDb testResponseDatabase;
   private final CompositeDisposable disposables;
   private final LiveData responses;

   public TestResponseViewModel(Application application) {
      super(application);
      Intrinsics.checkNotNullParameter(application, "application");
      this.testResponseDatabase = TestResponseDb.Companion.getInstance((Context)this.getApplication());
      this.disposables = new CompositeDisposable();
      // Querying once here, not in getResponses, keeps a single query source however many times
      // the getter is called.
      this.responses = this.testResponseDatabase.testResponseDao().getAllResponses();
   }

   @Override
   protected void onCleared() {
      super.onCleared();
      this.disposables.dispose();
   }

   public final LiveData getResponses() {
      return this.responses;
   }

   @Override
   public String getLoggerTag() {
      return AnkoLogger.DefaultImpls.getLoggerTag(this);
   }
}
