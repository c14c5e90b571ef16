/*
 * Shows a quiz result screen with two parts: a line chart comparing the current user's per-round
 * scores against everyone else's, and a horizontally paged carousel of screenshot files. onCreate
 * gets the analytics JSON, parses it into a JSONArray and passes it to setupChart, then calls
 * loadFiles to fill the carousel. Each array element is an object mapping user ids to scores, and
 * the element's position gives its x value. binding must be inflated before either helper runs,
 * and opponent must be set before setupChart because it names the second line.
 */
package com.tordevik.child.views.fragments

import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import app.adapters.FileImageAdapter
import app.core.AppUtils
import app.core.IntegerValueFormatter
import app.core.ScreenshotUtil
import app.databinding.ChartBinding
import app.prefs.GlobalPrefs
import com.tordevik.child.R
import com.tordevik.child.helpers.kioskutils.BaseActivity
import java.io.File
import java.util.Collections
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.EntryXComparator

class QuizAnalysisActivity : BaseActivity(), org.jetbrains.anko.AnkoLogger {
    /**
     * Drops the fraction toward zero, so 3.0 or 3.7 both label as "3" and round numbers on the x
     * axis read as whole numbers.
     */
    class WholeNumberAxisFormatter : ValueFormatter() {
        override fun getFormattedValue(value: Float): String = value.toInt().toString()
    }

    private lateinit var binding : ChartBinding
    private var opponent = ""
    private var fileList: List<File>? = null

    /**
     * listFile must be non-null or the !! throws. PagerSnapHelper stops scrolling on one item per
     * swipe, and pageIndicator follows the same RecyclerView position.
     */
    private fun setupFileList(listFile: List<File>?) {
        val layoutManager = LinearLayoutManager(this@QuizAnalysisActivity,LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = FileImageAdapter(listFile!!)
        binding.pageIndicator.attachTo(binding.recyclerView)
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.recyclerView)
    }

    private fun setupChart(analyticsArray : org.json.JSONArray) {
        val tfLight = AppUtils.getFontCompat(this@QuizAnalysisActivity, R.font.opensans_regular)
        var scoreSet : ArrayList<Entry> = ArrayList()
        var otherScoreSet : ArrayList<Entry> = ArrayList()
        // Both lines start at the origin, so round i lands at x = i + 1; for example, element 0
        // holding a score of 5 for the current user becomes Entry(1, 5).
        scoreSet.add(Entry(0f, 0f))
        otherScoreSet.add(Entry(0f, 0f))
        val size = analyticsArray.length()
        for (i in 0 until size) {
            val indexObject = analyticsArray.getJSONObject(i)
            val keys = indexObject.keys()
            // Every key other than the stored user id goes into otherScoreSet. If one object holds
            // two other ids, both scores share one x on the same line. A non-numeric value makes
            // getDouble throw a JSONException.
            while (keys.hasNext()) {
                val key = keys.next() as String
                val tag = loggerTag
                if (Log.isLoggable(tag, Log.INFO)) {
                    Log.i(tag, "Key = $key and id = ${AppUtils.getStoredUserValue(this)}")
                }
                // scores stored under the current user's id belong to the user's own line
                if (key == AppUtils.getStoredUserValue(this)) {
                    scoreSet.add(Entry((i+1).toFloat(), indexObject.getDouble(key).toFloat()))
                } else {
                    otherScoreSet.add(Entry((i+1).toFloat(), indexObject.getDouble(key).toFloat()))
                }
            }
        }
        // Sorting by x keeps each data set in ascending x order, which the chart's line drawing
        // relies on.
        Collections.sort(scoreSet, EntryXComparator())
        Collections.sort(otherScoreSet, EntryXComparator())
        val u_set: LineDataSet = LineDataSet(scoreSet, "Your score")
        u_set.setColor(ContextCompat.getColor(this@QuizAnalysisActivity,R.color.quiz_analysis_chart_line_1))
        u_set.setValueTypeface(tfLight)
        u_set.setMode(LineDataSet.Mode.CUBIC_BEZIER)
        u_set.setDrawFilled(true)
        u_set.setFillAlpha(200)
        u_set.setFillColor(ContextCompat.getColor(this@QuizAnalysisActivity,R.color.quiz_analysis_chart_line_1))
        val o_set: LineDataSet = LineDataSet(otherScoreSet,"$opponent score")
        o_set.setColor(ContextCompat.getColor(this@QuizAnalysisActivity, R.color.quiz_analysis_chart_line_2))
        o_set.setValueTypeface(tfLight)
        o_set.setMode(LineDataSet.Mode.CUBIC_BEZIER)
        o_set.setDrawFilled(true)
        o_set.setFillAlpha(200)
        o_set.setFillColor(ContextCompat.getColor(this@QuizAnalysisActivity, R.color.quiz_analysis_chart_line_2))
        val dataSets: java.util.ArrayList<ILineDataSet> = java.util.ArrayList<ILineDataSet>()
        dataSets.add(u_set)
        dataSets.add(o_set)
        val xAxis = binding.chart.xAxis
        xAxis.setDrawAxisLine(false)
        xAxis.setDrawGridLines(false)
        xAxis.setTypeface(tfLight)
        xAxis.setTextSize(11f)
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setValueFormatter(WholeNumberAxisFormatter())
        // One label per round; the extra origin entry at x = 0 is not counted in size.
        xAxis.setLabelCount(size)

        val leftAxis = binding.chart.axisLeft
        leftAxis.setDrawAxisLine(false)
        leftAxis.setDrawGridLines(false)
        leftAxis.setTypeface(tfLight)
        leftAxis.setTextSize(11f)

        val rightAxis = binding.chart.axisRight
        rightAxis.setDrawAxisLine(false)
        rightAxis.setDrawGridLines(false)
        rightAxis.setTypeface(tfLight)
        rightAxis.setTextSize(11f)
        rightAxis.setDrawLabels(false)

        val data : LineData = LineData(dataSets)
        data.setValueFormatter(IntegerValueFormatter())

        val l = binding.chart.getLegend()
        l.setTextSize(11f)
        l.setXEntrySpace(10f)
        l.setWordWrapEnabled(true)
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM)
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT)
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL)
        l.setTypeface(tfLight)
        // set data
        binding.chart.data = data
        binding.chart.invalidate()
        binding.chart.description.setText("")
        binding.chart.setDrawBorders(false)
        binding.chart.animateXY(3000, 2000)
        binding.chart.axisRight.setAxisMaximum(0f)
        // A left-axis minimum of 0 keeps the score scale from dipping below the shared origin
        // point.
        binding.chart.axisLeft.setAxisMinimum(0f)

    }

    private fun loadFiles() {
        // Runs only when the screenshot directory exists. The files keep the order listFiles
        // returns them in, and that order becomes the carousel order.
        ScreenshotUtil.instance.getScreenshotDir("quiz-screenshot").let { dir->
            if (dir.isDirectory) {
                dir.listFiles().let {li->
                    fileList = li.toList()
                    this@QuizAnalysisActivity.setupFileList(fileList)
                }
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AppUtils.setFullscreenOnTablet(window)
        AppUtils.setTransparentStatusBar(this)
        val prefs = GlobalPrefs(this)

        binding.chart.setScaleEnabled(false)
        // The intent extra wins over the saved copy. Prefs are used only when the activity starts
        // without the extra, and the !! throws if both are missing. Writing the value back lets a
        // later launch without the extra show these same results.
        val analytics = (intent.getStringExtra("analytics") ?: prefs.getString("quiz_analytics"))!!
        prefs.setString("quiz_analytics", analytics)
        // Without an "opponent" extra, the title and the second legend entry both read "Default".
        opponent = intent.getStringExtra("opponent") ?: "Default"
        binding.titleText.text = "You VS $opponent"
        val analyticsArray = org.json.JSONArray(analytics)
        val tag = loggerTag
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, "Analytics json = $analytics")
        }
        // Adds 10 units of extra offset below the plot, the side where the legend is placed.
        binding.chart.setExtraOffsets(0f, 0f, 0f, 10f)
        // The chart is built before the file list; both helpers only read binding and opponent,
        // which are already set.
        setupChart(analyticsArray)
        loadFiles()
    }
}
