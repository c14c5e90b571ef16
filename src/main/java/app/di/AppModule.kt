/*
 * Declares one Koin module that binds the app's data layer and view models. Sessions and
 * preferences come first, then repositories, then view models that pull those repositories back
 * out with get(). Singles are built on first request and then shared, the factory builds anew on
 * every request, and each viewModel definition gives one instance per ViewModelStoreOwner. Some
 * bindings come from prebuilt Definition objects cast to a type, the rest from inline lambdas.
 * Declaration order does not affect resolution, because get() looks definitions up by type only
 * when an instance is built.
 */
package app.di

import account.ActivationRepository
import activity.ActivityRepository
import analysis.repository.TestStatsRepository
import analysis.repository.TestStatsSource
import app.activation.AccountActivationRepository
import app.auth.ApiRepository
import app.auth.AuthRepository
import app.auth.SessionRepository
import app.bookmark.BookmarkRepository
import app.chat.repository.ChatDataSource
import app.chat.repository.ChatRepository
import app.chat.repository.FriendChatRepository
import app.data.DataManager
import app.data.DataSource
import app.data.SessionManager
import app.discussion.DiscussionRepository
import app.friends.FriendsRepository
import app.friends.FriendsSource
import app.homework.HomeworkRepository
import app.liveclass.LiveClassListRepository
import app.notes.NotesRepository
import app.payment.repo.OrderRepository
import app.payment.repo.SubscriptionRepository
import app.preferences.AppPreferences
import app.profile.ProfileRepository
import app.progress.SubjectProgressRepository
import app.repository.forceupdate.ForceUpdateRepository
import app.repository.friendnotes.FriendNotesRepository
import app.repository.prevyear.PrevYearQtnRepository
import app.repository.schedule.ScheduleTestRepository
import app.repository.trending.TrendingVideosRepository
import app.repository.upload.UploadImageRepository
import app.test.data.TestDataRepository
import app.test.data.TestDataSource
import app.viewmodel.AccountActivationViewModel
import app.viewmodel.ActivityViewModel
import app.viewmodel.AskDoubtChatViewModel
import app.viewmodel.AuthViewModel
import app.viewmodel.AvatarViewModel
import app.viewmodel.BadgesViewModel
import app.viewmodel.BlockViewModel
import app.viewmodel.BookmarkViewModel
import app.viewmodel.CornerViewModel
import app.viewmodel.CourseCoreDataViewModel
import app.viewmodel.CourseViewModel
import app.viewmodel.DiscussionViewModel
import app.viewmodel.ForceUpdateViewModel
import app.viewmodel.FriendChatViewModel
import app.viewmodel.FriendDetailViewModel
import app.viewmodel.FriendListViewModel
import app.viewmodel.FriendNotesViewModel
import app.viewmodel.FriendsProgressViewModel
import app.viewmodel.HomeViewModel
import app.viewmodel.HomeViewModel2
import app.viewmodel.LeaderboardViewModel
import app.viewmodel.LiveClassListViewModel
import app.viewmodel.NotesViewModel
import app.viewmodel.NotificationsViewModel
import app.viewmodel.PaymentViewModel
import app.viewmodel.PendingDownloadsViewModel
import app.viewmodel.PlanCartViewModel
import app.viewmodel.PractiseViewModel
import app.viewmodel.PrevYearQuestionViewModel
import app.viewmodel.ProfileViewModel
import app.viewmodel.QuizSubjectViewModel
import app.viewmodel.ScheduleTestViewModel
import app.viewmodel.StateViewModel
import app.viewmodel.SubjectProgressViewModel
import app.viewmodel.TestResponseViewModel
import app.viewmodel.TestViewModel
import app.viewmodel.TrendingVideosViewModel
import app.viewmodel.UploadImageViewModel
import app.viewmodel.VideoViewModel
import avatar.AvatarRepository
import badges.BadgesRepository
import block.BlockRepository
import corner.CornerRepository
import friend.data.FriendDataSource
import friend.data.FriendRepository
import friendlist.FriendListRepository
import notification.NotificationDataSource
import notification.NotificationRepositoryImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.definition.Definition
import org.koin.dsl.bind
import org.koin.dsl.module
import practise.PractiseRepository
import quizsubject.QuizSubjectRepository
import subscription.SubscriptionDataSource
import subscription.SubscriptionRepositoryImpl
import video.VideoFeedbackRepository
import video.VideoFeedbackRepositoryImpl

/**
 * The app's Koin graph, loaded by MyApplication after androidContext(), which provides the Context
 * and the Application. Repositories are singletons built on the application context, except the
 * ask-a-doubt chat repository: its view model disposes it (clearChats), so every view model gets
 * its own. The definition classes of this package (the *Definition lambdas) are used where they
 * build the same binding.
 */
@Suppress("UNCHECKED_CAST")
val appModule = module {

    // Session, settings and stored data
    single(definition = AuthRepositoryDefinition.INSTANCE as Definition<AuthRepository>)
    // Bindings taken from prebuilt Definition objects are registered under the type named in the
    // cast.
    single(definition = SessionRepositoryDefinition.INSTANCE as Definition<SessionRepository>)
    single(definition = ApiRepositoryDefinition.INSTANCE as Definition<ApiRepository>)
    single(definition = AppPreferencesDefinition.INSTANCE as Definition<AppPreferences>)
    // Resolves to the same AppPreferences singleton, so DataSource and AppPreferences requests
    // share one instance and one state.
    single<DataSource> { get<AppPreferences>() }
    // The cast is unchecked because the type argument is erased. Koin records the binding as
    // DataManager whatever the lambda returns, and a mismatch shows only as a ClassCastException
    // where the value is used.
    single(definition = DataManagerDefinition.INSTANCE as Definition<DataManager>)
    // Built on the first request, like every single here, then reused for the life of the Koin
    // application.
    single { SessionManager(androidContext()) }

    // Repositories
    single { ProfileRepository(androidContext()) }
    // androidContext() returns the Context given to Koin at start and throws if none was declared.
    single { AvatarRepository(androidContext()) }
    single { ForceUpdateRepository(androidContext()) }
    // bind adds ActivationRepository as a second type for this same instance.
    // get<ActivationRepository>() and get<AccountActivationRepository>() therefore return one
    // object.
    single { AccountActivationRepository(androidContext()) } bind ActivationRepository::class
    single { HomeworkRepository(androidContext()) }
    single(definition = LiveClassListRepositoryDefinition.INSTANCE as Definition<LiveClassListRepository>)
    single(definition = SubjectProgressRepositoryDefinition.INSTANCE as Definition<SubjectProgressRepository>)
    single(definition = BookmarkRepositoryDefinition.INSTANCE as Definition<BookmarkRepository>)
    single(definition = DiscussionRepositoryDefinition.INSTANCE as Definition<DiscussionRepository>)
    // Registered under ChatDataSource only, so a request for ChatRepository itself finds no
    // definition.
    factory<ChatDataSource> { ChatRepository(androidContext()) }
    // A single, so every view model that asks for FriendChatRepository shares one instance, unlike
    // the chat data source above.
    single { FriendChatRepository(androidContext()) }
    single { UploadImageRepository(androidContext()) }
    single { NotesRepository(androidContext()) }
    single { FriendNotesRepository(androidContext()) }
    // The definition is keyed by NotificationDataSource, not by the implementation class.
    single<NotificationDataSource> { NotificationRepositoryImpl(androidContext()) }
    single<FriendsSource> { FriendsRepository(androidContext()) }
    single<FriendDataSource> { FriendRepository(androidContext()) }
    single { FriendListRepository(androidContext()) }
    single { BlockRepository(androidContext()) }
    single { BadgesRepository(androidContext()) }
    single { QuizSubjectRepository(androidContext()) }
    single { ActivityRepository(androidContext()) }
    single { CornerRepository(androidContext()) }
    single { TrendingVideosRepository(androidContext()) }
    single<VideoFeedbackRepository> { VideoFeedbackRepositoryImpl(androidContext()) }
    single { PractiseRepository(androidContext()) }
    single { PrevYearQtnRepository(androidContext()) }
    // Keyed by TestDataSource, so it is reachable only through that interface.
    single<TestDataSource> { TestDataRepository(androidContext()) }
    single<TestStatsSource> { TestStatsRepository(androidContext()) }
    single { ScheduleTestRepository(androidContext()) }
    single<SubscriptionDataSource> { SubscriptionRepositoryImpl(androidContext()) }
    // A separate singleton from the SubscriptionDataSource binding above; the two are different
    // classes.
    single { SubscriptionRepository(androidContext()) }
    single { OrderRepository(androidContext()) }

    // View models
    viewModel(definition = TripleArgViewModelDefinition.INSTANCE as Definition<AuthViewModel>)
    // Each viewModel definition is scoped to a ViewModelStoreOwner: one instance per owner, kept
    // across configuration changes. get() resolves by the constructor's parameter type, which must
    // match a definition in the loaded modules.
    viewModel { AvatarViewModel(get()) }
    viewModel { ProfileViewModel(get()) }
    viewModel { ForceUpdateViewModel(get()) }
    // androidApplication() fails with a Koin error when the context passed to androidContext() was
    // not an Application.
    viewModel { PendingDownloadsViewModel(androidApplication()) }
    viewModel(definition = AccountActivationViewModelDefinition.INSTANCE as Definition<AccountActivationViewModel>)
    viewModel { CourseCoreDataViewModel(androidApplication()) }
    viewModel { CourseViewModel(androidApplication()) }
    viewModel(definition = HomeViewModelDefinition.INSTANCE as Definition<HomeViewModel>)
    viewModel { HomeViewModel2(get()) }
    viewModel { NotificationsViewModel(get()) }
    viewModel { VideoViewModel(androidApplication(), get()) }
    viewModel { LiveClassListViewModel(get(), androidApplication()) }
    viewModel(definition = SubjectProgressViewModelDefinition.INSTANCE as Definition<SubjectProgressViewModel>)
    viewModel(definition = PlanCartViewModelDefinition.INSTANCE as Definition<PlanCartViewModel>)
    // The registered type is StateViewModel, set by the cast. Koin does not check what the
    // definition object builds until the instance is used.
    viewModel(definition = EmptyViewModelDefinition.INSTANCE as Definition<StateViewModel>)
    // The two get() calls are resolved separately by parameter type, so two parameters of one type
    // would receive the same singleton.
    viewModel { PaymentViewModel(get(), get()) }
    viewModel { NotesViewModel(androidApplication(), get()) }
    viewModel { FriendNotesViewModel(get()) }
    viewModel(definition = ApplicationViewModelDefinition.INSTANCE as Definition<BookmarkViewModel>)
    viewModel(definition = DiscussionViewModelDefinition.INSTANCE as Definition<DiscussionViewModel>)
    viewModel { AskDoubtChatViewModel(get()) }
    viewModel { QuizSubjectViewModel(get()) }
    viewModel { LeaderboardViewModel() }
    viewModel { FriendListViewModel(get()) }
    viewModel { FriendDetailViewModel(get()) }
    viewModel { BlockViewModel(get()) }
    viewModel { FriendsProgressViewModel(get()) }
    viewModel { FriendChatViewModel(androidApplication(), get()) }
    viewModel { UploadImageViewModel(get()) }
    viewModel { BadgesViewModel(get()) }
    viewModel { CornerViewModel(get()) }
    viewModel { TrendingVideosViewModel(get()) }
    viewModel { ActivityViewModel(get()) }
    viewModel { PractiseViewModel(androidApplication(), get()) }
    viewModel { PrevYearQuestionViewModel(get()) }
    viewModel { ScheduleTestViewModel(get()) }
    // If either dependency has no definition, the failure comes when the view model is first
    // requested, not at startup.
    viewModel { TestViewModel(get(), get()) }
    viewModel { TestResponseViewModel(androidApplication()) }
    // Written fully qualified because its class is not imported; it resolves like any other
    // viewModel.
    viewModel { com.tordevik.child.viewmodels.RegistrationViewModel(get()) }
    // A plain single needing no Context; like the others, it is built only when first requested.
    single { pelledor.AppConfig() }
}
