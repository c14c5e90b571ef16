/*
 * Shows one discussion entry with its paginated replies in a bottom sheet, and lets the user like,
 * dislike, reply to it and delete their own replies. The parent entry arrives as a Serializable
 * fragment argument that fills the header in onCreateView, which then requests page 1 and wires
 * every click handler. Each action asks DiscussionViewModel for a LiveData, observes it, and
 * handles the Resource in a matching handler that unpacks the body with extractResponseData and
 * checks its status. The replies list and currentPage hold the shared paging state: each load
 * appends to the list, while a posted or deleted reply clears it and restarts from page 1. Replies
 * are written in a separate bottom sheet that opens when the read-only inline field is tapped.
 */
package app.ui.fragments

import com.thekhaeng.pushdownanim.PushDownAnim

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import app.adapters.VideoDiscussionAdapter
import app.core.ImageLoader
import app.core.ItemClickListener
import app.core.AppUtils.extractResponseData
import app.core.getAuthToken
import app.core.AppUtils.hideView
import app.core.AppUtils.isSuccessStatus
import app.core.loadImageFromUrl
import app.core.AppUtils.makeReadOnly
import app.core.AppUtils.setSoftInputHidden
import app.core.AppUtils.showInfoToast
import app.core.createLoadingDialog as showLoadingDialog
import app.core.AppUtils.showSuccessToast
import app.core.AppUtils.showView
import app.data.Resource
import app.viewmodel.DiscussionViewModel

import com.tordevik.child.R
import com.tordevik.child.models.pojo.base.BasePojo
import com.tordevik.child.models.pojo.discussions.Discussions
import com.tordevik.child.models.pojo.discussions.VideoDiscussion
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputLayout

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Also receives item callbacks from its own reply adapter through ItemClickListener, and those
 * callbacks drive the per-reply popup menu.
 */
class ReplyFragment : BottomSheetDialogFragment(), ItemClickListener {
    private val viewModel: DiscussionViewModel by viewModel()
    /**
     * Page number to request next; onRepliesLoaded advances it after each page arrives, and a
     * restart resets it to 1.
     */
    private var currentPage = 1
    /**
     * Backing data for replyAdapter; every change made to it in this class is followed by
     * notifyDataSetChanged.
     */
    private val replies: MutableList<VideoDiscussion> = ArrayList()
    private lateinit var dislikeIcon: ImageView
    private lateinit var likeIcon: ImageView
    private lateinit var likeLayout: LinearLayout
    private lateinit var dislikeLayout: LinearLayout
    private lateinit var likeCount: TextView
    private lateinit var dislikeCount: TextView
    /**
     * Parent entry read from the "discussion" argument; its likedByMe and disLikedByMe flags are
     * overwritten from the like and dislike responses.
     */
    private lateinit var discussion: VideoDiscussion
    private lateinit var rvReply: RecyclerView
    private lateinit var replyAdapter: VideoDiscussionAdapter

    private lateinit var ivImage: ImageView
    private lateinit var tvName: TextView
    private lateinit var tvUsername: TextView
    private lateinit var tvDate: TextView
    private lateinit var tvContent: TextView

    private lateinit var editReplyText: EditText
    private lateinit var editReplyLayout: LinearLayout

    private lateinit var replyButton: Button
    private lateinit var loadRelatedVideosBtn: Button


    private fun setupRecycler() {
        // The list is passed to the adapter along with this fragment as its click listener, so
        // popup menu taps land in onItemClick2.
        replyAdapter = VideoDiscussionAdapter(replies, null, requireActivity(), false, this)
        val layoutManager =
            LinearLayoutManager(activity);
        rvReply.isNestedScrollingEnabled = false
        (rvReply.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        rvReply.layoutManager = layoutManager
        rvReply.adapter = replyAdapter
        rvReply.setHasFixedSize(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_view_replies, container, false)
        // requireArguments throws when no arguments are set, and the cast throws unless
        // "discussion" holds a VideoDiscussion.
        discussion = requireArguments().getSerializable("discussion") as VideoDiscussion

        ivImage = view.findViewById(R.id.replyUserAvatar)
        tvName = view.findViewById(R.id.replyUserNameTV)
        tvUsername = view.findViewById(R.id.replyUserIdTV)
        tvDate = view.findViewById(R.id.replyItemDate)
        tvContent = view.findViewById(R.id.replyUserContent)
        likeCount = view.findViewById(R.id.txt_like_count_reply)
        dislikeCount = view.findViewById(R.id.txt_dislike_count_reply)

        editReplyText = view.findViewById(R.id.edit_reply)
        replyButton = view.findViewById(R.id.btn_send_reply)
        loadRelatedVideosBtn = view.findViewById(R.id.load_more_reply_btn)
        rvReply = view.findViewById(R.id.repliesRecycler)
        likeLayout = view.findViewById(R.id.replyUserLikeLayout)
        dislikeLayout = view.findViewById(R.id.replyUserDislikeLayout)
        editReplyLayout = view.findViewById(R.id.edit_reply_linear)
        likeIcon = view.findViewById(R.id.animation_reply_like)
        dislikeIcon = view.findViewById(R.id.animation_reply_dislike)
        ivImage.loadImageFromUrl(discussion.user.avatar, requireActivity())
        tvName.text = discussion.user.name
        tvUsername.text = discussion.user.username
        tvDate.text = discussion.date
        tvContent.text = discussion.content
        // A count of 0 or 1 takes the singular label and anything else the plural: 0 gives "0
        // Like", 1 gives "1 Like", 3 gives "3 Likes".
        val likeTxt: String = if (discussion.likeCount == 0 || discussion.likeCount == 1) {
            "Like"
        } else {
            "Likes"
        }
        val dislikeTxt = if (discussion.dislikeCount == 0 || discussion.dislikeCount == 1) {
            "Dislike"
        } else {
            "Dislikes"
        }
        likeCount.text = discussion.likeCount.toString() + " " + likeTxt
        dislikeCount.text = discussion.dislikeCount.toString() + " " + dislikeTxt



        // The inline field is read-only; tapping it opens the reply sheet.
        makeReadOnly(editReplyText)
        editReplyText.setOnClickListener { v: View -> onAvatarClick(v) }
        replyButton.setOnClickListener { v: View -> onSendReplyClick(v) }

        // The request starts before setupRecycler runs, but LiveData only delivers to an observer
        // whose lifecycle is started, and by then replyAdapter has been assigned.
        loadReplies()
        setupRecycler()
        loadRelatedVideosBtn.setOnClickListener { v: View -> onLoadMoreClick(v) }

        // Only a flag that is true changes an icon here; a false flag leaves the icon as inflated
        // from the layout.
        if (discussion.likedByMe) {
            ImageLoader.with(requireActivity())
                .placeholder(R.color.secondary).error(R.drawable.ic_thumb_up).build()
                .into(likeIcon);
        }
        if (discussion.disLikedByMe) {
            ImageLoader.with(requireActivity())
                .placeholder(R.color.secondary).error(R.drawable.ic_thumb_down).build()
                .into(dislikeIcon);
        }
        likeLayout.setOnClickListener { v: View -> onLikeClick(v) }
        dislikeLayout.setOnClickListener { v: View -> onDislikeClick(v) }
        return view
    }

    /**
     * Defaults to page 1, which covers the first load and every restart; load-more passes
     * currentPage instead.
     */
    private fun loadReplies(page: Int = 1) {
        val liveData = viewModel.getDiscussionReplies(discussion.id, page)
        liveData.observe(viewLifecycleOwner) { resource: Resource<*> ->
            onRepliesLoaded(
                resource
            )
        }
    }

    /**
     * Appends the page rather than replacing the list, so a restart must clear replies first. With
     * lastPage 3, page 1 loads with currentPage 1, the button shows and currentPage becomes 2.
     * Page 2 shows the button again and moves currentPage to 3. Page 3 fails 3 > 3, which hides
     * the button and leaves currentPage at 4. A resource with null data changes nothing.
     */
    private fun onRepliesLoaded(resource: Resource<*>) {
        if (resource.data != null) {
            val pojo = activity?.let { extractResponseData(it, resource) } as Discussions
            for (discussion1 in pojo.response.data.videoDiscussionList) {
                replies.add(discussion1)
            }
            replyAdapter.notifyDataSetChanged()
            if (pojo.response.data.lastPage > currentPage) {
                showView(loadRelatedVideosBtn)
            } else {
                hideView(loadRelatedVideosBtn)
            }
            currentPage++
        }
    }

    /**
     * Despite its name, this opens the compose sheet, and the image shown there is the parent
     * author's avatar.
     */
    private fun onAvatarClick(v: View) {
        showReportDialog(discussion.user.avatar)
    }

    /**
     * Reads the inline field and trims it. Blank input sets the error on the layout found in the
     * fragment's view; any other input is posted with a loading dialog shown.
     */
    private fun onSendReplyClick(view: View) {

        val message = editReplyText.text.toString().trim()
        if (message.isEmpty()) {
            this.view?.findViewById<TextInputLayout>(R.id.tilEditReplyText)
                ?.error = "Reply cannot be empty"
            return
        }
        val dialog = requireActivity().showLoadingDialog()
        dialog.show()
        val liveData = viewModel.postReply(discussion.id, message)
        liveData.observe(viewLifecycleOwner) { resource: Resource<*> ->
            onReplyPosted(
                dialog,
                resource
            )
        }
    }

    /**
     * The dialog is dismissed before anything else, so it closes even when the resource has no
     * data. On success the list is cleared, paging restarts at page 1 and the field is emptied. On
     * failure the server's description, or "Failed", is shown as a toast.
     */
    private fun onReplyPosted(dialog: Dialog, resource: Resource<*>) {
        dialog.dismiss()
        if (resource.data != null) {
            val pojo = activity?.let { extractResponseData(it, resource) } as BasePojo
            if (isSuccessStatus(pojo.status!!)) {
                activity?.let { showSuccessToast(it, "Reply sent") }
                replies.clear()
                replyAdapter.notifyDataSetChanged()
                currentPage = 1
                loadReplies()
                editReplyText.setText("")
            } else {
                activity?.let {
                    showInfoToast(
                        it,
                        pojo.response?.statusDescription ?: "Failed"
                    )
                }
            }
        }
    }

    private fun onLoadMoreClick(view: View) {
        loadReplies(currentPage)
    }

    /**
     * The second argument is true for a like and false for a dislike; the response carries both
     * fresh counts and both flags.
     */
    private fun onLikeClick(view: View) {
        val liveData = viewModel.getDiscussionFiltered(discussion.id, true, true)
        liveData.observe(viewLifecycleOwner) { resource: Resource<*> ->
            onLikeResult(
                resource
            )
        }
    }

    /**
     * Applies the server's state after a like. The like icon follows likedByMe and the dislike
     * icon always goes back to default. Both counts and labels are replaced by updateLikes and
     * updateDisLikes, and both flags are copied into discussion. The response must carry status
     * and both flags, because !! throws a NullPointerException for any of them that is absent.
     */
    private fun onLikeResult(resource: Resource<*>) {
        if (resource.data != null) {
            val pojo = activity?.let { extractResponseData(it, resource) } as BasePojo
            if (isSuccessStatus(pojo.status!!)) {
                val updateLikes: Int? = pojo.response?.data?.updateLikes
                // The icon colour follows the returned likedByMe flag. Anything but true gives
                // the default colour, and true gives the highlighted one.
                if (pojo.response?.data?.likedByMe != true) {
                    ImageLoader.with(requireActivity())
                        .placeholder(R.color.icon_default).error(R.drawable.ic_thumb_up)
                        .build().into(likeIcon);
                } else {
                    ImageLoader.with(requireActivity())
                        .placeholder(R.color.secondary).error(R.drawable.ic_thumb_up)
                        .build().into(likeIcon);
                }
                ImageLoader.with(requireActivity())
                    .placeholder(R.color.icon_default)
                    .error(R.drawable.ic_thumb_down).build().into(dislikeIcon);
                val updateDisLikes = pojo.response?.data?.updateDisLikes
                // Uses the same singular rule as the header: updateLikes 1 gives "1 Like", and 4
                // gives "4 Likes".
                val likeTxt = if (updateLikes == 0 || updateLikes == 1) "Like" else "Likes"
                val disLikeTxt = if (updateDisLikes == 0 || updateDisLikes == 1) "Dislike" else "Dislikes"
                likeCount.text = "$updateLikes $likeTxt"
                dislikeCount.text = "$updateDisLikes $disLikeTxt"
                discussion.likedByMe = pojo.response?.data?.likedByMe!!
                discussion.disLikedByMe = pojo.response?.data?.disLikedByMe!!

            } else {
                activity?.let {
                    showInfoToast(
                        it,
                        pojo.response?.statusDescription ?: "error"
                    )
                }
            }
        }
    }

    private fun onDislikeClick(view: View) {
        val liveData = viewModel.getDiscussionFiltered(discussion.id, false, true)
        liveData.observe(viewLifecycleOwner) { resource: Resource<*> ->
            onDislikeResult(
                resource
            )
        }
    }

    /**
     * Mirrors onLikeResult for dislikes, except that the dislike icon is chosen from the count. An
     * updateDisLikes of 0 gives the default colour, and any other value gives the highlighted one.
     * The like icon is always reset.
     */
    private fun onDislikeResult(resource: Resource<*>) {
        if (resource.data != null) {
            val pojo = activity?.let { extractResponseData(it, resource) } as BasePojo
            if (isSuccessStatus(pojo.status!!)) {
                val updateDisLikes: Int? = pojo.response?.data?.updateDisLikes
                if (updateDisLikes == 0) {
                    ImageLoader.with(requireActivity())
                        .placeholder(R.color.icon_default).error(R.drawable.ic_thumb_down)
                        .build().into(dislikeIcon);
                } else {
                    ImageLoader.with(requireActivity())
                        .placeholder(R.color.secondary).error(R.drawable.ic_thumb_down)
                        .build().into(dislikeIcon);
                }
                ImageLoader.with(requireActivity())
                    .placeholder(R.color.icon_default).error(R.drawable.ic_thumb_up)
                    .build().into(likeIcon);
                val updateLikes = pojo.response?.data?.updateLikes
                val likeTxt = if (updateLikes == 0 || updateLikes == 1) "Like" else "Likes"
                val disLikeTxt = if (updateDisLikes == 0 || updateDisLikes == 1) "Dislike" else "Dislikes"
                likeCount.text = "$updateLikes $likeTxt"
                dislikeCount.text = "$updateDisLikes $disLikeTxt"
                discussion.likedByMe = pojo.response?.data?.likedByMe!!
                discussion.disLikedByMe = pojo.response?.data?.disLikedByMe!!
            } else {
                activity?.let {
                    showInfoToast(
                        it,
                        pojo.response?.statusDescription ?: "error"
                    )
                }
            }
        }
    }

    /**
     * Expects the tapped view's tag to hold the reply's VideoDiscussion. Replies owned by the user
     * offer only delete, and all others offer only report.
     */
    override fun onItemClick2(view: View, position: Int) {
        val reply =
            view.tag as VideoDiscussion
        val popup = PopupMenu(context, view)
        popup.inflate(R.menu.popup_menu_two)
        if (reply.ownedByMe) {
            popup.menu.findItem(R.id.popup_report).isVisible = false
        } else {
            popup.menu.findItem(R.id.popup_delete).isVisible = false
        }
        // Returning true marks the item as handled, and any other item returns false. Report only
        // writes a log line, while delete requests removal through getReply and handles the answer
        // in onDeleteResult.
        popup.setOnMenuItemClickListener { item: MenuItem ->
            if (item.itemId == R.id.popup_report) {
                Log.d("ARA", "onBindViewHolder: report clicked")
                return@setOnMenuItemClickListener true
            } else if (item.itemId == R.id.popup_delete) {
                Log.d("ARA", "onBindViewHolder: deleted clicked")
                val liveData = viewModel.getReply(reply.id)
                // Observed with the fragment itself as lifecycle owner rather than
                // viewLifecycleOwner.
                liveData.observe(this) { resource: Resource<*> ->
                    onDeleteResult(
                        resource
                    )
                }
                return@setOnMenuItemClickListener true
            }
            false
        }
        popup.show()
    }

    /**
     * On success this behaves like a posted reply: it clears replies, restarts paging at page 1
     * and reloads, so the removed reply drops out of the refreshed list.
     */
    private fun onDeleteResult(resource: Resource<*>) {
        if (resource.data != null) {
            val pojo = activity?.let { extractResponseData(it, resource) } as BasePojo
            if (isSuccessStatus(pojo.status!!)) {
                activity?.let { showSuccessToast(it, "Deleted!") }
                replies.clear()
                replyAdapter.notifyDataSetChanged()
                currentPage = 1
                loadReplies()
            } else {
                activity?.let {
                    showInfoToast(
                        it,
                        pojo.response?.statusDescription ?: "Error"
                    )
                }
            }
        }
    }

    /**
     * Posts text from the compose sheet without a loading dialog; onReplySent handles the result.
     */
    private fun sendReply(token: String, message: String) {
        val liveData = viewModel.postReply(discussion.id, message)
        liveData.observe(viewLifecycleOwner) { resource: Resource<*> ->
            onReplySent(
                resource
            )
        }
    }

    /**
     * Handles the result the same way as onReplyPosted, minus the dialog. On success the list
     * clears, paging restarts at 1 and the inline field is emptied.
     */
    private fun onReplySent(resource: Resource<*>) {
        if (resource.data != null) {
            val pojo = activity?.let { extractResponseData(it, resource) } as BasePojo
            if (isSuccessStatus(pojo.status!!)) {
                activity?.let { showSuccessToast(it, "Reply sent") }
                replies.clear()
                replyAdapter.notifyDataSetChanged()
                currentPage = 1
                loadReplies()
                editReplyText.setText("")
            } else {
                activity?.let {
                    showInfoToast(
                        it,
                        pojo.response?.statusDescription ?: "Failed"
                    )
                }
            }
        }
    }

    /**
     * Builds a fresh sheet from dialog_bottom_sheet on each call. Its post button submits through
     * onReportSubmit with the sheet's inflated view, so the input is read from that view and not
     * from the fragment's. Focus is requested on the input once the sheet is shown.
     */
    private fun showReportDialog(ref: String) {
        val view = layoutInflater.inflate(R.layout.dialog_bottom_sheet, null)
        val sheetDialog =
            BottomSheetDialog(requireActivity(), R.style.MyDialog)
        sheetDialog.setContentView(view)
        sheetDialog.setCancelable(true)
        sheetDialog.show()
        val textInputLayout: TextView
        textInputLayout = view.findViewById(R.id.textInputEditText)
        textInputLayout.requestFocus()
        val btnPostReply = view.findViewById<View>(R.id.post_reply)
        // PushDownAnim adds a press animation to the button and takes over its click listener.
        PushDownAnim.setPushDownAnimTo(btnPostReply).setOnClickListener { view1: View ->
            onReportSubmit(
                view,
                sheetDialog,
                view1
            )
        }
        val reportDialogImage = view.findViewById<ImageView>(R.id.reportDialogImage)
        reportDialogImage.loadImageFromUrl(
            ref,
            requireActivity(),
            ContextCompat.getDrawable(requireActivity(), R.drawable.ic_bg_primary)
        )
        // Cancelling a dialog also dismisses it, so on cancel both listeners run and the soft
        // input is hidden twice.
        sheetDialog.setOnDismissListener { di: DialogInterface ->
            onDismissKeyboard(
                di
            )
        }
        sheetDialog.setOnCancelListener { di: DialogInterface ->
            onCancelKeyboard(
                di
            )
        }
    }

    /**
     * Takes the window token from the fragment's own view, not from the sheet's.
     */
    private fun onCancelKeyboard(di: DialogInterface) {
        val imgr =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden whatever its state at that moment.
        imgr.hideSoftInputFromWindow(view?.windowToken, 0);
    }

    private fun onDismissKeyboard(di: DialogInterface) {
        val imgr =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imgr.hideSoftInputFromWindow(view?.windowToken, 0);
    }

    /**
     * view is the sheet content from showReportDialog, and view1 is the clicked button. Text
     * shorter than 10 characters sets an error on tilTextInputEditText and stops, so "too short"
     * (9 characters) is rejected and "ten chars!" (10 characters) passes. Accepted text is sent,
     * the sheet's soft input is hidden and the sheet is dismissed.
     */
    private fun onReportSubmit(
        view: View,
        sheetDialog: BottomSheetDialog,
        view1: View
    ) {
        val token = getAuthToken(requireContext())
        val reportInput =
            view.findViewById<TextView>(R.id.textInputEditText)
                .text.toString()
        if (reportInput.length < 10) {
            view.findViewById<TextInputLayout>(R.id.tilTextInputEditText)
                .error = "Minimum 10 characters required"
            return
        }
        if (view.findViewById<TextView>(R.id.textInputEditText).text.isNullOrEmpty()) {
            if (view.findViewById<TextView>(R.id.textInputEditText).text!!.length <= 10) {
                showInfoToast(requireContext(), "Minimum 10 characters required")
                return
            }
        }
        // The sheet is dismissed only after sendReply starts; the result then arrives through
        // onReplySent on the fragment's view lifecycle, not the sheet's.
        sendReply(token, reportInput)
        sheetDialog.window?.let { setSoftInputHidden(it) }
        sheetDialog.dismiss()
    }

    companion object {
        /**
         * Returns a fragment with no arguments, so the "discussion" argument must be set before
         * onCreateView runs.
         */
        fun create(): ReplyFragment {
            return ReplyFragment()
        }
    }
}
