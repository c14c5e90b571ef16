package app.repository.schedule

import android.content.Context
import androidx.lifecycle.LiveData
import api.ApiClient
import api.ApiService
import app.core.AppUtils
import app.data.Resource
import app.data.toResourceLiveData
import com.tordevik.child.models.pojo.activity_upcoming_test.UpcomingTest
import com.tordevik.child.models.pojo.base.BasePojo
import io.reactivex.disposables.CompositeDisposable

/**
 * Scheduled tests: the paged list, and the submission of an attempt. Each call returns a new
 * LiveData with one Resource(data) or Resource(error).
 */
class ScheduleTestRepository(context: Context) {

    private val context = context.applicationContext
    private val api: ApiService = ApiClient.getInstance(context)
    private val disposables = CompositeDisposable()

    /** GET get-schedule-tests/, one page. */
    fun fetchScheduledTests(page: Int): LiveData<Resource<UpcomingTest>> =
        api.getUpcomingTests(AppUtils.getAuthToken(context), page).toResourceLiveData(disposables)

    /** POST s/submit-schedule-test-answer/ with the already serialized result. */
    fun fetchTestsByData(testData: String): LiveData<Resource<BasePojo>> =
        api.submitScheduleTestAnswer(AppUtils.getAuthToken(context), testData).toResourceLiveData(disposables)
}
