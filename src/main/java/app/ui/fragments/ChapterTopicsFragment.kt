/*
 * Shows five fixed entries for one chapter and opens the matching screen when one is tapped.
 * onCreateView binds the layout and reads the chapter position, subject position, serialized
 * Chapter and PDF path from the arguments. onViewCreated builds one Topics per label, stamped with
 * the chapter position, a color and the PDF path, and hands them to ExploreAdapter with this
 * fragment as listener. onItemClick2 picks the destination from i; the test and previous-year
 * screens open only when online.
 */
package app.ui.fragments

import app.adapters.ExploreAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.tordevik.child.models.pojo.Topics
import com.tordevik.child.models.pojo.coredata.Chapter
import com.tordevik.child.views.activities.PDFListActivity
import com.tordevik.child.views.activities.PDFViewActivity
import com.tordevik.child.views.activities.PractiseHomeActivity
import com.tordevik.child.views.activities.PreviousYearQtnActivity
import com.tordevik.child.views.activities.TestHomeActivity
import com.tordevik.child.views.activities.VideoLectureActivity
import app.core.AppUtils
import app.core.ItemClickListener
import app.databinding.ListBinding
import org.jetbrains.anko.internals.AnkoInternals

class ChapterTopicsFragment : Fragment(), ItemClickListener {
    /**
     * Set in onCreateView; read through requiredBinding.
     */
    private var binding: ListBinding? = null

    private var chapter: Chapter? = null

    private var chapterPosition = 0

    private var pdfPath: String? = null

    private var subjectPosition = 0

    /**
     * One color per entry, indexed in the same order as the labels in onViewCreated, so it needs
     * at least five values.
     */
    private val topicColors = intArrayOf(2131100085, 2131099870, 2131100140, 2131100079, 2131099753)

    companion object

    /**
     * Throws NullPointerException if it is read before onCreateView sets the binding.
     */
    private val requiredBinding: ListBinding
        get() = binding!!

    private fun setupTopics(list: List<Topics>) {
        val linearLayoutManager = LinearLayoutManager(activity, 1, false)
        requiredBinding.recyclerView.layoutManager = linearLayoutManager
        requiredBinding.recyclerView.setHasFixedSize(true)
        requiredBinding.recyclerView.isFocusable = false
        requiredBinding.recyclerView.adapter = ExploreAdapter(list, requireActivity(), this)
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        binding = ListBinding.inflate(layoutInflater, viewGroup, false)
        // getInt gives 0 when the key is absent, the same as when there are no arguments.
        this.chapterPosition = if (arguments != null) requireArguments().getInt("chapter_position") else 0
        this.subjectPosition = if (arguments != null) requireArguments().getInt("subject_position") else 0
        // When arguments exist they must hold a Chapter under "chapter", because the cast is to a
        // non-null type.
        chapter = if (arguments != null) requireArguments().getSerializable("chapter") as Chapter else null
        pdfPath = arguments?.getString("pdf")
        return requiredBinding.root
    }

    override fun onItemClick2(view: View, i: Int) {
        val topics = view.tag as Topics
        // i picks the destination: 0 is video lectures, 1 is practise, 2 is tests, 3 is
        // previous-year questions, and any other value goes to the PDF branch.
        when (i) {
            0 -> {
                // This screen gets chapterPosition under "chapId"; practise gets the chapter's
                // server id, the others topics.chapterId (the same position), under "chapterID".
                AnkoInternals.internalStartActivity(requireActivity(), VideoLectureActivity::class.java, arrayOf("chapId" to chapterPosition))
                return
            }
            1 -> {
                // If chapter is null, the extra is passed as null.
                AnkoInternals.internalStartActivity(requireActivity(), PractiseHomeActivity::class.java, arrayOf("chapterID" to chapter?.chapId))
                return
            }
            2 -> {
                // When offline, an error toast shows and nothing is started.
                if (AppUtils.isNetworkConnected(requireActivity())) {
                    AnkoInternals.internalStartActivity(requireActivity(), TestHomeActivity::class.java, arrayOf("chapterID" to topics.chapterId))
                    return
                } else
                    AppUtils.showErrorToast(requireActivity(), requireActivity().getString(2131952083))
                return
            }
            3 -> {
                if (AppUtils.isNetworkConnected(requireActivity())) {
                    val requireActivity = requireActivity()
                    val destination: Class<PreviousYearQtnActivity> = PreviousYearQtnActivity::class.java
                    val pairArr = arrayOf("chapterID" to topics.chapterId)
                    AnkoInternals.internalStartActivity(requireActivity, destination, pairArr)
                    return
                }
                AppUtils.showErrorToast(requireActivity(), requireActivity().getString(2131952083))
                return
            }
            else -> {
                // Every entry carries the same pdfPath, so this test has the same result for all
                // rows.
                if(topics.pdf != null){
                    val pdfFile = AppUtils.getExternalFile(requireActivity(), "pdf", topics.pdf!!)
                    // If the file is already on external storage, the viewer opens with topics.pdf
                    // under "filePath". Otherwise the PDF list opens for the chapter position.
                    if (pdfFile.exists()) {
                        AnkoInternals.internalStartActivity(requireActivity(), PDFViewActivity::class.java, arrayOf("filePath" to topics.pdf))
                    } else {
                        AnkoInternals.internalStartActivity(requireActivity(), PDFListActivity::class.java, arrayOf("chapterID" to topics.chapterId))
                    }
                } else
                    AppUtils.showErrorToast(requireActivity(), "No pdf found")
            }
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val strArr = arrayOf(
            requireActivity().getString(2131952329),
            requireActivity().getString(2131952129),
            requireActivity().getString(2131952273),
            requireActivity().getString(2131952135),
            "PDF"
        )
        val arrayList = ArrayList<Topics>()
        // The loop runs five times, matching both strArr and topicColors; a higher bound would go
        // past either array.
        for (i in 0 until 5) {
            val string = strArr[i]
            val topics = Topics()
            topics.topic_name = string
            // Because this is the chapter position, cases 2 and 3 and the PDF list send that
            // position as "chapterID".
            topics.chapterId = chapterPosition
            topics.end_color = topicColors[i]
            topics.pdf = pdfPath
            arrayList.add(topics)
        }
        setupTopics(arrayList)
    }
}
