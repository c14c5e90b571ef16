/*
 * Wraps the stats DAO of the course database: two read methods return LiveData queries the DAO
 * supplies, and two write methods push an insert and a time update onto Anko background tasks so
 * callers never block. The database instance is fetched once in the constructor from the
 * application context and shared by all four methods.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.stats.StatsModel;

import com.tordevik.child.models.db.room.course.CourseDatabase;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

public final class CourseViewModel extends AndroidViewModel {
   private final CourseDatabase courseDatabase;

   public CourseViewModel(Application application) {
      super(application);
      Intrinsics.checkNotNullParameter(application, "application");
      this.courseDatabase = CourseDatabase.Companion.getInstance((Context)this.getApplication());
   }

   /**
    * Returns the DAO's observeCount query for subId and date; the raw LiveData type leaves the
    * element type to the DAO.
    */
   public final LiveData getSubjectStats(String subId, Date date) {
      Intrinsics.checkNotNullParameter(subId, "subId");
      Intrinsics.checkNotNullParameter(date, "date");
      return this.courseDatabase.statsDao().observeCount(subId, date);
   }

   /**
    * Observes the stats the DAO's observeSince query yields for subjectId and date.
    */
   public final LiveData getSubjectData(String subjectId, Date date) {
      Intrinsics.checkNotNullParameter(subjectId, "subjectId");
      Intrinsics.checkNotNullParameter(date, "date");
      return this.courseDatabase.statsDao().observeSince(subjectId, date);
   }

   public final void saveStats(StatsModel statsModel) {
      Intrinsics.checkNotNullParameter(statsModel, "statsModel");
      // Fire-and-forget insert; the caller gets no result or error back.
      AsyncKt.doAsync(this, null, new Function1<AnkoAsyncContext<CourseViewModel>, Unit>() {
         @Override
         public Unit invoke(AnkoAsyncContext<CourseViewModel> asyncContext) {
            Intrinsics.checkNotNullParameter(asyncContext, "$this$doAsync");
            courseDatabase.statsDao().insert(statsModel);
            return Unit.INSTANCE;
         }
      });
   }

   /**
    * Passes subLevel, subId and date to the DAO's addTimeSpent in the background; how the time is
    * added is decided there.
    */
   public final void updateSubjectRecord(int subLevel, String subId, Date date) {
      Intrinsics.checkNotNullParameter(subId, "subId");
      Intrinsics.checkNotNullParameter(date, "date");
      AsyncKt.doAsync(this, null, new Function1<AnkoAsyncContext<CourseViewModel>, Unit>() {
         @Override
         public Unit invoke(AnkoAsyncContext<CourseViewModel> asyncContext) {
            Intrinsics.checkNotNullParameter(asyncContext, "$this$doAsync");
            courseDatabase.statsDao().addTimeSpent(subLevel, subId, date);
            return Unit.INSTANCE;
         }
      });
   }
}
