/*
 * Lists the bookmarks of one video, named by the "video_id" argument, and lets the user jump to,
 * rename or delete them. The host activity must implement LongCallback, which onAttach casts.
 * onViewCreated observes the view model's bookmarks for the video and builds a new adapter each
 * time a non-empty list arrives. The adapter reports taps back through the listener interfaces
 * this class implements: one asks to delete, one sends the bookmark's time to the host, and one
 * opens a rename dialog. Delete and rename both act on the server id and on the local record, and
 * both need a network connection.
 */
package app.ui.fragments

import com.thekhaeng.pushdownanim.PushDownAnim

import app.adapters.BookmarkAdapter
import app.adapters.OnItemClickListener
import app.adapters.OnItemSelectedListener
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bookmark.Bookmark2
import app.core.AppUtils
import app.core.ItemClickListener
import org.jetbrains.anko.AnkoLogger as LogTagProvider
import org.jetbrains.anko.alert
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.viewmodel.BookmarkViewModel

class BookmarkFragment : Fragment(), LogTagProvider, ItemClickListener, OnItemSelectedListener, OnItemClickListener {
    private lateinit var mAdapater: BookmarkAdapter
    /**
     * The host activity, set in onAttach; it gets a bookmark's time when the bookmark is tapped.
     */
    private lateinit var bookMarkPosition: LongCallback
    private lateinit var mBookmarkRecycler: RecyclerView
    /**
     * Built on first use; NONE skips locking, so that first access must not happen from two
     * threads at once.
     */
    private val viewModel: BookmarkViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel(BookmarkViewModel::class, null, null) }
    /**
     * Stays empty until onViewCreated reads the argument, and becomes "" when the argument is
     * missing.
     */
    private var videoId = ""

    companion object {
        /**
         * Stores str under "video_id", which onViewCreated reads back.
         */
        fun newInstance(str: String): BookmarkFragment {
            val bookmarkFragment = BookmarkFragment()
            val bundle = Bundle()
            bundle.putString("video_id", str)
            bookmarkFragment.arguments = bundle
            return bookmarkFragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement LongCallback.
        bookMarkPosition = context as LongCallback
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        val inflate = layoutInflater.inflate(2131558602, viewGroup, false)
        val recyclerView: RecyclerView = inflate.findViewById(2131363358)
        mBookmarkRecycler = recyclerView
        // Orientation 1 is vertical, so a divider is drawn between rows.
        recyclerView.addItemDecoration(DividerItemDecoration(activity, 1))
        return inflate
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val arguments = arguments
        videoId = arguments?.getString("video_id") ?: ""
        // The observer is tied to the view's lifecycle, so it stops when the view is destroyed.
        // Each emission either binds the list and hides the view 2131363861, or shows that view
        // when the list is empty.
        viewModel.getBookmarkByVideo(videoId).observe(viewLifecycleOwner, Observer<List<Bookmark2>> { list ->
            if (!list.isEmpty()) {
                // Null entries are dropped before binding.
                setupBookmarks(list.filterNotNull())
                val progress2: View = view.findViewById(2131363861)
                AppUtils.hideView(progress2)
                return@Observer
            }
            AppUtils.showView(view.findViewById(2131363861))
        })
    }

    private fun setupBookmarks(list: List<Bookmark2>) {
        val linearLayoutManager = LinearLayoutManager(requireActivity(), 1, false)
        // The adapter gets a mutable copy so it can remove rows itself. This fragment is passed as
        // all three listeners.
        mAdapater = BookmarkAdapter(list.toMutableList(), this, this, this, true)
        mBookmarkRecycler.setLayoutManager(linearLayoutManager)
        mBookmarkRecycler.setHasFixedSize(true)
        mBookmarkRecycler.setFocusable(false)
        mBookmarkRecycler.setAdapter(mAdapater)
    }

    override fun onItemClick(view: View, i: Int) {
        // Each row's tag must carry its Bookmark2, or this cast throws.
        val bookmark2 = view.getTag() as Bookmark2
        // When offline, no dialog opens and only the info toast is shown.
        if (AppUtils.isNetworkConnected(requireActivity())) {
            val activity = getActivity()
            if (activity != null) {
                val alert = activity.alert("Are you sure you want to delete this?", "Delete Bookmark") {
                    positiveButton(android.R.string.yes) {
                        // The bookmark is deleted on the server by its server id and locally as
                        // an item, and also removed from the adapter directly.
                        viewModel.fetchBookmarkStatus(bookmark2.serverId)
                        viewModel.removeBookmark(bookmark2)
                        mAdapater.removeBookmark(bookmark2)
                        // Redraws every row after the local removal, without waiting for the
                        // observed list to change.
                        mAdapater.notifyDataSetChanged()
                    }
                    negativeButton(android.R.string.no) { it.dismiss() }
                }
                if (alert != null) {
                    val dialog = alert.show() as android.app.AlertDialog?
                }
                return
            }
            return
        }
        AppUtils.showInfoToast(requireActivity(), getString(2131952083))
    }

    override fun onItemClick2(view: View, i: Int) {
        // Passes the tapped bookmark's time to the host.
        bookMarkPosition.onValue(((view.getTag()) as Bookmark2).time)
    }

    override fun onItemSelected(str: View, i: Int) {
        val bookmark2 = str.tag as Bookmark2
        val time = bookmark2.time
        // Inflated with no parent, so the dialog window sets the size below.
        val inflate = layoutInflater.inflate(2131558561, null)
        val show = AlertDialog.Builder(requireActivity()).setView(inflate).setCancelable(true).show()
        show?.let {
            val window: Window? = it.window
            // Integer math gives 83% of the screen width; for example, 1080 px gives 89640 / 100 =
            // 896 px. Height -2 is wrap content.
            val width: Int = (Resources.getSystem().displayMetrics.widthPixels * 83) / 100
            if (window != null)
                window.setLayout(width, -2)
            AppUtils.makeDialogBackgroundTransparent(it)
        }
        val textView: TextView = inflate.findViewById(2131363763)
        textView.text = AppUtils.formatDuration(time.toInt())
        val editText: TextView = inflate.findViewById(2131362432)
        editText.setText(bookmark2.title)
        // Relabels the layout's button for the rename action.
        inflate.findViewById<Button>(2131362124).setText("UPDATE")
        val button: View = inflate.findViewById(2131362124)
        PushDownAnim.setPushDownAnimTo(button).setOnClickListener {
            val editText: EditText = inflate.findViewById(2131362432)
            // capitalize uppercases only the first character, so "intro" becomes "Intro".
            val obj: String = editText.text.toString().capitalize()
            if (AppUtils.isNetworkConnected(requireActivity())) {
                // The local record is updated by id and the server copy is renamed by serverId,
                // both with the same text.
                viewModel.updateBookmark(obj, bookmark2!!.id)
                viewModel.renameBookmark(bookmark2!!.serverId, obj)
            } else {
                AppUtils.showInfoToast(requireActivity(), getString(2131952083))
            }
            // The keyboard is hidden and the dialog closed whether or not the update was sent.
            AppUtils.hideKeyboard(requireActivity())
            show.dismiss()
        }
    }

}
