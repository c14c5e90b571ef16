/*
 * Shows a test-scheduled screen whose single button opens the test stats activity for the "id"
 * argument and then closes the host activity.
 */
package app.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import app.R
import app.core.AppUtils
import com.tordevik.child.views.activities.ScheduleTestStatsActivity

class ScheduleTestFragment : Fragment() {

    companion object {
        fun newInstance() = ScheduleTestFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The same full-screen and transparent status bar setup runs again in onCreate, and both
        // calls act on the host activity's window.
        AppUtils.setFullscreenOnTablet(requireActivity().window)
        AppUtils.setTransparentStatusBar(requireActivity())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setFullscreenOnTablet(requireActivity().window)
        AppUtils.setTransparentStatusBar(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val v: View = inflater.inflate(
            R.layout.fragment_schedule_test, container, false
        )

        // Null when there are no arguments or no "id"; it is passed on unchanged under the
        // "testId" extra.
        val id: String? = arguments?.getString("id")

        val button = v.findViewById<Button>(R.id.testAnalyticsView)

        button.setOnClickListener {
            org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(
                this.requireActivity(), ScheduleTestStatsActivity::class.java, arrayOf("testId" to id)
            )
            // Finishing after the start takes this screen off the back stack, so going back from
            // the stats does not return here.
            requireActivity().finish()
        }
        return v
    }

}
