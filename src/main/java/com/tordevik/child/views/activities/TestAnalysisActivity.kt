/*
 * Shows a statistics dashboard for one test. The activity reads the test id from its intent and
 * observes the view model's analysis result. It fills the summary text views and progress bar,
 * then draws three charts: a pie of incorrect, correct and unanswered counts, grouped bars per
 * difficulty level, and per-question time bars. Each chart method takes its part of the same
 * response and configures one chart view from the binding. A button fetches the test review over
 * the API with RxJava and opens the performance screen with it; that subscription is kept in the
 * disposable container that onDestroy clears.
 */
package com.tordevik.child.views.activities

import android.graphics.Color
import android.os.Bundle

import api.ApiClient
import api.ApiService as TordevikApi

import app.core.IntegerValueFormatter
import app.core.AppUtils.createLoadingDialog
import app.core.AppUtils.extractResponseData
import app.core.getAuthToken
import app.core.AppUtils.getFontCompat as getTypeface
import app.core.AppUtils.isSuccessStatus
import app.core.setFullscreenOnTablet
import app.core.setTransparentStatusBar
import app.core.showErrorToast
import app.core.showInfoToast
import app.databinding.ChartDashboardBinding
import app.viewmodel.TestViewModel

import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter

import formatters.CountAxisFormatter

import com.tordevik.child.R
import com.tordevik.child.helpers.kioskutils.BaseActivity
import com.tordevik.child.models.pojo.teststats.Level
import com.tordevik.child.models.pojo.teststats.TestAnalysis
import com.tordevik.child.models.pojo.teststats.TimeSpent
import com.tordevik.child.models.pojo.testreview.TestReview

import io.reactivex.observers.DisposableSingleObserver as ApiCallback

import org.jetbrains.anko.internals.AnkoInternals

import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.Legend

import androidx.core.content.ContextCompat

import io.reactivex.disposables.CompositeDisposable as CompositeDisposable
import io.reactivex.schedulers.Schedulers as Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers as AndroidSchedulers

import org.koin.androidx.viewmodel.ext.android.viewModel

class TestAnalysisActivity : BaseActivity() {

    /**
     * Holds the review request subscription so onDestroy can dispose it and the callback no longer
     * runs against a destroyed activity.
     */
    private val disposables = CompositeDisposable()

    /**
     * Inflated on first access; onCreate touches it first in setContentView, so every later use of
     * binding sees the same inflated views.
     */
    private val binding by lazy {
        ChartDashboardBinding.inflate(layoutInflater)
    }
    private val viewModel: TestViewModel by viewModel()
    /**
     * Assigned in onCreate; loadTestAnalysis needs it set, which holds because it is only reached
     * from the button listener registered afterwards.
     */
    private lateinit var api: TordevikApi

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFullscreenOnTablet()
        setTransparentStatusBar()
        setContentView(binding.root)

        api = ApiClient.getInstance(this)
        // A missing extra becomes an empty id, which is still passed to both the analysis query
        // and the review request.
        val testMasterId = intent.getStringExtra("testMasterId") ?: ""

        // Adds extra space only at the bottom edge; the left, top and right offsets stay 0.
        binding.barChart.setExtraOffsets(0f, 0f, 0f, 10f)

        binding.chart.setExtraOffsets(0f, 0f, 0f, 10f)

        // Runs on each emission; an emission whose data is null is ignored without any message,
        // and a non-success status shows the server's description instead of updating the views.
        viewModel.getTestAnalysis(testMasterId).observe(this) {
            if (it.data != null) {
                val response = extractResponseData(this, it) as TestAnalysis

                if (isSuccessStatus(response.status)) {
                    val overview = response.response.data.testStatistics.overview
                    // Incorrect is derived, not read: e.g. 20 total, 12 correct and 3 unanswered
                    // gives 20 - (12 + 3) = 5.
                    val incorrectAnswers = overview.totalQuestions - (overview.correctAnswers + overview.unanswered)

                    binding.barValue11.text = "${overview.totalQuestions}"
                    binding.barValue10.text = "${overview.correctAnswers}"
                    binding.barValue7.text = "$incorrectAnswers"
                    binding.textView.text = "${overview.unanswered}"
                    // Accuracy is used unchanged both as the progress value and, below, as the
                    // percentage text.
                    binding.progressBar.progress = overview.accuracy
                    // Passes the same derived incorrect count, in the order incorrect, correct,
                    // unanswered, then total.
                    showPieChart(overview.totalQuestions - (overview.correctAnswers + overview.unanswered), overview.correctAnswers, overview.unanswered, overview.totalQuestions)
                    // The singular unit is used only for exactly 1; 0 and every other value get
                    // "secs".
                    if (overview.totalTimeSpent == 1) {
                        binding.barValue12.text = "${overview.totalTimeSpent} sec"
                    } else {
                        binding.barValue12.text = "${overview.totalTimeSpent} secs"
                    }
                    // Same singular rule for the average time.
                    if (overview.averageTime == 1) {
                        binding.barValue9.text = "${overview.averageTime} sec"
                    } else {
                        binding.barValue9.text = "${overview.averageTime} secs"
                    }
                    binding.barValue8.text = "${overview.accuracy}%"
                    val levels = response.response.data.testStatistics.details.levels
                    showLevelChart(levels)
                    val timeSpent = response.response.data.testStatistics.details.timeSpent
                    showBarChart(timeSpent)
                } else {
                    showInfoToast(response.response.statusDescription)
                }
            }
        }

        binding.chartButton.setOnClickListener {
            loadTestAnalysis(testMasterId)
        }

    }

    /**
     * Shows a loading dialog, requests the test review for testId on the io scheduler and handles
     * the single result on the main thread; the dialog is dismissed on both success and error
     * before anything else runs.
     */
    private fun loadTestAnalysis(testId: String) {
        val progressDialog = createLoadingDialog(this)
        progressDialog.show()
        // singleOrError turns the API stream into one result, and signals an error if the stream
        // emits no item or more than one.
        disposables.add(
            api.reviewTestQuestionAnswer(getAuthToken(this), testId).singleOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ApiCallback<TestReview>() {

                    override fun onSuccess(response: TestReview) {
                        progressDialog.dismiss()

                        if (isSuccessStatus(response.status)) {
                            // On success the whole TestReview is passed as the "testReview" extra
                            // to ScheduleTestPerformanceActivity.
                            AnkoInternals.internalStartActivity(
                                this@TestAnalysisActivity,
                                ScheduleTestPerformanceActivity::class.java, arrayOf("testReview" to response))
                        } else {
                            showInfoToast(response.response.statusDescription)
                        }
                    }

                    override fun onError(e: Throwable) {
                        progressDialog.dismiss()
                        showErrorToast("Error please try again!")
                    }

                })
        )
    }

    override fun onDestroy() {
        // clear disposes any pending request while leaving the container itself usable.
        disposables.clear()
        super.onDestroy()
    }

    /**
     * Builds one bar group per level with three bars: correct, total and unanswered. Each entry's
     * x is the level's list index, which the index label formatter maps back to the level name.
     */
    private fun showLevelChart(levels: List<Level>) {

        val typeface = getTypeface(this, R.font.roboto_bold)

        // Prepare the data sets
        val correctEntries = ArrayList<BarEntry>()
        val totalQuestionsEntries = ArrayList<BarEntry>()
        val unattemptedQuestionsEntries = ArrayList<BarEntry>()

        levels.forEachIndexed { i, level ->
            correctEntries.add(BarEntry(i.toFloat(), level.correctAnswers.toFloat()))
            // Total is the sum of the three counts, e.g. 2 incorrect, 5 correct and 1 unanswered
            // gives a total bar of 8.
            totalQuestionsEntries.add(BarEntry(i.toFloat(), (level.incorrectAnswers + level.correctAnswers + level.unanswered).toFloat()))
            unattemptedQuestionsEntries.add(BarEntry(i.toFloat(), level.unanswered.toFloat()))
        }

        // Create BarDataSets for each category

        val correctDataSet = BarDataSet(correctEntries, "Correct Answers").apply {
            this.color = ContextCompat.getColor(this@TestAnalysisActivity, R.color.correct)
        }

        val totalQuestionsDataSet = BarDataSet(totalQuestionsEntries, "Total Questions").apply {
            this.color = ContextCompat.getColor(this@TestAnalysisActivity, R.color.total_questions)
        }

        val unattemptedQuestionsDataSet = BarDataSet(unattemptedQuestionsEntries, "Unattempted").apply {
            this.color = ContextCompat.getColor(this@TestAnalysisActivity, R.color.unattempted)
        }

        // Create BarData with DataSets
        val barData = BarData(correctDataSet, totalQuestionsDataSet, unattemptedQuestionsDataSet)
        binding.barChart.data = barData

        binding.barChart.xAxis.apply {
            // Level names with underscores shown as spaces
            val levelLabels = ArrayList<String>()
            for (level in levels) {
                // Every underscore becomes a space, e.g. "very_hard" is labelled "very hard".
                levelLabels.add(level.level.replace("_", " "))
            }
            this.valueFormatter = IndexAxisValueFormatter(levelLabels)
            this.setDrawGridLines(true)
            this.position = XAxis.XAxisPosition.BOTTOM
            this.granularity = 1f
            this.isGranularityEnabled = true
            // Caps the x axis at 4; with one group per unit, only levels at indices 0 to 3 fall
            // inside the drawn range.
            this.axisMaximum = 4f
            this.textSize = 12f
            this.typeface = typeface
            this.setDrawAxisLine(false)
        }

        // Disable right Y-axis
        binding.barChart.axisRight.apply {
            this.isEnabled = false
        }

        binding.barChart.axisLeft.apply {
            this.setDrawGridLines(false)
            this.axisMinimum = 0f
            this.textSize = 8f
            this.typeface = typeface
            this.granularity = 1f
            this.valueFormatter = CountAxisFormatter()
            this.setDrawLabels(false) // Hide left Y-axis labels
        }

        // Set the chart to be scrollable
        binding.barChart.isDragEnabled = true
        // The width must be set before groupBars below, because the group layout is computed from
        // it.
        barData.barWidth = 0.12f // Adjust the bar width

        // Customize legend
        binding.barChart.legend.apply {
            this.textSize = 12f
            this.yOffset = 10f // Adjust as needed
            this.isWordWrapEnabled = true
            this.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
            this.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
            this.orientation = Legend.LegendOrientation.HORIZONTAL
            this.typeface = typeface
        }

        // Configure BarData properties
        barData.apply {
            this.setValueTextSize(12f)
            this.setValueFormatter(IntegerValueFormatter())
            this.setValueTypeface(typeface)
        }

        binding.barChart.apply {
            this.setScaleEnabled(false)
            this.xAxis.axisMinimum = 0f
            // With three sets, each group spans (0.12 + 0.05) * 3 + 0.49 = 1.0. One group
            // therefore fills exactly one x unit starting at 0, matching granularity 1 and the
            // index labels.
            this.groupBars(0f, 0.49f, 0.05f)
            this.setFitBars(true)
            this.setDrawGridBackground(false)
            this.setDrawBorders(false)
            // Redraws with the settings above; the animation then replays the drawing over 3000 ms
            // on each axis.
            this.invalidate()
            this.animateXY(3000, 3000)
            this.description.text = ""

            // One Y-axis label per level
            this.axisLeft.labelCount = levels.size

            this.axisRight.labelCount = levels.size
        }

    }

    /**
     * Draws the answer breakdown as a donut with slices in entry order: incorrect, correct,
     * unanswered. Colors are matched to slices by position, and the center text shows a label
     * string above the total question count.
     */
    private fun showPieChart(incorrectAnswers: Int, correctAnswers: Int,
                             unanswered: Int, totalQuestions: Int) {

        // Create PieEntries
        val pieEntries = ArrayList<PieEntry>()
        pieEntries.add(PieEntry(incorrectAnswers.toFloat()))  // Incorrect
        pieEntries.add(PieEntry(correctAnswers.toFloat()))    // Correct
        pieEntries.add(PieEntry(unanswered.toFloat()))    // Unanswered

        // Create the PieDataSet
        val dataSet = PieDataSet(pieEntries, "")
        dataSet.setDrawValues(false)

        // Create PieData with DataSet
        val data = PieData(dataSet)
        binding.pieChart.data = data
        binding.pieChart.invalidate()

        // Customize appearance
        val colors = arrayListOf<Int>()
        // Colors are assigned by index: index 0 goes to the incorrect slice, 1 to correct and 2 to
        // unanswered.
        colors.add(ContextCompat.getColor(this@TestAnalysisActivity, R.color.unattempted))
        colors.add(ContextCompat.getColor(this@TestAnalysisActivity, R.color.correct))
        colors.add(ContextCompat.getColor(this@TestAnalysisActivity, R.color.total_questions))

        dataSet.colors = colors // Set custom colors
        dataSet.sliceSpace = 2f

        binding.pieChart.isDrawHoleEnabled = true
        binding.pieChart.setTransparentCircleRadius(30f)

        data.setValueTextSize(8f)
        data.setValueTextColor(Color.WHITE) // Set the color of the slice values
        binding.pieChart.apply {
            this.animateXY(1400, 1400)
            setUsePercentValues(true) // Enable percentage values
            description.isEnabled = false
            centerText = "${this@TestAnalysisActivity.getString(R.string.txt_total_questions_label)}\n$totalQuestions"
            this.setDrawMarkers(false)
            setDrawEntryLabels(false)
            // For a pie chart x is the slice index, so 1.0 highlights the correct-answers slice of
            // data set 0; true also notifies the selection listener.
            highlightValue(1.0f, 0, true)
            legend.isEnabled = false
        }

    }

    /**
     * Truncates toward zero and appends " s", e.g. 12.7 becomes "12 s".
     */
    class SecondsAxisFormatter : ValueFormatter() {

        override fun getFormattedValue(value: Float): String {
            return "${value.toInt()} s"
        }
    }

    /**
     * Plots one bar per question at x = index + 1, with its time spent as the height. Correct and
     * unanswered questions go in the correct set, with unanswered ones at height 0, and wrong
     * answers go in the incorrect set. No x position gets bars from both sets, so the two sets
     * need no grouping.
     */
    private fun showBarChart(timeSpent: List<TimeSpent>) {

        val typeface = getTypeface(this, R.font.roboto_bold)

        // Prepare the data sets
        val correctEntries = ArrayList<BarEntry>()
        val incorrectEntries = ArrayList<BarEntry>()
        val xAxisLabel = ArrayList<String>()
        var questionNumber = 0
        listOf("q", "w", "e", "r", "t", "y", 
            "u", "i", "o", "p", "a")
        // A blank label at index 0 pads the start of the axis, because bars begin at x = 1 and the
        // formatter looks labels up by x.
        xAxisLabel.add("")

                timeSpent.forEachIndexed { i, t ->
            ++questionNumber

                    // Level names are compared case-insensitively; any name other than easy,
                    // medium or hard is labelled VH.
                    if (t.level.equals("easy", ignoreCase = true)) {
                        xAxisLabel.add("$questionNumber - E")
                    } else if (t.level.equals("medium", ignoreCase = true)) {
                        xAxisLabel.add("$questionNumber - M")
                    } else if (t.level.equals("hard", ignoreCase = true)) {
                        xAxisLabel.add("$questionNumber - H")
                    } else {
                        xAxisLabel.add("$questionNumber - VH")
                    }

                    if (!t.attempted) {
                        // 1 * 1.0f binds first, so x is i + 1.0f; e.g. the third question (i = 2)
                        // sits at x = 3, which matches its label at index 3.
                        correctEntries.add(BarEntry(i + 1 * 1.0f, 0f))
                    } else {
                        if (t.answer) {
                            correctEntries.add(BarEntry(i + 1 * 1.0f, t.timeSpent.toFloat()))
                        } else {
                            incorrectEntries.add(BarEntry(i + 1 * 1.0f, t.timeSpent.toFloat()))
                        }
                    }

                }

        // A trailing blank pads the end of the axis: with 3 questions the labels are a blank,
        // three question labels and a blank, i.e. 5 entries for the axis range 0 to 4.
        xAxisLabel.add("")

        // Create BarDataSets for each category

        val correctDataSet = BarDataSet(correctEntries, "Correct").apply {
            this.color = ContextCompat.getColor(this@TestAnalysisActivity, R.color.correct)
        }

        val incorrectDataSet = BarDataSet(incorrectEntries, "Incorrect").apply {
            this.color = ContextCompat.getColor(this@TestAnalysisActivity, R.color.unattempted)
        }

        // Create BarData with DataSets
        val barData = BarData(correctDataSet, incorrectDataSet)

        val formatter = QuestionLabelFormatter(xAxisLabel)

        val xAxis = binding.chart.xAxis
        xAxis.labelCount = xAxisLabel.size
        xAxis.setDrawGridLines(false)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.granularity = 1f
        xAxis.isGranularityEnabled = true
        // The range 0 to size + 1 keeps every formatter lookup within 0 to size + 1, which the two
        // blank labels cover.
        xAxis.axisMaximum = (timeSpent.size + 1).toFloat()
        xAxis.axisMinimum = 0f
        xAxis.textSize = 12f
        xAxis.typeface = typeface
        xAxis.labelRotationAngle = 270f
        xAxis.valueFormatter = formatter
        xAxis.setDrawAxisLine(false)

        // Disable right Y-axis
        binding.chart.axisRight.isEnabled = false

        binding.chart.axisLeft.apply {
            this.setDrawGridLines(false)
            this.axisMinimum = 0f
            this.textSize = 12f
            this.typeface = typeface
            this.valueFormatter = SecondsAxisFormatter()
            this.granularity = 1f
            this.setDrawLabels(false) // Hide left Y-axis labels
        }

        // Set the chart to be scrollable
        binding?.chart?.setDragEnabled(true)
        barData.barWidth = 0.12f // Adjust the bar width

        // Customize legend
        binding.chart.legend.apply {
            this.textSize = 12f
            this.yOffset = 10f // Adjust as needed
            this.isWordWrapEnabled = true
            this.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
            this.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
            this.orientation = Legend.LegendOrientation.HORIZONTAL
            this.typeface = typeface
        }

        // Configure BarData properties
        barData.apply {
            this.setValueTextSize(12f)
            this.setValueFormatter(IntegerValueFormatter())
            this.setValueTypeface(typeface)
            this.setBarWidth(0.9f)
            // The data is assigned to the chart only here, after its value text size, formatter
            // and typeface are set.
            binding.chart.data = this
            binding.chart.setFitBars(true)
        }

        binding.chart.apply {
            this.setScaleEnabled(false)
            this.setDrawGridBackground(false)
            this.setDrawBorders(false)
            this.invalidate()
            this.animateXY(3000, 3000)
            this.setFitBars(true)
            this.description.text = ""
        }

    }

    /**
     * Maps an axis value to a label by truncating it to a list index, so an index outside the list
     * throws. showBarChart keeps lookups in range by padding the list and bounding the axis to
     * match.
     */
    class QuestionLabelFormatter(qList : List<String>) : ValueFormatter() {

        private val questions = qList

        override fun getFormattedValue(value: Float): String {
            return questions[value.toInt()]
        }

    }
}
