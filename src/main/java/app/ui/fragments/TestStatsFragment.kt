/*
 * Shows a test's summary stats from a TakeATest passed under "LiveTestData". When the test is
 * present, it animates one view and fills four text views with the total tests, correct over
 * asked, accuracy as a percent, and average response time in seconds. When it is absent, the
 * inflated layout is returned unfilled.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.animation.animateView
import com.tordevik.child.models.pojo.subjectprogress.mPojo.TakeATest

class TestStatsFragment : Fragment() {
    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        val inflate = layoutInflater.inflate(2131558618, viewGroup, false)
        val arguments = arguments
        // The nullable cast gives null when the arguments or the key are missing, and the fields
        // below are then left unset.
        val takeATest = arguments?.getSerializable("LiveTestData") as TakeATest?
        if (takeATest != null) {
            val progress2: View = inflate.findViewById(2131362828)
            progress2.animateView(600L)
            val textView: TextView = inflate.findViewById(2131362823)
            textView.text = takeATest.total_tests.toString()
            val textView2: TextView = inflate.findViewById(2131362817)
            // Prints, for example, "7/10" for 7 correct answers out of 10 asked questions.
            textView2.text = takeATest.total_correct_answer.toString() + "/" + takeATest.total_asked_questions
            val textView3: TextView = inflate.findViewById(2131362822)
            textView3.text = takeATest.accuracy.toString() + "%"
            val textView4: TextView = inflate.findViewById(2131362810)
            textView4.text = takeATest.avg_response_time.toString() + " Sec"
        }
        return inflate
    }
}
