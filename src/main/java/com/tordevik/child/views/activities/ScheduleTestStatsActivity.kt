/*
 * Shows the statistics of one scheduled test and opens its review, both fetched through RxJava
 * calls on ApiService. loadStatistics runs once from onCreate and hands a successful response to
 * showStatistics. showStatistics fills the overview texts and three charts: a pie of incorrect,
 * correct and unanswered counts, grouped bars per level, and one bar per question for the seconds
 * spent. Each subscription is added to disposables, which onDestroy disposes. A failed or
 * unsuccessful response only shows a toast and leaves the screen as it was.
 */
package com.tordevik.child.views.activities

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import api.ApiClient
import api.ApiService
import app.core.AppUtils
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.tordevik.child.R
import com.tordevik.child.helpers.kioskutils.BaseActivity
import com.tordevik.child.models.pojo.scheduleteststats.Level
import com.tordevik.child.models.pojo.scheduleteststats.ScheduleTestStats
import com.tordevik.child.models.pojo.scheduleteststats.TimeSpent
import com.tordevik.child.models.pojo.testreview.TestReview
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import org.jetbrains.anko.internals.AnkoInternals

/**
 * Statistics of an attempted scheduled test ("testId" extra): the overview, answers per level and
 * the time spent on each question (schedule-test-statistics/). "Review answers" opens the
 * reviewed questions (review-schedule-test-result/) in ScheduleTestPerformanceActivity.
 */
class ScheduleTestStatsActivity : BaseActivity() {

    /**
     * Y-axis labels of time charts: whole seconds, so 12.7 shows as "12 s".
     */
    class SecondsLabelFormatter : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            return "${value.toInt()} s"
        }
    }

    /**
     * Holds both the statistics and review subscriptions until onDestroy.
     */
    private val disposables = CompositeDisposable()
    /**
     * Assigned in onCreate before any call uses it.
     */
    private lateinit var api: ApiService
    private var testId: String = ""

    private lateinit var progress: ProgressBar
    private lateinit var pieChart: PieChart
    private lateinit var levelChart: BarChart
    private lateinit var timeChart: BarChart

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setFullscreenOnTablet(window)
        AppUtils.setTransparentStatusBar(this)
        setContentView(R.layout.activity_schedule_test_stats)
        api = ApiClient.getInstance(this)
        // ScheduleTestFragment may pass a null id; the server then answers with its own message.
        testId = intent.getStringExtra("testId") ?: ""

        progress = findViewById(R.id.scheduleStatsProgress)
        pieChart = findViewById(R.id.scheduleStatsPieChart)
        levelChart = findViewById(R.id.scheduleStatsLevelChart)
        timeChart = findViewById(R.id.scheduleStatsTimeChart)
        findViewById<View>(R.id.scheduleStatsBack).setOnClickListener { onBackPressed() }
        findViewById<Button>(R.id.scheduleStatsReviewButton).setOnClickListener { openReview() }

        loadStatistics()
    }

    private fun loadStatistics() {
        // The spinner is hidden in both onNext and onError, so it goes away whichever way the call
        // ends.
        AppUtils.showView(progress)
        disposables.add(
            api.getScheduleTestStats(AppUtils.getAuthToken(this), testId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<ScheduleTestStats>() {
                    override fun onNext(response: ScheduleTestStats) {
                        AppUtils.hideView(progress)
                        // A response with an unsuccessful status shows the server's description
                        // instead of charts.
                        if (AppUtils.isSuccessStatus(response.status)) {
                            showStatistics(response)
                        } else {
                            AppUtils.showInfoToast(this@ScheduleTestStatsActivity, response.response.statusDescription)
                        }
                    }

                    override fun onError(e: Throwable) {
                        AppUtils.hideView(progress)
                        AppUtils.showErrorToast(
                            this@ScheduleTestStatsActivity,
                            getString(R.string.error_loading)
                        )
                    }

                    override fun onComplete() {}
                })
        )
    }

    private fun showStatistics(response: ScheduleTestStats) {
        val statistics = response.response.data.practiseStatistics
        val overview = statistics.overview
        // Incorrect is derived: total minus correct minus unanswered.
        val incorrect = overview.totalQuestions - (overview.correctAnswers + overview.unanswered)
        findViewById<TextView>(R.id.scheduleStatsTotal).text = "Total questions: ${overview.totalQuestions}"
        findViewById<TextView>(R.id.scheduleStatsCorrect).text = "Correct: ${overview.correctAnswers}"
        findViewById<TextView>(R.id.scheduleStatsIncorrect).text = "Incorrect: $incorrect"
        findViewById<TextView>(R.id.scheduleStatsUnanswered).text = "Unanswered: ${overview.unanswered}"
        findViewById<TextView>(R.id.scheduleStatsAccuracy).text = "Accuracy: ${overview.accuracy}%"
        // The accuracy number is used as the bar's progress unchanged, e.g. 60 for "60%".
        findViewById<ProgressBar>(R.id.scheduleStatsAccuracyBar).progress = overview.accuracy
        findViewById<TextView>(R.id.scheduleStatsTime).text = "Time spent: ${secondsText(overview.totalTimeSpent)}"
        findViewById<TextView>(R.id.scheduleStatsAverage).text = "Average time: ${secondsText(overview.averageTime)}"
        showPieChart(incorrect, overview.correctAnswers, overview.unanswered, overview.totalQuestions)
        showLevelChart(statistics.details.levels)
        showTimeChart(statistics.details.timeSpent)
    }

    /**
     * Singular only for exactly 1: 1 gives "1 sec", while 0 and 2 give "0 secs" and "2 secs".
     */
    private fun secondsText(seconds: Int): String = if (seconds == 1) "$seconds sec" else "$seconds secs"

    private fun showPieChart(incorrect: Int, correct: Int, unanswered: Int, total: Int) {
        // The entry order must match the colour order set below.
        val entries = arrayListOf(
            PieEntry(incorrect.toFloat()),
            PieEntry(correct.toFloat()),
            PieEntry(unanswered.toFloat())
        )
        val dataSet = PieDataSet(entries, "")
        dataSet.setDrawValues(false)
        // Colours go by position: incorrect, correct, unanswered.
        dataSet.setColors(
            ContextCompat.getColor(this, R.color.red),
            ContextCompat.getColor(this, R.color.correct),
            ContextCompat.getColor(this, R.color.unattempted)
        )
        dataSet.sliceSpace = 2f
        // Values, entry labels, description and legend are all hidden, so the colours and the
        // centre total carry the chart.
        pieChart.data = PieData(dataSet)
        pieChart.isDrawHoleEnabled = true
        pieChart.setDrawEntryLabels(false)
        pieChart.description.isEnabled = false
        pieChart.legend.isEnabled = false
        pieChart.centerText = "${getString(R.string.txt_total_questions_label)}\n$total"
        pieChart.animateXY(1400, 1400)
        pieChart.invalidate()
    }

    private fun showLevelChart(levels: List<Level>) {
        val correctEntries = ArrayList<BarEntry>()
        val incorrectEntries = ArrayList<BarEntry>()
        val unansweredEntries = ArrayList<BarEntry>()
        val labels = ArrayList<String>()
        // Each level uses x = its index in all three sets. groupBars later places the three bars
        // side by side within [i, i+1].
        levels.forEachIndexed { i, level ->
            correctEntries.add(BarEntry(i.toFloat(), level.correctAnswers.toFloat()))
            incorrectEntries.add(BarEntry(i.toFloat(), level.incorrectAnswers.toFloat()))
            unansweredEntries.add(BarEntry(i.toFloat(), level.unanswered.toFloat()))
            // Underscores become spaces, e.g. "a_b" shows as "a b".
            labels.add(level.level.replace("_", " "))
        }
        val correctSet = BarDataSet(correctEntries, "Correct").apply {
            color = ContextCompat.getColor(this@ScheduleTestStatsActivity, R.color.correct)
        }
        val incorrectSet = BarDataSet(incorrectEntries, "Incorrect").apply {
            color = ContextCompat.getColor(this@ScheduleTestStatsActivity, R.color.red)
        }
        val unansweredSet = BarDataSet(unansweredEntries, "Unanswered").apply {
            color = ContextCompat.getColor(this@ScheduleTestStatsActivity, R.color.unattempted)
        }
        val barData = BarData(correctSet, incorrectSet, unansweredSet)
        // Three bars of 0.2 with 0.05 space, plus 0.25 group space, fill one x unit per level.
        barData.barWidth = 0.2f
        levelChart.data = barData
        levelChart.xAxis.apply {
            valueFormatter = IndexAxisValueFormatter(labels)
            position = XAxis.XAxisPosition.BOTTOM
            granularity = 1f
            isGranularityEnabled = true
            axisMinimum = 0f
            // One x unit per level, e.g. 0 to 3 for three levels, matching the width of one group.
            axisMaximum = levels.size.toFloat()
            // Labels sit in the middle of each group rather than at its start.
            setCenterAxisLabels(true)
            setDrawGridLines(false)
        }
        levelChart.axisRight.isEnabled = false
        levelChart.axisLeft.axisMinimum = 0f
        levelChart.axisLeft.granularity = 1f
        levelChart.description.text = ""
        levelChart.setScaleEnabled(false)
        // Bars are grouped only when there is at least one level.
        if (levels.isNotEmpty()) levelChart.groupBars(0f, 0.25f, 0.05f)
        levelChart.invalidate()
    }

    private fun showTimeChart(timeSpent: List<TimeSpent>) {
        val correctEntries = ArrayList<BarEntry>()
        val incorrectEntries = ArrayList<BarEntry>()
        // A blank label at index 0, so question n drawn at x = n reads label n.
        val labels = arrayListOf("")
        // Each question goes into exactly one set, chosen by its result, so the bars need no
        // grouping and never share an x.
        timeSpent.forEachIndexed { i, t ->
            val number = i + 1
            // For example, "1 - E" for question 1 at level easy.
            labels.add("$number - " + levelMark(t.level))
            when {
                // An unanswered question keeps its slot with a zero-height bar.
                !t.attempted -> correctEntries.add(BarEntry(number.toFloat(), 0f))
                t.isCorrect -> correctEntries.add(BarEntry(number.toFloat(), t.timeSpent.toFloat()))
                else -> incorrectEntries.add(BarEntry(number.toFloat(), t.timeSpent.toFloat()))
            }
        }
        // A trailing blank label and axisMaximum = size + 1 leave room after the last bar. For
        // example, 3 questions give labels "", "1 - E", "2 - M", "3 - H", "" over x from 0 to 4.
        labels.add("")
        val correctSet = BarDataSet(correctEntries, "Correct").apply {
            color = ContextCompat.getColor(this@ScheduleTestStatsActivity, R.color.correct)
        }
        val incorrectSet = BarDataSet(incorrectEntries, "Incorrect").apply {
            color = ContextCompat.getColor(this@ScheduleTestStatsActivity, R.color.red)
        }
        val barData = BarData(correctSet, incorrectSet)
        // Each bar takes 0.9 of its unit, leaving a small gap between neighbouring questions.
        barData.barWidth = 0.9f
        barData.setValueTextColor(Color.BLACK)
        timeChart.data = barData
        timeChart.xAxis.apply {
            valueFormatter = IndexAxisValueFormatter(labels)
            position = XAxis.XAxisPosition.BOTTOM
            granularity = 1f
            isGranularityEnabled = true
            axisMinimum = 0f
            axisMaximum = (timeSpent.size + 1).toFloat()
            // Labels are drawn vertically, since one label per question can be too many to fit
            // side by side.
            labelRotationAngle = 270f
            setDrawGridLines(false)
        }
        timeChart.axisRight.isEnabled = false
        timeChart.axisLeft.apply {
            axisMinimum = 0f
            granularity = 1f
            // The y labels show whole seconds through SecondsLabelFormatter.
            valueFormatter = SecondsLabelFormatter()
        }
        timeChart.description.text = ""
        timeChart.setScaleEnabled(false)
        timeChart.setFitBars(true)
        timeChart.invalidate()
    }

    /**
     * Case-insensitive, so "Easy" and "easy" both give "E". Any other value, including "", gives
     * "VH".
     */
    private fun levelMark(level: String): String = when (level.lowercase()) {
        "easy" -> "E"
        "medium" -> "M"
        "hard" -> "H"
        else -> "VH"
    }

    private fun openReview() {
        // The loading dialog is dismissed in both onNext and onError.
        val dialog = AppUtils.createLoadingDialog(this)
        dialog.show()
        disposables.add(
            api.reviewScheduleTestResult(AppUtils.getAuthToken(this), testId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<TestReview>() {
                    override fun onNext(response: TestReview) {
                        dialog.dismiss()
                        if (AppUtils.isSuccessStatus(response.status)) {
                            // The whole TestReview is passed as the "testReview" extra of
                            // ScheduleTestPerformanceActivity.
                            AnkoInternals.internalStartActivity(
                                this@ScheduleTestStatsActivity,
                                ScheduleTestPerformanceActivity::class.java,
                                arrayOf("testReview" to response)
                            )
                        } else {
                            AppUtils.showInfoToast(this@ScheduleTestStatsActivity, response.response.statusDescription)
                        }
                    }

                    override fun onError(e: Throwable) {
                        dialog.dismiss()
                        AppUtils.showErrorToast(this@ScheduleTestStatsActivity, "Error please try again!")
                    }

                    override fun onComplete() {}
                })
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing ends both subscriptions, so a late response is not delivered to this finished
        // screen.
        disposables.dispose()
    }
}
