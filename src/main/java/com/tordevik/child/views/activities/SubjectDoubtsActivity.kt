/*
 * Shows a subject's doubt questions in a vertical list that loads page by page, and lets the user
 * rate the answer to a question. onCreate reads the subject id, sets up the list and requests page
 * 1. Each successful page stores lastPage, which the scroll listener checks before asking for the
 * next page. Tapping an item opens a rating dialog whose card click sends the rating and text to
 * the API on an io thread, with the result handled on the main thread by SubmitFeedbackCallback.
 * Pending requests sit in a CompositeDisposable that is cleared in onDestroy.
 */
package com.tordevik.child.views.activities

import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.adapters.OnItemClickListener
import app.adapters.VideoDiscussionAdapter
import api.ApiClient
import app.core.AppUtils
import app.core.setFullscreenOnTablet
import app.core.setTransparentStatusBar
import app.databinding.RatingCardBinding
import app.databinding.RecyclerListBinding
import app.data.Resource
import app.viewmodel.DiscussionViewModel

import android.os.Bundle
import android.view.View
import android.widget.AbsListView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tordevik.child.helpers.kioskutils.BaseActivity
import com.tordevik.child.models.pojo.base.BasePojo
import com.tordevik.child.models.pojo.doubtquestions.DoubtQuestions
import com.tordevik.child.models.pojo.doubtquestions.MyQuestion

class SubjectDoubtsActivity : BaseActivity(), OnItemClickListener {

    /**
     * Current page; starts at 1 and grows by one only when the scroll listener finds it below
     * lastPage.
     */
    private var pageNo: Int = 1
    /**
     * Stays 0 until a successful response arrives, so no second page is requested before then,
     * since 1 < 0 is false.
     */
    private var lastPage = 0
    private lateinit var recAdapter: VideoDiscussionAdapter
    /**
     * Set when a touch scroll starts and cleared once the bottom is reached, so one drag can
     * trigger at most one page request.
     */
    private var loadingMore = false

    /**
     * Holds the feedback requests so they can be disposed together when the activity is destroyed.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    private var subjectId: String = ""

    private val questionList: MutableList<Any> = mutableListOf()
    private val binding: RecyclerListBinding by lazy {
        RecyclerListBinding.inflate(layoutInflater)
    }
    /**
     * Built lazily without locking; in the shown code it is only read on the main thread.
     */
    private val viewModel: DiscussionViewModel by lazy(LazyThreadSafetyMode.NONE) {
        this.getViewModel(DiscussionViewModel::class, null, null)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.window.setFullscreenOnTablet()
        this.setTransparentStatusBar()
        setContentView(binding.root)
        // A missing "subject_id" extra becomes an empty string, and that empty id is still sent in
        // the page request.
        subjectId = intent.getStringExtra("subject_id").orEmpty()

        setupRecycler()
        loadQuestions(subjectId, pageNo)
    }

    private fun setupRecycler() {
        val layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.VERTICAL, false
        )
        val recyclerView: RecyclerView = binding.recyclerView
        recyclerView.layoutManager = layoutManager
        recyclerView.isFocusable = false
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = recAdapter

        /*
          recyclerView.addOnScrolListener to load data automatically (pagination).
          passing the value to loadingMore variable means to start loading more contents*/
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only the start of a finger drag arms loading; flings and settling alone never
                // set the flag.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    loadingMore = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                // Bottom check: with 10 items and 4 visible starting at position 6, 4 + 6 == 10,
                // so the next page is considered.
                if (loadingMore && visibleItemCount + firstVisibleItem == totalItemCount) {
                    loadingMore = false
                    // With pageNo 3 and lastPage 3 nothing more is requested, but loadingMore is
                    // still cleared.
                    if (pageNo < lastPage) {
                        pageNo += 1
                        loadQuestions(subjectId, pageNo)
                    }

                }
            }

        })
    }

    private fun loadQuestions(subjectId: String, pageNo: Int) {
        viewModel.getSubject(subjectId = subjectId, page = pageNo).observe(this) { resource ->
            onQuestionsLoaded(resource)
        }
    }

    private fun onQuestionsLoaded(resource: Resource<DoubtQuestions>) {
        // A resource with no data is ignored, so paging state stays unchanged.
        if (resource.data != null) {
            // The cast throws ClassCastException if the extracted value is not a DoubtQuestions.
            val data = AppUtils.extractResponseData(this, resource) as DoubtQuestions
            if (AppUtils.isSuccessStatus(data.status)) {
                val myQuestions = data.response.data.myQuestionList
                lastPage = data.response.data.lastPage
                setupRecycler()
            }
        }
    }

    override fun onItemClick(view: View, position: Int) {
        // The clicked view's tag must hold a MyQuestion, or the cast throws.
        val answered = view.tag as MyQuestion
        val feedbackBinding = RatingCardBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this)
            .setView(feedbackBinding.root)
            .setCancelable(true)
            .show()
        AppUtils.makeDialogBackgroundTransparent(dialog)
        // A step of 1 keeps ratings to whole stars, so rating.toInt() below drops no fraction.
        feedbackBinding.ratingBar.stepSize = 1.0f
        feedbackBinding.cardView.setOnClickListener { v: View? ->
            submitFeedback(feedbackBinding, this, answered, dialog, v)
        }
    }

    private fun submitFeedback(
        feedbackBinding: RatingCardBinding,
        context: SubjectDoubtsActivity,
        answered: MyQuestion,
        dialog: AlertDialog,
        v: View?
    ) {
        val rating = feedbackBinding.ratingBar.rating
        val feedback = feedbackBinding.editText.text.toString()
        // Both fields are required; the empty-text check comes first, so when both are missing
        // only the text error shows.
        if (feedback.isNotEmpty() && rating != 0f) {
            val apiService = ApiClient.getInstance(context)
            val authToken = AppUtils.getAuthToken(context)
            val answer = answered.answer
            // The answerId!! below throws if the question has no answer or the answer has no id.
            val answerId = answer?.answerId
            // singleOrError turns the call into a Single that fails if it emits no item or more
            // than one.
            disposables.add(
                apiService.submitAnswerFeedback(authToken, answerId!!, rating.toInt(), feedback).singleOrError()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeWith(SubmitFeedbackCallback(context, dialog))
            )
        } else if (feedback.isEmpty()) {
            feedbackBinding.editText.error = "Feedback cannot be empty!"
        } else {
            AppUtils.showInfoToast(context, "Rating cannot be empty")
        }
    }

    class SubmitFeedbackCallback(
        private val activity: SubjectDoubtsActivity,
        private val dialog: AlertDialog
    ) : io.reactivex.observers.DisposableSingleObserver<BasePojo>() {
        override fun onError(e: Throwable) {
            AppUtils.showErrorToast(activity, e.message!!)
        }

        override fun onSuccess(t: BasePojo) {
            handleResponse(t)
        }

        private fun handleResponse(data: BasePojo) {
            // Only the exact status "success" closes the dialog; otherwise it stays open and shows
            // the server's description, or "error Response" when there is none.
            if (data.status == "success") {
                AppUtils.showInfoToast(activity, data.status!!)
                dialog.dismiss()
            } else {
                val statusDescription = data.response?.statusDescription ?: "error Response"
                AppUtils.showInfoToast(activity, statusDescription)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here stops pending feedback callbacks from running after the activity is gone.
        disposables.dispose()
    }
}
