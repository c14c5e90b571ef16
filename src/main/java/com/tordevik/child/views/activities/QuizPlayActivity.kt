/*
 * Plays a two-player quiz over a socket.io socket. The first question comes from the intent and
 * later ones from "question" events; each answer goes out as "submitAnswer" and is judged by an
 * "answerResult". Socket listeners run off the main thread and hand their work to the UI thread,
 * where delayed steps go through handler so onDestroy can drop them. answered allows one answer
 * per question and finished lets the match end only once, whether by timeout, surrender,
 * "quizResult" or disconnect. finishWithResult passes the scores, names, avatars and collected
 * analytics to QuizResultActivity.
 */
package com.tordevik.child.views.activities

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.core.AppUtils
import app.core.ScreenshotUtil
import app.core.SocketManager
import com.tordevik.child.R
import com.tordevik.child.helpers.kioskutils.BaseActivity
import io.github.kexanie.library.MathView
import io.socket.client.Socket
import io.socket.emitter.Emitter
import org.json.JSONArray
import org.json.JSONObject

/**
 * A two-player quiz on the socket namespace "/<gameMode>" that QuizLoaderActivity or
 * LeaderBoardActivity has already joined. The first question comes in the "newQuestion" extra;
 * the server judges each answer:
 * - sent: "submitAnswer" {question_id, option_id ("" when the time ran out), time (ms)} and
 *   "surrender" {question_id};
 * - received: "answerResult" {question_id, correct_option_id, scores: {studentId: score}},
 *   "question" (the next question, same shape as the first), "quizResult" {status, scores,
 *   surrendered_by} and "status" {msg}.
 * The scores after each question make the analytics that QuizResultActivity passes on, and each
 * judged question is kept as a screenshot for the analysis screen.
 */
class QuizPlayActivity : BaseActivity() {

    private var socket: Socket? = null
    /**
     * Main-thread handler for the delayed next question and the delayed result. onDestroy clears
     * it.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var timer: CountDownTimer? = null

    private var myId = ""
    private var gameMode = ""
    private var myName = ""
    private var opponentName = ""
    private var playerOneAvatar: String? = null
    private var playerTwoAvatar: String? = null

    private var questionId = ""
    private var questionNo = 0
    private var totalQuestions = 0
    /**
     * True from the first answer or timeout until the next question, so a late tap or the timer's
     * onFinish cannot send a second answer.
     */
    private var answered = false
    /**
     * The option the player chose, or "" on a timeout. showAnswerResult uses it to colour a wrong
     * choice red.
     */
    private var chosenOptionId = ""
    /**
     * The elapsedRealtime when the question appeared; the answer's time is measured from here.
     */
    private var shownAt = 0L
    private var myScore = 0
    private var opponentScore = 0
    /** The scores by student id after each judged question. */
    private val analytics = JSONArray()
    /**
     * Set once the result screen is started, and checked by every path that could show a question
     * or finish again.
     */
    private var finished = false

    private lateinit var questionCard: View
    private lateinit var questionNumberText: TextView
    private lateinit var questionView: MathView
    private lateinit var optionsLayout: LinearLayout
    private lateinit var timerText: TextView
    private lateinit var waitText: TextView
    private lateinit var playerOneScore: TextView
    private lateinit var playerTwoScore: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setFullscreenOnTablet(window)
        AppUtils.setTransparentStatusBar(this)
        setContentView(R.layout.activity_quiz_play)

        questionCard = findViewById(R.id.quizQuestionCard)
        questionNumberText = findViewById(R.id.quizQuestionNumber)
        questionView = findViewById(R.id.quizQuestion)
        optionsLayout = findViewById(R.id.quizOptions)
        timerText = findViewById(R.id.quizTimer)
        waitText = findViewById(R.id.quizWaitText)
        playerOneScore = findViewById(R.id.quizPlayerOneScore)
        playerTwoScore = findViewById(R.id.quizPlayerTwoScore)

        // Score keys equal to this id are the player's own; every other key is counted as the
        // opponent's.
        myId = AppUtils.getStoredUserValue(this)
        // The loader passes the names as CharSequence, the leaderboard as String.
        myName = intent.getCharSequenceExtra("playersInfoOne")?.toString() ?: getString(R.string.you)
        opponentName = intent.getCharSequenceExtra("playersInfoTwo")?.toString() ?: ""
        playerOneAvatar = intent.getStringExtra("playerOneAvatar")
        playerTwoAvatar = intent.getStringExtra("playerTwoAvatar")
        gameMode = intent.getStringExtra("gameMode") ?: ""

        findViewById<TextView>(R.id.quizPlayerOneName).text = myName
        findViewById<TextView>(R.id.quizPlayerTwoName).text = opponentName
        playerOneAvatar?.let {
            AppUtils.loadImageFromUrl(findViewById<ImageView>(R.id.quizPlayerOneImg), it, this, getDrawable(R.drawable.default_avatar))
        }
        playerTwoAvatar?.let {
            AppUtils.loadImageFromUrl(findViewById<ImageView>(R.id.quizPlayerTwoImg), it, this, getDrawable(R.drawable.default_avatar))
        }
        findViewById<View>(R.id.quizSurrender).setOnClickListener { confirmSurrender() }

        // Screenshots of an earlier quiz are removed before this one starts.
        ScreenshotUtil.instance.clearFolder(SCREENSHOT_FOLDER)

        connect()
        // Without a first question there is nothing to play, so the match ends at once as
        // "disconnected".
        val firstQuestion = intent.getStringExtra("newQuestion")
        if (firstQuestion != null) {
            showQuestion(JSONObject(firstQuestion))
        } else {
            finishWithResult("disconnected", "")
        }
    }

    /** The match runs on the socket the previous screen joined; without one it is joined here. */
    private fun connect() {
        socket = SocketManager.getSocket() ?: SocketManager.factory.connectWithNamespace("/$gameMode", this)
        socket?.let {
            // Connects only when the socket is not already connected, so an open socket is reused
            // as it is.
            if (!it.connected()) it.connect()
            // The listeners are fields so that onDestroy can remove these same instances.
            it.on("question", onQuestion)
            it.on("answerResult", onAnswerResult)
            it.on("quizResult", onQuizResult)
            it.on("status", onStatus)
            it.on(Socket.EVENT_DISCONNECT, onDisconnect)
        }
    }

    /**
     * A payload that is not a JSONObject is dropped.
     */
    private val onQuestion = Emitter.Listener { args ->
        val question = args.firstOrNull() as? JSONObject ?: return@Listener
        // A short pause lets the player see the judged answer first.
        runOnUiThread { handler.postDelayed({ if (!finished) showQuestion(question) }, NEXT_DELAY_MS) }
    }

    private val onAnswerResult = Emitter.Listener { args ->
        val result = args.firstOrNull() as? JSONObject ?: return@Listener
        runOnUiThread { showAnswerResult(result) }
    }

    private val onQuizResult = Emitter.Listener { args ->
        val result = args.firstOrNull() as? JSONObject ?: return@Listener
        runOnUiThread {
            // The final scores are applied before the delayed hand-over, so QuizResultActivity
            // receives them.
            result.optJSONObject("scores")?.let { updateScores(it) }
            // A missing status is taken as "completed" and a missing surrendered_by as "".
            val status = result.optString("status", "completed")
            val surrenderedBy = result.optString("surrendered_by", "")
            handler.postDelayed({ finishWithResult(status, surrenderedBy) }, NEXT_DELAY_MS)
        }
    }

    private val onStatus = Emitter.Listener { args ->
        val status = args.firstOrNull() as? JSONObject ?: return@Listener
        runOnUiThread { AppUtils.showInfoToast(this, status.optString("msg")) }
    }

    private val onDisconnect = Emitter.Listener {
        // A disconnect after the match has ended does nothing.
        runOnUiThread { if (!finished) finishWithResult("disconnected", "") }
    }

    private fun showQuestion(question: JSONObject) {
        questionId = question.optString("id")
        // A missing question_no counts on from the last one, e.g. 3 after 2. A missing total keeps
        // the last total, and a missing time gives DEFAULT_SECONDS.
        questionNo = question.optInt("question_no", questionNo + 1)
        totalQuestions = question.optInt("total_questions", totalQuestions)
        val seconds = question.optInt("time", DEFAULT_SECONDS)
        questionNumberText.text = "Question $questionNo/$totalQuestions"
        questionView.text = "<div style='font-size:16px;font-weight:bold;'>${question.optString("question")}</div>"

        optionsLayout.removeAllViews()
        val options = question.optJSONArray("options") ?: JSONArray()
        for (i in 0 until options.length()) {
            val option = options.optJSONObject(i) ?: continue
            val button = Button(this)
            button.tag = option.optString("id")
            button.text = Html.fromHtml(option.optString("option"))
            button.isAllCaps = false
            // Each button answers with its own option's id, which is also kept in the tag for
            // colouring.
            button.setOnClickListener { answer(option.optString("id")) }
            optionsLayout.addView(button)
        }
        // Reset only after the new buttons are in place, which opens the question for a new
        // answer.
        answered = false
        chosenOptionId = ""
        AppUtils.hideView(waitText)
        shownAt = SystemClock.elapsedRealtime()
        startTimer(seconds)
    }

    private fun startTimer(seconds: Int) {
        timer?.cancel()
        timerText.text = "$seconds"
        // Ticks every second over seconds * 1000 ms, e.g. 15 000 ms for 15 s.
        timer = object : CountDownTimer(seconds * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounded up, so 14 350 ms left shows 15 and the display reaches 0 only in
                // onFinish.
                timerText.text = "${(millisUntilFinished + 999) / 1000}"
            }

            override fun onFinish() {
                timerText.text = "0"
                // Time is up: the question goes in unanswered.
                if (!answered) answer("")
            }
        }.start()
    }

    private fun answer(optionId: String) {
        // Ignores a second tap, the timer after a tap, and anything after the match has ended.
        if (answered || finished) return
        answered = true
        chosenOptionId = optionId
        timer?.cancel()
        for (i in 0 until optionsLayout.childCount) {
            val button = optionsLayout.getChildAt(i)
            button.isEnabled = false
            // On a timeout optionId is "", so no button is tinted.
            if (optionId.isNotEmpty() && button.tag == optionId) {
                button.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorPrimaryLight))
            }
        }
        val data = JSONObject()
        data.put("question_id", questionId)
        data.put("option_id", optionId)
        // Milliseconds from showing the question to the answer, or to the timeout when optionId is
        // "".
        data.put("time", SystemClock.elapsedRealtime() - shownAt)
        socket?.emit("submitAnswer", data)
        // The wait text stays up until answerResult hides it.
        AppUtils.showView(waitText)
    }

    private fun showAnswerResult(result: JSONObject) {
        AppUtils.hideView(waitText)
        val correctId = result.optString("correct_option_id")
        for (i in 0 until optionsLayout.childCount) {
            val button = optionsLayout.getChildAt(i)
            button.isEnabled = false
            // correctId is matched first, so a right choice shows green only, while a wrong choice
            // shows red.
            val color = when (button.tag) {
                correctId -> R.color.correct
                chosenOptionId -> R.color.red
                else -> null
            }
            color?.let { button.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, it)) }
        }
        result.optJSONObject("scores")?.let {
            updateScores(it)
            // A copy parsed from its text is stored, one entry per judged question in order, so
            // the array holds the score history.
            analytics.put(JSONObject(it.toString()))
        }
        // Taken after the colours are set, so the saved image shows the judged answer.
        saveScreenshot()
    }

    private fun updateScores(scores: JSONObject) {
        val keys = scores.keys()
        while (keys.hasNext()) {
            val key = keys.next().toString()
            // If there is more than one other key, the last one read sets opponentScore.
            if (key == myId) myScore = scores.optInt(key) else opponentScore = scores.optInt(key)
        }
        playerOneScore.text = "$myScore"
        playerTwoScore.text = "$opponentScore"
    }

    /** Keeps the judged question as an image for QuizAnalysisActivity. */
    private fun saveScreenshot() {
        val width = questionCard.width
        val height = questionCard.height
        // A card that has not been laid out has no size and is not captured.
        if (width <= 0 || height <= 0) return
        try {
            val util = ScreenshotUtil.instance
            val bitmap = util.captureView(questionCard, height, width, this)
            // Files are named by question number, so a repeated number overwrites the earlier
            // image.
            util.saveBitmap(bitmap, "question_$questionNo.jpg", util.getScreenshotDir(SCREENSHOT_FOLDER))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun confirmSurrender() {
        if (finished) return
        AlertDialog.Builder(this)
            .setMessage("Do you want to surrender this quiz?")
            .setPositiveButton(android.R.string.yes) { _, _ ->
                val data = JSONObject()
                data.put("question_id", questionId)
                // The match ends here at once, without waiting for the server's "quizResult", with
                // this player named as the one who surrendered.
                socket?.emit("surrender", data)
                finishWithResult("surrendered", myId)
            }
            .setNegativeButton(android.R.string.no) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    private fun finishWithResult(status: String, surrenderedBy: String) {
        // Makes this step run once; later calls from quizResult, disconnect or surrender do
        // nothing.
        if (finished) return
        finished = true
        timer?.cancel()
        val intent = Intent(this, QuizResultActivity::class.java)
        intent.putExtra("status", status)
        intent.putExtra("score1", myScore)
        intent.putExtra("score2", opponentScore)
        intent.putExtra("myName", myName)
        intent.putExtra("opponentName", opponentName)
        // The score history as JSON text, with one object of scores per judged question.
        intent.putExtra("analytics", analytics.toString())
        intent.putExtra("surrendered_by", surrenderedBy)
        intent.putExtra("playerOneAvatar", playerOneAvatar)
        intent.putExtra("playerTwoAvatar", playerTwoAvatar)
        startActivity(intent)
        finish()
    }

    override fun onBackPressed() {
        // Back does not simply leave; it asks to surrender, and leaving that way ends the match.
        confirmSurrender()
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        // Drops pending delayed questions or results, so nothing runs after the screen is gone.
        handler.removeCallbacksAndMessages(null)
        socket?.let {
            // Removed with the same listener instances that connect registered.
            it.off("question", onQuestion)
            it.off("answerResult", onAnswerResult)
            it.off("quizResult", onQuizResult)
            it.off("status", onStatus)
            it.off(Socket.EVENT_DISCONNECT, onDisconnect)
            // The match ends with this screen.
            it.disconnect()
        }
    }

    companion object {
        private const val SCREENSHOT_FOLDER = "quiz-screenshot"
        /**
         * Question time in seconds when the question has no "time".
         */
        private const val DEFAULT_SECONDS = 15
        /**
         * Pause before the next question or the result screen, so the judged answer stays visible.
         */
        private const val NEXT_DELAY_MS = 1500L
    }
}
