/*
 * Shows one question of a stored test as a pager page, times how long the learner spends on it and
 * records the chosen answer. onCreateView reads the whole test JSON from TestQuestionsPrefs and
 * renders the question for this page's position as HTML in a MathView. It also fills a
 * RecyclerView of options whose clicks come back to onItemClick. onResume starts a one-second
 * timer that continues from the seconds saved for this position, and onPause and each option click
 * write the running total back. Answers and timings live in SharedPreferences files named after
 * the 1-based position, so each page touches only its own files, while navigation goes through the
 * host activity's tab layout and pager, looked up by id at each use.
 */
package app.ui.fragments

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.adapters.OnItemViewClickListener
import app.adapters.TestOptionAdapter
import app.animation.showWithAnim
import app.databinding.MathScrollBinding
import app.prefs.TestQuestionsPrefs
import app.core.AppUtils.isTablet
import app.core.AppUtils.makeInvisible
import app.core.AppUtils.showView
import com.tordevik.child.R
import com.tordevik.child.models.pojo.practise.Data
import com.tordevik.child.models.pojo.practise.Practise
import com.tordevik.child.models.pojo.practise.TestAndPractiseOption
import com.tordevik.child.views.activities.TestTabActivity
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import io.reactivex.observers.DisposableObserver
import io.github.kexanie.library.MathView
import org.jetbrains.anko.AnkoLogger
import java.util.concurrent.TimeUnit

/**
 * Hosts one question of a test. Positions are 1-based, while question indices and tab indices are
 * 0-based. A page that the system re-creates has no onOptionSelected callback.
 */
class TestFragment(
     private val onOptionSelected: ((String) -> Unit)? = null
) : Fragment(), AnkoLogger, OnItemViewClickListener {
    /**
     * Set in onCreateView and forced with !! at every use after that.
     */
    private var binding: MathScrollBinding? = null
    private var currentPosition: Int = 0
    private lateinit var testQtnTextView: MathView
    private lateinit var questionBgLayout: LinearLayout
    private lateinit var prevButton: Button
    private lateinit var nextButton: Button
    private lateinit var testRecycler: RecyclerView
    /**
     * Set by the decoration only once RecyclerView has asked it for item offsets, which tells
     * setupOptions the decoration is already attached; it is reset in onCreateView for each new
     * view.
     */
    private var decorationApplied: Boolean = false
    private var selectedIndex: Int = 0
    /**
     * The componentOne layout of the option highlighted last, kept so the next click can restore
     * its background.
     */
    private var selectedOptionView: View? = null
    private lateinit var prefs : TestQuestionsPrefs
    /**
     * showQuestion picks one of these four drawables at random for the footer each time it runs,
     * so a re-created page may get a different one.
     */
    private val bgResIds = intArrayOf(
        R.drawable.test_layout_bg111,
        R.drawable.test_layout_bg112,
        R.drawable.test_layout_bg113,
        R.drawable.test_layout_bg114
    )
    /**
     * Seconds spent on this question, including earlier visits; the timer updates it, and it is
     * written to prefs on pause and on each answer.
     */
    private var elapsedTime: Long = 1
    /**
     * Id of the shown question, passed to onOptionSelected and saved with the answer.
     */
    private var questionId : String = ""

    private var questionCount = 0
    private lateinit var testData: Data
    /**
     * startTimer replaces this with a new instance, because a disposed CompositeDisposable also
     * disposes anything added to it afterwards.
     */
    private var timerDisposable = CompositeDisposable()

    /**
     * Set when the first answer on a page schedules the move to the next page, so later clicks
     * don't queue more moves; only onCreateView clears it.
     */
    private var navigationPending = false
    /**
     * Adds 16 px below each option row.
     */
    private val itemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.bottom = 16
            decorationApplied = true
        }
    }


    companion object {
        /**
         * The 1-based position goes into the arguments bundle so onCreateView can read it back;
         * the callback is passed only through the constructor.
         */
        fun newInstance(position: Int, onOptionSelected : (String) -> Unit): TestFragment {
            val fragment = TestFragment(onOptionSelected)
            val args = Bundle()
            args.putInt("position", position)
            fragment.arguments = args
            return fragment

        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MathScrollBinding.inflate(inflater, container, false)
        // Falls back to 0 when there are no arguments.
        currentPosition = arguments?.getInt("position") ?: 0

        testQtnTextView = binding!!.mathView
        questionBgLayout = binding!!.footer
        prevButton = binding!!.secondaryButton
        nextButton = binding!!.primaryButton
        testRecycler = binding!!.list
        prefs = TestQuestionsPrefs(requireActivity())
        navigationPending = false
        decorationApplied = false


        binding!!.mathView.text = ""

        binding!!.secondaryButton.setOnClickListener { selectPreviousTab() }
        binding!!.primaryButton.setOnClickListener { selectCurrentTab() }

        // The question list is 0-based, so position 1 shows questions[0].
        showQuestion(currentPosition - 1)
        loggerTag.let { tag -> if (Log.isLoggable(tag, Log.INFO)) Log.i(tag, "OnCreateView") }
        return binding!!.root
    }

    /**
     * Adds the offset to the pager's page at the time of the call; with page 2 and amount 1 it
     * returns 3.
     */
    private fun getPageIndex(amount: Int): Int {
        val testPager = requireActivity().findViewById<ViewPager>(R.id.test_pager)
        return testPager.currentItem + amount
    }

    private fun showQuestion(index: Int) {
        // set the page background
        val layoutIndex = (0..3).random()
        questionBgLayout.setBackgroundResource(bgResIds[layoutIndex])

        // get the Question at the passed index
        val json = Gson()

        // load the Test object from prefs
        val testQuestions = prefs.questions[TestQuestionsPrefs.getQuestionsKey()] as String?
        val test = json.fromJson(testQuestions, Practise::class.java)
        // The !! makes a missing response or data throw here rather than later.
        testData = test.response?.data!!
        val questions = test.response?.data?.questions!!
        questionCount = questions.size

        // With 5 questions, position 5 hides Next, position 1 hides Previous, and positions 2 to 4
        // show both; the count check runs first, so a one-question test hides only Next.
        if (currentPosition >= questionCount) {
            makeInvisible(nextButton)
        } else if (currentPosition == 1) {
            makeInvisible(prevButton)
        } else {
            showView(nextButton)
            showView(prevButton)
        }
        // index is currentPosition - 1, from onCreateView.
        val q = questions[index]
        questionId = q.id!!
        // The answer file is named after the position alone, for example "3" for the third
        // question.
        val shared = activity?.getSharedPreferences("$currentPosition",Context.MODE_PRIVATE)!!
        // The timer file's "lastTimer" entry is left as it is, so onResume counts on from the time
        // already spent on this question.
        // Rewrites the stored answer under the current question id. When nothing is stored, the
        // defaults are an empty option, 0 seconds and click position -1.
        saveAnswer(shared.getString("option",null) ?: "",shared.getLong("timeTaken",0),questionId,shared.getInt("itemClickPos",-1))

        // Pixel size used inside the HTML style below.
        val fontSize = if (isTablet(requireActivity())) 32 else 16
        // fancier html layout for our MathView
        val question = "<style>img{display: inline;height: auto !important;width: 100% !important;}</style>" +
                "<div " +
                "style='color: white;" +
                "text-align: center; " +
                "font-size:${fontSize}px;" +
                "font-weight:bold;'>${q.textQuestion}</div>"

        // Show the question on mathView tag
        testQtnTextView.text = question

        // Setup the test options
        setupOptions(q.testAndPractiseOptions!!)
    }

    /**
     * Writes to the "timer<position>" file, for example "timer3"; onResume reads this value back
     * as the timer's starting offset.
     */
    private fun saveTimer(timeTaken: Long) {
        val timer = requireActivity().getSharedPreferences("timer$currentPosition", Context.MODE_PRIVATE)
        val timerEditor = timer?.edit()
        timerEditor?.apply {
            this.putLong("lastTimer",timeTaken)
            apply()
        }
    }

    /**
     * Rewrites all four answer entries in the position's file together; apply() commits them
     * asynchronously.
     */
    private fun saveAnswer(option: String,timeTaken : Long,qid:String,itemClickPos: Int) {
        val shared = activity?.getSharedPreferences("$currentPosition",Context.MODE_PRIVATE)
        val sharedEdit = shared?.edit()

        sharedEdit?.apply {
            putString("option",option)
            putLong("timeTaken",timeTaken)
            putString("questionId",qid)
            putInt("itemClickPos",itemClickPos)
            apply()
        }
    }

    /**
     * Builds a new layout manager and adapter on each call; the decoration is added only while
     * decorationApplied shows it has not yet been laid out.
     */
    private fun setupOptions(questions: List<TestAndPractiseOption>) {
        // setup the RecyclerView (list of test options)
        val layoutManager =
            LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)

        testRecycler.layoutManager = layoutManager
        testRecycler.setHasFixedSize(true)

        if (!decorationApplied) {
            testRecycler.addItemDecoration(itemDecoration)
        }

        val options = questions
        val questionsAdapter = TestOptionAdapter(options, requireActivity(), this)
        testRecycler.adapter = questionsAdapter
    }

    /**
     * Tab indices are 0-based, so selecting tab currentPosition moves to the next question:
     * position 3 selects tab 3, which is the fourth question; nothing happens when the position is
     * past the question count.
     */
    private fun selectCurrentTab() {
        if (currentPosition <= questionCount) {
            val tabLayout = (activity as TestTabActivity).findViewById<View>(R.id.tab_layout) as TabLayout
            tabLayout.getTabAt(currentPosition)?.select()
            loggerTag.let { tag -> if (Log.isLoggable(tag, Log.INFO)) Log.i(tag, currentPosition.toString()) }
        }
    }

    /**
     * Position 3 selects tab 1, which is the second question; position 1 gives -1, so nothing is
     * selected.
     */
    private fun selectPreviousTab() {
        val previousIndex = currentPosition - 2
        if (previousIndex >= 0) {
            (activity as TestTabActivity).let {
                val tabLayout = it.findViewById<View>(R.id.tab_layout) as TabLayout
                tabLayout.getTabAt(previousIndex)?.select()
                loggerTag.let { tag -> if (Log.isLoggable(tag, Log.INFO)) Log.i(tag, previousIndex.toString()) }
            }
        }
    }

    /**
     * stopTimer skips a timer that is already disposed, so running it after onPause does nothing
     * twice.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopTimer()
        loggerTag.let { tag -> if (Log.isLoggable(tag, Log.INFO)) Log.i(tag, "onDestroy is called") }
    }

    override fun onPause() {
        super.onPause()
        loggerTag.let { tag -> if (Log.isLoggable(tag, Log.INFO)) Log.i(tag, "timer saved at $elapsedTime") }
        // The value is saved before the timer stops, so the last tick's total is the starting
        // point for the next onResume.
        saveTimer(elapsedTime)
        // Dispose of the Timer if needed
        stopTimer()
        loggerTag.let { tag -> if (Log.isLoggable(tag, Log.INFO)) Log.i(tag, "onPause: timerDisposed") }

    }

    override fun onResume() {
        super.onResume()
        val timer = activity?.getSharedPreferences("timer$currentPosition", Context.MODE_PRIVATE)
        loggerTag.let { tag -> if (Log.isLoggable(tag, Log.INFO)) Log.i(tag, "onCreate: ${timer?.getLong("lastTimer",0)}") }
        // When nothing has been saved yet, the timer starts from 0.
        startTimer(timer?.getLong("lastTimer",0)!!)
    }

    /**
     * Ticks are delivered on the main thread, as are the lifecycle calls that read elapsedTime;
     * with lastTimer 30, the ticks set elapsedTime to 31, 32, 33 and so on, the first one a second
     * after subscribing.
     */
    private fun startTimer(lastTimer: Long) {
        loggerTag.let { tag -> if (Log.isLoggable(tag, Log.INFO)) Log.i(tag, "timer started..") }
        timerDisposable = CompositeDisposable()
        timerDisposable.add(Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<Long>() {
                override fun onNext(t: Long) {
                    // t counts up from 0, so the +1 makes the first tick count as one full second.
                    elapsedTime = t + 1 + lastTimer
                    this@TestFragment.loggerTag.let { tag ->
                        if (Log.isLoggable(tag, Log.INFO)) Log.i(tag, "$elapsedTime with lastTime = $lastTimer")
                    }
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {
                    this@TestFragment.loggerTag.let { tag ->
                        if (Log.isLoggable(tag, Log.INFO)) Log.i(tag, "onComplete: Completed timer")
                    }
                    stopTimer()
                }
            })
        )
    }


    /**
     * Does nothing when the timer is already disposed.
     */
    private fun stopTimer() {
        if (!timerDisposable.isDisposed) {
            timerDisposable.dispose()
        }
    }

    /**
     * Reports the answer, then either reveals the submit button on the last page or schedules one
     * move to the next page. It highlights the clicked option and saves the answer together with
     * the time spent.
     */
    override fun onItemClick(view: View, position: Int, itemView: View) {
        onOptionSelected?.invoke(questionId)

        val testPager = requireActivity().findViewById<ViewPager>(R.id.test_pager)

        // currentItem is 0-based, so with 5 questions the submit button appears when an option is
        // clicked on page 4, the fifth question.
        if (testPager.currentItem + 1 == questionCount) {
            val btnSubmitTest: View = requireActivity().findViewById(R.id.btn_submit_test)
            showWithAnim(btnSubmitTest)
            Log.d("TestFragment", "this is last")
        } else if (!navigationPending) {
            // The move runs after 500 ms; the isAdded check skips it if the fragment has left its
            // activity in the meantime, since requireActivity would throw then.
            Handler().postDelayed(Runnable {
                if (!isAdded) return@Runnable
                requireActivity().findViewById<ViewPager>(R.id.test_pager)
                    .setCurrentItem(getPageIndex(1), true)
            }, 500)
            navigationPending = true
        }

        if (selectedIndex >= questionCount) {
            selectedIndex = -1
        }

        // When a different option was highlighted before, its background goes back to
        // radio_background before the clicked row gets the stroke; otherwise the clicked row only
        // gets the stroke.
        if (selectedOptionView != view && selectedOptionView != null) {
            selectedOptionView!!.background =
                androidx.core.content.ContextCompat.getDrawable(requireActivity(), R.drawable.radio_background)
            val component = view.findViewById<RelativeLayout>(R.id.componentOne)
            component.background = androidx.core.content.ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.edittxt_stroke
            )
            selectedOptionView = view.findViewById(R.id.componentOne) // Set the selected option
        } else {
            val comp = view.findViewById<RelativeLayout>(R.id.componentOne)
            comp.background =
                androidx.core.content.ContextCompat.getDrawable(requireActivity(), R.drawable.edittxt_stroke)

            selectedOptionView = view.findViewById(R.id.componentOne)
        }


        // The cast throws if the row's tag is not a TestAndPractiseOption.
        val option = view.tag as TestAndPractiseOption


        loggerTag.let { tag -> if (Log.isLoggable(tag, Log.INFO)) Log.i(tag, elapsedTime.toString()) }
        // Stores the option id, the time so far and the clicked row position; saveTimer then makes
        // the next resume continue from this same time.
        saveAnswer(option.id!!,elapsedTime,questionId,position)
        loggerTag.let { tag -> if (Log.isLoggable(tag, Log.INFO)) Log.i(tag, "timer saved at $elapsedTime") }
        saveTimer(elapsedTime)
    }
}
