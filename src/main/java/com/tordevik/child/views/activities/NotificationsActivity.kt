/*
 * Shows a paged list of notifications. onCreate installs an adapter over an empty list and
 * requests page 1. Each successful response appends its notifications to that adapter and records
 * the last page number. InfiniteScrollListener calls onLoadMore, which requests the next page
 * until currentPage reaches lastPage.
 */
package com.tordevik.child.views.activities

import app.adapters.NotificationAdapter
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordevik.child.helpers.kioskutils.BaseActivity
import com.tordevik.child.models.pojo.notifications.Notification
import com.tordevik.child.models.pojo.notifications.NotificationResponse
import app.core.AppUtils
import app.core.InfiniteScrollListener
import app.core.PagingListener
import app.databinding.IconListBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.prefs.GlobalPrefs
import app.viewmodel.NotificationsViewModel

class NotificationsActivity : BaseActivity(), PagingListener {


    /**
     * Starts at 1 to match the page requested by the initial loadNotifications call.
     */
    private var currentPage = 1

    /**
     * Stays 0 until the first successful response, so onLoadMore requests nothing before that.
     */
    private var lastPage = 0

    private val viewModel: NotificationsViewModel by viewModel()

    private val binding by lazy {
        IconListBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Set in setupNotificationList and used by every page response to append its items.
     */
    private lateinit var recAdapter: NotificationAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setFullscreenOnTablet(window)
        AppUtils.setTransparentStatusBar( this)
        setContentView(binding.root)



        // Drawable alpha runs from 0 to 255, so 5 leaves the background almost fully transparent.
        binding.bodyLayout.background.alpha = 5
        setupNotificationList(ArrayList())
        loadNotifications()

        binding.imageView.setOnClickListener { onBackClick(it) }
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun setupNotificationList(notificationList: MutableList<Notification?>) {
        val layoutManager = LinearLayoutManager(this@NotificationsActivity, RecyclerView.VERTICAL, false)
        val helper = InfiniteScrollListener()
        with(binding.recyclerView) {
            this.layoutManager = layoutManager
            helper.attachPagination(this, layoutManager, this@NotificationsActivity)
            setHasFixedSize(true)
            addItemDecoration(
                DividerItemDecoration(
                    this@NotificationsActivity,
                    DividerItemDecoration.VERTICAL
                )
            )
            isFocusable = false
            // The adapter gets a copy of the passed list, and the same instance is kept in
            // recAdapter.
            this.adapter =
                NotificationAdapter(notificationList.toMutableList()).also { recAdapter = it }
        }
    }

    private fun loadNotifications(currentPage: Int = 1) {
        // Each call gets a separate LiveData for its page, observed with this activity as
        // lifecycle owner.
        val liveData = viewModel.getNotifications(currentPage)

        liveData.observe(this) { resource ->
            val response: NotificationResponse? =
                AppUtils.extractResponseData(
                    this,
                    resource
                ) as NotificationResponse?
            if (response != null) {
                if (AppUtils.isSuccessStatus(response.status)) {
                    // The !! operators here and below throw if a success response lacks data or
                    // notifications.
                    val notifications: List<Notification?>? = response.response?.data!!.notifications
                    lastPage = response.response.data.lastPage
                    recAdapter.addNotifications(notifications!!)
                    // Set to true only after a successful page has been appended.
                    GlobalPrefs(this@NotificationsActivity).setBoolean("status", true)
                }
            }
        }
    }



    override fun onLoadMore() {
        // The pre-increment stores the new page before requesting it. With lastPage 3: the first
        // call loads page 2, the second loads page 3, and the third does nothing because 3 < 3 is
        // false.
        if (currentPage < lastPage) loadNotifications(++currentPage)
    }
}
