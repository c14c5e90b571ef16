/*
 * Gson-mapped record of activity on one subject, where duration and date stay unparsed strings.
 */
package com.tordevik.child.models.pojo.coredata

import com.google.gson.annotations.SerializedName

data class SubjectStat (
    @SerializedName("id") val id: String,
    @SerializedName("subject_id") val subjectId: String,
    @SerializedName("duration") val duration: String,
    @SerializedName("date_of_activity") val dateOfActivity: String
)
