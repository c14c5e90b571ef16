/*
 * Two pass-through calls to the injected schedule-test repository: one fetches scheduled tests
 * with a count, the other sends a test data string and gets a base response back. Each returns the
 * repository's LiveData unchanged.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.data.Resource;
import com.tordevik.child.models.pojo.activity_upcoming_test.UpcomingTest;
import com.tordevik.child.models.pojo.base.BasePojo;

import app.repository.schedule.ScheduleTestRepository;

import kotlin.jvm.internal.Intrinsics;

public final class ScheduleTestViewModel extends ViewModel {
   private final ScheduleTestRepository scheduleTestRepository;

   public ScheduleTestViewModel(ScheduleTestRepository scheduleTestRepository) {
      Intrinsics.checkNotNullParameter(scheduleTestRepository, "scheduleTestRepository");
      this.scheduleTestRepository = scheduleTestRepository;
   }

   public final LiveData<Resource<UpcomingTest>> getScheduledTests(int count) {
      return this.scheduleTestRepository.fetchScheduledTests(count);
   }

   /**
    * testData must be non-null; its format is decided by the repository.
    */
   public final LiveData<Resource<BasePojo>> getTestsByData(String testData) {
      Intrinsics.checkNotNullParameter(testData, "testData");
      return this.scheduleTestRepository.fetchTestsByData(testData);
   }
}
