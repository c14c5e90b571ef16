/*
 * Holds the sync, registration and course repositories, injected through the constructor, plus a
 * slot for a sync-result LiveData. Its only behaviour is on clear: it drops the result reference
 * and asks the course repository to clear its courses.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.repository.course.CourseRepository;
import app.auth.ApiRepository;
import app.repository.sync.CoreDataSyncRepo;

import kotlin.jvm.internal.Intrinsics;

public final class DataSyncViewModel extends ViewModel {
   private final CoreDataSyncRepo coreDataSyncRepo;
   private final ApiRepository registrationRepo;
   private final CourseRepository courseRepo;
   private LiveData syncResult;

   public DataSyncViewModel(CoreDataSyncRepo coreDataSyncRepo, ApiRepository registrationRepo, CourseRepository courseRepo) {
      Intrinsics.checkNotNullParameter(coreDataSyncRepo, "coreDataSyncRepo");
      Intrinsics.checkNotNullParameter(registrationRepo, "registrationRepo");
      Intrinsics.checkNotNullParameter(courseRepo, "courseRepo");
      this.coreDataSyncRepo = coreDataSyncRepo;
      this.registrationRepo = registrationRepo;
      this.courseRepo = courseRepo;
   }

   @Override
   protected void onCleared() {
      super.onCleared();
      this.syncResult = null;
      // onCleared runs once, when the owner of this ViewModel is finished for good, so
      // clearCourses is tied to that moment.
      this.courseRepo.clearCourses();
   }
}
