/*
 * Gathers quiz, test, live test, scheduled test, skills, topics to improve and video results into
 * one subject progress record.
 */
package com.tordevik.child.models.pojo.subjectprogress.mPojo

data class ProgressDetails(

    val quiz: Quiz,
    val schedule_test: com.tordevik.child.models.pojo.subjectprogress.mPojo.ScheduleTest,
    val skills: List<Skill>,
    val live_test: com.tordevik.child.models.pojo.subjectprogress.mPojo.TakeATest,
    val test: Test,
    val topics_to_improve: List<TopicsToImprove>,
    val video: com.tordevik.child.models.pojo.subjectprogress.mPojo.Video
)
