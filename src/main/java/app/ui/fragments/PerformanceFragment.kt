/*
 * Draws a combined chart of practice statistics for the chapter id held in SharedValueHolder: one
 * stacked bar per detail for correct versus incorrect answers, plus a line of minutes spent.
 * onActivityCreated subscribes to the view model. observeStatistics sorts the details by date,
 * fills mMonths with their date labels and builds the entries, then setupChart configures the
 * axes, legend and formatters. mMonths must be filled before setupChart runs, because the x-axis
 * formatter reads it. A null result hides the chart container instead.
 */
package app.ui.fragments

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.R
import app.core.SharedValueHolder
import app.core.AppUtils.getFontCompat as getTypeface
import app.core.hideView
import app.core.parseMonthDate
import app.databinding.ChartLayoutBinding
import app.viewmodel.PractiseViewModel
import com.tordevik.child.models.pojo.practiseresponse.newresponse.Detail
import com.tordevik.child.models.pojo.practiseresponse.newresponse.PractiseStatistics
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import kotlin.math.ceil
import org.koin.androidx.viewmodel.ext.android.viewModel

class PerformanceFragment : Fragment() {
    private var _binding: ChartLayoutBinding? = null
    private val binding get() = checkNotNull(_binding)

    /**
     * Date labels indexed by x position; assigned in observeStatistics and handed to
     * MonthAxisFormatter.
     */
    private lateinit var mMonths: Array<String?>
    private val viewModel by viewModel<PractiseViewModel>()

    companion object {
        fun newInstance(): PerformanceFragment {
            return PerformanceFragment()
        }
    }

    /**
     * Sorts details ascending by the value parseMonthDate returns for each date string, so bar
     * order follows that parsed order.
     */
    class DateComparator : Comparator<Detail> {
        override fun compare(p0: Detail, p1: Detail): Int {
            return compareValues(p0.date.parseMonthDate(), p1.date.parseMonthDate())
        }
    }

    /**
     * Maps an x value to its label and wraps with modulo: with three labels, x = 4 gives index 1;
     * an empty array gives an empty string.
     */
    class MonthAxisFormatter(private val mMonths: Array<String?>) : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            return if (mMonths.isEmpty()) "" else mMonths[value.toInt() % mMonths.size]!!
        }
    }

    /**
     * Rounds up: 2.1 becomes "3".
     */
    class CeilValueFormatter : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            return ceil(value).toInt().toString()
        }
    }

    /**
     * Truncates toward zero: 2.9 becomes "2".
     */
    class IntValueFormatter : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            return value.toInt().toString()
        }
    }

    /**
     * Each BarEntry carries two stacked values, so the two colours and stack labels apply to the
     * correct and incorrect parts, in that order.
     */
    private fun createBarData(entries: ArrayList<BarEntry>): BarData {
        val dataSet = BarDataSet(entries, "Bar")
        dataSet.setDrawValues(false)
        dataSet.stackLabels = arrayOf("correct","Incorrect ")
        val colorList = com.github.mikephil.charting.utils.ColorTemplate.VORDIPLOM_COLORS
        var randomIndex = colorList.indices.random()
        var randomColor = colorList[randomIndex]
        randomIndex = colorList.indices.random()
        var randomColor1 = colorList[randomIndex]

        // the two stack colours must differ
        while (randomColor == randomColor1) {
            // Only the second colour is redrawn; the first stays fixed.
            randomIndex = colorList.indices.random()
            randomColor1 = colorList[randomIndex]
        }
        dataSet.colors = listOf(randomColor,randomColor1)
        dataSet.valueTextSize = 10f
        dataSet.axisDependency = YAxis.AxisDependency.LEFT
        val data = BarData(dataSet)
        // Bars are 0.2 x-units wide and centred on whole indices, and the x-axis padding in
        // setupChart leaves room for that width.
        data.barWidth = 0.2f
        return data
    }

    private fun createLineData(entries: ArrayList<Entry>): LineData {
        val data = LineData()
        val dataSet = LineDataSet(entries, "Total Time Spent")
        dataSet.lineWidth = 2.5f
        dataSet.setCircleColor(Color.rgb(240, 238, 70))
        dataSet.circleRadius = 5f
        dataSet.color = Color.rgb(240, 238, 70)
        dataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
        dataSet.setDrawValues(true)
        dataSet.valueTextSize = 20f
        dataSet.valueTextColor = Color.BLACK
        // The line is plotted against the right axis and the bars against the left, so minutes and
        // answer counts scale independently.
        dataSet.axisDependency = YAxis.AxisDependency.RIGHT
        data.addDataSet(dataSet)
        return data
    }

    private fun observeStatistics(statistics: PractiseStatistics?) {
        if (null == statistics) {
            binding.chartContainer.hideView()
            return
        }

        val recentProgressDetails = statistics.recentProgressDetails
        val data: List<Detail> = recentProgressDetails.sortedWith(DateComparator())
        // One label slot per sorted detail, so label i matches bar and line point i.
        mMonths = arrayOfNulls(data.size)
        val lineEntry = ArrayList<Entry>()
        val barEntry = ArrayList<BarEntry>()
        for ((i, detail) in data.withIndex()) {
            mMonths[i] = detail.date
            // time spent is converted from milliseconds to whole minutes
            lineEntry.add(Entry(i.toFloat(), (detail.totalTimeSpent.toFloat() / 1000 / 60).toInt().toFloat()))
            Log.d("PerformanceGraph", "${detail.correctAnswers} ${detail.attemptedQuestions}")
            // The stack is correct answers, then attempted minus correct: 7 correct of 10
            // attempted gives [7, 3].
            barEntry.add(BarEntry(i.toFloat(), floatArrayOf(detail.correctAnswers.toFloat(), (detail.attemptedQuestions-detail.correctAnswers).toFloat())))
        }

        setupChart(lineEntry, barEntry)
    }

    private fun setupChart(lineEntry: ArrayList<Entry>, barEntry: ArrayList<BarEntry>) {
        val typeface: Typeface? = getTypeface(requireActivity(), R.font.ocr_a_std)
        val combinedChart = binding.combinedChart
        combinedChart.setDrawGridBackground(false)
        combinedChart.isHighlightFullBarEnabled = false
        // Bars are drawn first so the line appears on top of them.
        val drawOrder = arrayOf(CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE)
        combinedChart.drawOrder = drawOrder
        val chartLegend: Legend = combinedChart.legend
        chartLegend.isWordWrapEnabled = true
        chartLegend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        chartLegend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        chartLegend.orientation = Legend.LegendOrientation.HORIZONTAL
        val rightAxis = combinedChart.axisRight
        rightAxis.isEnabled = false
        // Both axes are hidden but still start at zero, so bar and line heights are measured from
        // the same baseline.
        rightAxis.axisMinimum = 0f
        rightAxis.setDrawGridLines(false)
        rightAxis.typeface = typeface
        rightAxis.textSize = 12f
        rightAxis.valueFormatter = CeilValueFormatter()
        val leftAxis = combinedChart.axisLeft
        leftAxis.isEnabled = false
        leftAxis.axisMinimum = 0f
        leftAxis.typeface = typeface
        leftAxis.textSize = 12f
        leftAxis.setDrawGridLines(false)
        val xAxis = combinedChart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.axisMinimum = -0.30f
        xAxis.granularity = 1f
        xAxis.typeface = typeface
        xAxis.textSize = 12f
        xAxis.setDrawGridLines(false)
        xAxis.valueFormatter = MonthAxisFormatter(mMonths)

        val data = CombinedData()
        // This is the same legend object as chartLegend, so these settings, including LEFT
        // alignment, replace the earlier ones.
        val l = combinedChart.legend
        l.textSize = 12f
        l.xEntrySpace = 10f
        l.isWordWrapEnabled = true
        l.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        l.orientation = Legend.LegendOrientation.HORIZONTAL
        l.typeface = typeface
        data.setValueTextSize(12f)
        data.setValueTypeface(typeface)
        data.setData(createBarData(barEntry))
        data.setData(createLineData(lineEntry))
        // Set after both setData calls so the integer formatter reaches the bar and line data
        // sets.
        data.setValueFormatter(IntValueFormatter())

        // Once data is set, xMax is the last index: four details give xMax 3 and an axis maximum
        // of 3.25, which pairs with the -0.30 minimum as margin for the bar width.
        xAxis.axisMaximum = data.xMax + 0.25f
        combinedChart.setDrawValueAboveBar(false)
        combinedChart.data = data
        combinedChart.animateY(500)
        combinedChart.description.text = ""
        combinedChart.setDrawBorders(false)
        combinedChart.isHighlightFullBarEnabled = false
        combinedChart.drawOrder = drawOrder
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.combinedChart.setExtraOffsets(0f, 0f, 0f, 10f)
        // The cast requires SharedValueHolder to hold a String by this point; the binding already
        // exists because onCreateView ran first.
        viewModel.getQuestionsByChapter(SharedValueHolder.instance.value as String)
            .observe(viewLifecycleOwner, ::observeStatistics)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ChartLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

}
