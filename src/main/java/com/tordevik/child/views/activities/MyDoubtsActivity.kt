/*
 * Shows the user's own doubt questions in a paged list that can be filtered by subject, and lets
 * them rate an answer. Question pages come from DiscussionViewModel through loadQuestions, are
 * appended to questions and re-bound by handleQuestionsResponse, and reaching the end of the list
 * requests the next page until lastPage. A bottom-sheet subject grid feeds onClick, which restarts
 * paging at page 1 for the chosen subject, while the sheet's action button clears the filter.
 * Tapping a question opens a rating dialog whose RxJava submission is disposed together with the
 * activity.
 */
package com.tordevik.child.views.activities

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AbsListView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ApiClient
import app.adapters.OnItemClickListener2
import app.adapters.QuizSubjectAdapter
import app.adapters.VideoDiscussionAdapter
import app.core.AppUtils
import databinding.ActivityMyDoubtsBinding
import app.databinding.CardListBinding
import app.databinding.RatingCardBinding
import app.viewmodel.DiscussionViewModel
import app.viewmodel.QuizSubjectViewModel
import com.tordevik.child.R
import com.tordevik.child.helpers.kioskutils.BaseActivity
import com.tordevik.child.models.pojo.base.BasePojo
import com.tordevik.child.models.pojo.doubtquestions.DoubtQuestions
import com.tordevik.child.models.pojo.doubtquestions.MyQuestion
import com.tordevik.child.models.pojo.quizsubjects.QuizSubject
import com.tordevik.child.models.pojo.quizsubjects.Subject
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.data.Resource
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Serves as the click listener both for question rows (onItemClick) and for subject cells
 * (onClick), and each reads its model from the clicked view's tag.
 */
class MyDoubtsActivity : BaseActivity(), OnItemClickListener2, org.jetbrains.anko.AnkoLogger, View.OnClickListener {
    /**
     * Assigned only in showSubjectDialog, so clearSubjectFilter and onClick, which dismiss it,
     * must only run after the sheet has been shown.
     */
    private lateinit var dialog:BottomSheetDialog
    private val binding by lazy { ActivityMyDoubtsBinding.inflate(layoutInflater) }
    /**
     * Subject cell currently painted blue; null until the first subject is picked.
     */
    private var selectedView: View? = null
    private var adapter: VideoDiscussionAdapter?=null
    private val questions: MutableList<MyQuestion> = mutableListOf()
    private var pageNo = 1
    /**
     * Last page reported by the server; it stays 0 until a response arrives, so no further page
     * can be requested before then.
     */
    private var lastPage: Int = 0
    /**
     * Set when a touch scroll starts and cleared after each end-of-list hit, so one drag triggers
     * at most one page load.
     */
    private var userScrolling = false
    private val subjectViewModel: QuizSubjectViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(QuizSubjectViewModel::class, null, null) as QuizSubjectViewModel
    }
    private val doubtViewModel: DiscussionViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(DiscussionViewModel::class, null, null) as DiscussionViewModel
    }
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * Subject used for follow-up page loads; null means unfiltered.
     */
    private var selectedSubjectId: String? = null
    /**
     * Subject handed to the subject adapter when the sheet is next built.
     */
    private var appliedSubjectId: String? = null
    private var requestGeneration = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setFullscreenOnTablet(this.window)
        AppUtils.setTransparentStatusBar(this)
        setContentView(binding.root)

        // The first load is page 1 with no subject filter.
        loadQuestions(pageNo)

        binding.subjectButton.setOnClickListener { onSubjectButtonClick(it) }
    }

    private fun onSubjectButtonClick(it: View?) {
        showSubjectDialog()
    }

    private fun setupQuestionList(doubtList: List<MyQuestion>) {
        val layoutManager=LinearLayoutManager(this,RecyclerView.VERTICAL,false)
        binding.recyclerView.layoutManager=layoutManager
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.isFocusable=false
        binding.recyclerView.adapter=adapter

        // Every successful response calls this again with a new layout manager, so the old
        // listener, which holds the previous manager, is removed to keep a single pager.
        binding.recyclerView.clearOnScrollListeners()
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if(newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    userScrolling = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Example: 20 items, first visible position 16 and 4 children on screen gives 16 +
                // 4 = 20, so the last row is showing.
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()

                // Load the next page once the user has scrolled to the end of the list
                if (userScrolling && (pastVisibleItems + visibleItemCount == totalItemCount)) {
                    userScrolling = false
                    // With pageNo 2 and lastPage 3 the next call asks for page 3; at pageNo 3
                    // nothing more is loaded.
                    if(pageNo < lastPage) {
                        val tag = loggerTag
                        if (Log.isLoggable(tag, Log.INFO)) {
                            Log.i(tag, "inside onScrolled -> page no = $pageNo")
                        }
                        pageNo++
                        loadQuestions(pageNo, selectedSubjectId)
                    }
                }
            }
        })
    }

    /**
     * Each call observes a new result with this activity's lifecycle; results from requests made
     * before the latest first-page load are dropped, the rest are appended to questions.
     */
    private fun loadQuestions(pageNo: Int, subjectId: String? = null) {
        // Example: page 3 of the old filter is in flight with generation 2 when a subject is
        // picked; this page-1 call moves the counter to 3, so that page-3 result fails the check
        // below.
        if (pageNo == 1) {
            requestGeneration++
        }
        val generation = requestGeneration
        // Later pages keep the current generation and are accepted as long as no newer page-1 load
        // has started.
        doubtViewModel.getCountData(pageNo, subjectId).observe(this) {
            if (generation == requestGeneration) {
                handleQuestionsResponse(this, it)
            }
        }
    }

    private fun showSubjectDialog() {
        val laySubCatBinding = CardListBinding.inflate(this.layoutInflater)
        // The subjects request starts here, before the sheet exists; the grid fills in when the
        // data arrives.
        setupSubjectGrid(laySubCatBinding)
        dialog = BottomSheetDialog(this)
        dialog.setContentView(laySubCatBinding.root)
        dialog.show()

        laySubCatBinding.cardView.background = ContextCompat.getDrawable(this, R.color.white)
        AppUtils.showView(laySubCatBinding.actionButton)
        AppUtils.hideView(laySubCatBinding.titleView)

        // The action button drops any subject filter.
        laySubCatBinding.actionButton.setOnClickListener { clearSubjectFilter() }
    }

    private fun clearSubjectFilter() {
        // Resets the same state as onClick but with no subject; loadQuestions(1) bumps the
        // generation, so late filtered pages are ignored.
        appliedSubjectId = null
        pageNo = 1
        selectedSubjectId = null
        questions.clear()
        loadQuestions(pageNo)
        dialog.dismiss()
    }

    private fun setupSubjectGrid(alertLayout: CardListBinding) {
        // Three subject cells per row.
        val layoutManager = GridLayoutManager(this, 3)
        alertLayout.recyclerView.layoutManager=layoutManager
        alertLayout.recyclerView.setHasFixedSize(true)
        alertLayout.recyclerView.isFocusable=false

        subjectViewModel.getSubjects().observe(this) {
            handleSubjectsResponse(this, alertLayout, it)
        }
    }

    private class FeedbackCallback(
        private val activity: MyDoubtsActivity,
        private val feedbackDialog: AlertDialog)
        : io.reactivex.observers.DisposableSingleObserver<BasePojo>()
    {
        override fun onSuccess(response: BasePojo) {
            handleResponse(response)
        }

        /**
         * Only a status of exactly "success" closes the dialog; any other status keeps it open and
         * shows the server description, or a fallback text when there is none.
         */
        private fun handleResponse(response: BasePojo) {
            if(response.status == "success") {
                AppUtils.showInfoToast(activity, response.status!!)
                feedbackDialog.dismiss()
            } else {
                AppUtils.showInfoToast(activity,
                    response.response?.statusDescription ?: "error Response")
            }
        }

        /**
         * Failures also leave the dialog open so the user can submit again.
         */
        override fun onError(e: Throwable) {
            AppUtils.showErrorToast(activity, "Error please try again!")
        }
    }

    override fun onItemClick(view: View, position: Int) {
        // Row views must carry their MyQuestion in tag; any other tag makes this cast throw.
        val answered = view.tag as MyQuestion

        val feedBackLayBinding = RatingCardBinding.inflate(this.layoutInflater)
        val feedbackDialog = AlertDialog.Builder(this)
            .setView(feedBackLayBinding.root)
            .setCancelable(true)
            .show()

        AppUtils.makeDialogBackgroundTransparent(feedbackDialog)

        // Whole-star steps, so rating.toInt() in submitFeedback drops nothing.
        feedBackLayBinding.ratingBar.stepSize = 1f

        feedBackLayBinding.cardView.setOnClickListener {
            submitFeedback(feedBackLayBinding, this, answered, feedbackDialog, it)
        }
    }

    override fun onClick(view: View) {
        // Subject cells must carry their Subject in tag.
        val subject = view.tag as Subject
        selectedSubjectId = subject.id

        // When switching from another cell, the old one goes back to white; in both branches the
        // tapped cell turns blue and becomes selectedView.
        if(selectedView != view && selectedView != null) {
            selectedView?.background = ResourcesCompat.getDrawable(resources,
                R.color.white, null)
            view.background = ResourcesCompat.getDrawable(resources,
                R.drawable.btn_blue_drawable, null)
            selectedView = view
        } else {
            view.background = ResourcesCompat.getDrawable(resources,
                R.drawable.btn_blue_drawable, null)
            selectedView = view
        }

        // Restarting at page 1 empties the list and bumps the request generation, so pages still
        // loading for the previous subject are discarded.
        pageNo = 1
        questions.clear()
        adapter?.clearDiscussions()
        loadQuestions(pageNo, selectedSubjectId)

        // Remembered so the next subject sheet receives it.
        appliedSubjectId = selectedSubjectId
        dialog.dismiss()
    }

    private fun handleQuestionsResponse(activity: MyDoubtsActivity, resource: Resource<*>) {
        // Resources without data are ignored.
        if (resource.data != null) {
            val data = AppUtils.extractResponseData(activity, resource) as DoubtQuestions
            if (AppUtils.isSuccessStatus(data.status)) {
                // Appends rather than replaces; callers that change the filter clear questions
                // first.
                questions.addAll(data.response.data.myQuestionList)

                // Example: lastPage 3 lets scrolling fetch pages 2 and 3 after page 1.
                lastPage = data.response.data.lastPage
                setupQuestionList(questions)
            } else {
                adapter?.clearDiscussions()
                AppUtils.showInfoToast(activity, data.response.statusDescription)
            }
        }
    }

    private fun handleSubjectsResponse(activity: MyDoubtsActivity, alertLayout: CardListBinding, resource: Resource<*>) {
        if (resource.data != null) {
            val data = AppUtils.extractResponseData(activity, resource) as QuizSubject
            if (AppUtils.isSuccessStatus(data.status)) {
                // The activity is passed for both listener slots, so cell taps reach onClick.
                alertLayout.recyclerView.adapter = QuizSubjectAdapter(data.response.data.subjects, activity, activity, appliedSubjectId)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing pending feedback requests stops FeedbackCallback from toasting or dismissing
        // after the activity is gone.
        disposables.dispose()
    }

    private fun submitFeedback(
        feedBackLayBinding: RatingCardBinding,
        activity: MyDoubtsActivity,
        answered: MyQuestion,
        feedbackDialog: AlertDialog,
        view: View?
    ) {
        val rating = feedBackLayBinding.ratingBar.rating
        val feedback = feedBackLayBinding.editText.text.toString()

        // Both a non-empty text and a non-zero rating are required; an empty text is reported
        // first, even when the rating is also missing.
        if(feedback.isNotEmpty() && rating != 0f) {
            val api = ApiClient.getInstance(activity)
            // answerId!! throws when the question has no answer; singleOrError turns an empty or
            // multi-item result into an error for FeedbackCallback.onError, and the call runs on
            // the io scheduler with the callback on the main thread.
            disposables.add(
                api.submitAnswerFeedback(
                    AppUtils.getAuthToken(activity),
                    answered.answer?.answerId!!,
                    rating.toInt(),
                    feedback
                ).singleOrError()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeWith(FeedbackCallback(activity, feedbackDialog))
            )
        } else {
            if(feedback.isEmpty()) {
                feedBackLayBinding.editText.error = "Feedback cannot be empty!"
            } else {
                AppUtils.showInfoToast(activity, "Rating cannot be empty")
            }
        }
    }
}
