/*
 * Checks the locally cached subscription against the server in the background and reacts when they
 * disagree. It reads the first SubcriptionCheckModel row from the default Realm and works out the
 * days left until its end date. It then fetches the server's subscription with blocking Retrofit
 * calls. If the server reports no subscription, the cached rows are deleted; if the remaining-day
 * counts differ, it calls the sync endpoint and clears user data. Any exception makes the work
 * fail; every other path succeeds.
 */
package com.tordevik.child.services

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import api.ApiClient
import api.SubscriptionApi
import app.core.AppUtils
import com.tordevik.child.models.pojo.SubcriptionCheckModel
import org.koin.core.KoinComponent as KoinComponent
import io.realm.Realm
import org.jetbrains.anko.AnkoLogger as LogTagProvider

@SuppressLint("LogNotTimber")
class SubscriptionCheckWorkmanager(
    context: Context,
    params: WorkerParameters
) : Worker(context, params), LogTagProvider, KoinComponent {
    /**
     * Built once per worker instance in init from ApiClient's Retrofit, authenticated per call
     * with the stored token.
     */
    private val subscriptionApi: SubscriptionApi
    private val appContext: Context


    init {
        appContext = context
        subscriptionApi =
            ApiClient().getRetrofit(context).create(SubscriptionApi::class.java)
    }

    /**
     * Logs under AnkoLogger's loggerTag and only when INFO is loggable for that tag, so the
     * messages are usually silent.
     */
    private fun Any?.iLog() {
        val tag = loggerTag
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, this?.toString() ?: "null")
        }
    }

    override fun doWork(): Result {
        "WORKNG".iLog()

        try {

            Realm.getDefaultInstance().run {
                // The count guard skips all work when the table is empty; only the first row is
                // ever compared.
                if (where(SubcriptionCheckModel::class.java).count() > 0) {
                    val subscribedData =
                        where(SubcriptionCheckModel::class.java)
                            .findFirst()

                    if (subscribedData?.endDate != null) {
                        val dbRemainingDays = AppUtils.daysBetween(
                            subscribedData?.endDate!!,
                            AppUtils.getFormattedCurrentDate("yyyy-MM-dd")
                        )
                        "remaining days in db $dbRemainingDays".iLog()
                        // execute() blocks, which Worker allows because doWork runs off the main
                        // thread.
                        val result = subscriptionApi.fetchSubscription(
                            AppUtils.getAuthToken(
                                appContext
                            )
                        ).execute()

                        // Both HTTP 200 and a success status are needed; a null body throws here
                        // and ends in failure below.
                        if (result.code() == 200 && AppUtils.isSuccessStatus(
                                result.body()!!.status
                            )
                        ) {
                            val nrd =result.body()!!.response.data.subscriptionDetails
                            if (nrd == null) {
                                "remaining days in n is null".iLog()

                                // No subscription on the server: drop the cached record.
                                executeTransaction {
                                    it.delete(SubcriptionCheckModel::class.java)
                                }

                            } else {

                                val newRemainingDays =
                                    nrd.remainingDays
                                "remaining days in n $newRemainingDays".iLog()

                                "remaining days in db $dbRemainingDays \n remainign days in n $newRemainingDays".iLog()
                                // Any mismatch triggers the sync, for example 10 days cached
                                // against 9 reported; the sync response is not checked before user
                                // data is cleared.
                                if (newRemainingDays != dbRemainingDays) {
                                    "MM".iLog()
                                    subscriptionApi.syncSubscription(
                                        AppUtils.getAuthToken(
                                            appContext
                                        )
                                    ).execute()
                                    AppUtils.clearUserData(appContext)

                                }

                            }

                        }
                    }
                }
            }


        } catch (e: Exception) {

            val tag = loggerTag
            if (Log.isLoggable(tag, Log.INFO)) {
                Log.i(tag, e.printStackTrace().toString())
            }
            // Result.failure() marks this run failed without a WorkManager retry.
            return Result.failure()
        }

        // Also reached when no row exists or its end date is null.
        return Result.success()
    }

    companion object
}
