/*
 * Shows one reviewed test question. newInstance packs a position and a serializable
 * ScheduleTestDetail into the fragment arguments, and onCreateView inflates the binding.
 * onActivityCreated then reads the detail back and renders the question HTML, with the percentage
 * of correct attempts, into a MathView under a randomly chosen background. It also fills a
 * RecyclerView through OptionAdapter, styling each option row from its isCorrect and selected
 * flags. The solution button opens a dialog that renders the solution HTML, and every HTML string
 * picks its font size from AppUtils.isTablet.
 */
package app.ui.fragments

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.core.AppUtils
import app.databinding.TestPreviewBinding
import app.ui.adapters.OptionAdapter
import com.tordevik.child.models.pojo.testreview.Option
import com.tordevik.child.models.pojo.testreview.ScheduleTestDetail
import io.github.kexanie.library.MathView

class TestPreviewFragment : Fragment() {

    private var _binding: TestPreviewBinding? = null
    /**
     * Throws if read while _binding is null, so it is only usable from onCreateView onward.
     */
    private val binding get() = _binding!!

    private lateinit var scheduleTestDetail: ScheduleTestDetail
    /**
     * Holds the first option flagged isCorrect, assigned in onActivityCreated.
     */
    private lateinit var correctOption: Option

    companion object Factory {
        /**
         * The keys "position" and "testPreview" must match the ones read in onActivityCreated, and
         * the detail travels through Bundle serialization.
         */
        fun newInstance(position: Int, scheduleTestDetail: ScheduleTestDetail): TestPreviewFragment {
            val fragment = TestPreviewFragment()
            val args = Bundle()
            args.putInt("position", position)
            args.putSerializable("testPreview", scheduleTestDetail)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Runs after onCreateView, so binding is already set here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val position = arguments?.getInt("position")
        val animaArray = intArrayOf(
            R.drawable.question_bg1,
            R.drawable.question_bg2,
            R.drawable.question_bg3,
            R.drawable.question_bg4,
        )
        // The cast to a non-null type throws if the argument is missing or of another type.
        scheduleTestDetail = arguments?.getSerializable("testPreview") as ScheduleTestDetail
        val layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setHasFixedSize(true)
        AppUtils.showView(binding.textQuestion)

        Log.i("TestPreviewFragment","Data to set hogya")

        // For example, a correctAttemptPercent of 40 yields the italic line "40% has answered it
        // correctly", shown under the question after a line break.
        val correctAttempts  =  "<span style='font-style:italic;'>" + scheduleTestDetail.correctAttemptPercent + "% has answered it correctly</span>"


        if (AppUtils.isTablet(requireActivity())) {
            // Tablets get a 32px font and phones the default size, and the style rule forces
            // images inside the question HTML to full width.
            binding.textQuestion.setText("<style>img{display: inline;height: auto !important;width: 100% !important;}</style><div style='color: white;font-size:32px;font-weight:bold;'>" + scheduleTestDetail.question + "<br>" +correctAttempts + "</div>")

        } else {
            binding.textQuestion.setText("<style>img{display: inline;height: auto !important;width: 100% !important;}</style><div style='color: white;font-weight:bold;'>" + scheduleTestDetail.question + "<br>" + correctAttempts+ "</div>")

        }
        // (0..3).random() gives an index from 0 to 3 inclusive, matching the four drawables, so
        // adding a background means widening the range.
        binding.questionBackground.setBackgroundResource(animaArray[(0..3).random()])

        var optionListCorrect = scheduleTestDetail.options.filter {
            it.isCorrect
        }
        // This throws if no option is marked correct, and when several are correct only the first
        // is kept.
        correctOption = optionListCorrect[0]
        binding.solutionLayout.visibility = View.VISIBLE

        val optionlist = scheduleTestDetail.options.toMutableList()

        // The lambda binds each row by casting the item to Option; its position parameter is not
        // used.
        val previewOptionAdapter=OptionAdapter(
            optionlist,R.layout.option_layout_mc_mcq
        ) { view: View, item: Any, position: Int ->
            val option = item as Option
            // Option text is centered at 23px on tablets and 12px on phones.
            if (AppUtils.isTablet(requireActivity())) {
                view.findViewById<MathView>(R.id.mathView).setText("<div style='text-align: center;font-size:23px;'>" + option.option + "</div>")

            } else {
                view.findViewById<MathView>(R.id.mathView).setText("<div style='text-align: center;font-size:12px;'>" + option.option + "</div>")

            }

            //to check this is correct option
            if (option.isCorrect  && option.selected) {
                //change the drawable to another background layout   R.drawable.bg_mcq_blue
                view.findViewById<LinearLayout>(R.id.optionLayout).background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_mcq_blue)
                view.findViewById<ImageView>(R.id.imageCheckbox).setImageResource(R.drawable.ic_correct_mcq)
            }else if (!option.isCorrect && option.selected  ) {
                // A selected wrong option gets the wrong-answer icon and the default background,
                // while the next branch turns the unselected correct option blue so the right
                // answer still shows; an unselected wrong option matches no branch and is left as
                // inflated.
                view.findViewById<ImageView>(R.id.imageCheckbox).setImageResource(R.drawable.ic_wrong_ansewr)
                view.findViewById<LinearLayout>(R.id.optionLayout).background = ContextCompat. getDrawable(requireContext(), R.drawable.img_default_mcl_drawable)
            }
            else if (option.isCorrect && !option.selected  ) {
                view.findViewById<LinearLayout>(R.id.optionLayout).background = ContextCompat. getDrawable(requireContext(), R.drawable.bg_mcq_blue)
            }
        }
        binding.recyclerView.adapter=previewOptionAdapter
        binding.recyclerView.isFocusable = false
        binding.recyclerView.isNestedScrollingEnabled = true

        // Each click builds and shows a new dialog from the current solution text.
        binding.btnSolution.setOnClickListener {
            //call the dialog alert here
            showSolutionDialog(scheduleTestDetail.solution)
        }

    }

    private fun showSolutionDialog(textSolution:String) {

        val inflater = layoutInflater
        // It is inflated without a parent, so it has no layout params until setContentView
        // attaches it.
        val customDialogView: View = inflater.inflate(R.layout.custom_dialog_solution_preview, null)

        val customDialog= Dialog(requireActivity())
        customDialog.setContentView(customDialogView)
        customDialog.show()
        // This is applied after show(), stretching the dialog to full width with wrapped height.
        customDialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The transparent window background lets the dialog layout's own background show; the
        // margins of 32 set below are raw pixels, not dp.
        customDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        (customDialogView.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = 32
        (customDialogView.layoutParams as ViewGroup.MarginLayoutParams).rightMargin = 32

        if (AppUtils.isTablet(requireActivity())) {
            // The solution is justified, starts after a line break, and uses 22px on tablets and
            // 12px on phones.
            customDialogView.findViewById<MathView>(R.id.shownSolution).setText("<div style=' text-align: justify;font-size:22px;'><br>" + textSolution + "<div>")

        } else {
            customDialogView.findViewById<MathView>(R.id.shownSolution).setText("<div style=' text-align: justify;font-size:12px;'><br>" + textSolution + "<div>")

        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = TestPreviewBinding.inflate(inflater, container, false)
        // The root of the inflated binding becomes the fragment's view, which onActivityCreated
        // later fills.
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Only logs the lifecycle step; onViewCreated does the same.
        Log.i("TestPreviewFragment", "onStart is Called")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
            Log.i("TestPreviewFragment", "onViewCreated is Called")
    }


}
