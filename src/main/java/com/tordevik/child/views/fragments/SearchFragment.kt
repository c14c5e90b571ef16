/*
 * Builds an in-memory search index from five live sources and filters it as the user types.
 * Chapters, topics and videos come from the course view model, and notes and bookmarks from their
 * own view models. Each observer rebuilds only its own type's items in searchList. The text
 * watcher scans searchList, copies the matches into filteredList and hands that list to a new
 * SearchAdapter. Clicks come back through onItemClick, which dispatches on the item's type string
 * and starts the matching activity. Videos and bookmarks are opened through
 * AppUtils.openVideoWhenOnline.
 */
package com.tordevik.child.views.fragments

import app.adapters.SearchAdapter
import app.bookmark.Bookmark2
import app.core.AppUtils
import app.core.SharedValueHolder
import app.databinding.SearchBarBinding
import app.ui.fragments.ChapterData
import app.ui.fragments.SearchList
import app.ui.fragments.TopicData
import app.ui.fragments.VideoData
import app.viewmodel.BookmarkViewModel
import app.viewmodel.CourseCoreDataViewModel
import app.viewmodel.NotesViewModel
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordevik.child.R
import com.tordevik.child.models.pojo.coredata.Chapter
import com.tordevik.child.models.pojo.coredata.Topic
import com.tordevik.child.models.pojo.coredata.Video
import com.tordevik.child.models.pojo.mynotes.Notes
import com.tordevik.child.views.activities.VideoLectureActivity
import com.tordevik.child.views.activities.VideoPlayActivity
import com.tordevik.child.views.activities.ViewNotesActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchFragment : Fragment(), SearchAdapter.OnSearchClickListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the
     * fragment's view exists.
     */
    private var binding: SearchBarBinding? = null
    private val contentViewModel by viewModel<CourseCoreDataViewModel>()
    private val noteViewModel by viewModel<NotesViewModel>()
    private val bookmarkViewModel by viewModel<BookmarkViewModel>()

    /**
     * Master index holding items of every type. Each item is tagged by a type string and carries
     * its data in that type's field: group for chapters, sort for topics, range for videos, notes
     * for notes and filter for bookmarks.
     */
    private val searchList = ArrayList<SearchList>()
    /**
     * Cleared and refilled on every text change, then passed to the adapter as this same list
     * instance.
     */
    private val filteredList = ArrayList<SearchList>()

    /**
     * Creates a new adapter on every call instead of updating the old one. The RecyclerView is
     * looked up through the fragment's view, so nothing happens once the view is gone.
     */
    private fun setupRecyclerView(searchList: ArrayList<SearchList>) {
        val context = context
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        view?.findViewById<RecyclerView>(R.id.recyclerViewCC)?.apply {
            this.layoutManager = layoutManager
            setHasFixedSize(true)
            isFocusable = false
            this.adapter = SearchAdapter(searchList, this.context, this@SearchFragment)
        }
    }

    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val noBinding get() = binding!!

    /**
     * A video item without VideoData is ignored on click.
     */
    private fun openVideo(searchList: SearchList) {
        if (searchList.range != null) {
            openVideoFromContent(searchList)
        }
    }

    /**
     * Sends the bookmark's position as an extra alongside the serialized video. The non-null
     * assertions throw when the bookmark has no video, and the try in onItemClick turns that into
     * an error toast.
     */
    private fun openBookmark(searchList: SearchList) {
        val intent = Intent(context, VideoPlayActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("video", searchList.filter!!.video)
        intent.putExtras(bundle)
        intent.putExtra("bookmark_position", searchList.filter?.position)
        AppUtils.openVideoWhenOnline(
            requireActivity(),
            searchList.filter?.video?.videoId!!, intent
        )
    }

    /**
     * Expects range to be non-null, which openVideo checks before calling.
     */
    private fun openVideoFromContent(searchList: SearchList) {
        val intent = Intent(context, VideoPlayActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("video", searchList.range!!.video)
        intent.putExtras(bundle)
        AppUtils.openVideoWhenOnline(
            requireActivity(),
            searchList.range?.video?.videoId!!, intent
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = SearchBarBinding.inflate(inflater, container, false)
        return noBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment keeps no reference to the destroyed view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val itemDecor = DividerItemDecoration(activity, LinearLayoutManager.VERTICAL)
        noBinding.itemsList.addItemDecoration(itemDecor)

        val searchEditText = noBinding.queryInput

        // Needs a right compound drawable on the field, because index 2 of compoundDrawables is
        // read on every finger-up.
        noBinding.queryInput.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // The tap counts as the clear button only if it lands in a strip at the field's
                // right edge as wide as the end drawable. For example, with width at 1000 and a
                // 48-wide drawable, taps at 952 or beyond clear the text. Returning true consumes
                // those taps.
                if (event.x >= (noBinding.queryInput.width - noBinding.queryInput.compoundDrawables[2].bounds.width())) {
                    // Handle cross button click
                    noBinding.queryInput.setText("")
                    true
                } else {
                    false
                }
            } else {
                false
            }
        }
        // Every source replaces its own items in searchList. Results therefore appear in the
        // order the sources last delivered their items.
        contentViewModel.getAllChapters().observe(viewLifecycleOwner) {
            if (it != null) addChapters(it)
        }
        contentViewModel.getAllTopics().observe(viewLifecycleOwner) {
            if (it != null) addTopics(it)
        }
        contentViewModel.getAllVideos().observe(viewLifecycleOwner) {
            if (it != null) addVideos(it)
        }
        noteViewModel.getNoteBooks().observe(viewLifecycleOwner) {
            addNotes(it)
        }
        bookmarkViewModel.getAllBookmarks().observe(viewLifecycleOwner) {
            if (it != null) addBookmarks(it)
        }

        // The keyboard is raised for the search field as soon as the view is created.
        view?.findViewById<EditText>(R.id.topicTitleInput)?.let {
            AppUtils.showKeyboard(
                it
            )
        }

        // Filtering runs in onTextChanged, so it rebuilds the result list on every keystroke.
        view.findViewById<EditText>(R.id.topicTitleInput)?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Each change starts from an empty result, and an empty query matches nothing.
                filteredList.clear()
                if (s.isNotEmpty()) {
                    for (item in searchList) {
                        // Builds the searchable text for each type. A note's title and description
                        // are joined with no separator, so a query can match across the join. For
                        // example, title "ab" with description "cd" matches the query "bc".
                        val text = when (item.type) {
                            "note" -> item.notes?.title?.lowercase() + item.notes!!.description?.lowercase()
                            "topic" -> item.sort?.topicName!!.lowercase()
                            "video" -> item.range?.video?.name?.lowercase()
                            "chapter" -> item.group?.chapterName?.lowercase()
                            "bookmark" -> item.filter?.title?.lowercase()
                            else -> null
                        }
                        // The query is matched literally and without regard to case
                        if (Regex(Regex.escape(s.toString().lowercase())).find(text!!) != null) {
                            filteredList.add(item)
                        }
                    }
                }
                // When nothing matched, including after an empty query, a single
                // default-constructed item is shown, so the adapter never receives an empty list.
                if (filteredList.isEmpty()) {
                    val item = SearchList()
                    filteredList.add(item)
                }
                setupRecyclerView(filteredList)
            }

            override fun afterTextChanged(s: Editable) {
            }

        })

    }

    private fun addChapters(chapters: List<Chapter>) {
        // Removing this type first means a re-delivered list replaces the old chapter entries
        // instead of duplicating them.
        searchList.removeAll { it.type == "chapter" }
        for (chapter in chapters) {
            val data = ChapterData(
                chapter.p_id,
                chapter.idSubject!!,
                chapter.name!!,
                chapter.pdfFileName,
                chapter
            )
            // The whole Chapter object is kept in ChapterData because the click handler sends it
            // as an extra.
            val item = SearchList("chapter")
            item.group = data
            searchList.add(item)
        }
    }

    private fun addTopics(list: List<Topic>) {
        searchList.removeAll { it.type == "topic" }
        for (topic in list) {
            // The subject id is not stored on a topic, so it is read from the topic's chapter; a
            // topic whose chapter is not stored is left out.
            val chapter = contentViewModel.getChapter(topic.idChapter!!) ?: continue
            val data = TopicData(
                chapter.idSubject!!,
                topic.idChapter!!,
                topic.p_id,
                topic.name!!
            )
            val item = SearchList("topic")
            item.sort = data
            searchList.add(item)
        }
    }

    private fun addVideos(list: List<Video>) {
        searchList.removeAll { it.type == "video" }
        for (video in list) {
            // A video reaches its subject id only through its topic and then that topic's chapter;
            // a video whose topic or chapter is not stored is left out.
            val topic = contentViewModel.getTopic(video.idTopic!!) ?: continue
            val chapter = contentViewModel.getChapter(topic.idChapter!!) ?: continue
            val item = SearchList("video")
            Log.d("aaa", "onCreate: ${video.name}")
            val data =
                VideoData(video, chapter.idSubject!!, chapter.p_id)
            item.range = data
            searchList.add(item)
        }
    }

    private fun addNotes(list: List<Notes>) {
        // Like the other sources, this replaces only the note items and leaves the other types in
        // place.
        searchList.removeAll { it.type == "note" }
        for (notes in list) {
            val item = SearchList("note")
            item.notes = notes
            searchList.add(item)
        }
    }

    private fun addBookmarks(list: List<Bookmark2>) {
        searchList.removeAll { it.type == "bookmark" }
        for (bookmark in list) {
            val item = SearchList("bookmark")
            // The bookmark is stored as is, and openBookmark later reads its video, videoId and
            // position.
            item.filter = bookmark
            searchList.add(item)
        }
    }

    /**
     * Dispatches on the item's type string. Any type other than the five listed, including the
     * placeholder shown for no results, falls through with no action.
     */
    override fun onItemClick(searchList: SearchList) {
        when(searchList.type) {
            "note" -> {
                // The note is handed over through the shared holder rather than as an intent
                // extra. It is stored before the activity is started.
                SharedValueHolder.instance.setValue(searchList.notes)
                org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(requireContext(), ViewNotesActivity::class.java, emptyArray())
            }
            "topic" -> {
                // Builds the intent from the item's group and sort data and adds the topic id to
                // the subject and chapter ids.
                val intent = Intent(context, VideoLectureActivity::class.java)
                intent.putExtra("subId", searchList.group?.subjectId)
                intent.putExtra("chapId", searchList.group?.chapter?.p_id)
                intent.putExtra("topicId", searchList.sort?.topicId)
                // Starts the activity as a new task, the same way as the chapter branch.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
            "video" -> {
                openVideo(searchList)
            }
            "chapter" -> {
                // Sends the subject id, the chapter id and the serialized chapter itself.
                val intent = Intent(context, VideoLectureActivity::class.java)
                intent.putExtra("subId", searchList.group?.subjectId)
                intent.putExtra("chapId", searchList.group?.chapter?.p_id)
                intent.putExtra("chapter_data", searchList.group?.chapter)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
            "bookmark" -> {
                // Any exception while opening the bookmark shows an error toast instead of
                // crashing the screen. One such case is a missing video, which trips the
                // assertions in openBookmark.
                try {
                    if (searchList.filter != null) {
                        openBookmark(searchList)
                    }
                } catch (e: Exception) {
                    activity?.let {
                        AppUtils.showErrorToast(it, "Sorry video is removed!")
                    }
                }
            }
        }
    }
}
