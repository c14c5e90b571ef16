/*
 * Runs the practice of one chapter a question at a time, with the question set read from
 * PractiseQuestionsPrefs and progress kept in a PractiseRecord through PractiseViewModel. Each
 * move between questions, each chosen option, a confirmed back press and a pause that is not a
 * finish first add the elapsed time to the current question with stopClock, then store the record
 * with saveProgress. The stored record therefore carries the answers and the question to resume
 * at. observeRecord restores an unfinished record once. A successful submit stores the record as
 * completed, so it is not restored again.
 */
package com.tordevik.child.views.activities

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.SystemClock
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.core.AppUtils
import app.core.SharedValueHolder
import app.data.Resource
import app.prefs.PractiseQuestionsPrefs
import app.viewmodel.PractiseViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tordevik.child.R
import com.tordevik.child.helpers.kioskutils.BaseActivity
import com.tordevik.child.models.pojo.PractiseRecord
import com.tordevik.child.models.pojo.practise.Practise
import com.tordevik.child.models.pojo.practise.Question
import com.tordevik.child.models.pojo.practiseresponse.newresponse.PractiseAnalysisResponse
import io.github.kexanie.library.MathView
import org.json.JSONArray
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Practice of one chapter ("chapterID" extra). The questions are the ones PractiseHomeActivity
 * stored in PractiseQuestionsPrefs under the chapter id. Each answer shows whether it was right
 * and the solution; the progress is kept in the chapter's PractiseRecord, so an unfinished
 * practice resumes where it stopped. Submitting (s/submit-practise-answers/) stores the returned
 * statistics and unlocked level, then opens PracticeAnalysisActivity.
 */
class PractiseActivity : BaseActivity() {

    private val viewModel: PractiseViewModel by viewModel()
    private val gson = Gson()

    private var chapterId: String = ""
    private var practiseId: String = ""
    private var questions: List<Question> = emptyList()
    /** The chosen option id per question; "" while unanswered. */
    private lateinit var selectedOptions: Array<String>
    /** Milliseconds spent on each question. */
    private lateinit var timeSpent: LongArray
    /**
     * Index of the question on screen. The option listener, stopClock and saveProgress all act on
     * this index, so it must change only through showQuestion.
     */
    private var current = 0
    /**
     * The elapsedRealtime at which the current question's clock last started. It is reset on each
     * show, on each stopClock and in onResume, so time while paused is not counted.
     */
    private var shownAt = 0L
    /** Local id of the chapter's PractiseRecord; 0 until one is stored. */
    private var recordId = 0
    /**
     * Makes sure only the first emission of the record applies saved answers. Later emissions come
     * from this screen's own saves and must not move the user back.
     */
    private var restored = false
    /**
     * Set while a submit request is running, so a second confirm does not send the answers twice.
     */
    private var submitting = false

    private lateinit var questionView: MathView
    private lateinit var optionsGroup: RadioGroup
    private lateinit var solutionText: TextView
    private lateinit var counterText: TextView
    private lateinit var previousButton: Button
    private lateinit var nextButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setFullscreenOnTablet(window)
        AppUtils.setTransparentStatusBar(this)
        setContentView(R.layout.activity_practise)

        chapterId = intent.getStringExtra("chapterID").orEmpty()
        // The questions arrive as the JSON text of a Practise, stored per chapter id. A missing
        // entry leaves questions empty.
        val stored = PractiseQuestionsPrefs(this).getQuestions(chapterId)
        val practise = stored?.let { gson.fromJson(it, Practise::class.java) }
        val data = practise?.response?.data
        questions = data?.questions.orEmpty()
        // Returning here before selectedOptions and timeSpent are assigned is why onPause checks
        // questions before touching them.
        if (questions.isEmpty()) {
            AppUtils.showInfoToast(this, "No practice questions found for this chapter")
            finish()
            return
        }
        practiseId = data?.practiseId.orEmpty()
        // Both arrays are indexed like questions and sized once. For this reason restoreFrom
        // rejects a saved list of another size.
        selectedOptions = Array(questions.size) { "" }
        timeSpent = LongArray(questions.size)

        questionView = findViewById(R.id.practiseQuestion)
        optionsGroup = findViewById(R.id.practiseOptions)
        solutionText = findViewById(R.id.practiseSolution)
        counterText = findViewById(R.id.practiseCounter)
        previousButton = findViewById(R.id.practisePrevious)
        nextButton = findViewById(R.id.practiseNext)

        findViewById<View>(R.id.practiseBack).setOnClickListener { onBackPressed() }
        previousButton.setOnClickListener { moveTo(current - 1) }
        // On the last question the same button submits instead of moving.
        nextButton.setOnClickListener {
            if (current < questions.size - 1) moveTo(current + 1) else confirmSubmit()
        }

        // LiveData delivers to this observer only once the screen is started, so showQuestion(0)
        // draws first and a restore then moves to the saved question.
        observeRecord()
        showQuestion(0)
    }

    /**
     * The first emission restores an unfinished practice of this chapter; later ones only pick
     * up the local id of the record stored here, so further saves replace that same row.
     */
    private fun observeRecord() {
        viewModel.getChapterSummary(chapterId).observe(this) { records ->
            val record = records.firstOrNull()
            if (!restored) {
                restored = true
                if (record != null && !record.hasCompleted) restoreFrom(record)
            }
            if (record != null && recordId == 0) recordId = record.id
        }
    }

    private fun restoreFrom(record: PractiseRecord) {
        // optionsSelected is the JSON list that saveProgress writes. Text that cannot be read is
        // treated like no record.
        val options: List<String>? = try {
            gson.fromJson<List<String>>(record.optionsSelected, object : TypeToken<List<String>>() {}.type)
        } catch (e: Exception) {
            null
        }
        // A record of another question set (its size differs) is not applied.
        if (options == null || options.size != questions.size) return
        options.forEachIndexed { i, id -> selectedOptions[i] = id }
        // The saved index is clamped to the list. For example, a stored 12 with 10 questions shows
        // index 9.
        showQuestion(record.lastQuestionNo.coerceIn(0, questions.size - 1))
    }

    /**
     * Moves out of range are ignored. The time on the question being left is closed before current
     * changes, so it is credited to that question.
     */
    private fun moveTo(index: Int) {
        if (index < 0 || index >= questions.size) return
        stopClock()
        showQuestion(index)
        saveProgress(false)
    }

    private fun showQuestion(index: Int) {
        current = index
        shownAt = SystemClock.elapsedRealtime()
        val question = questions[index]
        // Shown one-based, e.g. "3/10" for index 2.
        counterText.text = "${index + 1}/${questions.size}"
        val fontSize = if (AppUtils.isTablet(this)) 28 else 16
        questionView.text = "<style>img{display: inline;height: auto !important;width: 100% !important;}</style>" +
                "<div style='font-size:${fontSize}px;font-weight:bold;'>${question.textQuestion ?: ""}</div>"

        // The listener is removed first, so checking the stored option below does not fire it,
        // resave or touch the clock.
        optionsGroup.setOnCheckedChangeListener(null)
        optionsGroup.removeAllViews()
        question.testAndPractiseOptions.orEmpty().forEach { option ->
            val button = RadioButton(this)
            button.id = View.generateViewId()
            // The tag carries the option id that the listener stores and showAnswer compares.
            button.tag = option.id
            button.text = Html.fromHtml(option.textOption ?: "")
            optionsGroup.addView(button)
            if (option.id != null && option.id == selectedOptions[index]) button.isChecked = true
        }
        // A question that is already answered is shown judged and locked again when revisited.
        if (selectedOptions[index].isNotEmpty()) showAnswer(question, selectedOptions[index])
        else AppUtils.hideView(solutionText)
        optionsGroup.setOnCheckedChangeListener { group, checkedId ->
            val optionId = group.findViewById<RadioButton>(checkedId)?.tag as String? ?: return@setOnCheckedChangeListener
            selectedOptions[current] = optionId
            showAnswer(questions[current], optionId)
            // Choosing an option closes the clock, so later time on the same screen starts a new
            // span for the same question.
            stopClock()
            saveProgress(false)
        }

        previousButton.visibility = if (index == 0) View.INVISIBLE else View.VISIBLE
        nextButton.text = if (index == questions.size - 1) "Submit" else "Next"
    }

    /** Marks the right option green and a wrong choice red, locks the options and shows the solution. */
    private fun showAnswer(question: Question, chosenId: String) {
        val options = question.testAndPractiseOptions.orEmpty()
        for (i in 0 until optionsGroup.childCount) {
            val button = optionsGroup.getChildAt(i) as RadioButton
            // Each button is mapped back to its option through the id in its tag. A button whose
            // option is not found stays uncoloured.
            val option = options.firstOrNull { it.id == button.tag }
            // All buttons are disabled, so an answer cannot be changed once chosen.
            button.isEnabled = false
            // The right option is tested first, so choosing it makes it green, not red.
            when {
                option?.isCorrect == true -> button.setTextColor(ContextCompat.getColor(this, R.color.correct))
                option?.id == chosenId -> button.setTextColor(ContextCompat.getColor(this, R.color.red))
            }
        }
        // A chosen id with no matching option counts as incorrect.
        val correct = options.firstOrNull { it.id == chosenId }?.isCorrect == true
        val verdict = if (correct) "Correct!" else "Incorrect."
        solutionText.setTextColor(
            ColorStateList.valueOf(ContextCompat.getColor(this, if (correct) R.color.correct else R.color.red))
        )
        val solution = question.solution
        solutionText.text = if (solution.isNullOrBlank()) verdict
        else Html.fromHtml("<b>$verdict</b><br/>$solution")
        AppUtils.showView(solutionText)
    }

    /** Adds the time since the current question was shown to its total. */
    private fun stopClock() {
        val now = SystemClock.elapsedRealtime()
        // Example: shown at 10 000 ms and stopped at 14 500 ms adds 4 500 ms to this question.
        timeSpent[current] += now - shownAt
        shownAt = now
    }

    private fun saveProgress(completed: Boolean) {
        // The record takes the total time in whole seconds, e.g. 4 500 + 3 200 ms gives 7. The
        // answers go in as a JSON list with "" for unanswered questions, and current is the
        // question to resume at.
        val record = PractiseRecord(
            chapterId,
            completed,
            (timeSpent.sum() / 1000).toInt(),
            gson.toJson(selectedOptions.toList()),
            current
        )
        record.id = recordId
        viewModel.savePractiseRecord(record)
    }

    private fun confirmSubmit() {
        // Unanswered questions are the ones still holding "".
        val unanswered = selectedOptions.count { it.isEmpty() }
        val message = if (unanswered > 0) "$unanswered question(s) are not answered. Submit anyway?"
        else "Do you want to submit?"
        AlertDialog.Builder(this)
            .setTitle("Finish")
            .setMessage(message)
            .setPositiveButton(android.R.string.yes) { _, _ ->
                if (AppUtils.isNetworkConnected(this)) submit()
                else AppUtils.showErrorToast(this, getString(R.string.not_connected_to_internet))
            }
            .setNegativeButton(android.R.string.no) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Builds {"id", "chapter_id", "options_and_time": [{"q_id", "time", "o_id"}]}, with time in
     * milliseconds per question and o_id "" for an unanswered one. A missing question id is sent
     * as "".
     */
    private fun buildResult(): String {
        val answers = JSONArray()
        questions.forEachIndexed { i, question ->
            val answer = JSONObject()
            answer.put("q_id", question.id ?: "")
            answer.put("time", timeSpent[i])
            answer.put("o_id", selectedOptions[i])
            answers.put(answer)
        }
        val result = JSONObject()
        result.put("id", practiseId)
        result.put("chapter_id", chapterId)
        result.put("options_and_time", answers)
        return result.toString()
    }

    private fun submit() {
        if (submitting) return
        // Cleared again when any response arrives, success or not, so a failed submit can be
        // retried.
        submitting = true
        // The time on the question on screen is added before buildResult reads timeSpent.
        stopClock()
        val dialog = AppUtils.createLoadingDialog(this)
        dialog.show()
        viewModel.getResultLiveData(buildResult()).observe(this) { resource ->
            dialog.dismiss()
            submitting = false
            when (resource) {
                is Resource.Success -> onResult(resource.data)
                else -> AppUtils.showErrorToast(this, getString(R.string.error_loading))
            }
        }
    }

    private fun onResult(result: PractiseAnalysisResponse) {
        if (AppUtils.isSuccessStatus(result.status)) {
            val data = result.response.data
            viewModel.savePractiseStatistics(data.practiseStatistics)
            viewModel.saveUnlockedLevel(data.unlockedLevel)
            // Stored as completed, so observeRecord will not restore this practice next time.
            saveProgress(true)
            // The analysis screen reads the chapter from here.
            SharedValueHolder.instance.value = chapterId
            startActivity(Intent(this, PracticeAnalysisActivity::class.java))
            finish()
        } else if (result.response.statusCode == "201") {
            // Content locked: the chapter is not part of the student's plan.
            AlertDialog.Builder(this)
                .setMessage(result.response.statusDescription)
                .setPositiveButton(android.R.string.ok) { d, _ -> d.dismiss() }
                .show()
        } else {
            AppUtils.showInfoToast(this, result.response.statusDescription)
        }
    }

    override fun onPause() {
        super.onPause()
        // Skipped while finishing, because the submit and back paths save before they finish. It
        // is also skipped when onCreate returned early, where timeSpent was never assigned.
        if (questions.isNotEmpty() && !isFinishing) {
            stopClock()
            saveProgress(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Restarts the clock so time spent away from the screen is not added.
        shownAt = SystemClock.elapsedRealtime()
    }

    override fun onBackPressed() {
        AlertDialog.Builder(this)
            .setMessage("Leave the practice? Your answers are kept and you can continue later.")
            .setPositiveButton(android.R.string.yes) { _, _ ->
                stopClock()
                saveProgress(false)
                // Goes back only after the progress is stored.
                super.onBackPressed()
            }
            .setNegativeButton(android.R.string.no) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
