/*
 * Shows a vertical list of trending videos and opens a chosen one in the player. Once the view
 * exists, it observes the trending-videos LiveData on the view lifecycle. Each emission either
 * fills the RecyclerView or shows a toast for a null result, a non-success status or a loading
 * error. A tap reported by the adapter goes through onVideoSelected, onVideoClicked and openVideo.
 * openVideo loads the full video record from a second view model and hands it to VideoPlayActivity
 * through AppUtils.openVideoWhenOnline.
 */
package com.tordevik.child.views.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.TrendingVideoAdapter
import app.core.AppUtils
import app.viewmodel.CourseCoreDataViewModel
import app.viewmodel.TrendingVideosViewModel
import com.tordevik.child.R
import com.tordevik.child.models.pojo.trending_videos.TrendingVideo
import com.tordevik.child.models.pojo.trending_videos.TrendingVideos
import com.tordevik.child.views.activities.VideoPlayActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel

class TrendVideoFragment : Fragment(), TrendingVideoAdapter.OnVideoClickListener {

    /**
     * Both view models are resolved through Koin on first use, and the lazies skip locking because
     * they are only read from main-thread callbacks.
     */
    private val trendingViewModelLazy by lazy(LazyThreadSafetyMode.NONE) { getViewModel(TrendingVideosViewModel::class, null, null) }
    private val videoViewModelLazy by lazy(LazyThreadSafetyMode.NONE) { getViewModel(CourseCoreDataViewModel::class, null, null) }

    /**
     * Each call builds a new adapter that replaces the previous one, and a null list is passed to
     * the adapter unchanged.
     */
    private fun showVideoList(videoList: ArrayList<TrendingVideo>?) {
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // If the view has already been destroyed, the lookup yields null and nothing is shown.
        val trendingVideos: RecyclerView? = view?.findViewById(R.id.recycler_view_shorts)
        trendingVideos?.let {
            it.layoutManager = layoutManager
            it.setHasFixedSize(true)
            it.isFocusable = false
            val adapter = TrendingVideoAdapter(
                videoList,
                this@TrendVideoFragment,
                requireContext()
            )
            it.adapter = adapter
        }
    }

    private fun observeTrendingVideos() {
        val trendingVideoObserver = trendingViewModelLazy.getTrendingVideos()
        // Binding to viewLifecycleOwner stops the observer when the view is destroyed, and the
        // next view registers a fresh observer from onViewCreated.
        trendingVideoObserver.observe(viewLifecycleOwner, Observer { it ->
            if (it == null) {
                AppUtils.showErrorToast(requireActivity(), "Handle Error")
                return@Observer
            }
            // A null error means data is read as TrendingVideos; a non-null error shows the loading
            // error instead.
            if (it.error == null) {
                // The cast throws if a success result carries any type other than TrendingVideos.
                val trendingVideosResponse =
                    it.data as TrendingVideos
                if (AppUtils.isSuccessStatus(trendingVideosResponse.status)) {
                    showVideoList(ArrayList(trendingVideosResponse.response.data.trendingVideos))
                } else {
                    AppUtils.showInfoToast(
                        requireActivity(),
                        trendingVideosResponse.response.statusDescription
                    )
                }
            } else {
                AppUtils.showErrorToast(
                    requireActivity(),
                    getString(R.string.error_loading)
                )
            }
        })
    }

    private fun onVideoClicked(video: TrendingVideo) {
        openVideo(video)
    }

    /**
     * Opens video on selecting of a video selected
     *
     * @param trendVideo,object contains video details
     */
    private fun openVideo(trendVideo: TrendingVideo) {

        // One intent is shared by every emission of the observer below, and each emission
        // overwrites the "video" extra and opens the player again.
        val intent = Intent(context, VideoPlayActivity::class.java)
        val video = videoViewModelLazy.getVideoLiveData(trendVideo.id)
        video.observe(viewLifecycleOwner) {
            val bundle = Bundle()
            // VideoPlayActivity receives the whole video object under the key "video".
            bundle.putSerializable("video", it)
            intent.putExtras(bundle)
            // The non-null assertion throws if the loaded video has no videoId.
            AppUtils.openVideoWhenOnline(
                requireActivity(), it.videoId!!, intent
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val mainView = inflater.inflate(R.layout.fragment_trending_videos, container, false)
        return mainView
    }

    /**
     * Observation starts here rather than in onCreateView because viewLifecycleOwner is only
     * available after the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeTrendingVideos()
    }

    override fun onVideoSelected(video: TrendingVideo) {
        onVideoClicked(video)
    }

}
