/*
 * Builds a bar chart of six fixed sample bars. onCreateView inflates the layout, wraps the entries
 * in one data set, attaches it to the chart, and then sets the colors, value text and a vertical
 * animation before returning the view.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.utils.ColorTemplate as ChartColors

class BarChartFragment : Fragment() {
    private lateinit var mView: View

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        mView = layoutInflater.inflate(2131558660, viewGroup, false)
        val arrayList = ArrayList<BarEntry>().apply {
            add(BarEntry(0.0f, 30.0f))
            add(BarEntry(1.0f, 80.0f))
            add(BarEntry(2.0f, 60.0f))
            add(BarEntry(3.0f, 50.0f))
            // There is no entry at x 4, so the chart leaves an empty slot between the fourth and
            // fifth bars.
            add(BarEntry(5.0f, 70.0f))
            add(BarEntry(6.0f, 60.0f))

        }
        val barDataSet = BarDataSet(arrayList, "BarDataSet")
        val barData = BarData(barDataSet)
        // Width is in x-axis units, so bars one unit apart keep a 0.1 gap between them.
        barData.barWidth = 0.9f
        val barChart: BarChart = mView.findViewById(2131362039)
        barChart.data = barData
        // Pads the x range so the half-width ends of the first and last bars are not clipped.
        barChart.setFitBars(true)
        barChart.invalidate()
        //colors
        barDataSet.setColors(*ChartColors.MATERIAL_COLORS.copyOf())

        //value text size
        val length = 13.0f
        barData.setValueTextSize(length)
        barData.setValueTextColor(-12303292)
        //animation
        val duration = 3000
        // Runs for 3000 ms. The animation redraws the chart on each frame, so the colors and text
        // settings made after invalidate still show.
        barChart.animateY(duration)
        return mView
    }
}
