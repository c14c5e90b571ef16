/*
 * Inflates a layout with a pie chart and fills it with five fixed subject values. The chart shows
 * percentages, uses material colors, has a centre hole and plays an entry animation.
 */
package app.ui.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tordevik.child.R
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.utils.ColorTemplate

class PieChartFragment : androidx.fragment.app.Fragment() {
    lateinit var rootView:View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_pie_chart, container, false)

        // create the data set
        val yvalues: ArrayList<PieEntry> = ArrayList()
        // The five values sum to 126.0, so with percent values on, Biology shows as 18.5 / 126 ≈
        // 14.7%.
        yvalues.add(PieEntry(18.5f, "Biology"))
        yvalues.add(PieEntry(26.7f, "Mathematics"))
        yvalues.add(PieEntry(24.0f, "Physics"))
        yvalues.add(PieEntry(30.8f, "Chemistry"))
        yvalues.add(PieEntry(26.0f, "Geography"))


         val dataSet = PieDataSet(yvalues, "Subjects")
         val data = PieData(dataSet)

        // add pie data set


       val pieChart = rootView.findViewById<PieChart>(R.id.chart)
        pieChart.data = data

        pieChart.invalidate()

        // The chart holds this data set by reference, so colors and text settings applied after
        // assignment show on the redraws that `animateXY` drives.
        dataSet.setColors(*ColorTemplate.MATERIAL_COLORS)


        pieChart.isDrawHoleEnabled = true
        // In this chart library both radii are percentages of the pie radius, so the translucent
        // ring stays outside the 20% hole.
        pieChart.setTransparentCircleRadius(30f)
        pieChart.holeRadius = 20f

         data.setValueTextSize(13f)
         data.setValueTextColor(Color.DKGRAY)

        // Animates both axes over 1400 ms each.
        pieChart.animateXY(1400, 1400)

        // display percentage values
        pieChart.setUsePercentValues(true)

        return rootView
    }
}
