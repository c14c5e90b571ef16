/*
 * Parses a test result from JSON in the "analytics" argument and shows it in three ways: a pie
 * chart of wrong versus correct answers, a bar chart of time per question, and text fields for
 * accuracy, average time, correct count and total time. onCreateView builds the binding first.
 * onActivityCreated then parses the JSON, stores it in testResult and calls both chart setup
 * methods, which read the parsed result and write to the binding's views. Nothing is shown when
 * the argument is missing.
 */
package app.ui.fragments

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.R
import app.core.AppUtils
import app.core.IntegerValueFormatter
import app.databinding.FragmentTestAnalyticsBinding
import com.tordevik.child.models.pojo.takeatestresult.QuestionAndTimeChart
import com.tordevik.child.models.pojo.takeatestresult.TatResult
import com.tordevik.child.views.activities.ScheduleTestStatsActivity
import com.tordevik.child.views.activities.TestAnalysisActivity
import com.google.gson.Gson
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

class TestAnalyticsFragment : Fragment(), org.jetbrains.anko.AnkoLogger {

    private var _binding: FragmentTestAnalyticsBinding? = null
    private val binding: FragmentTestAnalyticsBinding
        get() = _binding!!
    private var testResult: TatResult? = null

    companion object {
        fun newInstance() = TestAnalyticsFragment()
    }

    /**
     * Builds a two-slice doughnut from the analytics counts, showing percentages instead of raw
     * values, with the question total in the centre. For 10 questions and 7 correct, the slices
     * are 3 and 7, read as 30% and 70%.
     */
    private fun setupPieChart(t: TatResult) {
        val entries = ArrayList<PieEntry>()
        // Holds a count, questions minus correct answers; setUsePercentValues below turns slice
        // sizes into shares of the whole.
        val wrongPercent: Int =
            t.analytics.totalQuestions - t.analytics.totalCorrectAnswers
        val correctPercent: Int = t.analytics.totalCorrectAnswers
        val totalPercent: Int = t.analytics.totalQuestions

        // Order matters here: the first entry takes the first color set below (red) and the second
        // takes green.
        entries.add(PieEntry(wrongPercent.toFloat()))
        entries.add(PieEntry(correctPercent.toFloat()))

        val dataSet = PieDataSet(entries, "")
        // Slices carry no value labels, and entry labels and the legend are also turned off, so
        // the centre text is the only writing on the chart.
        dataSet.setDrawValues(false)

        val data = PieData(dataSet)
        binding.liveTestPieChart.data = data
        binding.liveTestPieChart.invalidate()

        dataSet.setColors(
            arrayListOf(
                ContextCompat.getColor(requireActivity(), R.color.red_primary),
                ContextCompat.getColor(requireActivity(), R.color.green_primary)
            )
        )
        dataSet.setSliceSpace(2f)

        binding.liveTestPieChart.setDrawHoleEnabled(true)
        binding.liveTestPieChart.setTransparentCircleRadius(30f)

        data.setValueTextSize(8f)
        data.setValueTextColor(Color.WHITE)

        binding.liveTestPieChart.animateXY(1400, 1400)
        binding.liveTestPieChart.setUsePercentValues(true)
        binding.liveTestPieChart.description.setEnabled(false)
        binding.liveTestPieChart.centerText =
            (getString(R.string.total_questions) + "\n" + totalPercent)

        binding.liveTestPieChart.setDrawMarkers(false)

        binding.liveTestPieChart.setDrawEntryLabels(false)
        // Highlights the entry at index 1 of data set 0, the correct-answers slice, and notifies
        // any selection listener.
        binding.liveTestPieChart.highlightValue(1f, 0, true)
        val l = binding.liveTestPieChart.legend
        l.setEnabled(false)
    }

    /**
     * Draws one bar per question, with time on the y axis. Correct and incorrect bars sit in two
     * data sets so each gets its own color and legend entry. Because the input list is reversed
     * first, questions are numbered from its end backwards.
     */
    private fun setupBarChart(timeSpent: List<QuestionAndTimeChart>) {
        val tf: Typeface? = AppUtils.getFontCompat(requireActivity(), R.font.poppins_medium)
        val textSize: Float =
            if (AppUtils.isTablet(requireContext())) 12f else 8f

        val leftYAxisc = ArrayList<BarEntry>()
        val yc = ArrayList<BarEntry>()
        val yLabels = ArrayList<String>()
        // yLabels gets a blank at x = 0 and another after the last question, so it has
        // timeSpent.size + 2 entries, one for each whole x from 0 to size + 1.
        yLabels.add("")

        var i = 0
        // Example: for [A correct 5, B wrong 2], the reversed order puts B at x = 1, labeled "1 -
        // IC", in the incorrect set, and A at x = 2, labeled "2 - C", in the correct set. The
        // labels end up as ["", "1 - IC", "2 - C", ""].
        for (e in timeSpent.reversed()) {
            if (e.isCorrect) {
                yLabels.add((i + 1).toString() + " - C")
            } else {
                yLabels.add((i + 1).toString() + " - IC")
            }

            if (e.isCorrect) {
                leftYAxisc.add(BarEntry(i + 1f, e.time.toFloat()))
            } else {
                yc.add(BarEntry(i + 1f, e.time.toFloat()))
            }
            i++;
        }
        yLabels.add("")

        val left = BarDataSet(leftYAxisc, "Correct")
        val c = BarDataSet(yc, "InCorrect")

        left.setColor(ContextCompat.getColor(requireActivity(), R.color.green_primary))
        c.setColor(ContextCompat.getColor(requireActivity(), R.color.red_primary))

        val ad = BarData(left, c)

        val xAxis = binding.barChart.xAxis
        xAxis.setCenterAxisLabels(false)
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setGranularity(1f)
        xAxis.setGranularityEnabled(true)
        // The range 0 to size + 1 with granularity 1 matches the padded label list and leaves an
        // empty slot on each side of the bars.
        xAxis.setAxisMaximum((timeSpent.size + 1).toFloat())
        xAxis.setAxisMinimum(0f)
        xAxis.setTextSize(textSize)
        xAxis.setTypeface(tf)
        xAxis.setLabelRotationAngle(270f)
        xAxis.setValueFormatter(TestAnalysisActivity.QuestionLabelFormatter(yLabels))

        xAxis.setDrawGridLines(false)

        //Y-Axis
        binding.barChart.axisRight.setEnabled(false)

        val leftAxis = binding.barChart.axisLeft
        leftAxis.setDrawGridLines(true)
        leftAxis.setAxisMinimum(0f)
        leftAxis.setTextSize(textSize)
        leftAxis.setTypeface(tf)
        // Axis values use the stats activity's seconds formatter, while bar heights are the time
        // values as given.
        leftAxis.setValueFormatter(ScheduleTestStatsActivity.SecondsLabelFormatter())
        leftAxis.setGranularity(1f)

        leftAxis.setDrawAxisLine(false)
        leftAxis.setDrawGridLines(false);

        binding.barChart.isDragEnabled = true

        val l: Legend = binding.barChart.legend
        l.setTextSize(textSize)
        l.setXEntrySpace(10f)
        l.setWordWrapEnabled(true)
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM)
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT)
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL)
        l.setTypeface(tf)

        ad.setValueTextSize(textSize)
        ad.setValueFormatter(IntegerValueFormatter())
        ad.setValueTypeface(tf)
        // A width of 0.9 leaves a 0.1 gap between bars spaced one x unit apart.
        ad.setBarWidth(0.9f)

        binding.barChart.data = ad
        binding.barChart.setScaleEnabled(false)
        binding.barChart.setDrawGridBackground(false)
        binding.barChart.setDrawBorders(false)
        binding.barChart.invalidate()
        binding.barChart.animateXY(3000, 3000)
        binding.barChart.setFitBars(true)
        binding.barChart.description.setText("")
    }

    /**
     * Needs the binding from onCreateView, and everything below runs only when the "analytics"
     * string is present.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.getString("analytics").also {
            Log.d("TakeATestAnalyticsFragm", "onActivityCreated: $it")
            if (it != null) {
                // Gson fills TatResult from the JSON. The later !! calls throw if analytics,
                // averageTime, totalTime, accuracy or questionAndTimeChart is missing from it.
                testResult = Gson().fromJson(it, TatResult::class.java)
                setupPieChart(testResult!!)
                // Adds 10 units of extra space at the bottom of the bar chart, below the rotated
                // question labels.
                binding.barChart.setExtraOffsets(
                    0.toFloat(),
                    0.toFloat(),
                    0.toFloat(),
                    10.toFloat()
                )
                val accuracy = "${testResult?.analytics?.accuracy} %"
                // Times are divided by 1000 before the "sec" suffix is added, so they are treated
                // as milliseconds.
                val averageTime = "${testResult?.analytics?.averageTime!! / 1000} sec"
                val totalTime = "${testResult?.analytics?.totalTime!! / 1000} sec"

                binding.accuracyValue.text = accuracy
                // The progress bar takes an Int, so a fractional accuracy such as 66.7 shows as
                // 66.
                binding.accuracyProgress.progress = testResult?.analytics?.accuracy!!.toInt()
                binding.averageTimeValue.text = averageTime
                binding.correctValue.text = "${testResult?.analytics?.totalCorrectAnswers}"
                binding.totalTimeValue.text = totalTime

                val graphData = listOf<QuestionAndTimeChart>(
                    QuestionAndTimeChart(time = 3, isCorrect = true),
                    QuestionAndTimeChart(time = 4, isCorrect = true),
                    QuestionAndTimeChart(time = 1, isCorrect = false),
                    QuestionAndTimeChart(time = 8, isCorrect = true),
                    QuestionAndTimeChart(time = 2, isCorrect = false),
                    QuestionAndTimeChart(time = 6, isCorrect = true)
                )
                // The bar chart is given the parsed per-question list.
                setupBarChart(testResult?.analytics?.questionAndTimeChart!!)
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentTestAnalyticsBinding.inflate(inflater, container, false);
        return binding.root;
    }

}
