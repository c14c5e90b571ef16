/*
 * Forwards a previous-year question request to the injected repository and returns its LiveData of
 * Resource unchanged.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.data.Resource;
import com.tordevik.child.models.pojo.previousyearqtn.PrevYearQtn;

import app.repository.prevyear.PrevYearQtnRepository;

import kotlin.jvm.internal.Intrinsics;

public final class PrevYearQuestionViewModel extends ViewModel {
   private final PrevYearQtnRepository prevYearQtnRepository;

   public PrevYearQuestionViewModel(PrevYearQtnRepository prevYearQtnRepository) {
      Intrinsics.checkNotNullParameter(prevYearQtnRepository, "prevYearQtnRepository");
      this.prevYearQtnRepository = prevYearQtnRepository;
   }

   /**
    * Chapter, subject, question type, count, board, test and day go through in the same order;
    * only the two string arguments are checked for null, and the int ones are passed as given.
    */
   public final LiveData<Resource<PrevYearQtn>> getPrevYearQuestions(String chapterId, int subId, String questionTypeID, int count, int boardId, int testId, int day) {
      Intrinsics.checkNotNullParameter(chapterId, "chapterId");
      Intrinsics.checkNotNullParameter(questionTypeID, "questionTypeID");
      return prevYearQtnRepository.fetchPrevYearQuestions(chapterId, subId, questionTypeID, count, boardId, testId, day);
   }
}
