/*
 * Shows the questions asked about one video and lets the user post a new one. onViewCreated reads
 * the avatar, builds the list and loads page 1 of the caller's own questions through
 * DiscussionViewModel. Each answer handler appends to the shared discussionList that backs the
 * adapter. The load-more button advances pageNo up to the server-reported lastPage. A bottom-sheet
 * dialog checks the text and posts it through a Retrofit/RxJava call; after a successful post the
 * list is cleared and reloaded from page 1. Row taps open a reply dialog, and the row menu offers
 * report or delete depending on ownership.
 */
package app.ui.fragments

import com.thekhaeng.pushdownanim.PushDownAnim

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.tordevik.child.models.pojo.base.BasePojo
import com.tordevik.child.models.pojo.discussions.VideoDiscussion
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import api.ApiClient
import api.ApiService as TordevikApi
import app.R
import app.adapters.OnItemClickListener2
import app.adapters.VideoDiscussionAdapter
import app.core.AppUtils
import app.core.ItemClickListener
import app.databinding.ScrollProfileBinding
import app.discussion.DiscussionResult
import org.jetbrains.anko.AnkoLogger as LogTagProvider
import app.debug.DebugLog.log
import app.prefs.AvatarPrefs
import app.viewmodel.DiscussionViewModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class AskADoubtFragment : Fragment(), OnItemClickListener2, LogTagProvider, ItemClickListener {

    private var _binding: ScrollProfileBinding? = null
    /**
     * Asserted non-null, so it may only be read between onCreateView and onDestroyView, which set
     * and clear _binding.
     */
    private val binding get() = _binding!!

    /**
     * Last page number reported by the most recent successful load; 0 when the response omits it,
     * which keeps load-more hidden.
     */
    private var lastPage = 0
    /**
     * Picks which list onLoadMoreClick fetches: btnView loads the "ME" list, any other id loads
     * "OTHER".
     */
    private var selectedTabId = R.id.btnView
    private var secondTabId = R.id.btnLike
    private var thirdTabId = R.id.DiscussionCount
    private var videoId: String = ""
    /**
     * 1-based page passed to getAnsweredList; reset to 1 whenever the list is cleared for a full
     * reload.
     */
    private var pageNo: Int = 1
    private var loadMoreCount: Int = 1

    private val viewModel: DiscussionViewModel by viewModel()

    /**
     * Holds the question-post subscription and is disposed in onDestroy, which can come after the
     * view is gone.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * Backing store handed to the adapter by reference: handlers append here and then notify the
     * adapter instead of passing it a new list.
     */
    private val discussionList = mutableListOf<VideoDiscussion>()
    private var orderBy = "ASC"
    private var likeOrder = "ASC"
    private var firstLoadPending = true

    private lateinit var recAdapter: VideoDiscussionAdapter
    /**
     * Image path for the question; read by sendQuestion and the media scanner broadcast, and
     * cleared after a successful post.
     */
    private var photoPath: String? = null
    private var avatarUrl: String? = null

    fun getLikeOrderValue(): String = likeOrder

    fun getOrderByValue(): String = orderBy

    /**
     * Builds a new adapter around discussionList and attaches it. It must run before any load
     * handler calls notifyDataSetChanged, because recAdapter is lateinit.
     */
    private fun setupRecyclerView() {
        recAdapter = VideoDiscussionAdapter(discussionList, this, requireActivity(), true, this)
        val layoutManager = LinearLayoutManager(activity)
        binding.itemsRecycler.apply {
            setLayoutManager(layoutManager)
            setNestedScrollingEnabled(false)
            setHasFixedSize(false)
            (getItemAnimator() as SimpleItemAnimator).supportsChangeAnimations = false
            setAdapter(recAdapter)
        }
    }

    private fun notifyMediaScanner() {
        val mediaScannerIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        // photoPath is asserted non-null, so this may only run after a capture has set it.
        val f = File(photoPath!!)
        mediaScannerIntent.setData(Uri.fromFile(f))
        requireActivity().sendBroadcast(mediaScannerIntent)
    }

    /**
     * Each call attaches a new observer to the LiveData returned for the current pageNo. The
     * observer is tied to the view lifecycle, so it stops when the view is destroyed.
     */
    private fun loadMeDiscussions(orderBy: String, likeOrder: String) {
        viewModel.getAnsweredList(videoId, orderBy, likeOrder, "ME", pageNo)
            .observe(viewLifecycleOwner) { result ->
                handleMeDiscussions(result)
            }
    }

    /**
     * A non-null error shows a snackbar. A "success" status appends the page to discussionList.
     * Any other status clears the list and shows the server's description, or a fallback text. The
     * progress bar is hidden in every case.
     */
    private fun handleMeDiscussions(result: DiscussionResult?) {
        if (result == null) {
            log("Handle Error")
        }
        if (result?.error == null) {
            if (result!!.data?.status == "success") {
                val videoDiscussionList = result.data!!.response.data.videoDiscussionList
                // Example: lastPage 3 with pageNo 1 shows the button; once pageNo reaches 3, no
                // more pages are offered.
                lastPage = result.data?.response?.data?.lastPage ?: 0
                // The load-more button appears only when the server reports pages beyond pageNo.
                // onLoadMoreClick hides it again once pageNo reaches lastPage.
                if (lastPage > pageNo) {
                    AppUtils.showView(binding.saveButton)
                }
                // Items are appended, not replaced, so pages accumulate in order; an empty or null
                // page leaves the list unchanged.
                videoDiscussionList?.let {
                    if (it.isNotEmpty()) {
                        for (videoDiscussion in it) {
                            discussionList.add(videoDiscussion)
                        }
                        recAdapter.notifyDataSetChanged()
                    }
                }
                // Attaches a fresh adapter over the same discussionList, so the view shows
                // everything gathered so far.
                setupRecyclerView()
            } else {
                discussionList.clear()
                recAdapter.notifyDataSetChanged()
                activity?.let {
                    AppUtils.showInfoToast(it, result.data?.response?.statusDescription ?: "No Questions found")
                }
            }
        } else {
            AppUtils.showSnackbar(requireActivity(), binding.frameLayout, "Error please try again!")
        }
        binding.progressBar.visibility = View.GONE
    }

    private fun loadOtherDiscussions(orderBy: String, likeOrder: String) {
        viewModel.getAnsweredList(videoId, orderBy, likeOrder, "OTHER", pageNo)
            .observe(viewLifecycleOwner) { result ->
                handleOtherDiscussions(result)
            }
    }

    /**
     * Same flow as handleMeDiscussions for the "OTHER" list, except the button is shown whenever
     * more than one page exists and the adapter is not rebuilt.
     */
    private fun handleOtherDiscussions(result: DiscussionResult?) {
        if (result == null) {
            log("Handle Error")
        }
        if (result?.error == null) {
            if (result!!.data?.status == "success") {
                val videoDiscussionList = result.data?.response?.data?.videoDiscussionList
                lastPage = result.data?.response?.data?.lastPage ?: 0
                if (lastPage > 1) {
                    AppUtils.showView(binding.saveButton)
                }
                videoDiscussionList?.let {
                    if (it.isNotEmpty()) {
                        for (videoDiscussion in it) {
                            discussionList.add(videoDiscussion)
                        }
                        recAdapter.notifyDataSetChanged()
                    }
                }
            } else {
                discussionList.clear()
                recAdapter.notifyDataSetChanged()
                activity?.let {
                    AppUtils.showInfoToast(it, result.data?.response?.statusDescription ?: "No Questions found")
                }
            }
        } else {
            AppUtils.showSnackbar(requireActivity(), binding.frameLayout, "Error please try again!")
        }
        binding.progressBar.visibility = View.GONE
    }

    private fun onAskClick(v: View) {
        showAskDialog()
    }

    /**
     * Example: lastPage 3, pageNo 1. The first click moves pageNo to 2 and loads it, and the
     * button stays. The second click moves it to 3, loads it, and the check below hides the button
     * in the same click.
     */
    private fun onLoadMoreClick(v: View) {
        if (lastPage > pageNo) {
            binding.progressBar.visibility = View.VISIBLE
            // Both counters are incremented inside this string template, which is evaluated before
            // log is called. Removing or rewording this line would stop pageNo from advancing.
            log("LoadMore - > ${++loadMoreCount}" + "pageNo - > ${++pageNo}")
            if (selectedTabId == R.id.btnView) {
                loadMeDiscussions(orderBy, likeOrder)
            } else {
                loadOtherDiscussions(orderBy, likeOrder)
            }
        }
        if (lastPage <= pageNo) {
            AppUtils.hideView(binding.saveButton)
        }
    }

    /**
     * Returns true for report and delete so the popup treats the click as handled; any other item
     * returns false.
     */
    private fun onMenuItemClick(discussion: VideoDiscussion, item: MenuItem): Boolean {
        var responseHandled = false
        when (item.itemId) {
            R.id.report -> {
                responseHandled = true
                Log.d("ARA", "onBindViewHolder: report clicked")
            }
            R.id.delete -> {
                responseHandled = true
                Log.d("ARA", "onBindViewHolder: deleted clicked")
                // Observed with the fragment itself as lifecycle owner, not the view. On success
                // the list is emptied and page 1 of "ME" is reloaded in ascending order, whatever
                // orderBy and likeOrder currently hold.
                viewModel.getDiscussion(discussion.id).observe(this) { resource ->
                    if (resource.data != null) {
                        val response = activity?.let { AppUtils.extractResponseData(it, resource) } as BasePojo
                        val status = response.status!!
                        if (AppUtils.isSuccessStatus(status)) {
                            activity?.let { AppUtils.showSuccessToast(it, "Deleted!") }
                            discussionList.clear()
                            pageNo = 1
                            loadMeDiscussions("ASC", "ASC")
                        } else {
                            activity?.let {
                                AppUtils.showInfoToast(
                                    it,
                                    response.response?.statusDescription ?: "Error"
                                )
                            }
                        }
                    }
                }
            }
        }
        return responseHandled
    }

    /**
     * Shows a blocking loading dialog that both Rx callbacks dismiss. The post runs on the io
     * scheduler and its result is handled on the main thread. authToken is asserted non-null.
     */
    private fun sendQuestion(authToken: String?, videoId: String, text: String, photoPath: String?) {
        val progressDialog = AppUtils.createLoadingDialog(requireActivity())
        progressDialog.show()
        // The multipart parts are built here, but the request below only sends plain fields.
        if (photoPath != null) {
            val file = File(photoPath)
            val contentUri = Uri.fromFile(file)
            Log.d("AskADoubtFragment", "sendQuestionAsked: contentUri=$contentUri")
            MultipartBody.Part.createFormData(
                "image_question",
                file.name,
                file.asRequestBody("image/jpg".toMediaTypeOrNull())
            )
        }
        RequestBody.create(MultipartBody.FORM, text)
        RequestBody.create(MultipartBody.FORM, videoId)
        val tordevikApi = ApiClient().getRetrofit(requireActivity()).create(
            TordevikApi::class.java
        )
        disposables.add(
            tordevikApi.postVideoDiscussion(authToken!!, text, videoId).singleOrError()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(object : io.reactivex.observers.DisposableSingleObserver<BasePojo>() {
                    override fun onSuccess(responseServer: BasePojo) {
                        progressDialog.dismiss()
                        // The subscription outlives the view, since it is only disposed in
                        // onDestroy. This guard stops binding from being read after onDestroyView.
                        if (_binding == null) return
                        if (responseServer.status == "success") {
                            binding.inputText.setText("")
                            AppUtils.showSuccessToast(
                                activity!!,
                                responseServer.status ?: "Success"
                            )
                            // Clears the list and restarts at page 1 so the new question appears
                            // in a full reload, not appended after stale pages.
                            discussionList.clear()
                            pageNo = 1
                            loadMeDiscussions(orderBy, likeOrder)
                            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.hideSoftInputFromWindow(
                                binding.inputText.windowToken,
                                InputMethodManager.HIDE_NOT_ALWAYS
                            )
                            this@AskADoubtFragment.photoPath = null
                        } else {
                            AppUtils.showInfoToast(
                                activity!!,
                                responseServer.response?.statusDescription ?: "response error"
                            )
                        }
                    }

                    override fun onError(e: Throwable) {
                        progressDialog.dismiss()
                        AppUtils.showErrorToast(activity!!, "Error please try again!")
                    }
                })
        )
    }

    /**
     * The comment field gets focus on open. The watcher flags lengths from 1 to 10 and clears the
     * error for an empty field or anything longer. For example, "abc" shows the error, and 11
     * characters clears it.
     */
    private fun showAskDialog() {
        val inflater = layoutInflater
        val view = inflater.inflate(R.layout.bottom_dialog_layout, null)
        val bottomSheetDialog = BottomSheetDialog(requireActivity(), R.style.MyTransparentBottomSheetDialogTheme)
        bottomSheetDialog.setContentView(view)
        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.show()
        view.findViewById<TextInputEditText>(R.id.edt_comment).requestFocus()
        view.findViewById<TextInputEditText>(R.id.edt_comment).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (!view.findViewById<TextInputEditText>(R.id.edt_comment).text.isNullOrEmpty() &&
                    view.findViewById<TextInputEditText>(R.id.edt_comment).text!!.length <= 10
                ) {
                    view.findViewById<TextInputLayout>(R.id.edt_question)
                        .setError("Must be more than 10 characters")
                } else {
                    view.findViewById<TextInputLayout>(R.id.edt_question).setError(null)
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // PushDownAnim adds a press animation to the submit button and forwards the click to
        // onDialogSubmit with this dialog's view.
        PushDownAnim.setPushDownAnimTo(view.findViewById<View>(R.id.btn_yes)).setOnClickListener{ clicked -> onDialogSubmit(view, bottomSheetDialog, clicked) }
        val avatarImage = view.findViewById<ImageView>(R.id.avatar)
        // Uses the avatar URL read in onViewCreated, or the default avatar drawable when none is
        // stored.
        avatarUrl?.let {
            AppUtils.loadImageFromUrl(avatarImage, it, requireActivity())
        } ?: AppUtils.loadImage(avatarImage, R.drawable.ic_avatar_ico, requireActivity())
        bottomSheetDialog.setOnDismissListener { dialog ->
            onDialogDismiss(dialog)
        }
        bottomSheetDialog.setOnCancelListener { dialog ->
            onDialogCancel(dialog)
        }
    }

    /**
     * Text shorter than 10 characters only sets the field error and keeps the dialog open.
     * Otherwise the question is sent, the soft keyboard is hidden for the dialog window, and the
     * dialog is dismissed.
     */
    private fun onDialogSubmit(
        view: View,
        bottomSheetDialog: BottomSheetDialog,
        it: View?
    ) {
        val authToken = AppUtils.getAuthToken(requireContext())
        val comment = view.findViewById<TextInputEditText>(R.id.edt_comment).text.toString()
        if (comment.length < 10) {
            view.findViewById<TextInputLayout>(R.id.edt_question)
                .setError("Minimum 10 characters required")
        } else {
            if (view.findViewById<TextInputEditText>(R.id.edt_comment).text.isNullOrEmpty() &&
                view.findViewById<TextInputEditText>(R.id.edt_comment).text!!.length <= 10
            ) {
                AppUtils.showInfoToast(requireContext(), "Minimum 10 characters required")
            } else {
                sendQuestion(authToken, videoId, comment, photoPath)
                val window = bottomSheetDialog.window
                if (window != null) {
                    AppUtils.setSoftInputHidden(window)
                }
                bottomSheetDialog.dismiss()
            }
        }
    }

    /**
     * Both dismiss and cancel toggle the soft keyboard through the same call.
     */
    private fun onDialogDismiss(dialog: DialogInterface?) {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }

    private fun onDialogCancel(dialog: DialogInterface?) {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }

    /**
     * Clears the shared capture flag on every result. Only request code 1 with RESULT_OK shows the
     * toast and broadcasts photoPath to the media scanner.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        imageCaptureInProgress = false
        when {
            requestCode == 1 && resultCode == Activity.RESULT_OK -> {
                Log.d("AskADoubtFragment", "onActivityResult: Hey picture taken!")
                BitmapFactory.decodeFile(photoPath)
                AppUtils.showSuccessToast(requireActivity(), "Image added")
                notifyMediaScanner()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ScrollProfileBinding.inflate(inflater, container, false)
        val view = binding.getRoot()
        // A missing "video_id" argument becomes an empty string, which is then passed to every
        // list and post request.
        videoId = arguments?.getString("video_id").orEmpty()
        log("Video id from args is ${videoId}")
        // When offline, the empty-state text replaces the content layout; onViewCreated also skips
        // the initial load in this case.
        if (!AppUtils.isNetworkConnected(requireActivity())) {
            AppUtils.showView(binding.emptyText)
            AppUtils.makeInvisible(binding.linearLayout)
        }
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposed here, not in onDestroyView, so a post in flight survives a view rebuild; the
        // _binding guard in onSuccess covers that gap.
        disposables.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The row view's tag must hold a VideoDiscussion, or the cast throws. It is passed to
     * ReplyFragment under "discussion" and shown with the activity's fragment manager.
     */
    override fun onItemClick(view: View, position: Int) {
        val bundle = Bundle()
        val inst = ReplyFragment.create()
        val discussion = view.tag as VideoDiscussion
        bundle.putSerializable("discussion", discussion)
        inst.arguments = bundle
        inst.show(requireActivity().supportFragmentManager, null)
    }

    override fun onItemClick2(view: View, position: Int) {
        val discussion = view.tag as VideoDiscussion
        val popup = PopupMenu(context, view)
        popup.inflate(R.menu.discussion_menu)
        // Only an explicit true counts as owned; null or false hides delete and keeps report
        // visible.
        if (discussion.ownedByMe == true) {
            popup.menu.findItem(R.id.report).setVisible(false)
        } else {
            popup.menu.findItem(R.id.delete).setVisible(false)
        }
        popup.setOnMenuItemClickListener { item ->
            onMenuItemClick(discussion, item)
        }
        popup.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The spinner is shown only when a load will actually start, matching the network check
        // below.
        binding.progressBar.visibility = if (AppUtils.isNetworkConnected(requireActivity())) View.VISIBLE else View.GONE
        setupRecyclerView()
        val editText = binding.inputText
        AppUtils.makeReadOnly(editText)
        avatarUrl = AvatarPrefs(requireActivity()).getValue("profile_avatar")
        avatarUrl?.let {
            AppUtils.loadImageFromUrl(binding.avatarImage, it, requireActivity())
        } ?: AppUtils.loadImage(binding.avatarImage, R.drawable.ic_avatar_ico, requireActivity())
        binding.inputText.setOnClickListener(this::onAskClick)
        // The list is a field that outlives the view, so it is emptied before the first load to
        // avoid repeating items after the view is recreated.
        discussionList.clear()
        if (AppUtils.isNetworkConnected(requireActivity())) {
            loadMeDiscussions("ASC", "ASC")
        }
        binding.saveButton.setOnClickListener(this::onLoadMoreClick)
    }

    companion object {
        /**
         * Lives in the companion, so one value is shared by every instance of this fragment;
         * onActivityResult resets it to false.
         */
        private var imageCaptureInProgress = false

        /**
         * Stores videoId under "video_id", the key onCreateView reads back.
         */
        fun newInstance(videoId: String): AskADoubtFragment {
            val fragment = AskADoubtFragment()
            val args = Bundle().apply {
                putString("video_id", videoId)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
