/*
 * Runs one parent-driven test session over a socket connection: the activity logs in, answers the
 * test invitation, and then reacts to server events. The events arrive in order: "question" stores
 * the question set in preferences, "startTest" loads it and shows question 0, "acceptNextQuestion"
 * moves to a given index, and "testResult" keeps the final result. Each option tap is recorded
 * once per question with its elapsed time in optionAndTime. On the last question that array is
 * sent as "submitResult". Separate Rx subscriptions track answer time and repeatedly check
 * connectivity.
 */
package com.tordevik.child.views.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.media.SoundPool
import android.net.NetworkInfo
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.OnItemViewClickListener
import app.adapters.TestOptionAdapter
import app.core.AppUtils
import app.core.SocketManager
import app.databinding.DetailScrollBinding
import app.databinding.MathCardBinding2
import app.prefs.TakeTestQuestionsPrefs
import com.tordevik.child.R
import com.tordevik.child.helpers.kioskutils.BaseActivity
import com.tordevik.child.models.pojo.practise.Data
import com.tordevik.child.models.pojo.practise.Question
import com.tordevik.child.models.pojo.practise.TestAndPractiseOption
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Random
import java.util.concurrent.TimeUnit
import org.json.JSONException

class TakeATestHomeActivity : BaseActivity(), OnItemViewClickListener, org.jetbrains.anko.AnkoLogger {
    /**
     * Set from the tapped option in onItemClick and read by showSolution to pick the red or green
     * styling.
     */
    private var isCorrect: Boolean = false
    private var currentQuestion: Question? = null
    /**
     * Set once startQuestion reaches the final index and never cleared, so every later tap in this
     * activity counts as a tap on the last question.
     */
    private var isLastQuestion: Boolean = false
    /**
     * Becomes true the first time the RecyclerView asks the decoration for offsets; setupOptions
     * reads it so later questions do not stack another 20 px gap.
     */
    private var decorationAdded: Boolean = false
    private var socket: io.socket.client.Socket? = null
    private lateinit var mPref: TakeTestQuestionsPrefs
    private var networkSubscription: io.reactivex.disposables.Disposable? = null
    private var tickSubscription: io.reactivex.disposables.Disposable? = null
    private var soundPool: SoundPool? = null
    /**
     * Id returned by SoundPool.load in initSound; stays 0 until initSound runs.
     */
    private  var correctSoundId: Int = 0
    /**
     * Counts every one-second check that found no network since the activity was created; it is
     * not reset when the connection returns.
     */
    private var internetCheckCount: Int = 0
    private var timerSubscription: io.reactivex.disposables.Disposable? = null
    /**
     * Index of the last 1 ms tick from startTimer, so it approximates milliseconds since the
     * current question appeared; frozen when an option is tapped.
     */
    private var elapsedTime: Long = 0L
    private var questionId: String = ""
    /**
     * Grows by one object per answered question and is never cleared; buildResult sends the whole
     * array.
     */
    private var optionAndTime = org.json.JSONArray()
    private val binding: DetailScrollBinding by lazy {
        DetailScrollBinding.inflate(layoutInflater)
    }
    /**
     * One of these four shapes is picked at random as each question's background.
     */
    private val backgroundIds = intArrayOf(
        R.drawable.yellow_shape,
        R.drawable.green_shape,
        R.drawable.sky_blue_shape,
        R.drawable.pink_shape
    )

    /**
     * Gives every option row a 20 px bottom gap.
     */
    private val itemDecoration: RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.bottom = 20
            this@TakeATestHomeActivity.decorationAdded = true
        }
    }
    private var questionCount: Int = 0
    private var randomNumber: Int = 0
    /**
     * Guards onItemClick so only the first tap per question is recorded; startQuestion resets it.
     */
    private var answered: Boolean = false
    private val compositeDisposable = io.reactivex.disposables.CompositeDisposable()

    private var alertBuilder: AlertDialog.Builder? = null

    /**
     * Disposes each given subscription, skipping any that are already disposed.
     */
    private fun disposeAll(vararg disposables: io.reactivex.disposables.Disposable) {
        for (disposable in disposables) {
            if (!disposable.isDisposed) {
                disposable.dispose()
            }
        }
    }

    private fun sendSubmitResult() {
        socket?.emit("submitResult", buildResult())
    }


    @SuppressLint("SetTextI18n")
    private fun showQuestionText(qtnTxt: String) {
        // Tablets get 32 px text and phones 16 px; the style block stretches inline images to full
        // width.
        val fontSize = if (AppUtils.isTablet(this)) 32 else 16
        binding.mathView.setText(
            "<style>img{display: inline;height: auto !important;width: 100% !important;}</style><div style='color: white;text-align: center; font-size:${fontSize}px;font-weight:bold;'>$qtnTxt</div>"
        )
    }


    private fun openAnalytics() {
        // Passes the stored result as the "analytics" string extra; if "testResult" has not
        // arrived yet, the extra is null.
        org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(this, TakeATestFinishActivity::class.java, arrayOf("analytics" to resultJson?.toString()))
        finish()
    }

    private fun showSolution() {
        val l2 = MathCardBinding2.inflate(layoutInflater)
        val dialog = BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme)

        dialog.setContentView(l2.root)

        // On a wrong answer the sheet background turns red and the title changes; the chosen color
        // is also applied to the footer text.
        val color = if (!isCorrect) {
            l2.contentLayout.background =
                ContextCompat.getDrawable(this, R.color.calculator_red_color)
            l2.titleText.text = getString(R.string.wrong_answer)
            R.color.calculator_red_color
        } else {
            R.color.green_correct_answer_color
        }
        l2.footerText.text = "Solution"
        l2.footerText.setTextColor(ContextCompat.getColor(this, color))
        l2.mathView.setText(currentQuestion?.solution)
        val width: Int
        val display = (getSystemService(WINDOW_SERVICE) as WindowManager).defaultDisplay
        val metrics = DisplayMetrics()
        display.getMetrics(metrics)
        val deviceWidth = metrics.widthPixels
        // Example: a 1080 px wide screen gives 1080 / 1.1 = 981 px, while any width of 1280 or
        // more gives 1163 px.
        if (deviceWidth < 1280) {
            width = (deviceWidth.toFloat() / 1.1).toInt()
        } else {
            // Wide screens are capped at the width used for 1280 pixels
            width = (1280 / 1.1).toInt()
        }

        // Handle the dismiss action when clicking the close button
        dialog.setCancelable(true) // Allow dismiss on back press
        l2.iconImage.setOnClickListener { dismissSolution(dialog, it) }
        dialog.show()
        // The size is applied after show(), once the dialog window exists.
        dialog.window!!.setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun dismissSolution(dialog: BottomSheetDialog, view: View) {
        dialog.dismiss()
    }

    /**
     * Indexes the question list directly, so questionNumber must be within range. The null
     * assertions require each question to carry an id, text and options.
     */
    private fun startQuestion(questionNumber: Int, randomNo: Int) {
        val questions = quizData.questions
        Log.d("TAG", "startQuestion: ${questions?.size}")
        if (!questions.isNullOrEmpty()) {
            val bgColor = backgroundIds[(0..3).random()]
            binding.relativeLayout.setBackgroundResource(bgColor)
            questionId = questions[questionNumber].id!!
            currentQuestion = questions[questionNumber]
            val textQuestion: String = questions[questionNumber].textQuestion!!
            showQuestionText(textQuestion)
            val mOption = questions[questionNumber].testAndPractiseOptions!!
            setupOptions(mOption, randomNo)
            questionCount = questions.size
            // Example: with 5 questions, index 4 marks the last question.
            if (questionNumber == questionCount - 1) {
                isLastQuestion = true
            }
            answered = false
            // Restarts the answer clock from zero for this question.
            startTimer()
        } else {
            AppUtils.showErrorToast(this, "No questions found")
            finish()
        }

    }

    /**
     * Socket listeners are called off the main thread, so each handler moves its work onto the UI
     * thread.
     */
    private val testResultListener: io.socket.emitter.Emitter.Listener = io.socket.emitter.Emitter.Listener { os ->
        onResultEvent(
            os
        )
    }

    private val questionListener: io.socket.emitter.Emitter.Listener = io.socket.emitter.Emitter.Listener { os ->
        onQuestionEvent(
            os
        )
    }

    private val startTestListener: io.socket.emitter.Emitter.Listener = io.socket.emitter.Emitter.Listener { os ->
        onStartTestEvent(
            os
        )
    }

    private val nextQuestionListener: io.socket.emitter.Emitter.Listener =
        io.socket.emitter.Emitter.Listener { os -> onNextQuestionEvent(os) }

    /**
     * Assigned only in loadQuizData, so anything that reads it (buildResult, startQuestion) needs
     * "startTest" to have been handled first.
     */
    private lateinit var quizData: Data
    private var resultJson: org.json.JSONObject? = null

    private fun startTestOnUi() {
        if (Log.isLoggable(loggerTag, Log.INFO)) Log.i(loggerTag, "Starting test")
        // Uses the randomNumber saved from the earlier "question" event to shuffle the first
        // question's options.
        loadQuizData(randomNumber)
    }

    private fun startTimer() {
        cancelTimer()
        // Emits 0, 1, 2, … every millisecond; each value is copied to elapsedTime on the main
        // thread.
        timerSubscription = io.reactivex.Observable.interval(1, TimeUnit.MILLISECONDS)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { elapsedTime = it }
    }

    private fun cancelTimer() {
        val subscription = timerSubscription
        if (subscription != null && !subscription.isDisposed) subscription.dispose()
    }

    /**
     * Builds the payload for "submitResult": the practise id plus every recorded answer with its
     * time.
     */
    private fun buildResult(): org.json.JSONObject {
        val result = org.json.JSONObject()
        result.put("id", quizData.practiseId)
        result.put("option_and_time", optionAndTime)
        return result
    }

    private fun setupOptions(mOption: List<TestAndPractiseOption>, randomNumber: Int) {
        mOption.let {
            val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            // Seeding java.util.Random with the server's number makes the shuffle repeatable: the
            // same seed and list always give the same option order.
            val shuffled = it.shuffled(Random(randomNumber.toLong()))
            // The activity is passed as the click listener, so taps arrive in onItemClick.
            val optionAdapter = TestOptionAdapter(shuffled, this, this)
            with(binding.recyclerView) {
                setLayoutManager(layoutManager)
                setHasFixedSize(false)
                isFocusable = false
                if (!decorationAdded)
                    addItemDecoration(itemDecoration)
                setAdapter(optionAdapter)
            }


        }

    }

    private fun openNetworkError() {
        startActivity(Intent(this, NetworkErrorActivity::class.java))
        finish()
    }

    private fun initSound() {
        // Loads the correct-answer sound once; playback later uses correctSoundId.
        soundPool = SoundPool.Builder().setMaxStreams(7).build()
        correctSoundId = soundPool!!.load(applicationContext, R.raw.correct, 1)
    }

    private fun onNextQuestionEvent(os: Array<Any?>) {
        runOnUiThread {
            kotlin.run {
               showNextQuestion(os)
            }
        }
    }

    /**
     * The payload must be a JSONObject with "questionNumber" and "randomNumber". The solution
     * button is hidden until the new question is answered.
     */
    private fun showNextQuestion(os: Array<Any?>) {
        val json = os[0] as org.json.JSONObject
        try {
            if (Log.isLoggable(loggerTag, Log.INFO)) Log.i(loggerTag, "Next Question ---")
            AppUtils.hideView(binding.secondFab)

            val questionNo = json.getInt("questionNumber")
            val randomNo = json.getInt("randomNumber")
            startQuestion(questionNo, randomNo)

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun onQuestionEvent(os: Array<Any?>) {
        runOnUiThread {
           loadQuestions(os)
        }
    }

    /**
     * Saves the new seed and the raw questions JSON, then tells the server the device is "ready".
     * A parsing failure shows a toast and does not emit "ready".
     */
    private fun loadQuestions(os: Array<Any?>) {
        val json = os[0] as org.json.JSONObject
        if (Log.isLoggable(loggerTag, Log.INFO))
            Log.i(loggerTag, "testByParent: listenForTestQuestions $json")
        try {
            randomNumber = json.getInt("randomNumber")
            val questions = json.getJSONObject("questions")
            socket?.emit("ready")
            if (Log.isLoggable(loggerTag, Log.INFO))
                Log.i(loggerTag, "Ready emitted $questions")
            mPref.saveQuestions(questions.toString())
        } catch (e: JSONException) {
            val message = e.message
            AppUtils.showErrorToast(this, message ?: "Error parsing JSON")
            if (Log.isLoggable(loggerTag, Log.INFO))
                Log.i(loggerTag, message ?: "Error parsing JSON")
            e.printStackTrace()
        }
    }

    private fun onResultEvent(os: Array<Any?>) {
        runOnUiThread {
            storeResult(os)
        }
    }

    private fun storeResult(os: Array<Any?>) {
        try {
            resultJson = os[0] as org.json.JSONObject
            if (Log.isLoggable(loggerTag, Log.INFO))
                Log.i(loggerTag, "Result = $resultJson")

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Wraps one key and value in a new object; if put fails, the object is returned empty.
     */
    private fun buildJson(key: String, value: Any?): org.json.JSONObject {
        val json = org.json.JSONObject()
        try {
            json.put(key, value)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return json
    }

    /**
     * Reads the questions saved by loadQuestions, so a "question" event must have been handled
     * before "startTest". Gson maps the string into Data before question 0 is shown.
     */
    private fun loadQuizData(randomNo: Int) {
        val pairs =
            mPref.questions
        val gson = com.google.gson.Gson()
        val mData =
            gson.fromJson(
                pairs[TakeTestQuestionsPrefs.getQuestionsKey()] as String,
                Data::class.java
            )
        quizData = mData
        startQuestion(0, randomNo)
    }

    private fun onStartTestEvent(os: Array<Any?>) {
        runOnUiThread {
           startTestOnUi()
        }
    }

    private var selectedView: View? = null

    /**
     * view.tag must hold the row's TestAndPractiseOption. A correct choice plays the sound and
     * turns green; a wrong one vibrates and turns red.
     */
    override fun onItemClick(view: View, position: Int, itemView: View) {
        if (!answered) {
            answered = true
            cancelTimer()
            val option = view.tag as TestAndPractiseOption
            isCorrect = option.isCorrect
            val drawable = if (option.isCorrect) {
                soundPool?.play(correctSoundId, 1f, 1f, 0, 0, 1f)
                R.drawable.green_drawable
            } else {
                AppUtils.vibrateDevice(this)
                R.drawable.red_drawable
            }
            AppUtils.showView(binding.secondFab)
            // Resets the previously highlighted row to normal before highlighting the new one.
            // Only one row carries a result color at a time.
            if (selectedView != view) {
                if (selectedView != null) {
                    selectedView!!.background =
                        ContextCompat.getDrawable(this, R.drawable.normal_drawable)
                    view.background = ContextCompat.getDrawable(this, drawable)
                    selectedView = view
                } else {
                    view.background = ContextCompat.getDrawable(this, drawable)
                    selectedView = view
                }
            }else{
                view.background = ContextCompat.getDrawable(this, drawable)
            }

            // Sent at once as "checkOption" so the other side sees the choice.
            val optionJson = org.json.JSONObject().apply {
                put("position", position)
                put("option_id", option.id)
                put("answer", option.isCorrect)
                put("text_solution", option.textOption)
            }
            socket?.emit("checkOption", optionJson)
            // Records the time, option id and question id for the final submitResult payload.
            val answerJson = org.json.JSONObject()
            answerJson.put("time", elapsedTime)
            answerJson.put("o_id", option.id)
            answerJson.put("q_id", questionId)
            optionAndTime.put(answerJson)
            if (option.isCorrect) {
                AppUtils.showView(itemView.findViewById<ImageView>(R.id.correct_solution_icon))
            } else {
                AppUtils.showView(itemView.findViewById<ImageView>(R.id.correct_solution_icon))
            }

            // This is inside the answered guard, so submitResult is emitted once, on the first
            // tap while the last question is shown.
            if (isLastQuestion) {
                refreshSolutionMath()
                AppUtils.showView(binding.firstFab)
                sendSubmitResult()
            }
        }


    }

    @SuppressLint("SetTextI18n")
    fun refreshSolutionMath() {
        // Moves the layout to its end state, which is shown together with the analytics button.
        binding.motionLayout.transitionToEnd()


    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mWindow = window
        AppUtils.setFullscreenOnTablet(mWindow)
        AppUtils.setTransparentStatusBar(this)
        setContentView(binding.root)
        val token = AppUtils.getAuthToken(this)
        if (Log.isLoggable(loggerTag, Log.INFO))
            Log.i(loggerTag, "Token -> ${if (token.isNullOrEmpty()) "missing" else "present"}")
        // Login and acceptance are sent right after connecting, before the event listeners are
        // registered.
        socket = SocketManager.factory.connectWithNamespace("/test_by_parent", this)
        socket?.apply {
            connect()
            emit("studentLogin", buildJson("token", token))
            mPref = TakeTestQuestionsPrefs(this@TakeATestHomeActivity)
            alertBuilder = AlertDialog.Builder(this@TakeATestHomeActivity)
            val accepted = intent.getStringExtra("accept")

            if (Log.isLoggable(loggerTag, Log.INFO)) Log.i(loggerTag, accepted ?: "null")

            // A missing "accept" extra throws here. A "no" is still sent to the server before the
            // activity closes.
            emit("acceptTest", buildJson("accepted", accepted!!))
            if (accepted == "no") {
                finish()
            }
            on("question", questionListener)
            on("acceptNextQuestion", nextQuestionListener)
            on("startTest", startTestListener)
            on("testResult", testResultListener)

        }
        initSound()
        binding.button.visibility = View.GONE
        binding.secondFab.setOnClickListener {
            showSolution()
        }
        binding.firstFab.setOnClickListener {
            openAnalytics()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        socket?.apply {
            // Disconnects only if still connected, then removes the same listener instances
            // registered in onCreate.
            if (connected())
                disconnect()
            off("question", questionListener)
            off("acceptNextQuestion", nextQuestionListener)
            off("startTest", startTestListener)
            off("testResult", testResultListener)
        }
        cancelTimer()
        compositeDisposable.dispose()
        soundPool?.release()
        soundPool = null
    }

    override fun onPause() {
        super.onPause()
        // Both subscriptions are created in onResume, which always runs before onPause, so the
        // non-null assertions hold.
        disposeAll(networkSubscription!!, tickSubscription!!)
    }

    @SuppressLint("CheckResult")
    override fun onResume() {
        super.onResume()
        networkSubscription =
            com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork.observeNetworkConnectivity(applicationContext)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { connectivity ->
                    if (Log.isLoggable(loggerTag, Log.INFO)) Log.i(loggerTag, connectivity.toString())
                    val available = connectivity.available()
                    val state = connectivity.state()
                    val connected = state === NetworkInfo.State.DISCONNECTED && available
                }
        tickSubscription =
            io.reactivex.Observable.interval(1, 1, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe {
                    // Runs once per second. Example: the fourth disconnected check makes the count
                    // 4, which passes the limit of 3 and opens the network error screen.
                    if (!AppUtils.isNetworkConnected(this)) {
                        internetCheckCount++
                        if (Log.isLoggable(loggerTag, Log.INFO))
                            Log.i(loggerTag, "Checking internet count $internetCheckCount")
                        if (internetCheckCount > 3) {
                            openNetworkError()
                        }
                    }
                }
    }

    companion object
}
