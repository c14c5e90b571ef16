/*
 * Lists the user's doubt chats and lets them start a new one. Chats are observed from the view
 * model in onResume and shown in a list whose clicks open the discussion screen. The retry button
 * loads the subject list and shows it as a grid in a dialog. Picking a subject highlights its
 * cell, remembers its id, closes the dialog and opens the screen for starting a chat on that
 * subject.
 */
package com.tordevik.child.views.activities

import org.koin.androidx.viewmodel.ext.android.getViewModel
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.ChatAdapter
import app.adapters.QuizSubjectAdapter
import app.core.hideView
import app.core.AppUtils.isCreatedStatus
import app.core.AppUtils.isSuccessStatus
import app.core.AppUtils.setFullscreenOnTablet
import app.core.AppUtils.setTransparentStatusBar
import app.core.showErrorToast
import app.core.showInfoToast
import app.core.showView
import app.databinding.CardListBinding
import app.databinding.PlayerLayoutBinding
import app.ui.dialogs.ErrorDialogHelper
import app.data.Resource
import app.data.Resource as Resource2
import app.ui.inflateEmptyView
import app.viewmodel.AskDoubtChatViewModel
import com.tordevik.child.R
import com.tordevik.child.helpers.kioskutils.BaseActivity
import com.tordevik.child.models.pojo.chat.Chat
import com.tordevik.child.models.pojo.chat.ChatReponse
import com.tordevik.child.models.pojo.quizsubjects.QuizSubject
import com.tordevik.child.models.pojo.quizsubjects.Subject
import com.google.android.material.snackbar.Snackbar

class AskDoubtListActivity:BaseActivity() ,ChatAdapter.ChatListener,View.OnClickListener{

    private val binding: PlayerLayoutBinding by lazy { PlayerLayoutBinding.inflate(layoutInflater) }

    /**
     * No locking is used, so the view model must only be reached from the main thread, as all of
     * the calls here are.
     */
    private val viewModel: AskDoubtChatViewModel by lazy(LazyThreadSafetyMode.NONE) {
        this.getViewModel(AskDoubtChatViewModel::class, null, null)
    }

    /**
     * One builder is made in onCreate and reused. Each showSubjectFilter sets a new view on it
     * before showing.
     */
    private var filterDialogBuilder: AlertDialog.Builder? =null
    private var filterDialog: AlertDialog? =null

    /**
     * The subject cell currently highlighted, so its border can be removed when another cell is
     * picked.
     */
    private var selectedView: View? = null
    private var selectedSubjectId: String? = null

    private var subjectId ="";


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullscreenOnTablet(window)
        setTransparentStatusBar(this)
        setContentView(binding.root)
        // Despite the names, this path loads the subject list, not the chats.
        binding.retryButton.setOnClickListener { onAskDoubtClicked(this,it) }
        filterDialogBuilder= AlertDialog.Builder(this)

    }


    private  fun onAskDoubtClicked(activity: AskDoubtListActivity, view: View) {
        requestChats()
    }

    override fun onResume() {
        super.onResume()
        binding.progressBar.showView()
        // Observation starts on every resume, so the list is filled again each time the activity
        // returns to the foreground.
        observeChats()
        Log.d("chatlist","onResume call hogya")
    }

    private fun setupChatList(chatList: ArrayList<Chat>) {
        val linearLayoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.isFocusable = false
        val adapter = ChatAdapter(chatList, this,this)
        binding. recyclerView.adapter = adapter

    }

    private fun observeChats() {
        binding.progressBar.showView()

        viewModel.getChats().observe(this){
            // The spinner is hidden on any emission, success or failure.
            binding.progressBar.hideView()
            handleChatListResponse(this, it as Resource<ChatReponse?>?)
        }

    }

    private fun handleChatListResponse(activity: AskDoubtListActivity, resource: Resource<ChatReponse?>?) {

        // A null resource gets a generic toast and changes nothing else.
        if (resource==null) {
            showErrorToast("Handle Error")
            return
        }


        if (resource?.error==null) {

            // If the data is not a ChatReponse, the method returns quietly and the list stays as
            // it was.
            val response= resource!!.data as? ChatReponse ?: return

            if (isSuccessStatus(response.status)) {

                val chatList = response.response.data.chatList

                // An empty list inflates the empty view into emptyFrame. The list is still set up
                // below, with no rows.
                if (chatList.isEmpty()) {
                    layoutInflater.inflateEmptyView(binding.emptyFrame)
                    binding.emptyFrame.showView()
                } else {
                    binding.emptyFrame.hideView()
                    binding.imageView.showView()
                }

                activity.setupChatList(ArrayList(chatList))

            }else{
                showInfoToast(response.response.statusDescription)
            }


        } else {
            // Any error in the resource shows a connection snackbar instead of the list.
            Snackbar.make(binding.container, getString(R.string.error_when_connecting_with), Snackbar.LENGTH_LONG).show()
        }
    }

    private fun requestChats() {
        observeAskDoubtSubjects()
    }

    private fun observeAskDoubtSubjects() {
        // The "ask_a_doubt" key selects which subject list the view model streams.
        viewModel.streamChat("ask_a_doubt").observe(this){
            handleSubjectResponse(this, it as Resource2<*>)
        }
    }

    private  fun handleSubjectResponse(activity: AskDoubtListActivity, resource: Resource2<*>) {
        // Success with a success status opens the subject dialog. Success whose status code passes
        // isCreatedStatus shows the error dialog. Other outcomes do nothing.
        when (resource) {
            is Resource2.Success -> {
                val response = resource.data as QuizSubject

                if (isSuccessStatus(response.status)) {
                    activity.showSubjectFilter(response.response.data.subjects)
                }
                else if (isCreatedStatus(response.response.statusCode)) {
                    ErrorDialogHelper.show(activity.supportFragmentManager)
                }

            }
            is Resource2.Error -> {
                // Errors are logged and shown as a toast; Loading does nothing.
                resource.exception.printStackTrace()
                showErrorToast(getString(R.string.error_when_connecting_with))

            }
            is Resource2.Loading -> {

            }
        }
    }

    private fun showSubjectFilter(subjects: List<Subject>) {
        val inflater = layoutInflater
        val filterBinding = CardListBinding.inflate(inflater)
        this.filterDialogBuilder?.setView(filterBinding.root)
        // Three columns. The activity is passed as the click listener, so cell taps reach onClick,
        // and selectedSubjectId lets the adapter mark the earlier choice.
        val linearLayoutManager = GridLayoutManager(this,3)
        filterBinding.recyclerView.layoutManager = linearLayoutManager
        filterBinding.recyclerView.setHasFixedSize(true)
        filterBinding.recyclerView.isFocusable = false
        val adapter = QuizSubjectAdapter(subjects, this,this, selectedSubjectId)
        filterBinding.recyclerView.adapter = adapter

        filterDialog = filterDialogBuilder?.show()

        filterBinding.cardView.background = ContextCompat.getDrawable(this, 2131100136)
        // The clear button is hidden. Its listener would reset selectedSubjectId and close the
        // dialog.
        filterBinding.actionButton.hideView()
        filterBinding.titleView.text = "Select a subject"
        filterBinding.actionButton.setOnClickListener { onClearSubjectFilter(this,it) }
    }

    private fun onClearSubjectFilter(activity: AskDoubtListActivity, view: View) {
        activity.selectedSubjectId = null
        filterDialog?.dismiss()
    }

    override fun onClick(view: View) {

        // Each clicked cell is expected to carry its Subject as the view tag.
        val subject = view.tag as Subject

        subjectId = subject.id

        // When a different cell was highlighted before, its background is reset before the new
        // cell gets the border. Otherwise the tapped cell just gets the border.
        if(selectedView!=view && selectedView!=null){

            selectedView!!.background= ResourcesCompat.getDrawable(this.resources,2131100136,null)
            view.background= ResourcesCompat.getDrawable(this.resources,R.drawable.text_border,null)
            selectedView=view

        }else{

            view.background= ResourcesCompat.getDrawable(this.resources,R.drawable.text_border,null)
            selectedView = view

        }
        selectedSubjectId = subjectId
        filterDialog?.dismiss()
        // The Anko helper starts the activity with each pair added as an intent extra. The whole
        // subject goes under "subject_data".
        org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(this, InitiateChatDiscussionActivity::class.java,
            arrayOf("subject_data" to subject))

    }

    override fun onChatClick(chat: Chat) {

        //pushes the activity to Chat discussion activity
        val discussion=chat.feedback!=null
        org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(this, ChatDiscussionActivity::class.java,
            arrayOf("ask_doubt_chat_id" to chat.id,
            "ask_doubt_chat_status" to chat.status,
            "feedback" to discussion,
            "chat_subject" to chat.subjectName,
            "discussion_info" to chat.feedback))

    }

}
