/*
 * Shows one subject's progress: a horizontal strip of subjects, a watched-videos pie chart, a
 * seven-day time-spent line chart, skill and weak-topic lists, and four tabs that swap a detail
 * fragment into the activity's main_fragment container. Choosing a subject goes through
 * loadSubject, which resets the shared dateList and starts three independent loads: a background
 * coroutine for video counts, a LiveData of daily stats and a LiveData of the progress analysis.
 * The subject is either the first one the subject stream delivers or one the user taps. The
 * progress result fills the test, schedule, quiz and live-test fields that the tab handlers pass
 * on as fragment arguments, then it clicks quiz_btn. Tapping a weak topic chains three one-shot
 * LiveData lookups before opening the video lecture screen.
 */
package com.tordevik.child.views.fragments

import app.adapters.QuizSubjectAdapter2
import app.adapters.TopicProgressAdapter
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordevik.child.R
import com.tordevik.child.models.pojo.coredata.Chapter
import com.tordevik.child.models.pojo.coredata.Topic
import com.tordevik.child.models.pojo.quizsubjects.QuizSubject
import com.tordevik.child.models.pojo.quizsubjects.Subject
import com.tordevik.child.models.pojo.subjectprogress.mPojo.Quiz
import com.tordevik.child.models.pojo.subjectprogress.mPojo.ScheduleTest
import com.tordevik.child.models.pojo.subjectprogress.mPojo.Skill
import com.tordevik.child.models.pojo.subjectprogress.mPojo.SubjectProgressAnalysis
import com.tordevik.child.models.pojo.subjectprogress.mPojo.TakeATest
import com.tordevik.child.models.pojo.subjectprogress.mPojo.Test
import com.tordevik.child.models.pojo.subjectprogress.mPojo.TopicsToImprove
import com.tordevik.child.views.activities.VideoLectureActivity
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import app.ui.fragments.QuizPerformanceFragment
import app.ui.fragments.TestPerformanceFragment
import app.ui.fragments.TestPerformanceFragment2
import app.ui.fragments.TestStatsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.data.Resource
import app.data.Resource as Resource2
import org.jetbrains.anko.startActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.adapters.OptionAdapter
import app.stats.StatsModel
import app.core.ItemClickListener
import app.core.ItemListener
import app.core.hideView as beGone
import app.core.showView as beVisible
import app.core.parseDate as formatDate
import app.core.isSuccessStatus
import app.core.loadImageFromUrl
import app.core.extractResponseData as parseResponse
import app.core.showInfoToast as showToast
import app.viewmodel.AskDoubtChatViewModel
import app.viewmodel.CourseCoreDataViewModel
import app.viewmodel.CourseViewModel
import app.viewmodel.SubjectProgressViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Random
import kotlin.math.ceil

/**
 * Acts as the listener for both lists it builds: onItemSelected expects the tapped view's tag to
 * be a Subject, and onItemClick2 expects it to be a TopicsToImprove. Any other tag type throws
 * ClassCastException.
 */
class SubjectProgressFragment : Fragment(), ItemClickListener, ItemListener {
    /**
     * Koin resolves these four view models lazily on first access and scopes them to this
     * fragment. The first access happens in observeSubjects.
     */
    private val progressRepository: SubjectProgressViewModel by viewModel()
    private val subjectRepository: CourseCoreDataViewModel by viewModel()
    private val statsRepository: CourseViewModel by viewModel()
    private val quizSubjectRepository: AskDoubtChatViewModel by viewModel()

    companion object

    /**
     * The subject whose data is on screen. onItemSelected and loadSubject set it; while it is
     * null, observeSubjects loads the first subject it receives.
     */
    private var subjectId: String? = null
    /**
     * These four hold the sections of the last successful progress response, and each tab handler
     * passes one of them as a Serializable argument. They stay null until onProgressLoaded
     * succeeds, so a tab opened earlier gets a null argument.
     */
    private var test: Test? = null
    private var scheduleTest: ScheduleTest? = null
    private var quiz: Quiz? = null
    private var liveTest: TakeATest? = null
    /**
     * The stats coroutine runs in a scope that no lifecycle owns, so this handle is the only way
     * to stop it. loadSubjectStats replaces it and onDestroyView cancels it.
     */
    private var statsJob: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
            = inflater.inflate(R.layout.fragment_subject_progress2, container, false)

    /**
     * observeSubjects must run first so the subject strip has its layout manager before any
     * adapter is set. A subject that is already known is loaded straight away and the strip is
     * hidden.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Log.i("subjectProgress", "subId: $subjectId")
        observeSubjects()
        subjectId?.let { subId ->
            loadSubject(subId)
            view?.quiz_subjects?.beGone()
        }

        // The tab mapping is: quiz_btn opens the test tab, livetest_btn the live-test tab,
        // scheduletest_btn the scheduled-test tab and practice_btn the quiz tab.
        view?.quiz_btn?.setOnClickListener { onTestClicked(it) }
        view?.livetest_btn?.setOnClickListener { onLiveTestClicked(it) }
        view?.scheduletest_btn?.setOnClickListener { onScheduleTestClicked(it) }
        view?.practice_btn?.setOnClickListener { onQuizClicked(it) }
    }

    /**
     * Cancelling here stops a pending stats update from reaching its withContext(Main) block after
     * the view is gone. That block calls requireContext inside updatePieChart.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        statsJob?.apply {
            if (isActive) {
                cancel()
            }
        }
    }

    /**
     * Both this line and loadSubject set subjectId. Each selection adds another pair of LiveData
     * observers, which stay attached to the view lifecycle.
     */
    override fun onItemSelected(v: View, position: Int) {
        val data = v.tag as Subject
        subjectId = data.id
        loadSubject(data.id)
    }

    /**
     * Runs three lookups in sequence: subjects for the current subject, which only has to be
     * non-empty; chapters by the topic's chapter_id; then the topic by topicId. Each observer
     * removes itself after its first emission, so one tap opens at most one lecture, and an empty
     * result at any step ends the chain silently.
     */
    override fun onItemClick2(v: View, position: Int) {
        val topic = v.tag as TopicsToImprove
        Log.d("subpro", "topic id --> " + topic.topicId)

        // subjectId is set by then, because the topic list only gets its adapter from
        // onProgressLoaded, which follows loadSubject.
        val subjects = subjectRepository.getSubjectsFor(subjectId!!)
        subjects.observe(viewLifecycleOwner, Observer {
            if (!it.isNullOrEmpty()) {
                val chapterData = subjectRepository.getChapterById(topic.chapter_id)
                chapterData
                    .observe(viewLifecycleOwner, Observer { chapters ->
                        if (!chapters.isNullOrEmpty()) {
                            val topicData = subjectRepository.getTopicProgress(topic.topicId)
                            // The lambda parameter topic is the value from getTopicProgress and
                            // shadows the tapped TopicsToImprove item.
                            topicData.observe(viewLifecycleOwner, Observer { topic ->
                                openVideoLecture(chapters, topic)
                                // removeObservers drops every observer this view lifecycle has on
                                // that LiveData, not only this lambda.
                                topicData.removeObservers(viewLifecycleOwner)
                            })
                        }
                        // This removal runs even when the chapter list was empty, so a later
                        // emission cannot reopen the chain.
                        chapterData
                            .removeObservers(viewLifecycleOwner)
                    })
            }
            subjects
                .removeObservers(viewLifecycleOwner)
        })
    }

    // Dates of the last seven days as dd/MM/yyyy, today first
    private var dateList = arrayListOf<String>()

    /**
     * Uses a horizontal, non-focusable list for the subject strip. Only a Success result whose
     * status passes isSuccessStatus installs an adapter. An Error result is only printed.
     */
    private fun observeSubjects() {
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        view?.quiz_subjects?.apply {
            this.layoutManager = layoutManager
            this.isFocusable = false
        }

        quizSubjectRepository.streamChat().observe(viewLifecycleOwner
        ) {
            when (it) {
                is Resource2.Success -> {
                    // The payload is cast without a check, so a payload of another type throws
                    // ClassCastException here.
                    val resp = it.data as QuizSubject
                    if (resp.status.isSuccessStatus()) {
                        resp.response.data.subjects.let { subjects ->
                            view?.quiz_subjects?.adapter =
                                QuizSubjectAdapter2(
                                    subjects,
                                    this
                                )
                            // The first subject is loaded only while none is chosen, so a later
                            // emission of the stream does not override a subject the user picked.
                            if (subjects.isNotEmpty() && subjectId == null) {
                                loadSubject(subjects.first().id)
                            }
                        }
                    }
                }
                is Resource2.Error -> {
                    it.exception.printStackTrace()
                }
            }
        }
    }

    /**
     * Builds a vertical list of weak topics with this fragment as the click listener. Each call
     * adds one more divider decoration to the same RecyclerView.
     */
    private fun showTopicsToImprove(topicsToImprove: List<TopicsToImprove>) {
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        view?.improve_recycler?.apply {
            this.layoutManager = layoutManager
            this.isFocusable = false
            // Fixed size lets RecyclerView skip remeasuring itself when adapter contents change.
            setHasFixedSize(true)
            // The 1 equals DividerItemDecoration.VERTICAL, matching the vertical layout manager.
            addItemDecoration(DividerItemDecoration(requireContext(), 1))
            adapter = TopicProgressAdapter(topicsToImprove, this@SubjectProgressFragment)
        }
    }

    /**
     * dateList must be emptied before observeDailyStats, because buildLastSevenDays only appends.
     * Without the reset, a second subject would get fourteen dates and fourteen chart labels. A
     * null id throws at the !! on the next line.
     */
    private fun loadSubject(subId: String?) {
        dateList = arrayListOf()
        subjectId = subId

        loadSubjectStats(subId!!)
        observeDailyStats(subId)
        observeProgress(subId)
    }

    /**
     * The suppression silences the IDE inspection about blocking calls inside a coroutine. Both
     * repository calls are used directly as Int counts.
     */
    @Suppress("BlockingMethodInCoroutine")
    private fun loadSubjectStats(subId: String) {
        // Cancellation is cooperative: an older job that is still blocked in a repository call is
        // stopped when it reaches withContext. This keeps a slower previous subject from
        // overwriting the new subject's numbers.
        statsJob?.cancel()
        // Dispatchers.Default keeps the two counting calls off the main thread. Only the view
        // updates switch back to Main.
        statsJob = CoroutineScope(Dispatchers.Default).launch {
            val totalVideos = subjectRepository.searchTopicsAsync(subId)
            val watchedVideos = subjectRepository.loadTopicsAsync(subId)
            val unwatchedVideos = totalVideos - watchedVideos

            withContext(Dispatchers.Main) {
                view?.watched_info?.text = "$watchedVideos of $totalVideos Videos watched"
                // Integer division is avoided by converting to Float, and toInt truncates. For
                // example, 7 of 12 gives 58.33, which shows as 58%. With 0 total videos, 0/0f is
                // NaN, which toInt turns into 0.
                view?.percent_watched?.text = "${((watchedVideos/totalVideos.toFloat())*100).toInt()}%"
                view?.watched_progress?.progress = (((watchedVideos/totalVideos.toFloat())*100).toInt())
                view?.unwatched_info?.text = watchedVideos.toString()
                view?.remaining_info?.text = (totalVideos - watchedVideos).toString()

                // unwatchedVideos was computed before the switch to Main, so the pie receives the
                // same difference that remaining_info shows.
                updatePieChart(watchedVideos, unwatchedVideos, totalVideos)
            }
        }
    }

    /**
     * Appends today, then each of the six days before it, to dateList and returns that same list.
     * Calendar.add rolls across month and year boundaries. The oldest date ends up at the last
     * index.
     */
    private fun buildLastSevenDays() :List<String>{

        // A fixed pattern and Locale.US keep the strings parseable by the same pattern in
        // updateLineChart, whatever the device locale.
        val format = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        val calendar = Calendar.getInstance()
        val currentDateTime = calendar.time
        dateList.add(format.format(currentDateTime))
        // The range 1 until 7 runs six times, which together with today gives seven entries.
        for (i in 1 until 7) {
            calendar.add(Calendar.DAY_OF_MONTH, -1)
            val currentDateTime = calendar.time
            dateList.add(format.format(currentDateTime))
        }
        return dateList
    }


    /**
     * The query starts from the oldest of the seven dates, which is the last element. That date is
     * passed through formatDate before it is sent. A null subjectId throws at the !!.
     */
    private fun observeDailyStats(subjectId: String?) {
        buildLastSevenDays()
        statsRepository.getSubjectData(subjectId!!, dateList[dateList.lastIndex].formatDate())
            .observe(viewLifecycleOwner, Observer(this::onDailyStatsChanged))
    }

    /**
     * let does not check for null here, so a null list throws at the !!. An empty list still
     * redraws the chart with seven zero points.
     */
    private fun onDailyStatsChanged(statsList: List<StatsModel>?) {
        statsList.let { stats ->
            updateLineChart(stats!!)
            if (stats.isEmpty()) {
                Log.d("SubjectProgressActivity", "populateDataOnLineChart: Empty Data")
            } else {
                Log.d("SubjectProgressActivity", "populateDataOnLineChart: Data present")
                Log.d("SubjectProgressActivity", "populateDataOnLineChart: $statsList")
            }
        }
    }

    /**
     * There are two slices in entry order, unwatched first and watched second, and setColors pairs
     * them with dark_orange and dark_green in that same order. Values are shown as percentages
     * with no labels or legend.
     */
    private fun updatePieChart(watchedVideos: Int, unwatchedVideos: Int, totalVideos: Int) {
        val pie: PieDataSet
        val pieentry = ArrayList<PieEntry>()
        pieentry.add(PieEntry(unwatchedVideos.toFloat()))
        pieentry.add(PieEntry(watchedVideos.toFloat()))
        pie = PieDataSet(pieentry, "")
        pie.setDrawValues(false)
        val pieData: PieData = PieData(pie)

        // invalidate runs before the styling below, but animateXY then redraws the chart for 1400
        // ms, so the colors and hole take effect.
        view?.pie_chart?.data = pieData
        view?.pie_chart?.invalidate()

        val colors = ArrayList<Int>()
        colors.add(ContextCompat.getColor(requireContext(), R.color.dark_orange))
        colors.add(ContextCompat.getColor(requireContext(), R.color.dark_green))
        pie.setColors(colors)
        pie.setSliceSpace(2f)
        view?.pie_chart?.isDrawHoleEnabled = true
        view?.pie_chart?.setTransparentCircleRadius(30.0f)
        pieData.setValueTextSize(8f)
        pieData.setValueTextColor(Color.WHITE)
        view?.pie_chart?.animateXY(1400, 1400)
        view?.pie_chart?.setUsePercentValues(true)
        view?.pie_chart?.description?.isEnabled = false
        view?.pie_chart?.centerText = getString(R.string.total_videos)+"\n"+totalVideos
        view?.pie_chart?.setDrawMarkers(false)
        view?.pie_chart?.setDrawEntryLabels(false)
        // For a pie chart the x value is the entry index, so 1f highlights the watched slice of
        // data set 0, and true notifies any selection listener.
        view?.pie_chart?.highlightValue(1f, 0, true)
        view?.pie_chart?.legend?.isEnabled = false
    }

    /**
     * Turns each dd/MM/yyyy date into its short weekday name in US English. Index 0 is today and
     * index 6 the oldest day. Each point's x is its index in listDate, and the axis formatter maps
     * it back to that label.
     */
    private fun updateLineChart(statsList: List<StatsModel>) {

        val listDate = ArrayList<String>()
        // In SimpleDateFormat, "E" and "EEE" both give the short weekday name, so these labels
        // match the "EEE" strings that buildDateValues compares against.
        val dateFormat = SimpleDateFormat("E",Locale.US)
        val inputFormat = SimpleDateFormat("dd/MM/yyyy",Locale.US)
        dateList.forEach {
            val now = inputFormat.parse(it)
            listDate.add(dateFormat.format(now))
        }

        val lineDataSet = LineDataSet(buildDateValues(statsList,listDate), "Date vs Time")
        lineDataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
        lineDataSet.setDrawCircles(false)
        lineDataSet.setLineWidth(1f)
        lineDataSet.setCircleRadius(3f)
        lineDataSet.setDrawCircleHole(false)
        lineDataSet.setValueTextSize(9f)
        lineDataSet.setDrawFilled(true)
        lineDataSet.setFillAlpha(200)
        lineDataSet.setFillColor(ContextCompat.getColor(requireContext(), R.color.chart_line))

        view?.line_chart?.data = LineData(arrayListOf<ILineDataSet>(lineDataSet))

        // value.toInt() truncates a fractional axis position to the index below it before looking
        // up the label.
        view?.line_chart?.xAxis?.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
               return listDate[value.toInt()]
            }

        }
        view?.line_chart?.legend?.isEnabled = false
        view?.line_chart?.xAxis?.setDrawGridLines(false)
        view?.line_chart?.invalidate()
        view?.line_chart?.setScaleEnabled(false) // to disable zooming
        // Both axes start at zero, so small minute values are drawn from a zero baseline rather
        // than a floating minimum.
        view?.line_chart?.axisLeft?.setStartAtZero(true)
        view?.line_chart?.axisRight?.setStartAtZero(true)
    }

    /**
     * For each weekday label index, every stat whose date has that short weekday adds Entry(index,
     * ceil(totalTimeSpent / 60)). For example, 125 becomes 2.08 and then 3. Only the weekday is
     * compared, so two matching stats give two entries at the same x. A label with no match gets a
     * 0 entry. Entries come out in ascending x order, as the chart expects. The dateList parameter
     * holds weekday labels and shadows the field.
     */
    private fun buildDateValues(statsModelList: List<StatsModel>, dateList: ArrayList<String>): ArrayList<Entry> {
        val dateValue = ArrayList<Entry>()
        Log.d("dsdsd", "getDataValues: " + dateList.size)
        for (data in dateList.indices) {
            var haveValue = false
            for (item in statsModelList) {
                if (dateList[data] == SimpleDateFormat("EEE", Locale.US).format(item.date)) {
                    dateValue.add(Entry(data.toFloat(), ceil(item.totalTimeSpent / 60.0f)))
                    haveValue = true
                }
            }
            if (!haveValue) {
                dateValue.add(Entry(data.toFloat(), 0f))
            }
        }
        return dateValue
    }

    private fun observeProgress(subjectId: String?) {
        if (subjectId != null) {
            progressRepository.getSubjectProgress(subjectId)
                .observe(viewLifecycleOwner, Observer(this::onProgressLoaded))
        }
    }

    /**
     * Results with null data are ignored, so the progress spinner stays visible until real data
     * arrives.
     */
    private fun onProgressLoaded(response: Resource<*>) {
        if (response.data != null) {
            val subjectProgress = requireActivity().parseResponse(response) as SubjectProgressAnalysis
            if (subjectProgress.status.isSuccessStatus()) {
                val progressDetails = subjectProgress.response.data.progress_details
                val test = progressDetails.test
                val quiz = progressDetails.quiz
                val scheduleTest = progressDetails.schedule_test
                val liveTest = progressDetails.live_test
                val skills = progressDetails.skills
                // The four fields must be stored before performClick below, so the test tab it
                // opens receives this subject's test data and not the previous subject's.
                this.test = test
                this.scheduleTest = scheduleTest
                this.liveTest = liveTest
                this.quiz = quiz
                view?.c_progress?.beGone()
                view?.data_layout?.beVisible()
                // performClick runs onTestClicked, which replaces main_fragment with a fresh
                // TestPerformanceFragment for the new subject.
                view?.quiz_btn?.performClick()
                view?.test_attempted?.text = "${test.total_appeared_tests} of ${test.total_tests} Test attempted"
                view?.questions_asked?.text = "${test.total_asked_questions} questions asked"
                view?.questions_asked?.text = "Accuracy ${progressDetails.test.accuracy}%"
                // Skills are shown only when there are any, and they are hidden again when a
                // later subject has none.
                if (skills.isNotEmpty()) {
                    view?.skills_title?.beVisible()
                    view?.skills_subtitle?.beVisible()
                    showSkills(skills)
                } else {
                    view?.skills_title?.beGone()
                    view?.skills_subtitle?.beGone()
                    // Clearing the adapter removes the previous subject's skill rows, since the
                    // list itself stays visible.
                    view?.retake_recycler?.adapter = null
                }
                if (progressDetails.topics_to_improve.isNotEmpty()) {
                    view?.improve_title?.beVisible()
                    view?.improve_recycler?.beVisible()
                    showTopicsToImprove(progressDetails.topics_to_improve)
                } else {
                    view?.improve_title?.beGone()
                    view?.improve_recycler?.beGone()
                }
            } else {
                // When the status is not a success, the spinner is hidden but data_layout is not
                // shown, and the status description appears as a toast.
                view?.c_progress?.beGone()
                requireActivity().showToast(subjectProgress.response.statusDescription)
            }
        }
    }

    /**
     * Binds each Skill row: image, question_type as the name, and the percent as both progress and
     * text. The progress tint is red for 0 to 40, orange for 41 to 60, and green for everything
     * else, including values above 100 or below 0. For example, 40 is red and 41 is orange.
     */
    private fun showSkills(skillsResonse: List<Skill>) {
        val adapter = OptionAdapter(
            skillsResonse.toMutableList(),
            R.layout.layout_progress_lecture
        ) { view, item, options ->

            item as Skill
            Random().nextInt(3)
            view.findViewById<ImageView>(R.id.course_image)?.let {
                it.loadImageFromUrl(item.image, requireContext())
            }
            view.findViewById<TextView>(R.id.topic_name)?.text = item.question_type
            view.findViewById<ProgressBar>(R.id.progressCircular)?.progress = item.percent
            view.findViewById<TextView>(R.id.percentage)?.text = item.percent.toString() + "%"

            val percent = item.percent
            when (percent) {
                in 0..40 -> view.findViewById<ProgressBar>(R.id.progressCircular)?.progressTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.red)

                in 41..60 -> view.findViewById<ProgressBar>(R.id.progressCircular)?.progressTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.orange)

                else -> view.findViewById<ProgressBar>(R.id.progressCircular)?.progressTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.green)
            }
        }

        // Each call sets a new layout manager and adds another divider decoration to
        // retake_recycler.
        view?.retake_recycler?.layoutManager = LinearLayoutManager(requireContext(),
            RecyclerView.VERTICAL, false
        )
        view?.retake_recycler?.addItemDecoration(DividerItemDecoration(requireContext(), 1))
        view?.retake_recycler?.adapter = adapter

    }


    /**
     * Makes the clicked button bold and resets the other three tabs to the unselected background,
     * text color and default typeface. It then replaces main_fragment with a
     * TestPerformanceFragment that gets test under the key TestData. The container belongs to the
     * activity, so the activity's supportFragmentManager is used rather than childFragmentManager.
     */
    private fun onTestClicked(btn: View) {
        (btn as Button).typeface = Typeface.DEFAULT_BOLD
        view?.scheduletest_btn?.setBackgroundResource(R.drawable.bg_tab_unselected)
        view?.livetest_btn?.setBackgroundResource(R.drawable.bg_tab_unselected)
        view?.practice_btn?.setBackgroundResource(R.drawable.bg_tab_unselected)
        view?.scheduletest_btn?.setTextColor(resources.getColor(R.color.tab_text_unselected))
        view?.livetest_btn?.setTextColor(resources.getColor(R.color.tab_text_unselected))
        view?.practice_btn?.setTextColor(resources.getColor(R.color.tab_text_unselected))
        view?.scheduletest_btn?.typeface = Typeface.DEFAULT
        view?.livetest_btn?.typeface = Typeface.DEFAULT
        view?.practice_btn?.typeface = Typeface.DEFAULT

        val fragment = TestPerformanceFragment()
        val bundle = Bundle()
        bundle.putSerializable("TestData", test)
        fragment.arguments = bundle
        val manager: FragmentManager = requireActivity().supportFragmentManager
        // commit() is asynchronous; the replacement happens on a later main-thread pass.
        manager.beginTransaction().replace(R.id.main_fragment, fragment).commit()
    }

    /**
     * Same tab pattern as the other handlers: TestStatsFragment gets liveTest under LiveTestData,
     * and the swap uses a fade transition.
     */
    private fun onLiveTestClicked(btn: View) {
        (btn as Button).typeface = Typeface.DEFAULT_BOLD
        view?.scheduletest_btn?.setBackgroundResource(R.drawable.bg_tab_unselected)
        view?.quiz_btn?.setBackgroundResource(R.drawable.bg_tab_unselected)
        view?.practice_btn?.setBackgroundResource(R.drawable.bg_tab_unselected)
        view?.scheduletest_btn?.setTextColor(resources.getColor(R.color.tab_text_unselected))
        view?.quiz_btn?.setTextColor(resources.getColor(R.color.tab_text_unselected))
        view?.practice_btn?.setTextColor(resources.getColor(R.color.tab_text_unselected))
        view?.scheduletest_btn?.typeface = Typeface.DEFAULT
        view?.quiz_btn?.typeface = Typeface.DEFAULT
        view?.practice_btn?.typeface = Typeface.DEFAULT

        val fragment = TestStatsFragment()
        val bundle = Bundle()
        bundle.putSerializable("LiveTestData", liveTest)
        fragment.arguments = bundle
        val manager: FragmentManager = requireActivity().supportFragmentManager
        val trans = manager.beginTransaction().apply {
            replace(R.id.main_fragment, fragment)
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        }
        trans.commit()
    }

    /**
     * Same tab pattern: TestPerformanceFragment2 gets scheduleTest under ScheduleTestData.
     */
    private fun onScheduleTestClicked(btn: View) {
        (btn as Button).typeface = Typeface.DEFAULT_BOLD
        view?.quiz_btn?.setBackgroundResource(R.drawable.bg_tab_unselected)
        view?.livetest_btn?.setBackgroundResource(R.drawable.bg_tab_unselected)
        view?.practice_btn?.setBackgroundResource(R.drawable.bg_tab_unselected)
        view?.quiz_btn?.setTextColor(resources.getColor(R.color.tab_text_unselected))
        view?.livetest_btn?.setTextColor(resources.getColor(R.color.tab_text_unselected))
        view?.practice_btn?.setTextColor(resources.getColor(R.color.tab_text_unselected))
        view?.livetest_btn?.typeface = Typeface.DEFAULT
        view?.quiz_btn?.typeface = Typeface.DEFAULT
        view?.practice_btn?.typeface = Typeface.DEFAULT

        val fragment = TestPerformanceFragment2()
        val bundle = Bundle()
        bundle.putSerializable("ScheduleTestData", scheduleTest)
        fragment.arguments = bundle
        val manager: FragmentManager = requireActivity().supportFragmentManager
        manager.beginTransaction().replace(R.id.main_fragment, fragment)
            .commit()
    }

    /**
     * Same tab pattern: QuizPerformanceFragment gets quiz under the key Quizdata, spelled with
     * that exact casing.
     */
    private fun onQuizClicked(btn: View) {
        (btn as Button).typeface = Typeface.DEFAULT_BOLD
        view?.scheduletest_btn?.setBackgroundResource(R.drawable.bg_tab_unselected)
        view?.livetest_btn?.setBackgroundResource(R.drawable.bg_tab_unselected)
        view?.quiz_btn?.setBackgroundResource(R.drawable.bg_tab_unselected)
        view?.scheduletest_btn?.setTextColor(resources.getColor(R.color.tab_text_unselected))
        view?.livetest_btn?.setTextColor(resources.getColor(R.color.tab_text_unselected))
        view?.quiz_btn?.setTextColor(resources.getColor(R.color.tab_text_unselected))
        view?.livetest_btn?.typeface = Typeface.DEFAULT
        view?.quiz_btn?.typeface = Typeface.DEFAULT
        view?.scheduletest_btn?.typeface = Typeface.DEFAULT

        val fragment = QuizPerformanceFragment()
        val bundle = Bundle()
        bundle.putSerializable("Quizdata", quiz)
        fragment.arguments = bundle
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.main_fragment, fragment).commit()
    }

    /**
     * Only the first chapter is used. The caller's isNullOrEmpty check guarantees it exists. Anko
     * puts the three pairs into the intent as extras.
     */
    private fun openVideoLecture(list: List<Chapter>, topic: Topic) {
        requireActivity().startActivity<VideoLectureActivity>(
            "chapId" to list[0].p_id,
            "chapter_data" to list[0],
            "topicId" to topic.p_id
        )
    }

}

// The views of fragment_subject_progress2, looked up as the removed synthetic properties did.
private val View.quiz_subjects: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.quiz_subjects)
/**
 * Each getter calls findViewById on every access and does no caching. The declared non-null return
 * type makes Kotlin throw NullPointerException if the id is missing. The view?. chains in the
 * fragment only guard against a null root view.
 */
private val View.c_progress: View get() = findViewById(R.id.c_progress)
private val View.data_layout: View get() = findViewById(R.id.data_layout)
private val View.skills_title: View get() = findViewById(R.id.skills_title)
private val View.skills_subtitle: View get() = findViewById(R.id.skills_subtitle)
private val View.improve_title: View get() = findViewById(R.id.improve_title)
private val View.improve_recycler: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.improve_recycler)
private val View.retake_recycler: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.retake_recycler)
/**
 * The tab buttons are typed as Button, which the handlers rely on when they cast the clicked view
 * to set its typeface.
 */
private val View.quiz_btn: Button get() = findViewById(R.id.quiz_btn)
private val View.livetest_btn: Button get() = findViewById(R.id.livetest_btn)
private val View.scheduletest_btn: Button get() = findViewById(R.id.scheduletest_btn)
private val View.practice_btn: Button get() = findViewById(R.id.practice_btn)
private val View.watched_info: TextView get() = findViewById(R.id.watched_info)
private val View.percent_watched: TextView get() = findViewById(R.id.percent_watched)
private val View.watched_progress: ProgressBar get() = findViewById(R.id.watched_progress)
private val View.unwatched_info: TextView get() = findViewById(R.id.unwatched_info)
private val View.remaining_info: TextView get() = findViewById(R.id.remaining_info)
private val View.test_attempted: TextView get() = findViewById(R.id.test_attempted)
private val View.questions_asked: TextView get() = findViewById(R.id.questions_asked)
/**
 * The charts are MPAndroidChart views, filled by updatePieChart and updateLineChart.
 */
private val View.pie_chart: com.github.mikephil.charting.charts.PieChart get() = findViewById(R.id.pie_chart)
private val View.line_chart: com.github.mikephil.charting.charts.LineChart get() = findViewById(R.id.line_chart)
