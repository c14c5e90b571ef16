package practise

import android.content.Context
import api.ApiClient
import api.ApiService
import app.core.AppUtils
import app.data.Resource
import app.data.resourceOf
import com.tordevik.child.models.pojo.practise.Practise
import com.tordevik.child.models.pojo.practiseresponse.newresponse.PractiseAnalysisResponse

/**
 * Chapter practice: the questions, and the submission of an attempt. Results are
 * Resource.Success or Resource.Error.
 */
class PractiseRepository(context: Context) {

    private val context = context.applicationContext
    private val api: ApiService = ApiClient.getInstance(context)

    /** GET s/get-practise-questions/. */
    suspend fun fetchChapterData(chapterId: String): Resource<Practise> =
        resourceOf { api.getPractiseQuestions(AppUtils.getAuthToken(context), chapterId) }

    /** POST s/submit-practise-answers/ with the serialized result; the analysis and unlocked level. */
    suspend fun fetchChapterResult(result: String): Resource<PractiseAnalysisResponse> =
        resourceOf { api.submitPractiseAnswers(AppUtils.getAuthToken(context), result) }
}
