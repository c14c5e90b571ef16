/*
 * Shows the details of one scheduled test, read from the "testDetails" intent extra, and lets the
 * child either start it or view its stats, depending on the test's type string. Starting an
 * "upcoming" test requests its attempt from the API on an IO thread and handles the result on the
 * main thread. A "success" response is saved as JSON in TestQuestionsPrefs before TestTabActivity
 * opens and this screen finishes. The request is held in a CompositeDisposable that onDestroy
 * clears.
 */
package com.tordevik.child.views.activities

import android.os.Bundle
import android.util.Log
import android.view.View
import api.ApiClient
import api.ApiService
import com.tordevik.child.R
import com.tordevik.child.helpers.kioskutils.BaseActivity
import com.tordevik.child.models.pojo.activity_upcoming_test.TestDetails
import com.tordevik.child.models.pojo.practise.Practise
import com.google.gson.Gson
import app.core.getAuthToken
import app.core.hideView
import app.core.AppUtils.setFullscreenOnTablet
import app.core.AppUtils.setTransparentStatusBar
import app.core.showErrorToast as unableToStart
import databinding.ActivityScheduleTestHomeBinding
import app.prefs.TestQuestionsPrefs

class ScheduleTestHomeActivity : BaseActivity() {

    /**
     * Inflated lazily; the first access is in setContentView, so later view access in onCreate
     * uses the same instance.
     */
    private val binding by lazy { ActivityScheduleTestHomeBinding.inflate(layoutInflater) }
    /**
     * Set in onCreate, before the button listener exists, so savePractise always finds it
     * initialised.
     */
    private lateinit var mPrefs: TestQuestionsPrefs
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setFullscreenOnTablet(window)
        setTransparentStatusBar(this)

        setContentView(binding.root)
        mPrefs = TestQuestionsPrefs(this)

        // Throws at once if the extra is missing or holds another type, because the cast is to a
        // non-null type.
        val testDetails =
            intent.getSerializableExtra("testDetails") as TestDetails

        binding.subjectText.text = testDetails.subject

        // Any value other than 1, 2 or 3, such as 0 or 4, is shown as "Very Hard".
        binding.difficultyText.text = when (testDetails.difficulty) {
            1 -> "Easy"
            2 -> "Medium"
            3 -> "Hard"
            else -> "Very Hard"
        }
        binding.questionCountText.text = testDetails.noOfQuestions.toString()
        binding.courseFromText.text = testDetails.courseFrom
        binding.dateText.text = "${testDetails.date} ${testDetails.year}"
        binding.durationText.text = "${testDetails.timeDuration} Mins"

        Log.d("teststatus",testDetails.type)

        // A type other than "upcoming" or "attempted" hides the button, so only those two types
        // can reach onTestClicked.
        when (testDetails.type) {
            "upcoming" -> {
                binding.statusAnimation.setAnimation(R.raw.play)
            }
            "attempted" -> {
                binding.statusAnimation.setAnimation(R.raw.stats)
            }
            else -> {
                binding.scheduleTestButton.hideView()
                binding.statusAnimation.setAnimation(R.raw.empty)
            }
        }


        binding.scheduleTestButton.setOnClickListener {
            onTestClicked(testDetails, this,it)
        }

    }

    private fun onTestClicked(
        testDetails: TestDetails,
        activity: ScheduleTestHomeActivity,
        it: View
    ) {
        // There is no else branch, so any other type string is ignored on click.
        when (testDetails.type) {
            "upcoming" -> {
                activity.loadQuestionsAndOpen(testDetails)
            }

            "attempted" -> {
                // The stats screen receives only the test id, under the key "testId".
                org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(
                    activity,
                    ScheduleTestStatsActivity::class.java,
                    arrayOf("testId" to testDetails.id)
                )
            }
        }
    }

    private fun loadQuestionsAndOpen(testDetails: TestDetails) {

        // The token is read on each click rather than cached, so each request uses the value
        // stored at that moment.
        val token =
            getAuthToken(this)

        val apis = ApiClient().getRetrofit(this)
            .create(
                ApiService::class.java
            )

        // singleOrError makes an empty stream, or one emitting more than one item, arrive in
        // onError and show the toast.
        disposables.add(
            apis
                .getScheduledTestAttempt(token, testDetails.id).singleOrError()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(object : io.reactivex.observers.DisposableSingleObserver<Practise>() {
                    override fun onSuccess(questions: Practise) {
                        // Any other status does nothing, with no toast, and the user stays on this
                        // screen.
                        if (questions.status == "success") {
                            savePractise(questions)
                            org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(
                                this@ScheduleTestHomeActivity,
                                TestTabActivity::class.java,
                                arrayOf(
                                    "test_type" to "ScheduleTest",
                                    "test_duration" to testDetails.timeDuration,
                                    "testMasterId" to testDetails.id
                                )
                            )
                            // Finishing removes this screen, so pressing back from the test does
                            // not return to it.
                            finish()
                        }
                    }

                    override fun onError(e: Throwable) {
                        unableToStart("Error please try again!")
                    }
                })
        )

    }

    private fun savePractise(practise: Practise) {
        // The whole response object is stored as a single JSON string, not only its question list.
        val json = Gson().toJson(practise)
        mPrefs.saveQuestions(json)
    }

    override fun onDestroy() {
        // Disposing the pending request stops its callbacks from starting an activity after this
        // one is gone.
        disposables.clear()
        super.onDestroy()
    }

    companion object

}
