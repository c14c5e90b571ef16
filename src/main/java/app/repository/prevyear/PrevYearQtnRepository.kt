package app.repository.prevyear

import android.content.Context
import androidx.lifecycle.LiveData
import api.ApiClient
import api.ApiService
import app.core.AppUtils
import app.data.Resource
import app.data.toResourceLiveData
import com.tordevik.child.models.pojo.previousyearqtn.PrevYearQtn
import io.reactivex.disposables.CompositeDisposable

/**
 * Previous-year questions of a chapter, filtered by question type, year range and mark range
 * (GET s/get-previous-year-question/), one page per call.
 */
class PrevYearQtnRepository(context: Context) {

    private val context = context.applicationContext
    private val api: ApiService = ApiClient.getInstance(context)
    private val disposables = CompositeDisposable()

    /**
     * The arguments come in the screen's order (page, type, years, marks) and go out in the
     * endpoint's (type, marks, years, page).
     */
    fun fetchPrevYearQuestions(
        chapterId: String,
        page: Int,
        questionTypeId: String,
        fromYear: Int,
        toYear: Int,
        minMark: Int,
        maxMark: Int
    ): LiveData<Resource<PrevYearQtn>> =
        api.getPreviousYearQuestions(
            AppUtils.getAuthToken(context), chapterId, questionTypeId, minMark, maxMark, fromYear, toYear, page
        ).toResourceLiveData(disposables)
}
