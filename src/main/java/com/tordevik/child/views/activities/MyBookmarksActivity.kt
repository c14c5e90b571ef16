/*
 * Shows the user's saved bookmarks in a vertical list and lets them open, rename or delete each
 * one. onCreate sets the layout and subscribes to the view model's bookmark list. Each emission
 * goes through showBookmarks, which either rebuilds the adapter or swaps in an empty-state view.
 * The adapter calls back into the three listener methods, which all read the Bookmark2 from the
 * clicked view's tag. Deleting and renaming need a network connection, and opening a video hands
 * the bookmark's time to the player.
 */
package com.tordevik.child.views.activities

import app.adapters.BookmarkAdapter
import app.adapters.OnItemClickListener
import app.adapters.OnItemSelectedListener
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bookmark.Bookmark2
import com.tordevik.child.R
import com.tordevik.child.helpers.kioskutils.BaseActivity
import com.tordevik.child.models.pojo.coredata.Video
import com.google.android.material.snackbar.Snackbar
import app.core.ItemClickListener
import app.core.formatDuration as formatDurationMinSec
import app.core.hideView
import app.core.AppUtils.isNetworkConnected
import app.core.loadImage as loadImageWithShimmer
import app.core.AppUtils.openVideoWhenOnline
import app.core.setFullscreenOnTablet
import app.core.AppUtils.setTransparentStatusBar
import app.core.AppUtils.showInfoToast
import app.databinding.ActionItemBinding
import databinding.ContentParserNames
import app.databinding.SearchBarBinding2
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.alert
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.viewmodel.BookmarkViewModel

class MyBookmarksActivity : BaseActivity(), AnkoLogger, ItemClickListener, OnItemSelectedListener,
    OnItemClickListener {
    /**
     * Inflated on first access, which is the setContentView call in onCreate, so binding views
     * exist from then on.
     */
    private val binding by lazy { ContentParserNames.inflate(layoutInflater) }
    private lateinit var bookmarkRecycler: RecyclerView
    private val viewModel by viewModel<BookmarkViewModel>()
    private lateinit var bookmarkAdapter: BookmarkAdapter
    /**
     * Written only in onItemClick2, so it holds the time of the last bookmark opened.
     */
    private var bookmarkPosition = 0L
    /**
     * Non-null exactly while the empty-state view is attached to bookmarkContainer.
     */
    private var noBookmarksView: View? = null

    /**
     * Builds a new adapter and layout manager on every call, so each list emission replaces the
     * whole adapter rather than updating it. The list is copied with toMutableList, so the
     * adapter's removeBookmark changes the copy and not the caller's list.
     */
    private fun setupAdapter(bookmarkList: List<Bookmark2>) {
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        bookmarkAdapter =
            BookmarkAdapter(
                bookmarkList.toMutableList(),
                this, this, this, false
            )

        bookmarkRecycler.apply {
            this.layoutManager = layoutManager
            setHasFixedSize(true)
            isFocusable = false
            adapter = bookmarkAdapter
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFullscreenOnTablet()
        setTransparentStatusBar(this)

        setContentView(binding.root)

        // Must be assigned before the observer below runs, because setupAdapter uses it.
        bookmarkRecycler = findViewById(R.id.recycler_bookmark_activity)
        bookmarkRecycler.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))

        // Observed with this activity as lifecycle owner, so updates arrive only while it is
        // active and the current value is delivered on start.
        viewModel.allBookmarks.observe(this) { list ->
            showBookmarks(list)
        }
    }

    private fun showBookmarks(list: List<Bookmark2>) {
        if (list.isNotEmpty()) {
            // The last element of the view model's list is shown first: [A, B, C] appears as C, B,
            // A.
            setupAdapter(list.reversed())
            binding.txtNoBookmarksActivity.hideView()
            // Drops the empty-state view, if any, once bookmarks exist again.
            noBookmarksView?.let { binding.bookmarkContainer.removeView(it) }
            noBookmarksView = null

        } else {
            // Repeated empty emissions return here, so at most one empty-state view is ever
            // attached.
            if (noBookmarksView != null) return
            val noBookmarksBinding: ActionItemBinding = ActionItemBinding.inflate(layoutInflater).apply {
                icon.loadImageWithShimmer(R.drawable.ic_no_bookmarks, this@MyBookmarksActivity)
                subtitleText.text = "No Bookmarks Found"
                titleText.text = "Create Bookmarks to save important timelapse while watching videos."
            }
            noBookmarksView = noBookmarksBinding.root
            binding.bookmarkContainer.addView(noBookmarksBinding.root)
        }
    }

    /**
     * Delete path: after confirmation, the view model is told first, then the adapter drops the
     * item locally and redraws the whole list.
     */
    override fun onItemClick(view: View, position: Int) {
        val currentItem = view.tag as Bookmark2
        if (isNetworkConnected(this)) {
            alert("Are you sure you want to delete this?", "Delete Bookmark") {
                positiveButton(android.R.string.yes) {
                    viewModel.fetchBookmarkStatus(currentItem.serverId)
                    viewModel.removeBookmark(currentItem)
                    bookmarkAdapter.removeBookmark(currentItem)
                    bookmarkAdapter.notifyDataSetChanged()
                }
                negativeButton(android.R.string.no) { it.dismiss() }
            }.show()
        } else showInfoToast(this, getString(R.string.not_connected_to_internet))
    }

    /**
     * Opens the bookmarked video in VideoPlayActivity, with the Video as a Serializable "video"
     * extra. Any exception is caught and shown as a snackbar, including the one thrown by the !!
     * on a null videoId.
     */
    override fun onItemClick2(view: View, position: Int) {
        val currentItem = view.tag as Bookmark2
        // The bookmark's time is passed to the player under the "bookmark_position" extra.
        bookmarkPosition = currentItem.time
        val intent: Intent?
        val video: Video = currentItem.video
        try {
            intent = Intent(this, VideoPlayActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("video", video)
            intent.putExtras(bundle)
            intent.putExtra("bookmark_position", bookmarkPosition)
            openVideoWhenOnline(this, video.videoId!!, intent)
        } catch (exception: Exception) {
            Snackbar.make(
                binding.rootLayout,
                "Sorry video is removed!", Snackbar.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Rename path: opens a dialog prefilled with the bookmark's title, showing its time as minutes
     * and seconds.
     */
    override fun onItemSelected(view: View, position: Int) {
        val currentItem = view.tag as Bookmark2
        // This local shadows the field, which keeps the last opened bookmark's time.
        val bookmarkPosition = currentItem.time

        val searchLayout = SearchBarBinding2.inflate(layoutInflater)
        if (isNetworkConnected(this)) {
            val dialog = AlertDialog.Builder(this)
                .setView(searchLayout.root)
                .setCancelable(true)
                .show()
            // A transparent window background leaves only the inflated layout's own background
            // visible.
            dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            searchLayout.hintText.text =
                formatDurationMinSec(bookmarkPosition.toInt())
            searchLayout.queryInput.setText(currentItem.title)
            searchLayout.submitButton.text = "UPDATE"
            searchLayout.submitButton.setOnClickListener {
                val searchQuery = searchLayout.queryInput.text.toString().trim()
                // The update uses the bookmark's local id, while the rename uses its server id.
                viewModel.updateBookmark(
                    searchQuery,
                    currentItem.id, )
                viewModel.renameBookmark(currentItem.serverId, searchQuery)
                // The list on screen is not changed here; a new title shows up only if
                // allBookmarks emits again.
                dialog.dismiss()
            }
        } else showInfoToast(this, getString(R.string.not_connected_to_internet))
    }

}
