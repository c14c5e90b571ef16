/*
 * Shows one chapter's screen: a horizontal row of module shortcuts (practice, tests, questions,
 * PDF) and a vertical list of that chapter's topics with progress figures. onCreateView reads the
 * chapter from the fragment arguments, builds one launch Intent per module and hands them to
 * ModuleAdapter, then starts observing the view model's topics. Each topics emission is filtered
 * to this chapter, turned into Topics rows and shown through a new TopicAdapter. The fragment is
 * also the click listener for topic rows, and each click opens a VideoListFragment for that topic.
 */
package app.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.adapters.ModuleAdapter
import app.adapters.TopicAdapter
import app.core.AppUtils
import app.core.FragmentHelper
import app.databinding.TopicsBinding
import app.viewmodel.CourseCoreDataViewModel
import com.tordevik.child.models.pojo.Topics
import com.tordevik.child.models.pojo.chapter_modules.ChapterModules
import com.tordevik.child.models.pojo.coredata.Chapter
import com.tordevik.child.views.activities.PDFListActivity
import com.tordevik.child.views.activities.PDFViewActivity
import com.tordevik.child.views.activities.PractiseHomeActivity
import com.tordevik.child.views.activities.PreviousYearQtnActivity
import com.tordevik.child.views.activities.TestHomeActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Random

class TopicsFragment : Fragment(), View.OnClickListener {
    companion object {
    }

    private val viewModel: CourseCoreDataViewModel by viewModel()
    private lateinit var topicRecyclerView: RecyclerView
    private lateinit var chapterData: Chapter
    private var chapterPosition: Int = 0
    private var _binding: TopicsBinding? = null
    /**
     * Throws if read while _binding is null, so it is only valid between onCreateView and the end
     * of the view's life.
     */
    private val binding get() = _binding!!

    private val endColors = intArrayOf(
        R.color.yellowGradientEnd,
        R.color.gradientBlueEnd,
        R.color.gradientSkyEnd,
        R.color.gradientGreenEnd,
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = TopicsBinding.inflate(inflater, container, false)
        // Falls back to 0 when the argument is absent; observeTopics compares topics' idChapter
        // against this value.
        chapterPosition = requireArguments().getInt("chapter_position", 0)
        // The arguments must hold a Chapter under this key, or the cast fails; every later step
        // reads chapterData, so this must run first.
        chapterData = (requireArguments().getSerializable("mChapterData") as Chapter)

        val inPractice = Intent(activity, PractiseHomeActivity::class.java)
        // Practice receives chapId, while tests and questions below receive p_id under the same
        // extra name.
        inPractice.putExtra("chapterID", chapterData.chapId)
        val intTests = Intent(activity, TestHomeActivity::class.java)
        intTests.putExtra("chapterID", chapterData.p_id)
        val inQuestions = Intent(activity, PreviousYearQtnActivity::class.java)
        inQuestions.putExtra("chapterID", chapterData.p_id)
        var intPdf: Intent? = null
        // When pdfFileName is null, intPdf stays null, and setupModules is told there is no PDF.
        if (!hasNoPdf(chapterData)) {
            // Open the downloaded PDF directly, otherwise show the chapter's PDF list
            if (chapterData.pdfFileName?.let {
                    AppUtils.getExternalFile(
                        requireActivity(), "pdf", it
                    ).exists() == false
                } == true) {
                intPdf = Intent(activity, PDFListActivity::class.java).apply {
                    putExtra("chapterID", chapterData.p_id)
                }
            } else {
                intPdf = Intent(activity, PDFViewActivity::class.java).apply {
                    // The !! holds because this branch only runs when pdfFileName is non-null.
                    putExtra("filePath", chapterData.pdfFileName!!)
                }
            }
        }

        val list = listOf(
            ChapterModules(
                R.drawable.ic_practise, "Practice", inPractice
            ),
            ChapterModules(R.drawable.ic_tests, "Tests", intTests),
            ChapterModules(R.drawable.ic_questions, "Questions", inQuestions),
            ChapterModules(R.drawable.ic_pdf, "PDF", intPdf)
        )
        setupModules(list, binding.getRoot(), hasNoPdf(chapterData))

        topicRecyclerView = binding.topicListRecyclerView
        observeTopics()
        return binding.root
    }

    private fun hasNoPdf(chapters: Chapter): Boolean = chapters.pdfFileName == null

    private fun observeTopics() {
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed; each emission
        // rebuilds the whole list.
        viewModel.getAllTopics().observe(viewLifecycleOwner) {
            var list = ArrayList<Topics>()
            // A null emission shows nothing; a non-null list with no matching topics still
            // installs an empty adapter.
            it?.let {
                it.forEach {
                    if (it.idChapter != null && it.idChapter == chapterPosition) {
                        // Both counts are fetched separately for every matching topic on every
                        // emission.
                        var courseCount = viewModel.getTopicCount(it.topicId!!)
                        var watchedCount = viewModel.getQuizCount(it.topicId!!)
                        // Progress is the watched count divided by the course count, multiplied by
                        // 100 and converted to Int.
                        var wvProgress = ((watchedCount / courseCount) * 100).toInt()
                        list.add(Topics().apply {
                            topic_name = it.name

                            Log.d("TopicsFragment", "onChanged: topic name = ${it.name}")
                            topic_image = R.drawable.ic_book_five
                            id = it.p_id
                            // A new random color is picked for each topic on every emission, so
                            // colors can change when the data refreshes.
                            end_color = pickRandomColor()
                            progress = wvProgress
                            totalVideo = courseCount.toInt()
                            wacthedCount = watchedCount.toInt()
                        })
                    }
                }
                showTopics(list)
            }
        }
    }

    private fun setupModules(modulesList: List<ChapterModules>, view: View, noPdf: Boolean) {
        binding.moduleRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            // The adapter gets the module list, the no-PDF flag and the chapter, so it can treat
            // the PDF entry, whose Intent may be null, differently.
            this.adapter = ModuleAdapter(modulesList, requireActivity(), noPdf, chapterData, childFragmentManager)
        }
    }

    private fun pickRandomColor(): Int {
        val random = Random()
        // nextInt(4) yields 0 to 3, one index for each of the four endColors entries; changing the
        // array's size means changing this bound.
        val number = random.nextInt(4)

        return endColors[number]
    }

    private fun showTopics(list: List<Topics>) {
        val dividerItemDecoration = DividerItemDecoration(activity, RecyclerView.VERTICAL)
        val drawable = requireActivity().getDrawable(R.drawable.line_divider_full)
        drawable?.let {
            dividerItemDecoration.setDrawable(it)
        }
        val linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        topicRecyclerView.apply {
            layoutManager = linearLayoutManager
            isFocusable = false
            setHasFixedSize(true)
            // Passing this fragment as the listener routes row clicks to onClick.
            adapter = TopicAdapter(list, requireActivity(), this@TopicsFragment)
        }
    }

    override fun onClick(view: View) {

        // Any clicked view must carry a Topics as its tag, or this cast throws.
        val tag = view.tag as Topics
        val topicId = tag.id

        val bundle = Bundle()
        // The topic's id, taken from its p_id, is the only argument VideoListFragment receives.
        bundle.putInt("topicId", topicId)

        val videoListFragment = VideoListFragment()
        videoListFragment.arguments = bundle
        // Uses the activity's fragment manager and the topicsFragmentContainer view, not this
        // fragment's child manager.
        FragmentHelper.INSTANCE.addFragmentOnce(
            videoListFragment,
            requireActivity().supportFragmentManager,
            R.id.topicsFragmentContainer
        )
    }
}
