/*
 * Shows a summary of test performance. The root layout fades in from the right after a delay of
 * 600, and four text views are filled from a serializable Test passed under the "TestData"
 * argument.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.animation.showWithFadeRightToLeftAnim
import com.tordevik.child.R
import com.tordevik.child.models.pojo.subjectprogress.mPojo.Test

class TestPerformanceFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.test_add_item, container, false)
        val title = view.findViewById<LinearLayout>(R.id.test_performance_rootview)
        val delay: Long = 600
        showWithFadeRightToLeftAnim(title, delay)

        // Without that argument, the text views keep whatever text the layout gives them.
        val testObj = arguments?.getSerializable("TestData") as Test?
        if (testObj != null) {
            view.findViewById<TextView>(R.id.tv_appeared_count).text =
                testObj.total_appeared_tests.toString()
            // For example, 7 correct answers out of 10 asked questions shows "7/10"; accuracy gets
            // a "%" suffix and the average response time gets " Sec".
            view.findViewById<TextView>(R.id.tv_question_count).text =
                "${testObj.total_correct_answer}/${testObj.total_asked_questions}"
            view.findViewById<TextView>(R.id.tv_accuracy).text = "${testObj.accuracy}%"
            view.findViewById<TextView>(R.id.tv_response_time).text =
                "${testObj.avg_response_time} Sec"
        }
        return view
    }
}
