/*
 * Runs the app's home screen: a drawer layout whose included content shows a subject carousel,
 * live and recorded class lists, recent activities, trending videos, corner items and recommended
 * videos, in one of two layouts picked by a stored new-UI flag. onCreateView inflates the
 * bindings, onActivityCreated reads preferences, opens a Realm, wires click handlers and observes
 * subjects, and onResume re-reads the flag, lays out the matching sections, observes the home data
 * at once and then runs a main-thread coroutine that loads the other sections spaced by
 * refreshDelay. Data arrives as LiveData from Koin-provided view models observed on
 * viewLifecycleOwner, and each section shows or hides its views depending on whether its list is
 * empty or its request failed. onPause cancels the coroutine jobs and onDestroy closes the Realm.
 */
package com.tordevik.child.views.fragments

import com.thekhaeng.pushdownanim.PushDownAnim

import app.adapters.ActivityAdapter2
import app.adapters.DrawerAdapter
import app.adapters.TordevikCornerAdapter
import app.adapters.RecommendAdapter
import app.adapters.SubjectAdapter
import app.adapters.TrendingVideoAdapter
import app.adapters.VideosConfAdapter
import app.adapters.VisibilityListener
import api.ApiClient
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.tordevik.child.R
import com.tordevik.child.models.pojo.conf.ConfVideos
import com.tordevik.child.models.pojo.conf.VideosConfRecord
import com.tordevik.child.models.pojo.coredata.Subject
import com.tordevik.child.models.pojo.coredata.Video
import com.tordevik.child.models.pojo.studentactivity.Activities as Activity
import com.tordevik.child.models.pojo.corner.TordevikCorner
import com.tordevik.child.models.pojo.home.Home
import com.tordevik.child.models.pojo.just_check.RecommendVid
import com.tordevik.child.models.pojo.notifications.NotificationResponse
import com.tordevik.child.models.pojo.profile.ProfileDetails
import com.tordevik.child.models.pojo.trending_videos.TrendingVideo
import com.tordevik.child.services.SocketNotificationService
import com.tordevik.child.views.activities.AskDoubtListActivity
import com.tordevik.child.views.activities.CoreDataSyncActivity
import com.tordevik.child.views.activities.TordevikCornerListActivity
import com.tordevik.child.views.activities.FeedBackActivity
import com.tordevik.child.views.activities.LeaderBoardActivity
import com.tordevik.child.views.activities.NotificationsActivity
import com.tordevik.child.views.activities.StudentActivityActivity
import com.tordevik.child.views.activities.VersionUpdateActivity
import com.tordevik.child.views.activities.VideoPlayActivity
import com.google.android.material.navigation.NavigationView
import com.rd.PageIndicatorView
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter
import com.yarolegovich.discretescrollview.transform.ScaleTransformer
import app.databinding.DrawerNavBinding as FragmentHomeBinding
import app.databinding.IncludedLayoutBinding as LayoutHomeBinding
import pelledor.AppConfig
import pelledor.AppVersionInfo
import app.ui.fragments.BoardStandardFragment
import io.reactivex.disposables.Disposable
import io.realm.Realm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.data.Resource as ApiResult
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.find
import org.jetbrains.anko.startActivity
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.prefs.AvatarPrefs
import app.prefs.GlobalPrefs
import app.prefs.WelcomePrefs
import app.core.AppFlags
import utils.BoardSelectionListener
import utils.DrawerItem
import app.core.SharedStateHolder
import utils.buildDrawerItems
import app.core.capitalizeWords
import app.core.hideView as gGone
import app.core.showView as gVisible
import app.core.getStoredUserValue as getStudentId
import app.core.isNetworkConnected
import app.core.isSuccessStatus
import app.core.loadImage as loadImageRes
import app.core.loadImageFromUrl as loadImageUrl
import app.core.loadImage as loadImageWithPlaceholder
import app.core.openVideoWhenOnline
import app.core.extractResponseData as parseResponse
import app.core.showInfoToast as showNoInternetSnack
import app.viewmodel.CourseCoreDataViewModel
import app.viewmodel.HomeViewModel2
import app.viewmodel.LiveClassListViewModel
import app.viewmodel.NotificationsViewModel
import app.viewmodel.ProfileViewModel
import app.viewmodel.VideoViewModel
import app.debug.DebugLog
import java.util.Locale

/**
 * Acts as listener for its own views: the fragment itself is handed to DrawerAdapter,
 * RecommendAdapter and TrendingVideoAdapter, and its overrides handle drawer item selection,
 * recommended video taps, trending video taps and the VisibilityListener show and hide events.
 */
class HomeFragment : Fragment(),
    NavigationView.OnNavigationItemSelectedListener,
    AnkoLogger,
    View.OnClickListener,
    TrendingVideoAdapter.OnVideoClickListener,
    VisibilityListener {

    /**
     * Set in onActivityCreated; onResume dereferences it with !!, which relies on
     * onActivityCreated having already run for this instance.
     */
    private var featureFlags: WelcomePrefs? = null
    /**
     * Gap in milliseconds between the steps of the loading coroutine in onResume: 500 on the first
     * home launch, 50 afterwards. There are four delays before observeNotifications in either
     * branch, so notifications are requested after about 2000 ms the first time and about 200 ms
     * later on.
     */
    private var refreshDelay: Long = 50L

    /**
     * The staged loading coroutine from onResume; it is cancelled before a new one is launched and
     * in onPause, so at most one runs at a time.
     */
    private var coroutineJob: Job? = null

    companion object

    /**
     * Assigned in onActivityCreated and matched against the appVersion column in checkAppUpdate.
     */
    private var appVersionCode: Int? = null
    /**
     * Both bindings are set in onCreateView; _bindingHome is the included content layout of
     * _binding, so it cannot exist without it.
     */
    private var _binding: FragmentHomeBinding? = null
    private var _bindingHome: LayoutHomeBinding? = null
    /**
     * Assigned in onCreateView from the outer binding; the drawer handlers and DrawerAdapter all
     * use this one reference.
     */
    private lateinit var drawerLayout: DrawerLayout
    /**
     * Shared by several click handlers for a 1000 ms debounce, so a tap on one of them also blocks
     * the others for a second.
     */
    private var lastClickTime: Long = 0
    /**
     * Holds only the most recent IO launch from onVideoListReceived; onPause cancels that one.
     */
    private var referrerJob: Job? = null
    private lateinit var globalPref : GlobalPrefs
    /**
     * Opened in onActivityCreated and closed in onDestroy; null before the first open and after
     * destruction, in which case checkAppUpdate finds nothing.
     */
    private var realm: Realm? = null
    internal lateinit var recommendVidLayout: LinearLayout
    /**
     * Created in setupRecommendedVideos, which runs from setupLegacyUi; refreshRecommendedVideos
     * is only reached in the legacy branch after that call, so the adapter exists when it is
     * cleared.
     */
    internal lateinit var recommendedAdapter: RecommendAdapter
    private var disposable: Disposable? = null
    /**
     * Chooses between the two layouts; read in onActivityCreated and read again on every onResume,
     * so a change made elsewhere takes effect when the screen resumes.
     */
    private var newUiEnabled: Boolean = false

    /**
     * Non-null views of the backing fields; reading them before onCreateView has run throws a
     * NullPointerException.
     */
    private val binding: FragmentHomeBinding
        get() = _binding!!

    internal val bindingHome: LayoutHomeBinding
        get() = _bindingHome!!

    /**
     * Each repository is a Koin view model scoped to this fragment, so it survives configuration
     * changes with the fragment.
     */
    private val homeRepository: HomeViewModel2
            by viewModel()

    private val notificationRepository: NotificationsViewModel
            by viewModel()

    private val progressRepository: VideoViewModel
            by viewModel()

    internal val subjectRepository: CourseCoreDataViewModel
            by viewModel()

    /**
     * Serves both the live class list and the recorded classes page.
     */
    private val videosRepository: LiveClassListViewModel
            by viewModel()

    private val liveClassRepository: CourseCoreDataViewModel
            by viewModel()

    private val profileRepository: ProfileViewModel
            by viewModel()

    /**
     * Runs after the view exists, so bindings can be used here. globalPref must be assigned before
     * setupHeader and the new-UI read, both of which read preferences; the subject observer fills
     * the carousel with every subject in the new UI, while the legacy UI shows only subjects whose
     * status is true in the carousel and the full list in listView.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        get<AppConfig>()
        globalPref = GlobalPrefs(requireContext())
        appVersionCode = 84
        // Closes any Realm left from an earlier call before opening a new one, so one fragment
        // instance keeps at most one instance open.
        realm?.close()
        realm = Realm.getDefaultInstance()
        featureFlags = WelcomePrefs(requireContext())
        newUiEnabled = globalPref.getBoolean(WelcomePrefs.companion.showNewUiKey)


        // The done flag is stored as soon as the connection is started, not when a referrer
        // arrives, so the check is attempted once per install whatever its outcome.
        if (!globalPref.getBoolean("play_referrer_done")) {
            startInstallReferrerCheck()
            globalPref.setBoolean("play_referrer_done", true)
        }

        // The header reads status_available and the avatar preference, so it needs globalPref from
        // above.
        setupHeader()
        loadProfile()

        setupDrawerMenu(buildDrawerItems(requireActivity(), newUiEnabled)) //THIS IS SECONDARY DRAWER NAVIGATION

        PushDownAnim.setPushDownAnimTo(bindingHome.root.findViewById<View>(R.id.text_feedback)).setScale(PushDownAnim.MODE_SCALE, 0.89f).setOnClickListener{
            onFeedbackClick(it)
        }
        // In the legacy branch status is unwrapped with !!, so a subject with a null status throws
        // here.
        subjectRepository.getAllSubjects().observe(viewLifecycleOwner) {
            if(it != null) {
                if(newUiEnabled) {
                    setSubjects(it)
                } else {
                    setSubjects(it.filter { subject -> subject.status!! })
                    bindingHome.listView.adapter =
                        SubjectAdapter(requireActivity(), it, true, true)
                }

            }
        }

        // Several of these handlers share lastClickTime and debounce against each other.
        bindingHome.titleText.setOnClickListener { onNavigateClick(it) }
        bindingHome.detailText.setOnClickListener { onEduCornerClick(it) }
        bindingHome.actionButton.setOnClickListener { onAskDoubtClick(it) }
        bindingHome.thumbnailImage.setOnClickListener { onDrawerToggleClick(it) }
        bindingHome.refreshLayout.setOnRefreshListener { onRefresh() }
        bindingHome.badgeLayout.setOnClickListener { onNotificationsClick(it) }
        bindingHome.panelLayout.setOnClickListener { onHelpClick(it) }
        bindingHome.labelText.setOnClickListener { onProfileClick(it) }
        binding.titleView.setOnClickListener { onCallClick(it) }
        bindingHome.cardLayout.setOnClickListener { onStartHomeMenuNav(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Only called because setHasOptionsMenu(true) is set in onCreateView.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.main_menu_main_activity, menu)

        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Inflates the drawer layout and takes its included content binding, which everything else in
     * the fragment reads through bindingHome.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        _bindingHome = binding.contentInclude
        setHasOptionsMenu(true)
        drawerLayout = binding.drawerLayout
        recommendVidLayout = bindingHome.bottomLayout

        // The extra is removed from the activity's intent after the dialog is shown, so a later
        // view creation in the same activity does not show it again.
        if (requireActivity().intent.getBooleanExtra("bought_a_plan", false)) {
            showPlanDialog()
            requireActivity().intent.removeExtra("bought_a_plan")
        }

        val shareButton = bindingHome.rightPanel
        // The push-down animation wraps the click listener, so the share action starts from the
        // animated press.
        PushDownAnim.setPushDownAnimTo(shareButton).setOnClickListener{ shareApp() }

        return binding.root
    }

    /**
     * Releases the Realm opened in onActivityCreated; setting it to null makes checkAppUpdate a
     * no-op afterwards.
     */
    override fun onDestroy() {
        super.onDestroy()
        realm?.close()
        realm = null
    }

    /**
     * The profile item is consumed with no action; everything else goes to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.nav_profile) true else super.onOptionsItemSelected(item)
    }

    /**
     * Every drawer item just closes the drawer; returning true marks the item as selected.
     */
    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        drawerLayout.closeDrawer(GravityCompat.START)
        return true
    }

    /**
     * Called from onVideoSelected when a trending item is tapped; logs the id and hands off to
     * playTrendingVideo.
     */
    private fun openTrendingVideo(video: TrendingVideo){
        Log.d("HomeActivity", "goToVideoPlayActivity: " + video.id)
        this.playTrendingVideo(video)
    }

    override fun onVideoSelected(video: TrendingVideo) {
        this.openTrendingVideo(video)
    }

    /**
     * Handles taps on recommended items: the view's tag must hold a RecommendVid, otherwise the
     * cast throws. The player is opened only when the video has a videoId, and openVideoWhenOnline
     * decides whether to start it.
     */
    override fun onClick(v: View) {
        val vidClicked = v.tag as RecommendVid

        val intent = Intent(requireContext(), VideoPlayActivity::class.java)
        val videoBundle = Bundle()
        videoBundle.putSerializable("video", vidClicked.video)
        intent.putExtras(videoBundle)
        vidClicked.video.videoId?.let { requireActivity().openVideoWhenOnline(it, intent) }
    }

    /**
     * Counts stored AppVersionInfo rows whose appVersion equals appVersionCode and whose
     * updateAvailable and updateRequired are both true; any match opens VersionUpdateActivity.
     * With no Realm the count stays null and nothing happens. Only the failure paths of
     * observeHome call it.
     */
    private fun checkAppUpdate() {
        var count: Long? = null

        realm?.let {

            count = it.where(AppVersionInfo::class.java)?.equalTo("appVersion", appVersionCode)?.equalTo("updateAvailable", true)?.equalTo("updateRequired", true)?.count()

        }
        if(count != null && count!! > 0){
            startActivity(Intent(requireContext(), VersionUpdateActivity::class.java))
        }
    }

    /**
     * Shows the plain bell when the newest notification's message equals the stored
     * notification_pref and the stored status flag is true; otherwise it stores the new message,
     * clears status and shows the dotted bell. For example, stored "A" with status true and newest
     * "A" gives the plain icon; newest "B" stores "B", sets status false and shows the dot, and
     * the dot stays on later calls until status is set true again.
     */
    private fun observeNotifications(page: Int = 1){
        notificationRepository.getNotifications(page).observe(viewLifecycleOwner){
            if(it?.data != null) {
                val response = requireActivity().parseResponse(it) as NotificationResponse

                if(response.response != null && response.response.data?.notifications != null){

                    val notificationList = response.response.data.notifications
                    val drawable = requireActivity().getDrawable(R.drawable.ic_notification_light)

                    if(!notificationList.isEmpty()){
                        if(globalPref.getString("notification_pref") == notificationList[0]!!.message && globalPref.getBoolean("status")){
                            bindingHome.iconImage.loadImageWithPlaceholder(R.drawable.ic_notification_light, requireContext(), drawable)
                        }else {
                            globalPref.setString("notification_pref", notificationList[0]!!.message)
                            globalPref.setBoolean("status", false)
                            bindingHome.iconImage.loadImageWithPlaceholder(
                                R.drawable.ic_notification_dot,
                                requireContext(),
                                drawable
                            )

                        }
                    }

                }

            }

        }
    }

    /**
     * Cancels the notification with id 101 before starting SocketNotificationService.
     */
    private fun startSocketService() {
        val intent = Intent(requireContext(), SocketNotificationService::class.java)
        NotificationManagerCompat.from(requireContext()).cancel(101)
        requireContext().startService(intent)
    }

    /**
     * Re-reads the UI flag, publishes it to SharedStateHolder and lays out the matching sections
     * each time the screen resumes; onRefresh also calls this method directly, so a pull to
     * refresh repeats the whole load.
     */
    override fun onResume() {
        super.onResume()

        val sharedPref = WelcomePrefs.companion.showNewUiKey

        Log.d("alex", "NEW UI BOOLEAN FROM GLOBAL PREF => " + globalPref.getBoolean(sharedPref))
        newUiEnabled = globalPref.getBoolean(sharedPref)

        lifecycleScope.launch {
            SharedStateHolder.instance.state.value = newUiEnabled
        }

        if (newUiEnabled) {
            setupNewUi()
        } else {
            setupLegacyUi()
        }

        // The first-launch flag is cleared right away, so the longer 500 ms spacing applies to one
        // resume only.
        if (featureFlags!!.isFirstHomeLaunch) {
            refreshDelay = 500L
            featureFlags!!.isFirstHomeLaunch = false
        } else {
            refreshDelay = 50L
        }

        // The home data is observed immediately, outside the delayed coroutine, so its shimmers
        // clear first.
        observeHome()

        try {
            // Loads the remaining sections one after another, spaced by refreshDelay
            coroutineJob?.cancel()
            // The scope is not tied to the lifecycle, so stopping this coroutine depends on the
            // cancel calls here and in onPause. With a 50 ms delay the live and recorded classes
            // load at about 50 ms, recommended videos (legacy only) at 100 ms, the socket service
            // starts at 150 ms and notifications are observed at 200 ms.
            coroutineJob = CoroutineScope(Dispatchers.Main).launch {
                delay(refreshDelay)
                loadLiveClasses()
                loadRecordedClasses()
                // The new UI keeps the same spacing but skips the recommended videos, whose views
                // setupNewUi has hidden.
                if (newUiEnabled) {
                    delay(refreshDelay)
                } else {
                    delay(refreshDelay)
                    refreshRecommendedVideos()
                }
                delay(refreshDelay)
                startSocketService()
                delay(refreshDelay)
                observeNotifications()
            }
        } catch (e:Exception){
            Log.d("HomeActivity", e.stackTrace.toString())
        }


    }

    /**
     * The listener receives both the client and this fragment, so it can reach sendReferrer when a
     * referrer is delivered.
     */
    private fun startInstallReferrerCheck() {
        //Starting Install Referrer Client
        val mReferrerClient = InstallReferrerClient.newBuilder(requireContext()).build()
        mReferrerClient.startConnection(InstallReferrerListener(mReferrerClient, this))
    }

    /**
     * The isAdded check stops requireActivity from throwing when the fragment is already detached;
     * the upload itself runs on the IO dispatcher.
     */
    internal fun sendReferrer(referrerUrl: String) {
        if (isAdded) {
            val analyticsClient = ApiClient.getInstance(requireActivity())
            CoroutineScope(Dispatchers.IO).launch {
                sendReferrerUrl(analyticsClient, referrerUrl)
            }
        }
    }

    /**
     * A one-shot lookup: the observer removes the LiveData's observers for this owner on the first
     * emission, so later database changes do not reopen the player. A null video removes the
     * observers and opens nothing.
     */
    private fun playTrendingVideo(trendVideo: TrendingVideo) {
        val intent = Intent(requireContext(), VideoPlayActivity::class.java)
        val videoLiveData = subjectRepository.getVideoLiveData(trendVideo.id)
        videoLiveData.observe(viewLifecycleOwner){ video ->
            videoLiveData.removeObservers(viewLifecycleOwner)
            if (video != null) {
                intent.putExtra("video", video)
                video.videoId?.let { requireActivity().openVideoWhenOnline(it, intent) }
            }
        }

    }

    /**
     * Part of VisibilityListener: the show event opens the board and standard picker, the hide
     * event goes to profile editing.
     */
    override fun onShow() {
        showStandardBoardDialog()
    }

    override fun onHide() {
        findNavController().navigate(R.id.action_home_to_profile_edit)
    }

    /**
     * Hides the recommended row and empties its adapter, then reads the subject list once and, for
     * each subject, its video list once, handing each list to onVideoListReceived. A subject with
     * a null subId throws at the !!.
     */
    private fun refreshRecommendedVideos() {
        recommendVidLayout.gGone()
        recommendedAdapter.clearItems()
        val subjectsLiveData = subjectRepository.getAllSubjects()
        subjectsLiveData.observe(viewLifecycleOwner, object : Observer<List<Subject>> {
            override fun onChanged(subjects: List<Subject>) {
                subjectsLiveData.removeObserver(this)
                for (subject in subjects) {
                    val videosLiveData = subjectRepository.getSubjectsFor(subject.subId!!)
                    videosLiveData.observe(viewLifecycleOwner, object : Observer<List<Video>> {
                        override fun onChanged(videos: List<Video>) {
                            videosLiveData.removeObserver(this)
                            onVideoListReceived(videos, subject)
                        }
                    })
                }
            }
        })
    }

    /**
     * Stops the recommendation launch and the staged loader so neither runs while the screen is
     * paused; onResume starts the loader again.
     */
    override fun onPause() {
        super.onPause()
        referrerJob?.cancel()
        disposable?.dispose()
        coroutineJob?.cancel()
    }

    /**
     * Loads the avatar URL from AvatarPrefs, falling back to the default drawable when none is
     * stored, and sets the status icon and text from the status_available preference. Tapping the
     * avatar opens profile editing.
     */
    private fun setupHeader() {
        val avatar = AvatarPrefs(requireContext()).getValue("profile_avatar")
        val headerView: View = binding.navigationView.getHeaderView(0)
        val avatarImageView: ImageView = headerView.findViewById(R.id.avatarImageView)
        avatarImageView.setOnClickListener { findNavController().navigate(R.id.action_home_to_profile_edit) }
        if (avatar != null) {
            avatarImageView.loadImageUrl(avatar, requireContext())
        } else {
            avatarImageView.loadImageRes(R.drawable.ic_default_avatar, requireContext())
        }
        val status: String
        if (globalPref.getBoolean("status_available")) {
            headerView.find<ImageView>(R.id.status_indicator).setImageResource(R.drawable.ic_status_online)
            status = "Online"
        } else {
            headerView.find<ImageView>(R.id.status_indicator).setImageResource(R.drawable.ic_status_offline)
            status = "Offline"
        }
        headerView.find<TextView>(R.id.status_text).text = status
    }

    /**
     * Keeps only the subject carousel visible and hides the legacy sections, including the
     * trending heading through hideTvSection.
     */
    private fun setupNewUi() {
        hideTvSection()
        bindingHome.discreteScroll.gVisible()
        bindingHome.bottomLayout.gGone()
        bindingHome.lottieView.gGone()
        bindingHome.contentLayout.gGone()
        bindingHome.footerDivider.gGone()
        bindingHome.listView.gGone()
        bindingHome.infoLayout.gGone()
        bindingHome.separatorView.gGone()
        bindingHome.shimmerLayout.gGone()
        bindingHome.topLayout.gGone()

    }

    /**
     * Starts with an empty recommended list so the row is hidden and recommendedAdapter exists
     * before refreshRecommendedVideos clears it.
     */
    private fun setupLegacyUi() {
        bindingHome.discreteScroll.gVisible()
        setupRecommendedVideos(ArrayList())
        bindingHome.confirmButton.setOnClickListener { openLeaderBoard() }

        PushDownAnim.setPushDownAnimTo(bindingHome.dismissButton).setScale(PushDownAnim.MODE_SCALE, 0.89f).setOnClickListener{
            onStudentActivityClick(it)
        }

        // The leaderboard opens only when online, and only if at least 1000 ms have passed since
        // the last debounced tap.
        PushDownAnim.setPushDownAnimTo(bindingHome.lottieView).setOnClickListener{
            if (requireActivity().isNetworkConnected()) {
                if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                    lastClickTime = SystemClock.elapsedRealtime()
                    openLeaderBoard() //TAKE THIS FUNCTION TO VIEW LEADERBOARD
                }
            } else {
                requireActivity().showNoInternetSnack(getString(R.string.not_connected_to_internet))
            }
        }
    }

    /**
     * An empty list hides both the row and its divider. A new adapter is built on every call, and
     * change animations are switched off so that updating an item does not make it flash.
     */
    private fun setupRecommendedVideos(vidList: List<RecommendVid>) {
        if (vidList.isEmpty()) {
            recommendVidLayout.gGone()
            bindingHome.captionDivider.gGone()
        } else {
            bindingHome.captionDivider.gVisible()
            recommendVidLayout.gVisible()
        }
        recommendedAdapter = RecommendAdapter(requireContext(), vidList.toMutableList(), this)
        val recyclerView = bindingHome.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = recommendedAdapter
        (bindingHome.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    /**
     * Sets the page indicator to one dot per subject and wraps SubjectAdapter in
     * InfiniteScrollAdapter so the carousel wraps around. realCurrentPosition maps the wrapped
     * position back to a subject index, so with four subjects the selected dot is always 0 to 3.
     */
    private fun setSubjects(loadedSubjects: List<Subject>) {

        bindingHome.root.find<PageIndicatorView>(R.id.subjectScrollPageIndicator).setCount(loadedSubjects.size)
        bindingHome.root.find<PageIndicatorView>(R.id.subjectScrollPageIndicator).setRadius(3)
        bindingHome.discreteScroll.setItemTransformer(
            ScaleTransformer.Builder()
                .setMinScale(0.8f)
                .build()
        )
        val adapter = InfiniteScrollAdapter.wrap(
            SubjectAdapter(
                requireContext(), loadedSubjects, newUiEnabled, false)
        )
        bindingHome.discreteScroll.adapter = adapter

        bindingHome.discreteScroll.addOnItemChangedListener(
            DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder> { _, _ ->
                try{
                    bindingHome.root.find<PageIndicatorView>(R.id.subjectScrollPageIndicator).setSelection(adapter.realCurrentPosition)
                }catch (e: NullPointerException){
                    e.printStackTrace()
                }
            })
    }

    /**
     * Called on every home emission, so the placeholders disappear whether the request succeeded
     * or failed.
     */
    private fun hideShimmers() {
        bindingHome.loadingShimmer.gGone()
        bindingHome.shimmerPanel.gGone()
        bindingHome.shimmerLayout.gGone()
    }

    /**
     * Each section has a hide and show pair that toggles its content and its divider together.
     */
    private fun hideStreamSection() {
        bindingHome.contentLayout.gGone()
        bindingHome.footerDivider.gGone()
    }

    fun showStreamSection() {
        bindingHome.contentLayout.gVisible()
        bindingHome.footerDivider.gVisible()
    }

    private fun hideEduCornerSection() {
        bindingHome.emptyLayout.gGone()
        bindingHome.contentDivider.gGone()
    }

    private fun showEduCornerSection() {
        bindingHome.emptyLayout.gVisible()
        bindingHome.contentDivider.gVisible()
    }

    private fun hideTvSection() {
        bindingHome.counterText.gGone()
        bindingHome.bottomDivider.gGone()
    }

    /**
     * On a successful profile response, stores standard and board in lower case, with an empty
     * board when none is given, and stores the name with words capitalised, falling back to the
     * app name. showStandardBoardDialog later reads standard and board from these keys.
     */
    private fun loadProfile(){

        profileRepository.getProfile(requireContext().getStudentId()).observe(viewLifecycleOwner) {
            if (it.data != null) {
                val profile = requireActivity().parseResponse(it) as ProfileDetails

                if(profile.status?.isSuccessStatus() == true){
                    val profileData = profile.response.data.studentProfile
                    globalPref.setString("standard", profileData.standard.lowercase(Locale.ROOT))
                    globalPref.setString("board", profileData.Board?.lowercase(Locale.ROOT) ?: "")

                    globalPref.setString("student_name", profileData.name?.capitalizeWords() ?: getString(
                        R.string.app_name
                    ))
                }
            }
        }
    }

    /**
     * The adapter is given the drawer so its items can close it.
     */
    private fun setupDrawerMenu(drawerItems: List<DrawerItem>) {
        binding.recyclerView.adapter = DrawerAdapter(drawerItems, requireContext(), drawerLayout, this)
    }

    /**
     * Shows a non-cancelable dialog on a transparent background and dismisses it after 5000 ms
     * through a Handler posted on the calling thread's looper.
     */
    private fun showPlanDialog() {
        val planDialog = Dialog(requireContext())
        planDialog.setContentView(R.layout.dialog_plan_purchased)
        planDialog.setCancelable(false)
        planDialog.window?.setBackgroundDrawable(ColorDrawable(0))
        planDialog.show()
        Handler().postDelayed({ planDialog.dismiss() }, 5000L)
    }

    /**
     * Builds a plain-text share intent whose text ends with the store address for this package;
     * trimIndent drops the blank first and last lines of the literal. A failure to start the
     * chooser is caught here.
     */
    internal fun shareApp() {
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_SUBJECT, "STUDYPAL - Learning for all")
            intent.putExtra(
                Intent.EXTRA_TEXT,
                ("\n                \nI have found this amazing learning app, download now to check\n\nhttps://play.google.com/store/apps/details?id="
                        + requireContext().packageName + "\n\n                ").trimIndent()
            )
            startActivity(Intent.createChooser(intent, "choose one"))
        } catch (e: Exception) {
        }
    }

    /**
     * Passes the stored board and standard to the picker as arguments, removes any fragment
     * already tagged "dialog" so only one picker is shown, and adds the transaction to the back
     * stack. A selection starts CoreDataSyncActivity with close_on_updated set to true.
     */
    private fun showStandardBoardDialog() {
        val standard = globalPref.getString("standard") ?: ""
        val savedBoard = globalPref.getString("board") ?: ""
        val bundle = Bundle()
        bundle.putString("board", savedBoard)
        bundle.putString("standard", standard)
        val dialog = BoardStandardFragment(object : BoardSelectionListener {
            override fun onMessage(standard: String) {
                requireActivity().startActivity<CoreDataSyncActivity>("close_on_updated" to true)
            }
        })
        dialog.arguments = bundle
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        val previous = requireActivity().supportFragmentManager.findFragmentByTag("dialog")
        if (previous != null) {
            transaction.remove(previous)
        }
        transaction.addToBackStack(null)
        dialog.show(transaction, "dialog")
    }

    private fun openLeaderBoard() {
        requireContext().startActivity<LeaderBoardActivity>()
    }

    /**
     * The two AppFlags are set before navigating, so the pre-launch destination sees them when it
     * starts.
     */
    private fun openHomeMenu() {
        AppFlags.instance.firstLaunch = true
        AppFlags.instance.syncInProgress = true
        findNavController().navigate(R.id.action_home_to_pre_launch)
    }

    /**
     * A null or empty list hides the stream section; otherwise the list is shown in a vertical
     * list. observeHome passes at most three activities.
     */
    private fun updateActivities(activities: List<Activity>?){
        if (!activities.isNullOrEmpty()) {
            showStreamSection()
            val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            val recyclerView = bindingHome.gridView
            recyclerView.layoutManager = layoutManager
            recyclerView.setHasFixedSize(true)
            recyclerView.isFocusable = false
            recyclerView.adapter = ActivityAdapter2(activities)
        } else {
            hideStreamSection()
        }
    }

    /**
     * The heading is shown only for a non-empty list, but the adapter is set in both cases;
     * observeHome passes at most three videos.
     */
    private fun updateTrendingVideos(trendingVideos: List<TrendingVideo>) {
        if (trendingVideos.isEmpty()) {
            hideTvSection()
        } else {
            showTvSection()
        }

        bindingHome.sectionRecycler.setLayoutManager(
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        )
        bindingHome.sectionRecycler.setHasFixedSize(true)
        bindingHome.sectionRecycler.setFocusable(false)
        bindingHome.sectionRecycler.adapter = TrendingVideoAdapter(trendingVideos, this, requireContext())


    }

    private fun showTvSection() {
        bindingHome.counterText.gVisible()
        bindingHome.bottomDivider.gVisible()
    }

    /**
     * Unlike the other sections, the adapter is set only when there are items.
     */
    private fun updateTordevikCorner(tordevikCorners: MutableList<TordevikCorner>) {
        if (tordevikCorners.isEmpty()) {
            hideEduCornerSection()
        } else {
            showEduCornerSection()
            bindingHome.loadingRecycler.setLayoutManager(
                LinearLayoutManager(
                    requireContext(),
                    RecyclerView.HORIZONTAL, false
                )
            )
            bindingHome.loadingRecycler.adapter = TordevikCornerAdapter(requireContext(), tordevikCorners, false)
        }
    }

    /**
     * On a successful status in the legacy UI it shows the first three activities, the first three
     * trending videos, every corner item and the rating toolbar when ratingRequired is true; in
     * the new UI only the corner items are used. A failed status shows the server's
     * statusDescription, an Error shows error_loading, and both then run checkAppUpdate and hide
     * the trending, stream and corner sections. For example, five activities in the response give
     * three rows.
     */
    private fun observeHome() {
        homeRepository.loadItem(84)
            .observe(viewLifecycleOwner) {
                hideShimmers()
                when (it) {
                    is ApiResult.Success -> {
                        val data = it.data as Home
                        if (data.status?.isSuccessStatus() == true && !newUiEnabled) {
                            updateActivities(data.response.data.activities.take(3).toMutableList())
                            updateTrendingVideos(data.response.data.trendingVideos.take(3))
                            updateTordevikCorner(data.response.data.tordevikCorner.toMutableList())
                            if (data.response.data.ratingRequired) {
                                bindingHome.toolbarLayout.gVisible()
                            } else {
                                bindingHome.toolbarLayout.gGone()
                            }
                        } else if (data.status?.isSuccessStatus() == true){
                            updateTordevikCorner(data.response.data.tordevikCorner.toMutableList())
                        }else {
                            requireContext().showNoInternetSnack(data.response.statusDescription)
                            checkAppUpdate()
                            hideTvSection()
                            hideStreamSection()
                            hideEduCornerSection()

                        }
                    }

                    is ApiResult.Error -> {
                        it.exception.printStackTrace()
                        requireContext().showNoInternetSnack(getString(R.string.error_loading))
                        checkAppUpdate()
                        hideTvSection()
                        hideStreamSection()
                        hideEduCornerSection()
                    }
                }
            }
    }

    /**
     * Hides the loading placeholder on any emission. A successful status with no records hides the
     * hint, list, label and divider (and, in the new UI, the subject page indicator); otherwise it
     * shows at most six records, so ten records give six items. A failed status leaves the views
     * as they are.
     */
    private fun loadLiveClasses() {
        videosRepository.loadLiveClassList().observe(viewLifecycleOwner) {
            bindingHome.shimmerContent.gGone()
            if (it is ApiResult.Success) {
                val confList = it.data as ConfVideos

                if (confList.status?.isSuccessStatus() == true) {
                    val videoList =  confList.response.data.videosConfRecords
                    if (videoList.isNullOrEmpty()) {
                        if (newUiEnabled) {
                            bindingHome.root.find<View>(R.id.subjectScrollPageIndicator).gGone()
                        }
                        bindingHome.hintText.gGone()
                        bindingHome.pagerView.gGone()
                        bindingHome.labelLayout.gGone()
                        bindingHome.dividerView.gGone()
                    } else {
                        showConfVideos(videoList.take(6))
                        bindingHome.hintText.gVisible()
                        bindingHome.pagerView.gVisible()
                        bindingHome.labelLayout.gVisible()
                        bindingHome.dividerView.gVisible()
                    }
                }

            } else {
                if (it is ApiResult.Error) {
                    it.exception.printStackTrace()
                }
            }
        }
    }

    /**
     * Lays out the live classes in a horizontal list.
     */
    private fun showConfVideos(videosConfRecords: List<VideosConfRecord>) {
        bindingHome.pagerView.setLayoutManager(
            LinearLayoutManager(
                requireContext(),
                RecyclerView.HORIZONTAL, false
            )
        )
        bindingHome.pagerView.setHasFixedSize(true)
        bindingHome.pagerView.setFocusable(false)
        bindingHome.pagerView.adapter = VideosConfAdapter(videosConfRecords)
    }

    /**
     * Shows every record from the first page in a horizontal list and hides the subtitle and
     * divider when there are none; a failed status changes nothing, and an Error only prints its
     * stack trace.
     */
    private fun loadRecordedClasses(){
        videosRepository.loadLiveClasses(1).observe(viewLifecycleOwner) {

            when (it) {
                is ApiResult.Success -> {
                    val data = it.data as ConfVideos
                    if (data.status?.isSuccessStatus() == true) {
                        val videos = data.response.data.videosConfRecords
                        if (videos.isNullOrEmpty()) {
                            bindingHome.subtitleText.gGone()
                            bindingHome.sectionDivider.gGone()
                        } else {
                            updateConfVideos(videos)
                            bindingHome.subtitleText.gVisible()
                            bindingHome.sectionDivider.gVisible()
                        }

                    }
                }

                is ApiResult.Error -> {
                    it.exception.printStackTrace()
                }
            }
        }
    }

    private fun updateConfVideos(confList: List<VideosConfRecord>){
        val layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        bindingHome.itemsView.setLayoutManager(layoutManager)
        bindingHome.itemsView.setHasFixedSize(true)
        bindingHome.itemsView.adapter = VideosConfAdapter(confList)


    }

    private fun onStartHomeMenuNav(view: View) {
        this.openHomeMenu() //TAKE THIS FUNCTION TO VIEW PROFILE SETTINGS
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
     * needed.
     */
    private fun onCallClick(it: View){
        val intent = Intent()
        intent.setAction(Intent.ACTION_DIAL)
        intent.setData(Uri.parse("tel:" + "+15555550123"))
        startActivity(intent)
    }


    /**
     * Goes to the same destination as openHomeMenu but leaves the AppFlags unchanged.
     */
    private fun onNavigateClick(it: View) {
        findNavController().navigate(R.id.action_home_to_pre_launch)
    }

    private fun onEduCornerClick(v: View) {
        requireActivity().startActivity<TordevikCornerListActivity>()
    }

    private fun onAskDoubtClick(v: View) {
        requireActivity().startActivity<AskDoubtListActivity>()
    }

    private fun onDrawerToggleClick(v: View) {
        drawerLayout.openDrawer(GravityCompat.START)
    }

    /**
     * Stops the refresh spinner right after the reload has been started, without waiting for data
     * to arrive.
     */
    private fun onRefresh() {
        onResume()
        bindingHome.root.find<SwipeRefreshLayout>(R.id.swiperefreshLayout).isRefreshing = false
    }

    private fun onNotificationsClick(v: View) {
        requireContext().startActivity<NotificationsActivity>()
    }

    /**
     * Taps within 1000 ms of the last debounced tap on any handler sharing lastClickTime are
     * ignored.
     */
    private fun onHelpClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
            lastClickTime = SystemClock.elapsedRealtime()
            findNavController().navigate(R.id.action_home_to_subscribeToWhatsApp)
        }
    }

    private fun onProfileClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
            lastClickTime = SystemClock.elapsedRealtime()
            findNavController().navigate(R.id.action_home_to_profile)
        }
    }

    /**
     * The network check comes first, so an offline tap shows the message and does not update
     * lastClickTime.
     */
    private fun onFeedbackClick(v: View) {
        if (requireActivity().isNetworkConnected()) {
            val currentTime = SystemClock.elapsedRealtime()
            if (currentTime - lastClickTime > 1000) {
                lastClickTime = SystemClock.elapsedRealtime()
                requireContext().startActivity<FeedBackActivity>()
            }
        } else {
            requireActivity().showNoInternetSnack(getString(R.string.not_connected_to_internet))
        }

    }

    private fun onStudentActivityClick(v: View) {
        if (requireActivity().isNetworkConnected()) {
            val currentTime = SystemClock.elapsedRealtime()
            if (currentTime - lastClickTime > 1000) {
                lastClickTime = SystemClock.elapsedRealtime()
                requireContext().startActivity<StudentActivityActivity>()
            }
        } else {
            requireActivity().showNoInternetSnack(getString(R.string.not_connected_to_internet))
        }
    }

    // Adds up to two not yet watched videos of the subject to the recommended list
    internal fun onVideoListReceived(
        videoList: List<Video>,
        c: Subject
    ) {
        // videoAdded counts each video with an id whose watch count is observed, whether or not it
        // turns out to be watched, so only the first two such videos are ever checked. For
        // example, with A watched and B and C unwatched, A and B are observed, only B leads to
        // loadRecommendations, and C is never looked at.
        if(!videoList.isEmpty()) {
            try {
                var videoAdded = 0
                for (b in videoList) {
                    if (videoAdded < 2 && b.videoId != null) {
                        // The observer stays registered for the life of the view, so each later
                        // emission with a count of zero or less launches loadRecommendations
                        // again.
                        progressRepository.observeVideo(b.videoId!!).observe(viewLifecycleOwner) { watchedCount ->
                            if (watchedCount <= 0) {
                                // The chapter is looked up off the main thread, and the adapter and
                                // the heading are touched only on the main thread (see
                                // loadRecommendations). referrerJob holds just the latest launch,
                                // and onPause cancels it.
                                referrerJob = CoroutineScope(Dispatchers.IO).launch {
                                    loadRecommendations(b, c)
                                }
                            }
                        }
                        DebugLog.log("subject name = ${c.name}")
                        // Counted when the observation starts, not when the observer fires.
                        videoAdded++
                    }
                }
            } catch (e: Exception) {
                // A failure while setting up the observers is printed and leaves the rest of the
                // list unchecked.
                e.printStackTrace()
            }
        }

    }

}
