/*
 * Lists the videos of the topic given by the topicId argument. On each resume it rebuilds the
 * adapter and observes getSubjectAt(topicId), submitting non-empty lists and showing a snackbar
 * when the list is empty. On pause it cancels any jobs and removes this fragment's observers from
 * the stored LiveData, so repeated resumes do not pile up observers. Both click callbacks take a
 * Video from the clicked view's tag and start VideoPlayActivity through
 * AppUtils.openVideoWhenOnline, but only when videoId is not null.
 */
package app.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.VideoListAdapter
import app.core.AppUtils
import app.core.ItemClickListener
import app.viewmodel.CourseCoreDataViewModel
import com.tordevik.child.R
import com.tordevik.child.models.pojo.coredata.Video
import com.tordevik.child.views.activities.VideoPlayActivity
import androidx.lifecycle.LiveData
import kotlinx.coroutines.Job
import org.koin.androidx.viewmodel.ext.android.viewModel

class VideoListFragment : Fragment(),
    View.OnClickListener, ItemClickListener {

    private val viewModel: CourseCoreDataViewModel by viewModel()
    private var observeJob: Job? = null
    private var loadJob: Job? = null
    /**
     * Holds the LiveData observed in onResume so that onPause can detach from it.
     */
    private var subjectData: LiveData<*>? = null

    private lateinit var mRecyclerView: RecyclerView
    private lateinit var recAdapter: VideoListAdapter
    private var topicId: Int = 0

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        val rootView = inflater.inflate(R.layout.fragment_video_list, container, false)
        // Defaults to 0 when the argument is missing.
        topicId = requireArguments().getInt("topicId", 0)

        mRecyclerView = rootView.findViewById(R.id.video_list_recycler)
        return rootView
    }

    override fun onItemClick2(view: View, pos: Int) {
        // Unlike onClick, this callback puts obj.video rather than the whole Video under "video"
        // and adds no topicPos.
        val obj =  view.tag as Video
        val intent = Intent(context, VideoPlayActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("video", obj.video)
        intent.putExtras(bundle)
        obj.videoId?.let { AppUtils.openVideoWhenOnline(requireActivity(), it, intent) }
    }

    override fun onPause() {
        super.onPause()
        loadJob?.cancel()
        observeJob?.cancel()
        // Removes only the observers owned by this fragment.
        subjectData?.removeObservers(this)
    }

    override fun onResume() {
        super.onResume()
        setupRecycler()
        viewModel.getSubjectAt(topicId).also { subjectData = it }.observe(this){
            if (it.isNotEmpty()) {
                updateAdapter(it)
            } else {

                // The view can be null here; the snackbar is anchored to video_list_lay inside it.
                view?.let { it1 ->
                    AppUtils.showSnackbar(
                        requireActivity(),
                        it1.findViewById(R.id.video_list_lay),
                        "No videos found!"
                    )
                }
            }
        }
    }

    override fun onClick(view: View) {
        val obj = view.tag as Video
        val intent = Intent(context, VideoPlayActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("video", obj)
        intent.putExtras(bundle)
        // Passes the topic id so the player receives the topic alongside the video.
        intent.putExtra("topicPos", topicId)
        obj.videoId?.let { AppUtils.openVideoWhenOnline(requireActivity(), it, intent) }
    }


    companion object {
    }

    private fun updateAdapter(list: List<Video>) {
        recAdapter.submitList(list)
    }


    private fun setupRecycler() {
        val layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        // A new adapter is made on every resume, with this fragment passed for each of the three
        // listener parameters.
        recAdapter =
                VideoListAdapter(requireActivity(), this, this, this, childFragmentManager, false)
        mRecyclerView.layoutManager = layoutManager
        mRecyclerView.isFocusable = false
        mRecyclerView.adapter = recAdapter
    }
}
