/*
 * Wraps a single ProgressDetails held in progress_details.
 */
package com.tordevik.child.models.pojo.subjectprogress.mPojo

data class Data(

    val progress_details: com.tordevik.child.models.pojo.subjectprogress.mPojo.ProgressDetails

)
