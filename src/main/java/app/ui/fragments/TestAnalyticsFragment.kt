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
import W3.e_2
import W3.h_2
import X3.a_2
import X3.b_2
import X3.c_2
import X3.r_2
import X3.s_2
import X3.t_2

/**
 * Builds its screen from the JSON string in the "analytics" argument: summary values, a
 * correct/wrong pie chart and a per-question time bar chart.
 */
class TestAnalyticsFragment : Fragment(), org.jetbrains.anko.AnkoLogger {

    private var _binding: FragmentTestAnalyticsBinding? = null
    /**
     * Valid only after onCreateView has set _binding; the !! throws if the view is read before
     * that.
     */
    private val binding: FragmentTestAnalyticsBinding
        get() = _binding!!
    private var testResult: TatResult? = null

    companion object {
        fun newInstance() = TestAnalyticsFragment()
    }

    /**
     * Despite their names, the three values are question counts, not percents. For example, 10
     * questions with 7 correct give entries 3 and 7 with 10 in the centre.
     */
    private fun setupPieChart(t: TatResult) {
        val entries = ArrayList<t_2>()
        val wrongPercent: Int =
            t.analytics.totalQuestions - t.analytics.totalCorrectAnswers
        val correctPercent: Int = t.analytics.totalCorrectAnswers
        val totalPercent: Int = t.analytics.totalQuestions

        // The wrong entry comes first and the correct entry second, matching the red-then-green
        // order of the colour list below.
        entries.add(t_2(wrongPercent.toFloat()))
        entries.add(t_2(correctPercent.toFloat()))

        val dataSet = s_2(entries, "")
        dataSet.F0(false)

        val data = r_2(dataSet)
        binding.liveTestPieChart.data = data
        binding.liveTestPieChart.invalidate()

        dataSet.C0(
            arrayListOf(
                ContextCompat.getColor(requireActivity(), R.color.red_primary),
                ContextCompat.getColor(requireActivity(), R.color.green_primary)
            )
        )
        dataSet.N0(2f)

        binding.liveTestPieChart.setDrawHoleEnabled(true)
        binding.liveTestPieChart.setTransparentCircleRadius(30f)

        data.w(8f)
        data.v(Color.WHITE)

        binding.liveTestPieChart.g(1400, 1400)
        binding.liveTestPieChart.setUsePercentValues(true)
        binding.liveTestPieChart.description.g(false)
        binding.liveTestPieChart.centerText =
            (getString(R.string.total_questions) + "\n" + totalPercent)

        binding.liveTestPieChart.setDrawMarkers(false)

        binding.liveTestPieChart.setDrawEntryLabels(false)
        binding.liveTestPieChart.p(1f, 0, true)
        val l = binding.liveTestPieChart.legend
        l.g(false)
    }

    private fun setupBarChart(timeSpent: List<QuestionAndTimeChart>) {
        val tf: Typeface = AppUtils.getFontCompat(requireActivity(), R.font.poppins_medium)
        val textSize: Float =
            if (AppUtils.isTablet(requireContext())) 12f else 8f

        // Correct and incorrect answers go into separate series but share one numbering, so each
        // bar lines up with its label. yLabels starts with an empty label so that bar x = i + 1
        // reads label index i + 1.
        val leftYAxisc = ArrayList<c_2>()
        val yc = ArrayList<c_2>()
        val yLabels = ArrayList<String>()
        yLabels.add("")

        var i = 0
        // The list is reversed, so label "1" is its last element. For three items, the labels are
        // "", "1 - C", "2 - IC", "3 - C", "". An empty list leaves both series empty and only the
        // two padding labels.
        for (e in timeSpent.reversed()) {
            if (e.isCorrect) {
                yLabels.add((i + 1).toString() + " - C")
            } else {
                yLabels.add((i + 1).toString() + " - IC")
            }

            if (e.isCorrect) {
                leftYAxisc.add(c_2(i + 1f, e.time.toFloat()))
            } else {
                yc.add(c_2(i + 1f, e.time.toFloat()))
            }
            i++;
        }
        // Closing padding label after the last question.
        yLabels.add("")

        val left = b_2(leftYAxisc, "Correct")
        val c = b_2(yc, "InCorrect")

        left.B0(ContextCompat.getColor(requireActivity(), R.color.green_primary))
        c.B0(ContextCompat.getColor(requireActivity(), R.color.red_primary))

        val ad = a_2(left, c)

        val xAxis = binding.barChart.xAxis
        xAxis.H(false)
        xAxis.V(h_2.a_2.BOTTOM)
        xAxis.L(1f)
        xAxis.M(true)
        // One more than the number of questions.
        xAxis.F(timeSpent.size + 1)
        xAxis.G(0f)
        xAxis.h(textSize)
        xAxis.i(tf)
        xAxis.U(270f)
        xAxis.Q(TestAnalysisActivity.QuestionLabelFormatter(yLabels))

        xAxis.J(false)

        //Y-Axis
        binding.barChart.axisRight.g(false)

        val leftAxis = binding.barChart.axisLeft
        leftAxis.J(true)
        leftAxis.G(0f)
        leftAxis.h(textSize)
        leftAxis.i(tf)
        leftAxis.Q(ScheduleTestStatsActivity.SecondsLabelFormatter())
        leftAxis.L(1f)

        leftAxis.I(false)
        leftAxis.J(false);

        binding.barChart.isDragEnabled = true

        val l: e_2 = binding.barChart.legend
        l.h(textSize)
        l.L(10f)
        l.K(true)
        l.J(e_2.f_2.BOTTOM)
        l.H(e_2.d_2.LEFT)
        l.I(e_2.e_3.HORIZONTAL)
        l.i(tf)

        ad.w(textSize)
        ad.u(IntegerValueFormatter())
        ad.x(tf)
        ad.B(0.9f)

        binding.barChart.data = ad
        binding.barChart.setScaleEnabled(false)
        binding.barChart.setDrawGridBackground(false)
        binding.barChart.setDrawBorders(false)
        binding.barChart.invalidate()
        binding.barChart.g(3000, 3000)
        binding.barChart.setFitBars(true)
        binding.barChart.description.m("")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With no "analytics" argument, nothing is filled in and both charts stay unset.
        arguments?.getString("analytics").also {
            Log.d("TakeATestAnalyticsFragm", "onActivityCreated: $it")
            if (it != null) {
                testResult = Gson().fromJson(it, TatResult::class.java)
                setupPieChart(testResult!!)
                binding.barChart.w(
                    0.toFloat(),
                    0.toFloat(),
                    0.toFloat(),
                    10.toFloat()
                )
                // Each !! below throws if analytics or that field is missing from the JSON.
                val accuracy = "${testResult?.analytics?.accuracy} %"
                // The stored times are divided by 1000 before being shown with "sec".
                val averageTime = "${testResult?.analytics?.averageTime!! / 1000} sec"
                val totalTime = "${testResult?.analytics?.totalTime!! / 1000} sec"

                binding.accuracyValue.text = accuracy
                // The progress bar takes an Int, so toInt drops any fraction of the accuracy.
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
                setupBarChart(testResult?.analytics?.questionAndTimeChart!!)
            }
        }

    }

    /**
     * This runs before onActivityCreated, so binding is set when the charts are filled.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentTestAnalyticsBinding.inflate(inflater, container, false);
        return binding.root;
    }

}
