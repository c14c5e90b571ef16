package app.ui.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tordevik.child.R
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData as r_2
import com.github.mikephil.charting.data.PieDataSet as s_2
import com.github.mikephil.charting.data.PieEntry as t_2
import com.github.mikephil.charting.utils.ColorTemplate as a_2

class PieChartFragment : androidx.fragment.app.Fragment() {
    lateinit var rootView:View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_pie_chart, container, false)

        // create the data set
        val yvalues: ArrayList<t_2> = ArrayList()
        yvalues.add(t_2(18.5f, "Biology"))
        yvalues.add(t_2(26.7f, "Mathematics"))
        yvalues.add(t_2(24.0f, "Physics"))
        yvalues.add(t_2(30.8f, "Chemistry"))
        yvalues.add(t_2(26.0f, "Geography"))


         val dataSet = s_2(yvalues, "Subjects")
         val data = r_2(dataSet)

        // add pie data set


       val pieChart = rootView.findViewById<PieChart>(R.id.chart)
        pieChart.data = data

        pieChart.invalidate()

        dataSet.setColors(*a_2.MATERIAL_COLORS)


        pieChart.isDrawHoleEnabled = true
        // Both radii are percentages of the pie radius. The translucent ring (30) reaches past the
        // hole (20).
        pieChart.setTransparentCircleRadius(30f)
        pieChart.holeRadius = 20f

         data.setValueTextSize(13f)
         data.setValueTextColor(Color.DKGRAY)

        pieChart.animateXY(1400, 1400)

        // display percentage values
        pieChart.setUsePercentValues(true)

        return rootView
    }
}
