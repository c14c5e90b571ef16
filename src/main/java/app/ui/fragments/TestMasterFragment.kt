/*
 * Lists the tests of a chapter and opens analysis or practice for a tapped test. onCreateView
 * reads the "chapterID" argument, and each onStart loads that chapter's tests through the view
 * model; a "success" status installs a fresh adapter with this fragment as its listener. Taps
 * arrive in onViewChanged with the TestMaster in the view's tag. The analysis id opens
 * TestAnalysisActivity, and the practice id fetches the questions, saves them as JSON in
 * TestQuestionsPrefs and then opens TestTabActivity. subjectId is filled from the chapter
 * response, so it stays null until a chapter load has returned data.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.adapters.TestMasterAdapter
import app.core.AppUtils
import app.core.ViewRangeListener
import org.jetbrains.anko.internals.AnkoInternals
import app.data.Resource
import app.prefs.TestQuestionsPrefs
import app.ui.dialogs.ErrorDialogHelper
import app.viewmodel.TestViewModel
import com.tordevik.child.models.pojo.practise.Practise
import com.tordevik.child.models.pojo.testmaster.TestMaster
import com.tordevik.child.models.pojo.testmaster.TestMasterPojo
import com.tordevik.child.views.activities.TestAnalysisActivity
import com.tordevik.child.views.activities.TestTabActivity
import com.google.gson.Gson
import org.koin.androidx.viewmodel.ext.android.viewModel

class TestMasterFragment : Fragment(), ViewRangeListener {
    private var subjectId: String? = null
    private lateinit var mPrefs: TestQuestionsPrefs
    private lateinit var chapterId: String
    private val viewModel: TestViewModel by viewModel()
    private lateinit var testMasterRecyclerView: RecyclerView
    private lateinit var testMasterAdapter: TestMasterAdapter

    companion object {
        fun createInstance(): TestMasterFragment {
            return TestMasterFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val myView: View = inflater.inflate(R.layout.fragment_test, container, false)
        testMasterRecyclerView = myView.findViewById(R.id.recycler_available_test)
        testMasterRecyclerView.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )
        mPrefs = TestQuestionsPrefs(requireActivity())
        val bundle: Bundle = requireArguments()
        // requireArguments throws when no arguments were set, and a missing "chapterID" fails the
        // assignment to this non-null property, so callers must supply the key.
        chapterId = bundle.getString("chapterID", null)
        return myView
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the list reloads whenever the fragment becomes visible again.
        loadTestMasters(chapterId)
    }

    override fun onViewChanged(view: View, position: Int, clickID: Int) {
        // The cast fails unless the tapped view's tag holds a TestMaster.
        val masterTest: TestMaster = view.tag as TestMaster
        when (clickID) {
            R.id.analysis -> activity?.let {
                // The tapped test's id is passed as the "testMasterId" extra.
                AnkoInternals.internalStartActivity(
                    it, TestAnalysisActivity::class.java, arrayOf("testMasterId" to masterTest.id,))
            }

            R.id.tvPractice -> {
                startTestPractise(masterTest, view)
            }
        }
    }

    private fun startTestPractise(testMaster: TestMaster, view: View) {
        val loadingDialog = AppUtils.createLoadingDialog(requireActivity())
        loadingDialog.show()
        // The loading dialog is dismissed on every branch below: success, failure status and
        // missing data.
        viewModel.getTestMaster(testMaster.id).observe(this) { it: Resource<Practise?> ->
            if (it.data != null) {
                val result: Practise = it.data as Practise
                // status!! throws if the response carries no status.
                if (AppUtils.isSuccessStatus(result.status!!)) {
                    // The questions are stored before TestTabActivity is started, so they are
                    // already saved when it opens.
                    savePractise(result)
                    AnkoInternals.internalStartActivity(
                        requireActivity(),
                        TestTabActivity::class.java, arrayOf("test_duration" to testMaster.duration,
                        "testMasterId" to testMaster.id,
                        "subId" to subjectId))

                    loadingDialog.dismiss()
                } else {
                    loadingDialog.dismiss()
                    // Status code 201: show the server's description in a dialog
                    if (result.response?.statusCode == "201") {
                        ErrorDialogHelper.show(
                            childFragmentManager,
                            result.response?.statusDescription
                        )
                        // Returning here skips the tapped-view reset and the info toast, so the
                        // dialog is the only feedback.
                        return@observe
                    }
                    // Makes the tapped view visible again and then shows the raw status text as a
                    // toast.
                    AppUtils.showView(view)
                    AppUtils.showInfoToast(requireActivity(), result.status!!)
                }
            } else {
                AppUtils.showView(view)
                AppUtils.showErrorToast(requireActivity(), "Error please try again!")
                loadingDialog.dismiss()
            }
        }
    }

    /**
     * An empty list only shows the no-data label and keeps any adapter already attached. A
     * non-empty list hides the label and replaces the adapter and layout manager on every call.
     * Both branches check for a null view and a null label, so a late result after the view is
     * gone does not crash here.
     */
    private fun showTestMasters(testMasters: List<TestMaster>) {
        if (testMasters.isEmpty()) {
            val view = view
            if (view != null) {
                val tvNoData =
                    view.findViewById<TextView?>(R.id.tvNoData)
                if (tvNoData != null) {
                    AppUtils.showView(tvNoData)
                }
            }
        } else {
            val view = view
            if (view != null) {
                val tvNoData =
                    view.findViewById<TextView?>(R.id.tvNoData)
                if (tvNoData != null) {
                    AppUtils.hideView(tvNoData)
                }
            }

            val layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
            testMasterRecyclerView.layoutManager = layoutManager
            // setHasFixedSize tells RecyclerView that content changes do not resize the list
            // itself.
            testMasterRecyclerView.setHasFixedSize(true)
            testMasterRecyclerView.isFocusable = false
            testMasterAdapter = TestMasterAdapter(testMasters, this)
            testMasterRecyclerView.adapter = testMasterAdapter
        }
    }

    private fun loadTestMasters(chapterId: String) {
        // Handles three cases: a null resource, a resource with an error, and data whose status
        // string decides between the list and an info toast.
        viewModel.getChapterTests(chapterId).observe(this) { testMasterResource: Resource<TestMasterPojo?>? ->
            if (testMasterResource === null) {
                var activity = activity
                if (activity != null) AppUtils.showErrorToast(
                    activity,
                    "Handle Error"
                )
                return@observe
            }
            if (testMasterResource!!.error == null) {

                val pojo = testMasterResource.data as TestMasterPojo
                // subjectId is copied before the status check, so it is kept even when the status
                // is not "success".
                subjectId = pojo.response.data.subjectId
                if (pojo.status == "success") {
                    showTestMasters(pojo.response.data.testMaster)
                } else {

                    AppUtils.showInfoToast(
                        requireActivity(),
                        pojo.response.statusDescription
                    )
                }
            } else {

                // The activity is read into a local and null-checked, so an error arriving after
                // detach shows no toast.
                var activity = activity
                if (activity != null) AppUtils
                    .showErrorToast(activity, "Error please try again!")
            }
        }

    }

    private fun savePractise(questions: Practise) {
        // Gson serializes the whole Practise object, so the stored string mirrors its fields.
        val data = Gson().toJson(questions)
        mPrefs.saveQuestions(data);
    }
}
