/*
 * Collects a rating, sends it to the server and, for high ratings, opens the app's store page. The
 * rating listener keeps the latest value in rating, and a click on titleView goes through
 * onSubmitClick, which debounces and picks the path by value. submitRating shows a loading dialog
 * and runs the call on the IO scheduler. RatingCallback handles the result on the main thread, and
 * disposables lets onDestroy drop a pending call.
 */
package com.tordevik.child.views.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import api.ApiClient
import com.tordevik.child.helpers.kioskutils.BaseActivity
import com.tordevik.child.models.pojo.base.BasePojo
import com.google.android.material.snackbar.Snackbar
import app.core.AppUtils
import app.databinding.EmotionRatingBinding
import io.reactivex.observers.DisposableSingleObserver

class FeedBackActivity : BaseActivity() {
    private val binding by lazy { EmotionRatingBinding.inflate(layoutInflater) }
    private var lastClickTime: Long = 0
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * 0 means nothing has been chosen yet; onSubmitClick refuses to submit in that state.
     */
    private var rating: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setFullscreenOnTablet(window)
        AppUtils.setTransparentStatusBar(this)
        setContentView(binding.root)

        binding.ratingView.setRatingChangeListener { ratingReason, rating ->
            binding.emotionView.setRating(ratingReason, rating)
            this.rating = rating
            binding.backgroundView.changeBackground(ratingReason, rating)
        }

        binding.titleView.setOnClickListener { view  ->
            onSubmitClick(view)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    private fun openPlayStore() {
        val appPackageName =
            packageName // getPackageName() from Context or Activity object
        // Tries the store app's market: scheme first and falls back to the web page when no
        // activity handles it.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")
                )
            )
        } catch (ex: android.content.ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
        }
    }


    private fun submitRating(rating: Int) {
        val apiClient = ApiClient.getInstance(this)
        val dialog = AppUtils.createLoadingDialog(this)
        dialog.show()

        disposables.add(
            apiClient.submitFeedback(AppUtils.getAuthToken(this), rating, "newstyle").singleOrError()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(RatingCallback(dialog, this))
        )
    }

    private fun onSubmitClick(view: View) {
        // Clicks within 2000 ms of the last accepted one are ignored: after a click accepted at
        // 5000, one at 6500 (gap 1500) is dropped and one at 7100 (gap 2100) goes through.
        if (SystemClock.elapsedRealtime() - lastClickTime > 2000) {
            lastClickTime = SystemClock.elapsedRealtime()
            when (rating) {
                0 -> {
                    Snackbar.make(
                        binding.container,
                        "Select a Rating First",
                        Snackbar.LENGTH_LONG
                    )
                        .show()
                }

                in 1..3 -> {
                    submitRating(rating)
                }

                else -> {
                    // Ratings of 4 or more also open the store page at once, without waiting for
                    // the submit result.
                    submitRating(rating)
                    openPlayStore()
                }
            }

        }

    }

    private class RatingCallback(
        private val dialog: androidx.appcompat.app.AlertDialog,
        private val activity: FeedBackActivity
    ) : DisposableSingleObserver<BasePojo>() {

        override fun onSuccess(t: BasePojo) {
            dialog.dismiss()
            val status = t.status
            // The activity finishes only on a success status; any other status just closes the
            // dialog and leaves the screen open. The !! throws if status is null.
            if (AppUtils.isSuccessStatus(status!!)) {
                activity.finish()
            }
        }


        override fun onError(e: Throwable) {
            dialog.dismiss()
            AppUtils.showErrorToast(activity, "Error please try again!")
        }
    }
}
