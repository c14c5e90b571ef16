/*
 * Uploads the recent subject progress stored on the device to the server as a background job.
 * doWork reads the recent rows from the stats DAO and turns each row into a JSON object. It sends
 * the whole array as one string in a single API call and logs whether the server accepted it.
 */
package com.tordevik.child.services

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import api.ApiClient
import com.tordevik.child.models.db.room.course.CourseDatabase
import app.core.AppUtils
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.info
import org.json.JSONArray
import org.json.JSONObject
import org.koin.core.KoinComponent

@SuppressLint("LogNotTimber")
class DailySubjectProgressSyncWorkManager(
    private val context: Context,
    parameters: WorkerParameters
) : Worker(context, parameters), AnkoLogger, KoinComponent {
    override fun doWork(): Result {
        info("WORKNG3")
        try {
            val api = ApiClient.getInstance(this.context)
            Log.d(TAG, "doWork: Executing stats api call")
            // An empty list still produces a call, with the empty array "[]" as the stats string.
            val subjectProgressList = CourseDatabase
                .getInstance(this.context)
                .statsDao()
                .getRecent()

            val array = JSONArray()

            subjectProgressList.forEach {
                val entry = JSONObject()
                entry.put("subject_id", it.subId)
                // Duration is sent as a string, so a row with totalTimeSpent 120 becomes
                // "duration":"120" rather than a number.
                entry.put("duration", it.totalTimeSpent.toString())
                entry.put("date_of_activity", AppUtils.formatDateLocale(it.date))
                array.put(entry)
            }

            Log.d(TAG, "doWork: $array")
            // Called synchronously, since WorkManager already runs doWork on a background thread.
            val response = api.saveSubjectProgress(
                token = AppUtils.getAuthToken(this.context),
                statsList = array.toString()
            ).execute()

            // A rejected response is only logged and the job still returns success.
            if (response.isSuccessful) {
                Log.d(TAG, "doWork: Successfully sent stats")
            } else {
                Log.d(TAG, "doWork: Failed sending stats")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d(TAG, "doWork: exception")
            // Only a thrown exception, from the database, the JSON building or the network, makes
            // the job report failure.
            return Result.failure()
        }

        return Result.success()
    }

    companion object {
        private const val TAG = "DailySubProgressWorkManag"
    }

}
