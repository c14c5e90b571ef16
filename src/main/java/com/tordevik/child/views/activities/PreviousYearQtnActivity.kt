/*
 * Shows a chapter's previous-year questions as a paged list, with a dialog that filters by year
 * range and question type. onCreate builds the year list, turns the "chapterID" extra into a
 * server id and loads page 1. Scrolling calls onLoadMore, which asks for the next page until
 * lastPage is reached. Each page response is appended to the adapter and rebuilds the
 * question-type choices. The dialog's spinners only record pending values and indices; Apply
 * copies the years into the active filter, resets paging, clears the list and fetches again.
 */
package com.tordevik.child.views.activities

import com.thekhaeng.pushdownanim.PushDownAnim

import app.adapters.QuestionBankAdapter
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.tordevik.child.R
import com.tordevik.child.helpers.kioskutils.BaseActivity
import com.tordevik.child.models.pojo.previousyearqtn.PrevYearQtn
import com.tordevik.child.models.pojo.previousyearqtn.QuestionBank
import com.tordevik.child.models.pojo.previousyearqtn.QuestionType
import app.core.InfiniteScrollListener
import app.core.PagingListener
import app.core.hideView
import app.core.AppUtils.isSuccessStatus
import app.core.loadImage
import app.core.AppUtils.makeDialogBackgroundTransparent
import app.core.AppUtils.setFullscreenOnTablet
import app.core.AppUtils.setTransparentStatusBar
import app.core.AppUtils.showErrorToast
import app.core.AppUtils.showInfoToast
import app.core.showView
import app.databinding.ActionItemBinding
import databinding.DialogPrevYrBinding
import app.databinding.FabListBinding
import app.debug.DebugLog
import app.ui.dialogs.ErrorDialogHelper
import org.koin.core.qualifier.Qualifier as Qualifier
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.jetbrains.anko.AnkoLogger as LogTagProvider
import app.data.Resource
import app.viewmodel.CourseCoreDataViewModel
import app.viewmodel.PrevYearQuestionViewModel
import java.util.Calendar

class PreviousYearQtnActivity : BaseActivity(), LogTagProvider, OnItemSelectedListener, PagingListener {
    private val activityBinding: FabListBinding by lazy {
        FabListBinding.inflate(layoutInflater)
    }
    /**
     * Created on first access by invoking ChapterViewModelProvider. Thread-safety mode NONE
     * assumes access only from the main thread.
     */
    private val chapterViewModel: CourseCoreDataViewModel by lazy(LazyThreadSafetyMode.NONE, ChapterViewModelProvider(this, null, null))
    @get:JvmName("lazyPrevYearViewModel") private val prevYearViewModel: PrevYearQuestionViewModel by lazy(LazyThreadSafetyMode.NONE, PrevYearViewModelProvider(this, null, null))
    private val binding get() = activityBinding
    private lateinit var questionAdapter: QuestionBankAdapter
    /**
     * The same list instance is handed to QuestionBankAdapter in setupRecyclerView.
     */
    private val questionList: MutableList<QuestionBank> = mutableListOf()
    val yearList: MutableList<String> = mutableListOf()
    private var questionTypeAdapter: ArrayAdapter<QuestionType>? = null
    private var filterDialog: AlertDialog? = null
    private var chapterId = ""

    /**
     * pageNo counts from 1 and is the page that fetchQuestions sends. lastPage comes from each
     * response and stays 0 until one arrives, so onLoadMore does nothing before then.
     */
    private var pageNo = 1
    private var lastPage = 0
    /**
     * The active filter that every fetch, including onLoadMore, sends. It changes only in
     * onFilterApply and starts at 2000 through the current year.
     */
    private var startYear = 2000
    private var endYear = Calendar.getInstance().get(Calendar.YEAR)
    private var markFrom = 0
    private var markTo = 0
    /**
     * "none" matches the "All" entry that handleQuestionResponse puts at index 0 of the type list.
     */
    private var questionTypeId = "none"
    /**
     * Spinner positions that are restored each time the dialog opens. startYearIndex and
     * endYearIndex index yearList, and questionTypeIndex indexes the most recently built type
     * list.
     */
    var startYearIndex = 0
    var endYearIndex = 0
    private var questionTypeIndex = 0
    /**
     * Pending years from the dialog's spinners, read only when Apply is pressed.
     */
    var selectedStartYear = "2000"
    var selectedEndYear = "2019"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullscreenOnTablet(window)
        setTransparentStatusBar(this)
        setContentView(binding.root)
        populateYearList()
        DebugLog.log("Here Previous")
        // Index of the current year, which matches the endYear default.
        endYearIndex=yearList.lastIndex
        val cid = intent.getIntExtra("chapterID",0)
        // A missing "chapterID" extra becomes 0. The fetch uses the string that getChapterServerId()
        // returns for the id.
        chapterId = getViewModel().getChapterServerId(cid)!!
        setupRecyclerView()
        fetchQuestions(chapterId,questionTypeId,startYear,endYear,markFrom,markTo)
        binding.fab.setOnClickListener { onFilterButtonClick(this) }
    }

    override fun onDestroy() {
        super.onDestroy()
        questionList.clear()
    }

    /**
     * The adapter and the RecyclerView are built once, before the first fetch, so later responses
     * only append to them.
     */
    private fun setupRecyclerView(){
        DebugLog.log("list size = ${questionList.size}")
        questionAdapter = QuestionBankAdapter(questionList)
        val range = binding.recyclerView
        val layoutManager = LinearLayoutManager(this)
        val scrollListener = InfiniteScrollListener()
        range.apply {
            setNestedScrollingEnabled(false)
            val itemAnimator =
                getItemAnimator()
            (itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
            setLayoutManager(layoutManager)
            setAdapter(questionAdapter)
            setHasFixedSize(false)
        }
        // Scrolling near the end now calls back into this activity's onLoadMore.
        scrollListener.attachPagination(range,layoutManager,this)
    }

    private fun onFilterButtonClick(activity: PreviousYearQtnActivity) {
        activity.showFilterDialog()
    }

    private fun showFilterDialog() {
        val dialogBinding = DialogPrevYrBinding.inflate(layoutInflater)
        filterDialog = AlertDialog.Builder(this)
            .setView(dialogBinding.getRoot())
            .setCancelable(true)
            .show()

        filterDialog?.let {
            // 83% of the screen width, multiplied before dividing. For example, 1080 px gives
            // 89640 / 100 = 896 px.
            val width = (Resources.getSystem().getDisplayMetrics().widthPixels * 83) / 100
            it.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            makeDialogBackgroundTransparent(it)
        }

        val startYearAdapter = ArrayAdapter(this, R.layout.spinner_item, yearList)
        startYearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        dialogBinding.startYearSpinner.setAdapter(startYearAdapter)
        dialogBinding.startYearSpinner.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Only the pending value and index are recorded here; nothing is fetched until
                // Apply.
                this@PreviousYearQtnActivity.selectedStartYear = this@PreviousYearQtnActivity.yearList.get(position)
                this@PreviousYearQtnActivity.startYearIndex = position
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })

        val endYearAdapter = ArrayAdapter(this, R.layout.spinner_item, yearList)
        endYearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        dialogBinding.endYearSpinner.setAdapter(endYearAdapter)
        dialogBinding.endYearSpinner.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                this@PreviousYearQtnActivity.selectedEndYear = this@PreviousYearQtnActivity.yearList.get(position)
                this@PreviousYearQtnActivity.endYearIndex = position
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })

        PushDownAnim.setPushDownAnimTo(dialogBinding.applyButton).setOnClickListener { view ->
            onFilterApply(this@PreviousYearQtnActivity, view)
        }

        // The spinner listeners are set before the saved positions are restored, so a selection
        // change from setSelection reaches them.
        restoreFilterSelection(filterDialog!!, dialogBinding)
        setupQuestionTypeSpinner(dialogBinding)

        dialogBinding.resetButton.setOnClickListener{onFilterReset(this@PreviousYearQtnActivity,dialogBinding, it)}

        // questionTypeAdapter is null until a response with questions has arrived, so before that
        // the type spinner has no entries.
        dialogBinding.questionTypeSpinner.setAdapter(questionTypeAdapter)
        dialogBinding.questionTypeSpinner.setSelection(questionTypeIndex)
    }

    private fun onFilterApply(activity: PreviousYearQtnActivity, view: View) {
        Log.d(
            "recentProgressDetails ",
            "start year ${activity.startYear} end year ${activity.endYear} markfrom ${activity.markFrom} marktp ${activity.markTo} ${activity.questionTypeId}"
        )

        // Paging restarts at page 1 and the adapter is emptied before the fetch, so the new
        // filter's results are not appended after the old ones. questionTypeId is not set here;
        // onItemSelected sets it as soon as the spinner changes.
        activity.pageNo = 1
        activity.startYear = activity.selectedStartYear.toInt()
        activity.endYear = activity.selectedEndYear.toInt()
        activity.questionAdapter.clearQuestions()

        activity.fetchQuestions(
            activity.chapterId,
            activity.questionTypeId,
            activity.selectedStartYear.toInt(),
            activity.selectedEndYear.toInt(),
            activity.markFrom,
            activity.markTo
        )
        activity.filterDialog!!.dismiss()
    }

    /**
     * Only moves the spinners back to the defaults: the first year, the last year and "All". The
     * active filter stays as it is until Apply.
     */
    private fun onFilterReset(activity: PreviousYearQtnActivity, dialogBinding: DialogPrevYrBinding,view:View){
        startYearIndex=0
        endYearIndex=yearList.lastIndex
        questionTypeIndex=0
        restoreFilterSelection(filterDialog!!,dialogBinding)
    }

    private fun setupQuestionTypeSpinner(dialogBinding:DialogPrevYrBinding){
        // The activity is the listener, so type changes go to onItemSelected below.
        dialogBinding.questionTypeSpinner.setOnItemSelectedListener(this)
    }

    private fun restoreFilterSelection(dialog: AlertDialog, dialogBinding: DialogPrevYrBinding){
        dialogBinding.startYearSpinner.setSelection(startYearIndex)
        dialogBinding.endYearSpinner.setSelection(endYearIndex)
        dialogBinding.questionTypeSpinner.setSelection(questionTypeIndex)
    }

    /**
     * The page is read from the pageNo field, not from a parameter. Each call observes a new
     * LiveData with this activity as lifecycle owner, and each result is passed to
     * handleQuestionResponse.
     */
    private fun fetchQuestions(
        chapterId: String,
        questionTypeID: String,
        startyear: Int,
        endyear: Int,
        markFrom: Int,
        markTo: Int
    ) {
        val progressBar = binding.progressBar
        progressBar.showView()
        logInfo("getPrevCalled")
        getPrevYearViewModel().getPrevYearQuestions(
            chapterId,
            pageNo,
            questionTypeID,
            startyear,
            endyear,
            markFrom,
            markTo
        ).observe(this) { handleQuestionResponse(this@PreviousYearQtnActivity, it) }
    }

    /**
     * With lastPage 3: page 1 loads, then 2, then 3, and after that pageNo < lastPage is false and
     * no more requests are made.
     */
    override fun onLoadMore() {
        if (pageNo<lastPage){
            logInfo("inside onScrolled -> page no = $pageNo")
            pageNo+=1
            fetchQuestions(chapterId,questionTypeId,startYear,endYear,markFrom,markTo)
        }
    }

    /**
     * Hides the progress bar in every case. A null resource or a set error ends in a toast. Only a
     * success status with questions appends rows. The status code "201" opens an error dialog, and
     * any other status shows the server's description as a toast.
     */
    private fun handleQuestionResponse(this_: PreviousYearQtnActivity, it: Resource<PrevYearQtn>?) {
        binding.progressBar.hideView()
        if (it == null){
            showErrorToast(this_, "Handle Error");
            return;
        }
        if(it.error != null) {
            showErrorToast(this_, "Error please try again!");
            return;
        }

        val qtn = it.data as PrevYearQtn

        if (isSuccessStatus(qtn.status)) {
            // Any page that returns no questions shows the empty view and returns before lastPage
            // or the type list are updated.
            if(qtn.response.data.questionBank.isEmpty()){
                binding.emptyFrame.showView()
                showNoDataView()
                return;
            }
            binding.emptyFrame.hideView()
            val list: MutableList<QuestionType> = qtn.response.data.questionTypes.toMutableList();
            // "All" with id "none" is put first, so position 0 lines up with the default
            // questionTypeId and questionTypeIndex. The list is rebuilt on every page response.
            list.add(0,QuestionType("none","All"))
            questionTypeAdapter = ArrayAdapter(this_, R.layout.spinner_item,list);
            questionTypeAdapter?.setDropDownViewResource(R.layout.spinner_item);
            lastPage = qtn.response.data.lastPage
            val questions: List<QuestionBank> = qtn.response.data.questionBank;
            binding.emptyFrame.hideView()
            for (question in questions){
                logInfo("Data mark -> ${question.mark}")
                questionAdapter.addQuestion(question)
            }
            logInfo("PYQ -> Question list size = ${questionList.size}")
            logInfo("PYQ -> Server view model Question list size = ${questions.size}")
        }
        else if(qtn.response.statusCode== "201"){
            ErrorDialogHelper.show(supportFragmentManager,qtn.response.statusDescription)
        }
        else {
            showInfoToast(this_, qtn.response.statusDescription)
        }
    }


    /**
     * Years run from 2000 to the current year inclusive, oldest first. If the current year is 2000
     * + n, the list holds n + 1 entries and lastIndex is n.
     */
    private fun populateYearList() {
        val currentYear: Int = Calendar.getInstance().get(Calendar.YEAR)

        logInfo("Current year = $currentYear")
        for (year in 2000..currentYear) {
            yearList.add(year.toString())
        }
    }

    private fun showNoDataView(){
        val binding = ActionItemBinding.inflate(layoutInflater)
        val image = binding.icon
        image.loadImage(R.drawable.ic_refresh,this)
        binding.subtitleText.setText(getString(R.string.label_data_not_found_trygettingdataselecting))
        binding.titleText.setText(getString(R.string.label_no_data))
        // Old children are removed first, so repeated empty responses do not stack more than one
        // placeholder.
        this.binding.emptyFrame.removeAllViews()
        this.binding.emptyFrame.addView(binding.root)
    }

    // Writes an info-level log line only when the tag is loggable at that level.
    private fun logInfo(message: String) {
        val tag = loggerTag
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, message)
        }
    }

    private fun getViewModel(): CourseCoreDataViewModel {
        return chapterViewModel
    }

    private fun getPrevYearViewModel(): PrevYearQuestionViewModel {
        return prevYearViewModel
    }

    /**
     * Invoked once by the lazy delegate and resolves the ViewModel through Koin with the activity
     * as store owner. Here both qualifier and parameters are passed as null.
     */
    private class ChapterViewModelProvider(
        private val owner: ViewModelStoreOwner,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition? = null
    ) : () -> CourseCoreDataViewModel {
        override fun invoke(): CourseCoreDataViewModel =
            owner.getViewModel(CourseCoreDataViewModel::class, qualifier, parameters)
    }

    private class PrevYearViewModelProvider(
        private val owner: ViewModelStoreOwner,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition? = null
    ) : () -> PrevYearQuestionViewModel {
        override fun invoke(): PrevYearQuestionViewModel =
            owner.getViewModel(PrevYearQuestionViewModel::class, qualifier, parameters)
    }

    /**
     * Sets both the index used to restore the spinner and the id sent with later fetches. The cast
     * expects the adapter to hold QuestionType items.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val item = parent?.getItemAtPosition(position) as QuestionType
        questionTypeIndex=position
        questionTypeId = item.id
    }

    /**
     * Goes back to all types but leaves questionTypeIndex unchanged.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
        questionTypeId = "none"
    }
}
