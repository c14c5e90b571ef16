/*
 * Shows test performance figures for one ScheduleTest passed in the arguments under
 * "ScheduleTestData". The layout is inflated, its root is passed to AnimationUtils2.animateView
 * with 600, and four text views are filled as ratios, a percentage and a time in seconds. When the
 * argument is absent, the text views keep whatever the layout sets.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.R
import com.tordevik.child.models.pojo.subjectprogress.mPojo.ScheduleTest
import app.animation.AnimationUtils2

class TestPerformanceFragment2 : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val root = inflater.inflate(R.layout.fragment_test_performance, container, false)
        val testPerformance = root.findViewById<LinearLayout>(R.id.test_performance_rootview)
        AnimationUtils2.animateView(testPerformance, 600)
        // Yields null with no arguments or no such key; the cast throws if another Serializable
        // type is stored under the key.
        val scheduleTest: ScheduleTest? = arguments?.getSerializable("ScheduleTestData") as ScheduleTest?

        if(scheduleTest!=null) {
            // For example, 7 appeared tests out of 10 are shown as "7/10".
            root.findViewById<TextView>(R.id.tvAttendTests)?.text =
                "${scheduleTest.total_appeared_tests}/${scheduleTest.total_tests}"
            root.findViewById<TextView>(R.id.tvCorrectQuestions)?.text =
                "${scheduleTest.total_correct_answer}/${scheduleTest.total_asked_questions}"
            root.findViewById<TextView>(R.id.tvAccuracy)?.text = "${scheduleTest.accuracy}%"
            root.findViewById<TextView>(R.id.tvSpeed)?.text = "${scheduleTest.avg_response_time} Sec"
        }
        return root
    }
}
