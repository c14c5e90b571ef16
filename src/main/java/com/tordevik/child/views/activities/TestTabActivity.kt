/*
 * Runs a timed test screen that shows one tab per question of a cached Practise and submits the
 * collected answers as JSON. onCreate reads the test parameters from the intent, starts
 * TestCountDownTimer, loads the Practise from TestQuestionsPrefs, clears stale per-question
 * preferences and builds the tabs. Answers live in SharedPreferences files named by 1-based
 * question position, and submitAnswers reads them back. Submission starts from the confirmed
 * toolbar icon or when the timer finishes, and goes to ScheduleTestViewModel or TestViewModel
 * depending on the test type. onPause releases the alarm player and saves the elapsed seconds to
 * subject stats.
 */
package com.tordevik.child.views.activities

import app.adapters.NumberedTabsAdapter
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import app.animation.blink
import api.ApiClient
import api.ApiService
import com.tordevik.child.R
import com.tordevik.child.helpers.kioskutils.BaseActivity
import com.tordevik.child.models.pojo.base.BasePojo
import com.tordevik.child.models.pojo.practise.Practise
import com.tordevik.child.models.pojo.testresponse.TestResponse
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import app.databinding.ToolbarTabsBinding
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.alert
import org.jetbrains.anko.info
import org.jetbrains.anko.startActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.prefs.TestQuestionsPrefs
import app.stats.StatsModel
import app.core.createLoadingDialog
import app.core.getCurrentDate
import app.core.AppUtils.hideView
import app.core.AppUtils.isNetworkConnected
import app.core.AppUtils.isSuccessStatus
import app.core.setFullscreenOnTablet
import app.core.setTransparentStatusBar
import app.core.AppUtils.showErrorToast
import app.core.AppUtils.showInfoToast
import app.viewmodel.CourseViewModel
import app.viewmodel.ScheduleTestViewModel
import app.viewmodel.TestViewModel
import java.util.Date
import java.util.concurrent.TimeUnit

class TestTabActivity : BaseActivity(), AnkoLogger {

    private val statsViewModel: CourseViewModel by viewModel()
    private val testViewModel: TestViewModel by viewModel()
    private val scheduleViewModel: ScheduleTestViewModel by viewModel()
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * Ids reported by the tab adapter callback. Because it is a set, reporting the same question
     * again does not count twice toward questionCount. It is created in onCreate, so any callback
     * before that is ignored by the ?.let.
     */
    private var selectedQuestions: MutableSet<String>? = null
    private lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager
    private var subId: String? = null
    /**
     * Elapsed whole seconds, written on every timer tick and saved to subject stats in onPause.
     */
    private var statsTimeSeconds: Int = 0
    /**
     * Stays -1 until countQuestions runs in onCreate, and a loop over 0 until -1 runs zero times.
     */
    private var questionCount: Int = -1
    private var countDownTimer: CountDownTimer? = null
    private lateinit var mPrefs: TestQuestionsPrefs
    private var practiseId: String = ""
    private var analyticsHelper: ApiService? = null
    private var practise: Practise? = null
    private var tabCount: Int? = null
    private var mediaPlayer: MediaPlayer? = null
    private var testType = ""
    private var durationMinutes: Int = 0
    private var testMasterId = ""
    lateinit var toolbar: Toolbar
    private val binding: ToolbarTabsBinding by lazy {
        ToolbarTabsBinding.inflate(layoutInflater)
    }

    private var currentTab = 0

    /**
     * Reused for every submission, so submitAnswers empties it first and a repeated submit does
     * not append duplicate entries.
     */
    private val answers = org.json.JSONArray()

    private fun setupListeners() {
        binding.icon.setOnClickListener { view ->
            onSubmitClicked(this, view)
        }
    }

    /**
     * The yes action submits only when the network is connected. Otherwise it shows a toast, the
     * dialog closes, and the cached answers stay in place for another try.
     */
    private fun onSubmitClicked(activity: TestTabActivity, view: View) {
        activity.alert("Do you want to submit?", "Finish") {
            positiveButton(android.R.string.yes) {
                if (isNetworkConnected(activity)) {
                    activity.submitAnswers()
                } else {
                    showErrorToast(activity, activity.getString(R.string.not_connected_to_internet))
                }
            }
            negativeButton(android.R.string.no) {

            }
        }.show()
    }

    /**
     * Each question position has a preferences file named by its number holding the answer keys,
     * plus a "timer"+position file holding lastTimer. A file is cleared only if one of the checked
     * keys is present. For example, questionCount 3 checks files "1", "2", "3" and "timer1" to
     * "timer3", so a previous attempt's answers are not submitted again.
     */
    private fun clearCachedAnswers() {
        info { "Init clear process" }
        var pref: SharedPreferences
        var editor: SharedPreferences.Editor
        for (i in 0 until questionCount) {
            pref = getSharedPreferences((i + 1).toString(), Context.MODE_PRIVATE)
            editor = pref.edit()
            if (
                pref.contains("option")
                || pref.contains("timeTaken")
                || pref.contains("questionId")
                || pref.contains("itemClickPos")
            ) {
                info { "Clearing cache $i+1" }
                editor.clear()
                editor.apply()
            } else {
                info { "Nothing to clear" }
            }

            pref = getSharedPreferences("timer" + (i + 1), Context.MODE_PRIVATE)
            editor = pref.edit()
            if (pref.contains("lastTimer")) {
                info { "Clearing timer cache $i+1" }
                editor.clear()
                editor.apply()
            } else {
                info { "Nothing to clear" }
            }
        }
    }

    private fun readIntentExtras() {
        testType = intent.getStringExtra("test_type") ?: ""
        // When the extra is absent the duration defaults to 10 minutes, which startTimer turns
        // into 600000 ms.
        durationMinutes = intent.getIntExtra("test_duration", 10)
        testMasterId = intent.getStringExtra("testMasterId") ?: ""
        subId = intent.getStringExtra("subId")
    }

    /**
     * Also sets practiseId as a side effect. The !! operators throw a NullPointerException if
     * loadPractise produced no Practise or the data has no practiseId or question list.
     */
    private fun countQuestions(): Int {
        val questions = practise?.response?.data?.questions
        practiseId = practise?.response?.data?.practiseId!!
        return questions!!.size
    }

    private fun loadPractise() {
        val gson = Gson()
        // The cast gives null when the questions key is absent, and Gson then returns null,
        // leaving practise null.
        val questionsString = mPrefs.getQuestions().get(TestQuestionsPrefs.getQuestionsKey()) as String?
        practise = gson.fromJson(questionsString, Practise::class.java)
    }

    /**
     * The player loops so the alarm keeps sounding through the last fifth of the test. onResume
     * recreates it after onPause has released it.
     */
    private fun createAlarmPlayer() {
        mediaPlayer = MediaPlayer.create(this, R.raw.beep_six_times)
        mediaPlayer?.isLooping = true
        mediaPlayer?.setVolume(100f, 100f)
    }

    private fun initPlayerAndPrefs() {
        createAlarmPlayer()

        mPrefs = TestQuestionsPrefs(this)
        analyticsHelper = ApiClient.getInstance(this)

    }

    private fun setupTabs() {
        for (i in 0 until questionCount) {
            tabLayout.addTab(tabLayout.newTab().setText("TAB ${i + 1}"))
            tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        }


        tabCount = tabLayout.tabCount

        // The adapter calls this lambda with a question id. Once the set holds questionCount ids,
        // every further call triggers the submit button again.
        val tabAdapter = NumberedTabsAdapter(
            supportFragmentManager, tabLayout.tabCount,
            { questionId ->
                selectedQuestions?.let {
                    it.add(questionId as String)
                    // Every question answered: submit automatically
                    if (it.size >= questionCount) {
                        // performClick runs onSubmitClicked, so the user still has to confirm in
                        // the dialog before anything is sent.
                        binding.icon.performClick()
                    }
                }
            })

        viewPager.adapter = tabAdapter
        // Keeps every question page attached, so its fragment stays alive while the user switches
        // tabs.
        viewPager.offscreenPageLimit = questionCount

        tabLayout.setupWithViewPager(viewPager)
        // Besides the paging link set up above, selecting a tab moves the pager and records the
        // position through setCurrentTab.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewPager.currentItem = tab.position
                setCurrentTab(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
        })

    }

    private fun bindViews() {
        toolbar = findViewById(R.id.toolbar_tab_test)
        setSupportActionBar(toolbar)
        viewPager = findViewById(R.id.test_pager)
        tabLayout = findViewById(R.id.tab_layout)
    }


    /**
     * Saves the elapsed seconds for subId under the current date. The count emitted by
     * getSubjectStats decides the path: above zero updates the existing record, otherwise a new
     * StatsModel is saved. Nothing happens when subId is null.
     */
    private fun checkExistingStats() {

        subId?.let { subId ->
            val currentDate: Date = getCurrentDate()
            statsViewModel.getSubjectStats(subId, currentDate).let { checkIfExists ->

                checkIfExists.observe(this, Observer<Int> {
                    it?.let {
                        if (it > 0) {
                            info { "Stats time is = $statsTimeSeconds" }
                            statsViewModel.updateSubjectRecord(statsTimeSeconds, subId, currentDate)
                        } else {
                            info { "Stats time is = $statsTimeSeconds" }

                            statsViewModel.saveStats(
                                StatsModel(
                                    subId,
                                    statsTimeSeconds, currentDate
                                )
                            )
                        }
                    }
                    // The observer removes itself after handling the first value, so one pause
                    // writes at most once. Each later onPause registers a fresh observer.
                    checkIfExists.removeObservers(this)
                })

            }

        }
    }

    /**
     * Ticks once per 1000 ms over totalMillis and drives the title, the progress bar, the alarm
     * and statsTimeSeconds of the owning activity.
     */
    class TestCountDownTimer(private val totalMillis: Long, private val activity: TestTabActivity) : CountDownTimer(totalMillis, 1000) {
        /**
         * When time runs out, the answers are submitted without a confirmation dialog, provided
         * the network is connected.
         */
        override fun onFinish() {
            activity.binding.titleText.text = activity.getString(R.string.test_time_up)
            hideView(activity.binding.progress)
            if (isNetworkConnected(activity)) {
                activity.submitAnswers()
            } else {
                showErrorToast(activity, activity.getString(R.string.not_connected_to_internet))
            }
        }

        override fun onTick(millisUntilFinished: Long) {
            // Shows minutes and the leftover seconds without zero padding. For example, 125000 ms
            // gives 2 minutes and 125 - 120 = 5 seconds, shown as "2:5".
            activity.binding.titleText.text = "" + String.format(
                "%d:%d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
            )
            // Percent of time remaining. For example, 30000 ms left of 600000 gives 5.
            val progress: Long = millisUntilFinished * 100 / totalMillis
            activity.binding.progress.progress = progress.toInt()
            activity.info { "$millisUntilFinished / $totalMillis *100 = $progress" }

            // Last fifth of the time: red progress bar, animated countdown and alarm sound
            if (millisUntilFinished <= totalMillis * .2) {
                activity.binding.progress.progressTintList = ColorStateList.valueOf(Color.RED)
                activity.binding.content.blink()
                // start throws IllegalStateException when the player is in a state that does not
                // allow starting, and the exception is only logged.
                try {
                    activity.mediaPlayer?.start()
                } catch (e: IllegalStateException) {
                    activity.info { e.message }
                }
            }

            // For example, 600000 total and 480000 remaining gives 120 seconds.
            activity.statsTimeSeconds =
                (totalMillis - millisUntilFinished).toInt() / 1000
        }

    }

    private fun submitTest(testData: String) {

        // Only the exact string "ScheduleTest" takes the schedule path, and an empty or any other
        // type goes to the normal submission.
        if (testType == "ScheduleTest") {
            submitScheduleTest(testData)
        } else {
            submitTestNormal(testData)
        }

    }

    /**
     * The dialog is dismissed on every emission. On a success status the screen opens
     * ScheduleTestStatsActivity with testMasterId and finishes. The status!! throws if the
     * response carries no status.
     */
    private fun submitScheduleTest(testData: String) {
        val loadingDialog = createLoadingDialog()

        loadingDialog.show()
        scheduleViewModel.getTestsByData(testData).observe(this, Observer { data ->

            loadingDialog.dismiss()
            if (data.data != null) {
                val pojo = data.data as BasePojo
                if (isSuccessStatus(pojo.status!!)) {

                    startActivity<ScheduleTestStatsActivity>(
                        "testId" to testMasterId
                    )
                    finish()

                } else

                    showInfoToast(this, pojo.response?.statusDescription ?: "response error")
            } else
                showErrorToast(this, "Error please try again!")

        })


    }

    /**
     * Builds {"id": practiseId, "options_and_time": [...]} with one {q_id, time, o_id} entry per
     * position from 1 to questionCount. A missing option is sent as "" and a missing timeTaken as
     * 0.
     */
    private fun submitAnswers() {
        var option: String?
        var questionId: String
        var timeInDouble: Long?

        while (answers.length() > 0) answers.remove(0)
        for (i in 0 until questionCount) {

            val pref = getSharedPreferences((i + 1).toString(), Context.MODE_PRIVATE)
            option = pref?.getString("option", "")
            timeInDouble = pref?.getLong("timeTaken", 0)

            // Fall back to the question list when no answer was stored for this position
            questionId = pref?.getString("questionId", null)
                ?: practise?.response?.data?.questions!![i].id ?: ""

            val map = org.json.JSONObject()
            map.put("q_id", questionId)
            map.put("time", timeInDouble)
            map.put("o_id", option)

            Log.d("TestTabActivity", "sendTestData: $timeInDouble")
            answers.put(map)
        }

        val id = practise?.response?.data?.practiseId
        info { id }

        // The local names id and test_data are reused as the payload keys, so changing them here
        // changes what the server receives.
        val test_data = org.json.JSONObject()
        test_data.put("id", id)
        test_data.put("options_and_time", answers)

        submitTest(test_data.toString())
    }

    /**
     * Same flow as submitScheduleTest, but a success opens TestAnalysisActivity, and a non-success
     * shows the server's status description.
     */
    private fun submitTestNormal(testData: String) {
        val loadingDialog = createLoadingDialog()
        loadingDialog.show()
        testViewModel.submitTest(testData).observe(this, Observer { data ->

            if (data.data != null) {
                val response = data.data as TestResponse
                loadingDialog.dismiss()
                if (isSuccessStatus(response.status)) {
                    startActivity<TestAnalysisActivity>(
                        "testMasterId" to testMasterId
                    )
                    finish()
                } else {
                    showInfoToast(this, response.response.statusDescription)
                }
            } else {
                loadingDialog.dismiss()
                showErrorToast(this, "Error please try again!")
            }

        })
    }

    /**
     * Converts minutes to milliseconds, so 10 becomes 600000. The timer is kept in a field so
     * onDestroy can cancel it.
     */
    private fun startTimer() {
        countDownTimer =
            TestCountDownTimer(
                durationMinutes.toLong() * 60 * 1000,
                this
            ).start()
    }

    fun setCurrentTab(tab: Int) {
        currentTab = tab
    }

    /**
     * Back requires confirmation. Quitting does not submit, and any cached answers are cleared by
     * the next onCreate.
     */
    override fun onBackPressed() {
        alert(
            "Are you sure you want to quit the test?",
            "Quit"
        ) {
            positiveButton(android.R.string.yes) {
                super.onBackPressed()
            }
            negativeButton(android.R.string.no) {
                it.dismiss()
            }
        }.show()

    }

    /**
     * The order matters. initPlayerAndPrefs sets the lateinit mPrefs that loadPractise reads.
     * loadPractise must come before countQuestions, and questionCount must be set before
     * clearCachedAnswers and setupTabs, which both loop over it. bindViews must precede setupTabs
     * because that uses tabLayout and viewPager.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFullscreenOnTablet()
        setTransparentStatusBar()
        setContentView(binding.root)
        selectedQuestions = mutableSetOf()
        bindViews()
        initPlayerAndPrefs()
        readIntentExtras()
        startTimer()
        loadPractise()
        questionCount = countQuestions()
        clearCachedAnswers()
        setupTabs()
        setupListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
        // Cancelling keeps onFinish from submitting after the screen is gone.
        countDownTimer?.cancel()

    }

    override fun onResume() {
        super.onResume()
        // onPause releases the player, so a resumed screen needs a new one for the alarm.
        if (mediaPlayer == null) createAlarmPlayer()
    }

    /**
     * Stops and releases the player and nulls it, so the timer's start calls are skipped until
     * onResume recreates it. The elapsed time so far is saved on every pause.
     */
    override fun onPause() {
        super.onPause()
        try {
            if (mediaPlayer?.isPlaying == true) mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }

        checkExistingStats()

    }

}
