package com.tordevik.child.views.fragments

import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper as u_2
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
import W3.e_2
import W3.h_2
import X3.m_2
import X3.n_2
import X3.o_2
import Y3.f_2

class QuizAnalysisActivity : BaseActivity(), org.jetbrains.anko.AnkoLogger {
    class WholeNumberAxisFormatter : f_2() {
        /**
         * Truncates toward zero, so 2.7 shows as "2" and -0.5 as "0".
         */
        override fun d(value: Float): String = value.toInt().toString()
    }

    private lateinit var binding : ChartBinding
    private var opponent = ""
    private var fileList: List<File>? = null

    private fun setupFileList(listFile: List<File>?) {
        val layoutManager = LinearLayoutManager(this@QuizAnalysisActivity,LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setHasFixedSize(true)
        // Throws NullPointerException if listFile is null.
        binding.recyclerView.adapter = FileImageAdapter(listFile!!)
        binding.pageIndicator.e(binding.recyclerView)
        val snapHelper = u_2()
        snapHelper.b(binding.recyclerView)
    }

    private fun setupChart(analyticsArray : org.json.JSONArray) {
        val tfLight = AppUtils.getFontCompat(this@QuizAnalysisActivity, R.font.opensans_regular)
        var scoreSet : ArrayList<m_2> = ArrayList()
        var otherScoreSet : ArrayList<m_2> = ArrayList()
        // Both lines start with a point at (0, 0), so each is drawn from the origin even when a
        // list gets no other points.
        scoreSet.add(m_2(0f, 0f))
        otherScoreSet.add(m_2(0f, 0f))
        val size = analyticsArray.j()
        for (i in 0 until size) {
            val indexObject = analyticsArray.e(i)
            val keys = indexObject.l()
            while (keys.hasNext()) {
                // The cast throws ClassCastException if a key is not a String.
                val key = keys.next() as String
                val tag = loggerTag
                if (Log.isLoggable(tag, Log.INFO)) {
                    Log.i(tag, "Key = $key and id = ${AppUtils.getStoredUserValue(this)}")
                }
                // scores stored under the current user's id belong to the user's own line
                if (key == AppUtils.getStoredUserValue(this)) {
                    // x is the 1-based position in the array: three entries give points at x = 1,
                    // 2, 3 after the origin. An entry with several non-user keys adds several
                    // points at the same x to the other line.
                    scoreSet.add(m_2((i+1).toFloat(), indexObject.d(key)))
                } else {
                    otherScoreSet.add(m_2((i+1).toFloat(), indexObject.d(key)))
                }
            }
        }
        // Both lists are sorted with the same comparator before being handed to the chart sets.
        Collections.sort(scoreSet, f4.b_2())
        Collections.sort(otherScoreSet, f4.b_2())
        val u_set: o_2 = o_2(scoreSet, "Your score")
        u_set.B0(ContextCompat.getColor(this@QuizAnalysisActivity,R.color.quiz_analysis_chart_line_1))
        u_set.o(tfLight)
        u_set.V0(o_2.a_2.CUBIC_BEZIER)
        u_set.M0(true)
        u_set.N0(200)
        u_set.O0(ContextCompat.getColor(this@QuizAnalysisActivity,R.color.quiz_analysis_chart_line_1))
        val o_set: o_2 = o_2(otherScoreSet,"$opponent score")
        o_set.B0(ContextCompat.getColor(this@QuizAnalysisActivity, R.color.quiz_analysis_chart_line_2))
        o_set.o(tfLight)
        o_set.V0(o_2.a_2.CUBIC_BEZIER)
        o_set.M0(true)
        o_set.N0(200)
        o_set.O0(ContextCompat.getColor(this@QuizAnalysisActivity, R.color.quiz_analysis_chart_line_2))
        val dataSets: java.util.ArrayList<b4.f_2> = java.util.ArrayList<b4.f_2>()
        dataSets.add(u_set)
        dataSets.add(o_set)
        val xAxis = binding.chart.xAxis
        xAxis.I(false)
        xAxis.J(false)
        xAxis.i(tfLight)
        xAxis.h(11f)
        xAxis.V(h_2.a_2.BOTTOM)
        xAxis.Q(WholeNumberAxisFormatter())
        xAxis.N(size)

        val leftAxis = binding.chart.axisLeft
        leftAxis.I(false)
        leftAxis.J(false)
        leftAxis.i(tfLight)
        leftAxis.h(11f)

        val rightAxis = binding.chart.axisRight
        rightAxis.I(false)
        rightAxis.J(false)
        rightAxis.i(tfLight)
        rightAxis.h(11f)
        rightAxis.K(false)

        val data : n_2 = n_2(dataSets)
        data.u(IntegerValueFormatter())

        val l = binding.chart.getLegend()
        l.h(11f)
        l.L(10f)
        l.K(true)
        l.J(e_2.f_2.BOTTOM)
        l.H(e_2.d_2.LEFT)
        l.I(e_2.e_3.HORIZONTAL)
        l.i(tfLight)
        // set data
        binding.chart.data = data
        binding.chart.invalidate()
        binding.chart.description.m("")
        binding.chart.setDrawBorders(false)
        binding.chart.g(3000, 2000)
        binding.chart.axisRight.F(0f)
        binding.chart.axisLeft.G(0f)

    }

    private fun loadFiles() {
        // When the screenshot path is not a directory, no adapter is attached and the file strip
        // stays empty.
        ScreenshotUtil.getScreenshotDir().let { dir->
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
        // The intent extra takes priority over the stored value; if neither is present, the !!
        // throws NullPointerException before any view is filled.
        val analytics = (intent.getStringExtra("analytics") ?: prefs.getString("quiz_analytics"))!!
        // The chosen JSON is saved back so a later launch without the extra shows the same
        // analytics.
        prefs.setString("quiz_analytics", analytics)
        // "Default" is shown in both the title and the second line's legend label.
        opponent = intent.getStringExtra("opponent") ?: "Default"
        binding.titleText.text = "You VS $opponent"
        val analyticsArray = org.json.JSONArray(analytics)
        val tag = loggerTag
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, "Analytics json = $analytics")
        }
        binding.chart.w(0f, 0f, 0f, 10f)
        setupChart(analyticsArray)
        loadFiles()
    }
}
