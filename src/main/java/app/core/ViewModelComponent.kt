/*
 * Builds every screen's view model for the app. viewModelProviders maps each view model's fully
 * qualified class name to a SwitchingProvider with a fixed id. SwitchingProvider.get turns that id
 * into a new view model, built from use cases over repositories that this component creates on
 * demand. The repository methods wrap the Firestore collections, storage references, auth instance
 * and local data stores taken from appComponent, and many of them read the current user id at
 * build time. Companion factories hold the use cases and delegates that several screens share, and
 * none of these methods caches what it returns.
 */
package app.core

import androidx.lifecycle.ViewModel
import audio.AudioRecorderHolder
import auth.credential.CredentialHolderA
import auth.credential.CredentialHolderB
import auth.credential.CredentialHolderC
import app.avatar.AppStateUseCase
import app.avatar.AvatarCatalog
import app.avatar.AvatarGenderCatalog
import app.avatar.AvatarUserDataUseCase
import app.avatar.ClearUserDataUseCase
import app.avatar.DeleteUserDataUseCase
import app.avatar.ObserveFlagUseCase
import app.avatar.ObserveUserDataUseCase
import app.avatar.ProfileImageRemover
import app.avatar.RefreshUserDataUseCase
import app.avatar.SaveUserDataUseCase
import app.avatar.UploadImageUseCase
import app.avatar.VoiceUploader
import app.cache.AppStateCacheClearer
import app.cache.AvatarLoader
import app.cache.AvatarRepository
import app.cache.BlocklistCacheClearer
import app.cache.ChatRoomsCacheClearer
import app.cache.CredentialHolder
import app.cache.InterestRepository
import app.cache.MatchedCacheClearer
import app.cache.SubscriptionResetter
import app.cache.SwipeCardQueueCacheClearer
import app.cache.SwipesCacheClearer
import app.cache.UploadImageHolder
import app.cache.UserCacheClearer
import app.cache.UserDataQuery
import app.cache.clear.AudioPlayerViewModel
import app.cache.clear.ClearAllCachesViewModel
import app.cache.clear.DistanceViewModel
import app.cache.clear.InterestsViewModel
import app.cache.clear.MatchViewModel2
import app.cache.clear.PhotoUploadViewModel
import app.cache.clear.VoiceUploadViewModel
import app.chat.AppStateWriter
//- import app.chat.AuthRepository
import app.chat.GoogleAuthManager
import app.chat.BadgeRepository
import app.chat.ChatRoomRepository
//- import app.chat.ImageStorageRepository
import app.chat.OneTimePurchaseRepository
//- import app.chat.PostEmojisRepository
//- import app.chat.PostLikesRepository
//- import app.chat.PostsRepository
//- import app.chat.ReportsRepository
//- import app.chat.SubscriptionsRepository
import app.chat.SwipesRepository
import app.chat.UserLocationRepository
//- import app.chat.UserProfileRepository
import app.chat.UserSettingsRepository
import app.chat.VoiceStorageRepository
//- import app.chat.message.ChatDataUseCaseB
//- import app.chat.message.ChatDataUseCaseC
//- import app.chat.message.ChatDataUseCaseE
import app.chat.message.ChatEncryptionSetup
import app.chat.message.ChatDataUseCase
import app.chat.message.ChatRepositoryUseCase
import app.chat.message.ChatRoomDataUseCase
import app.chat.message.ChatMessageSender
import app.chat.message.ChatRoomObserver
import app.chat.message.ChatUnlockChecker
import app.chat.message.TextMessageSender
import app.chat.message.VoiceMessageSender
import app.chat.usecase.BadgeRepositoryHolder
import app.chat.usecase.ChatRepositoryHolder
import app.chat.usecase.ChatRepositoryHolderD
import app.chat.usecase.ChatRepositoryHolderE
import app.chat.usecase.ChatRepositoryHolderG
import app.chat.usecase.ChatRepositoryHolderI
import app.chat.usecase.ChatRepositoryHolderK
import app.chat.usecase.ChatRepositoryHolderN
import app.chat.usecase.ChatRepositoryHolderP
import app.chat.usecase.ChatUsersDependencies
import app.context.ContextProvider
import usersettings.UserSettingsHolderA
import usersettings.UserSettingsHolderB
import usersettings.UserSettingsHolderC
import usersettings.UserSettingsHolderD
import usersettings.UserSettingsHolderE
import usersettings.UserSettingsHolderF
import usersettings.UserSettingsHolderG
import usersettings.UserSettingsHolderH
import usersettings.UserSettingsHolderI
import usersettings.UserSettingsHolderJ
import usersettings.UserSettingsHolderK
import usersettings.UserSettingsHolderL
import usersettings.UserSettingsHolderM
import usersettings.UserSettingsHolderN
import usersettings.UserSettingsHolderO
import usersettings.UserSettingsHolderP
import usersettings.UserSettingsHolderQ
import usersettings.UserSettingsHolderR
import devauth.DevAuthState
import devauth.DevAuthUpdater
import app.discovery.BadgeHolder
import app.discovery.ChatDataHolder
import app.discovery.DistanceCalculator
import app.discovery.PreferenceLoader
import app.discovery.PreferencesHolder
import app.discovery.PrivacyToolsHolder
import app.discovery.SecretAccessRequester
import app.discovery.SecretAccessRequests
import app.discovery.SendChatUseCase
import app.discovery.SettingsHolder
import app.discovery.SwipeDataHolder
import app.discovery.SwipeQueryHolder
import app.discovery.SwipeRepoHolder
import app.discovery.SwipeStoreHolder
import app.discovery.SwipeUserHolder
import app.discovery.UserAndChatRepos
import app.discovery.UserDataHolder
import app.discovery.UserDataRepoHolder
import app.discovery.UserRepoHolder
import app.discovery.UserSessionHolder
import app.geocode.AppStateFlowUseCase
import app.geocode.AppStateProvider
import app.geocode.AppStateUidHolder
import app.geocode.AppStateUidReader
import app.geocode.BottomNavBadgeUseCase
import app.geocode.ClearAppStateUseCase
import app.geocode.CountriesJsonReader
import app.geocode.CredentialCheckUseCase
import app.geocode.CredentialSyncUseCase
import app.geocode.CredentialUseCaseP
import app.geocode.FcmTokenManager
import app.geocode.LocationFlowUseCase
import app.geocode.LocationUseCase
import app.geocode.LoginStateUseCase
import app.geocode.SessionCredentialGate
import app.geocode.SubscriptionSyncUseCase
import app.chat.SubscriptionRepository
import app.chat.SubscriptionRepositoryImpl
import app.geocode.SwipeDataUseCase
import app.geocode.UserCredentialUseCase
import app.geocode.UserSettingsClearer
import app.geocode.UserSettingsClearerByUid
import app.geocode.UserSettingsLoader
import app.geocode.UserSettingsReader
import app.geocode.UserSettingsWriter
import app.matching.PostSourceContext
import app.matching.SwipeRepositoryHolder
import app.matching.UserRepositoryHolder
import app.matching.WaveformLoader
import app.media.AudioPlayer
import app.auth.CredentialRepositoryHolder
import app.post.interaction.PostDataCleaner
import app.post.interaction.PostDataDeleter
import app.post.interaction.PostDataLoader
import app.post.interaction.PostDataMapper
import app.post.interaction.PostDataReporter
import app.post.interaction.PostDataSubscriber
import app.post.interaction.PostDataUpdater
import app.post.interaction.PostEmojiAdder
import app.post.interaction.PostEmojiRemover
import app.post.interaction.PostEmojisUseCase
import app.post.interaction.PostLikeAdder
import app.post.interaction.PostLikeRemover
import app.post.interaction.PostMessagesUseCase
import app.post.interaction.PostRepositoryHolder
import app.post.interaction.PostVoiceSource
import app.post.interaction.UserDataUseCase
import app.post.interaction.VoicePostUploader
import app.privacy.sync.BlockSyncParams
import app.privacy.sync.PrivacyRepositoryCarrier
import app.privacy.sync.PrivacyRepositoryHolder
import app.privacy.sync.PrivacyRepositoryWrapper
import app.privacy.sync.PrivacySyncParams
import app.privacy.sync.PrivacyUidHolder
import profile.UserSettingsHolder
import app.profile.sync.ProfileEditViewModel
import app.profile.posts.DeletePostUseCase
import app.profile.posts.GetMyPostsUseCase
import app.profile.posts.ManagePostsViewModel
import app.profile.settings.ProfileSettingsViewModel
//- import app.profile.sync.ProfileSettingsLoader
//- import app.profile.sync.ProfileSettingsWriter
import app.report.ReportPostUseCase
//- import app.report.ReportRepositoryHolder
import app.report.ReportUserUseCase
import app.store.providers.ChatVoicesRefProvider
import app.store.providers.GoogleSignInClientProvider
import app.store.providers.GoogleSignInOptionsProvider
import app.store.providers.PostCommentVoicesRefProvider
import app.store.providers.PostVoicesRefProvider
import app.store.providers.SharedModules
import app.store.providers.SignInClientProvider
import app.store.providers.SignInRequestAltProvider
import app.store.providers.SignInRequestProvider
import app.store.providers.UserPhotosRefProvider
import app.store.providers.UserVoicesRefProvider
import subscription.OneTimePurchaseArgs
import subscription.OneTimePurchaseHolder
import subscription.OneTimePurchaseStatusHolder
import subscription.SubscriptionArgs
import subscription.SubscriptionPlansAsset
import subscription.SubscriptionStatusUseCase
import ui.RecordingViewModel
import user.request.ArchiveUserDataRequest
import user.request.BackupUserDataRequest
import user.request.CheckUserDataRequest
import user.request.ClearUserDataRequest
import user.request.DeleteUserDataRequest
import user.request.DownloadUserDataRequest
import user.request.EditUserDataRequest
import user.request.ExportUserDataRequest
import user.request.FetchUserDataRequest
import user.request.FlushUserDataRequest
import user.request.GetUserDataRequest
import user.request.ImportUserDataRequest
import user.request.LoadUserDataRequest
import user.request.MergeUserDataRequest
import user.request.ObserveUserDataRequest
import user.request.QueryUserDataRequest
import user.request.ReadUserDataRequest
import user.request.RefreshUserDataRequest
import user.request.RemoveUserDataRequest
import user.request.ResetUserDataRequest
import user.request.SaveUserDataRequest
import user.request.SyncUserDataRequest
import user.request.UpdateUserDataRequest
import user.request.UploadUserDataRequest
import user.request.ValidateUserDataRequest
import user.request.WriteUserDataRequest
//- import com.google.common.collect.ImmutableMap
import javax.inject.Provider
import app.chat.UsersRepository
import app.chat.BlocklistRepository as ReportsRepository
import app.chat.ImageStorageDeleter as ImageStorageRepository
import app.chat.PostsRepositoryImpl as PostsRepository
import app.chat.PostLikesRepository2 as PostLikesRepository
import app.chat.PostsEmojisRepository as PostEmojisRepository
import app.datastore.DataStoreProtoRepository
import app.usecase.IsPauseEnabledUseCase
import app.usecase.SavePauseEnabledUseCase
import app.store.providers.provide
// Lines marked //- name classes, factories and view-model branches that are not in the build
// yet; each comes back (the mark dropped) as its view model compiles, so this list grows.
import linc.com.amplituda.Amplituda
import jp.nornevik.slo.core.dialogs.logout.LogoutConfirmationViewModel
import jp.nornevik.slo.modules.billpay.viewmodels.GetPremiumViewModel
import jp.nornevik.slo.modules.chat.chatdetails.viewmodels.ChatDetailViewModel
import jp.nornevik.slo.modules.chat.chatdetails.viewmodels.UnmatchDialogViewModel
import jp.nornevik.slo.modules.chat.viewmodels.ChatViewModel
import jp.nornevik.slo.modules.home.HomeViewModel
import jp.nornevik.slo.modules.home.MatchViewModel
import jp.nornevik.slo.modules.login.google.GoogleSignInViewModel
import jp.nornevik.slo.modules.login.otp.OtpViewModel
import jp.nornevik.slo.modules.login.splash.SplashViewModel
import jp.nornevik.slo.modules.login.viewmodels.CountrySelectionViewModel
import jp.nornevik.slo.modules.login.viewmodels.CreateAccountViewModel
import jp.nornevik.slo.modules.login.viewmodels.EmailVerificationViewModel
import jp.nornevik.slo.modules.login.viewmodels.LoginViewModel
import jp.nornevik.slo.modules.login.viewmodels.PhoneVerificationViewModel
import jp.nornevik.slo.modules.login.viewmodels.ResetPasswordViewModel
import jp.nornevik.slo.modules.onboarding.viewmodels.OnboardingTransferViewModel
import jp.nornevik.slo.modules.onboarding.viewmodels.OnboardingViewModel
import jp.nornevik.slo.modules.post.viewmodels.PostViewModel
import jp.nornevik.slo.modules.profile.tabs.settings.likes.LikesViewModel
import jp.nornevik.slo.modules.profile.viewmodels.ProfileAvatarSelectionViewModel
import jp.nornevik.slo.modules.profile.viewmodels.ProfileOverviewViewModel
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel
import jp.nornevik.slo.modules.safetytools.ReportPostViewModel
import jp.nornevik.slo.modules.safetytools.ReportUserViewModel

/**
 * Every repository and use case built here is created from appComponent: the Firestore and storage
 * instances, auth, the data stores, the application context, dispatchers and currentUserId(). The
 * class extends DaggerComponentBase and supplies its view model registry through
 * viewModelProviders.
 */
class ViewModelComponent(
    val appComponent: AppComponent,
    singletonComponentImpl: SingletonComponentImpl,
) : DaggerComponentBase() {
    /**
     * Each provider's id picks one branch of SwitchingProvider.get, so the number must match the
     * branch that builds the view model the field is named for. For example, id 0 reaches the
     * branch that builds ChatDetailViewModel. Ids run from 0 to 24 in the alphabetical order of
     * the simple class names. A new screen needs a field with id 25, a branch with the same
     * number, and a map entry.
     */
    val chatDetailProvider = SwitchingProvider<ViewModel>(this, 0)
    val chatProvider = SwitchingProvider<ViewModel>(this, 1)
    val countrySelectionProvider = SwitchingProvider<ViewModel>(this, 2)
    val createAccountProvider = SwitchingProvider<ViewModel>(this, 3)
    val emailVerificationProvider = SwitchingProvider<ViewModel>(this, 4)
    /**
     * Id 5 builds the premium screen from subscription plans read from an app asset, a
     * subscription status check and a subscription save tied to the current uid.
     */
    val getPremiumProvider = SwitchingProvider<ViewModel>(this, 5)
    val googleSignInProvider = SwitchingProvider<ViewModel>(this, 6)
    /**
     * Id 7 builds the largest graph here: the home screen with discovery, swipe-card cache,
     * blocklist, secret-access, badge, subscription and delegate dependencies.
     */
    val homeProvider = SwitchingProvider<ViewModel>(this, 7)
    val likesProvider = SwitchingProvider<ViewModel>(this, 8)
    val loginProvider = SwitchingProvider<ViewModel>(this, 9)
    /**
     * Id 10 builds the logout dialog. Besides the sign-out use case it gets the same
     * cache-clearing delegate that the splash screen gets.
     */
    val logoutConfirmationProvider = SwitchingProvider<ViewModel>(this, 10)
    val matchProvider = SwitchingProvider<ViewModel>(this, 11)
    val onboardingTransferProvider = SwitchingProvider<ViewModel>(this, 12)
    /**
     * Id 13 builds the onboarding flow that uploads photos and voice, and id 12 builds the screen
     * that saves the onboarding answers.
     */
    val onboardingProvider = SwitchingProvider<ViewModel>(this, 13)
    val otpProvider = SwitchingProvider<ViewModel>(this, 14)
    val phoneVerificationProvider = SwitchingProvider<ViewModel>(this, 15)
    val postProvider = SwitchingProvider<ViewModel>(this, 16)
    val profileAvatarSelectionProvider = SwitchingProvider<ViewModel>(this, 17)
    val profileOverviewProvider = SwitchingProvider<ViewModel>(this, 18)
    /**
     * Id 19 builds the profile screen. It nests three delegate view models: profile editing,
     * settings and post management.
     */
    val profileProvider = SwitchingProvider<ViewModel>(this, 19)
    val reportPostProvider = SwitchingProvider<ViewModel>(this, 20)
    val reportUserProvider = SwitchingProvider<ViewModel>(this, 21)
    val resetPasswordProvider = SwitchingProvider<ViewModel>(this, 22)
    /**
     * Id 23 builds the splash screen, which runs the same login-time updates as login and account
     * creation, plus subscription sync and cache cleanup.
     */
    val splashProvider = SwitchingProvider<ViewModel>(this, 23)
    /**
     * Id 24 is the highest id in use. Any id above it, or below 0, reaches the else branch of get
     * and throws.
     */
    val unmatchDialogProvider = SwitchingProvider<ViewModel>(this, 24)

    /**
     * These factories take the component as a parameter, so the branches inside SwitchingProvider
     * call them with owner. Each call constructs new objects, so two view models built from the
     * same factory never receive the same instance.
     */
    companion object {
        // Builds an FcmTokenManager over a new app-state writer. It is passed as
        // updateFcmTokenUseCase by the create-account, login, phone-verification and splash
        // branches.
        fun createChatFactory(component: ViewModelComponent): FcmTokenManager = FcmTokenManager(component.appStatesRepository())
        // Builds a UserSettingsClearer over a new settings repository. The same four branches as
        // the FCM factory pass it as updateTimeZoneUseCase.
        fun createSettingsFactory(component: ViewModelComponent): UserSettingsClearer = UserSettingsClearer(component.settingsRepository())
        // Builds a ClearAppStateUseCase over the app-state writer. It is passed as
        // updateLastLoginAtUseCase by the create-account, login, phone-verification and splash
        // branches.
        fun createEventFactory(component: ViewModelComponent): ClearAppStateUseCase = ClearAppStateUseCase(component.appStatesRepository())
        // Builds a LocationUseCase from the user-location repository, the application context and
        // appComponent.dispatcher. That dispatcher is used instead of
        // SharedModules.provideCoroutineDispatcher(), which almost every other construction here
        // uses. The four login-time branches pass the result as updateLocationUseCase.
        fun createAccountFactory(component: ViewModelComponent): LocationUseCase = LocationUseCase(component.userRepository(), component.appComponent.dispatcher.get(), ContextProvider.provideContext(component.appComponent.application))
        // Builds a LocationFlowUseCase over the user-location repository. The same four branches
        // pass it as sendLocationRequestUseCase, next to the LocationUseCase above.
        fun createWeeklyFactory(component: ViewModelComponent): LocationFlowUseCase = LocationFlowUseCase(component.userRepository())
        // Builds a DevAuthState over appComponent.photoStore. Create-account and login pair it
        // with a DevAuthUpdater over that same store, so a flag written by one is read back by the
        // other. Splash only takes this reading side.
        fun createRoomFactory(component: ViewModelComponent): DevAuthState = DevAuthState(component.appComponent.photoStore.get())
        // Builds a LoginStateUseCase from four separate repositories: the auth manager, the users
        // data source, the app-state writer and the settings repository. Create-account and login
        // pass it as saveUidUseCase.
        fun createMediaUseCases(component: ViewModelComponent): LoginStateUseCase = LoginStateUseCase(component.authRepository(), component.firestoreDataSource(), component.appStatesRepository(), component.settingsRepository())
        // Builds a UserSettingsWriter with the settings repository and the current user id. The id
        // is read once, when this is built, and a null id is replaced by an empty string.
        // Create-account and login use the result as saveEmailUseCase, and email verification uses
        // it as userSettingsWriter.
        fun createMediaRepository(component: ViewModelComponent): UserSettingsWriter = UserSettingsWriter(component.settingsRepository(), component.appComponent.currentUserId().orEmpty())
        // Builds an AvatarRepository from the application context alone. Chat, home and post take
        // it as getAvatarsUseCase, and the profile settings delegate constructs the same class
        // directly instead of calling this.
        fun createLocalHelper(component: ViewModelComponent): AvatarRepository = AvatarRepository(ContextProvider.provideContext(component.appComponent.application))
        // Builds an AvatarLoader from the context, the shared coroutine dispatcher, the users data
        // source and the current uid captured at build time. Seven branches pass it as
        // getAvatarUseCase: chat detail, chat, likes, match, post, profile overview and profile.
        fun createTopicsHelper(component: ViewModelComponent): AvatarLoader = AvatarLoader(ContextProvider.provideContext(component.appComponent.application), SharedModules.provideCoroutineDispatcher(), component.firestoreDataSource(), component.appComponent.currentUserId().orEmpty())
        // Builds an AppStateFlowUseCase over the app-state writer. Create-account, login, phone
        // verification and splash pass it as getAppStateUseCase.
        fun createAppStatesHelper(component: ViewModelComponent): AppStateFlowUseCase = AppStateFlowUseCase(component.appStatesRepository())
        // Builds a SubscriptionStatusUseCase over the subscription repository. Premium, home and
        // post use this factory, and the profile settings delegate constructs the same class
        // inline.
        fun createSubscriptionStatusUseCase(component: ViewModelComponent): SubscriptionStatusUseCase = SubscriptionStatusUseCase(component.subscriptionsRepository())
        // Builds the swipe-card delegate shared by home, likes and profile overview. It gets four
        // swipe use cases, and each one receives its own new swipes repository; the swipe counter
        // also captures the current uid. It also gets two chat-room use cases and one that takes
        // both the users data source and the chat-room repository, so each screen gets about seven
        // repository objects from this one call.
        fun createSwipeModules(component: ViewModelComponent): MatchViewModel2 = MatchViewModel2(checkIfMutualLikeUseCase = SwipeQueryHolder(component.swipesRepository()), checkIfAlreadyMatchedUseCase = ChatDataHolder(component.chatRoomsRepository()), saveSwipeRightUseCase = SwipeDataHolder(component.swipesRepository()), saveSwipeLeftUseCase = SwipeStoreHolder(component.swipesRepository()), getSwipeCounterUseCase = SwipeUserHolder(component.swipesRepository(), component.appComponent.currentUserId().orEmpty()), saveChatRoomUseCase = UserAndChatRepos(component.firestoreDataSource(), component.chatRoomsRepository()), sendIceBreakerEventUseCase = SendChatUseCase(component.chatRoomsRepository()), dispatcher = SharedModules.provideCoroutineDispatcher())
        // Builds a UserDataQuery over the users data source with the uid captured now. Chat, home,
        // post, profile overview and profile pass it as getCurrentUserUseCase.
        fun createLocalSourceFactory(component: ViewModelComponent): UserDataQuery = UserDataQuery(component.firestoreDataSource(), component.appComponent.currentUserId().orEmpty())
        // Builds the cache-clearing delegate from eight clearers. Three of them work over separate
        // users data sources, and the others each get a new repository: app state, chat rooms,
        // swipes, reports and subscriptions. Logout and splash are the two branches that receive
        // it.
        fun createProfileRepositories(component: ViewModelComponent): ClearAllCachesViewModel = ClearAllCachesViewModel(clearUserCacheUseCase = UserCacheClearer(component.firestoreDataSource()), clearAppStateCacheUseCase = AppStateCacheClearer(component.appStatesRepository()), clearMatchedUsersCacheUseCase = MatchedCacheClearer(component.firestoreDataSource()), clearChatRoomsCacheUseCase = ChatRoomsCacheClearer(component.chatRoomsRepository()), clearSwipeCardQueueCacheUseCase = SwipeCardQueueCacheClearer(component.firestoreDataSource()), clearSwipesCacheUseCase = SwipesCacheClearer(component.swipesRepository()), clearBlocklistCacheUseCase = BlocklistCacheClearer(component.reportsRepository()), clearSubscriptionCacheUseCase = SubscriptionResetter(component.subscriptionsRepository()))
        // RecordingViewModel is constructed with no arguments, and its audioRecorder is assigned
        // inside apply, after the constructor returns. So the recorder is not yet set while the
        // object is being constructed. The recorder is built from the application context, and
        // chat detail, onboarding and post receive this delegate.
        fun createUiModule(component: ViewModelComponent): RecordingViewModel = RecordingViewModel().apply { audioRecorder = AudioRecorderHolder(ContextProvider.provideContext(component = component.appComponent.application)) }
        // Each call pairs a new AudioPlayerViewModel with its own new AudioPlayer, assigned inside
        // apply after construction. Chat detail, home, onboarding, post, profile overview and the
        // profile edit delegate each get a separate player.
        fun createBillingModule(component: ViewModelComponent): AudioPlayerViewModel = AudioPlayerViewModel().apply { audioPlayer = AudioPlayer() }
    }

    /**
     * Keys are fully qualified class names written as string literals. If a view model is moved or
     * renamed without updating its key, the lookup for that class fails. The map is sized for its
     * 25 entries and keeps insertion order. Each call builds a new map, but the values are the
     * same provider fields every time, so a lookup always reaches the same id.
     */
    override fun viewModelProviders(): Map<String, Provider<ViewModel>> = LinkedHashMap<String, Provider<ViewModel>>(25).apply {
        // Entries follow the same alphabetical order as the provider ids, from ChatDetailViewModel
        // at 0 to UnmatchDialogViewModel at 24; lookup does not depend on this order.
        put("jp.nornevik.slo.modules.chat.chatdetails.viewmodels.ChatDetailViewModel", chatDetailProvider)
        put("jp.nornevik.slo.modules.chat.viewmodels.ChatViewModel", chatProvider)
        put("jp.nornevik.slo.modules.login.viewmodels.CountrySelectionViewModel", countrySelectionProvider)
        put("jp.nornevik.slo.modules.login.viewmodels.CreateAccountViewModel", createAccountProvider)
        put("jp.nornevik.slo.modules.login.viewmodels.EmailVerificationViewModel", emailVerificationProvider)
        put("jp.nornevik.slo.modules.billpay.viewmodels.GetPremiumViewModel", getPremiumProvider)
        put("jp.nornevik.slo.modules.login.google.GoogleSignInViewModel", googleSignInProvider)
        put("jp.nornevik.slo.modules.home.HomeViewModel", homeProvider)
        put("jp.nornevik.slo.modules.profile.tabs.settings.likes.LikesViewModel", likesProvider)
        put("jp.nornevik.slo.modules.login.viewmodels.LoginViewModel", loginProvider)
        put("jp.nornevik.slo.core.dialogs.logout.LogoutConfirmationViewModel", logoutConfirmationProvider)
        put("jp.nornevik.slo.modules.home.MatchViewModel", matchProvider)
        put("jp.nornevik.slo.modules.onboarding.viewmodels.OnboardingTransferViewModel", onboardingTransferProvider)
        put("jp.nornevik.slo.modules.onboarding.viewmodels.OnboardingViewModel", onboardingProvider)
        put("jp.nornevik.slo.modules.login.otp.OtpViewModel", otpProvider)
        put("jp.nornevik.slo.modules.login.viewmodels.PhoneVerificationViewModel", phoneVerificationProvider)
        put("jp.nornevik.slo.modules.post.viewmodels.PostViewModel", postProvider)
        put("jp.nornevik.slo.modules.profile.viewmodels.ProfileAvatarSelectionViewModel", profileAvatarSelectionProvider)
        put("jp.nornevik.slo.modules.profile.viewmodels.ProfileOverviewViewModel", profileOverviewProvider)
        put("jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel", profileProvider)
        put("jp.nornevik.slo.modules.safetytools.ReportPostViewModel", reportPostProvider)
        put("jp.nornevik.slo.modules.safetytools.ReportUserViewModel", reportUserProvider)
        put("jp.nornevik.slo.modules.login.viewmodels.ResetPasswordViewModel", resetPasswordProvider)
        put("jp.nornevik.slo.modules.login.splash.SplashViewModel", splashProvider)
        put("jp.nornevik.slo.modules.chat.chatdetails.viewmodels.UnmatchDialogViewModel", unmatchDialogProvider)
    }

    /**
     * Wraps the postLikes collection. Likes, post and the profile's post-management delegate each
     * get their own instance by calling this.
     */
    fun postLikesCollection(): PostLikesRepository = PostLikesRepository(provideCollection(appComponent.module, appComponent.firestore.get(), "firestore", "postLikes", "firestore.collection(COLLECTION_POST_LIKES)"))
    /**
     * Wraps three collections (reports, blocklist and secretAccessRequests) together with
     * appComponent.reportsStore. Home, profile overview, the profile settings delegate, the cache
     * clearer and the unmatch dialog all go through this one type for blocking and secret-access
     * data.
     */
    fun reportsRepository(): ReportsRepository = ReportsRepository(provideCollection(appComponent.module, appComponent.firestore.get(), "firestore", "reports", "firestore.collection(COLLECTION_REPORTS)"), provideCollection(appComponent.module, appComponent.firestore.get(), "firestore", "blocklist", "firestore.collection(COLLECTION_BLOCKLIST)"), provideCollection(appComponent.module, appComponent.firestore.get(), "firestore", "secretAccessRequests", "firestore.collection(\n  \u2026CRET_ACCESS_REQUEST\n    )"), appComponent.reportsStore.get())
//-     fun subscriptionsRepository(): SubscriptionsRepository = SubscriptionsRepository(provideCollection(appComponent.module, appComponent.firestore.get(), "firestore", "subscriptions", "firestore.collection(COLLECTION_SUBSCRIPTIONS)"), appComponent.subscriptionsStore.get())
    fun swipesRepository(): SwipesRepository = SwipesRepository(provideCollection(appComponent.module, appComponent.firestore.get(), "firestore", "swipes", "firestore.collection(COLLECTION_SWIPES)"), appComponent.swipesStore.get(), appComponent.currentUserId().orEmpty())
    /**
     * The user-photos storage reference is built with currentUserId() as it is, without orEmpty,
     * so a null id reaches UserPhotosRefProvider.provide. The reference is fixed when this object
     * is built.
     */
    fun imageStorageRepository(): ImageStorageRepository = ImageStorageRepository(UserPhotosRefProvider.provide(appComponent.module, appComponent.storage.get(), appComponent.currentUserId()), ContextProvider.provideContext(component = appComponent.application))
    /**
     * Builds the photo-upload delegate from three use cases. Each one calls
     * imageStorageRepository() and so gets its own storage wrapper. The upload and remove use
     * cases also take the users data source and the uid captured now. Onboarding and the profile
     * edit delegate receive this delegate.
     */
    fun createMatchingUseCases(): PhotoUploadViewModel = PhotoUploadViewModel(UploadImageUseCase(imageStorageRepository(), firestoreDataSource(), appComponent.currentUserId().orEmpty()), ProfileImageRemover(imageStorageRepository(), firestoreDataSource(), appComponent.currentUserId().orEmpty()), UploadImageHolder(imageStorageRepository()))
    /**
     * Combines four storage references, for user, chat, post and post-comment voices. Each
     * reference is built for currentUserId() as it stands at this call, without orEmpty. Chat
     * detail's voice sender, the onboarding voice uploads and the post and comment savers all get
     * their own instance.
     */
    fun createAuthSources(): VoiceStorageRepository = VoiceStorageRepository(UserVoicesRefProvider.provide(appComponent.module, appComponent.storage.get(), appComponent.currentUserId()), ChatVoicesRefProvider.provide(appComponent.module, appComponent.storage.get(), appComponent.currentUserId()), PostVoicesRefProvider.provide(appComponent.module, appComponent.storage.get(), appComponent.currentUserId()), PostCommentVoicesRefProvider.provide(appComponent.module, appComponent.storage.get(), appComponent.currentUserId()))
    /**
     * Assembles the Google sign-in pieces into one manager: a sign-in client and a Google sign-in
     * client with its options, both from the application context, two sign-in requests and the
     * auth instance. Every screen that signs in, signs up, verifies, resets a password or logs out
     * gets a new one of these.
     */
    fun authRepository(): GoogleAuthManager = GoogleAuthManager(SignInClientProvider.provideSignInClient(ContextProvider.provideContext(component = appComponent.application)), GoogleSignInClientProvider.provideGoogleSignInClient(ContextProvider.provideContext(component = appComponent.application), GoogleSignInOptionsProvider.provideSignInOptions()), SignInRequestProvider.provideSignInRequest(), SignInRequestAltProvider.provideSignInRequestAlt(), appComponent.auth.get())
    /**
     * Builds the users data source from the users collection (taken through
     * AppComponent.usersCollection) and the profile, settings and swipe-card-queue stores. More
     * branches here depend on it than on any other repository.
     */
    fun firestoreDataSource(): UsersRepository = UsersRepository(AppComponent.usersCollection(appComponent), appComponent.profileStore.get(), appComponent.settingsStore.get(), appComponent.swipeCardQueueStore.get())
    /**
     * Builds the interests delegate, whose interest list comes from a proto data-store wrapper
     * over appComponent.interestsStore plus the context. Home, profile overview and profile edit
     * each build a separate one.
     */
    fun createProfileCheck(): InterestsViewModel = InterestsViewModel(getInterestListUseCase = InterestRepository(DataStoreProtoRepository(appComponent.interestsStore.get()), ContextProvider.provideContext(appComponent.application)))
    /**
     * The result is typed as the SubscriptionRepository interface, while the object built is
     * SubscriptionRepositoryImpl. It wraps the subscriptions collection and
     * appComponent.subscriptionsStore.
     */
    fun subscriptionsRepository(): SubscriptionRepository = SubscriptionRepositoryImpl(provideCollection(appComponent.module, appComponent.firestore.get(), "firestore", "subscriptions", "firestore.collection(COLLECTION_SUBSCRIPTIONS)"), appComponent.subscriptionsStore.get())
    /**
     * Wraps only the settings collection. All notification toggles, pause mode, phone and email
     * reads and the time-zone update go through instances of this.
     */
    fun settingsRepository(): UserSettingsRepository = UserSettingsRepository(settingsCollection = provideCollection(appComponent.module, appComponent.firestore.get(), "firestore", "settings", "firestore.collection(COLLECTION_SETTINGS)"))
    /**
     * Combines the appStates collection, appComponent.tripStore as the app-state cache, and the
     * auth instance.
     */
    fun appStatesRepository(): AppStateWriter = AppStateWriter(appStates = provideCollection(appComponent.module, appComponent.firestore.get(), "firestore", "appStates", "firestore.collection(COLLECTION_APP_STATES)"), appStateCache = appComponent.tripStore.get(), auth = appComponent.auth.get())
    /**
     * Wraps appComponent.preferencesDataStore. Home passes it as showBottomChatBarBadgeUseCase,
     * chat as hideBottomChatBarBadgeUseCase and splash as shouldShowBadgeForChatUseCase, so all
     * three reach the same stored preferences through separate wrappers.
     */
    fun preferencesStore(): BadgeRepository = BadgeRepository(appComponent.preferencesDataStore.get())
    /**
     * Wraps the chatRooms collection with appComponent.chatStore. Chat detail alone calls this
     * eight times, once per use case.
     */
    fun chatRoomsRepository(): ChatRoomRepository = ChatRoomRepository(provideCollection(appComponent.module, appComponent.firestore.get(), "firestore", "chatRooms", "firestore.collection(COLLECTION_CHAT_ROOMS)"), appComponent.chatStore.get())
    /**
     * Constructs a new Amplituda over the application context on every call. Onboarding transfer,
     * the onboarding voice delegate and post use the result as getAudioAmplitudeUseCase.
     */
    fun createAudioModule(): WaveformLoader = WaveformLoader(Amplituda(ContextProvider.provideContext(component = appComponent.application)))
    /**
     * Uses the same users collection as firestoreDataSource, but pairs it with
     * appComponent.imageLoader and not with the profile stores.
     */
    fun userRepository(): UserLocationRepository = UserLocationRepository(AppComponent.usersCollection(appComponent), appComponent.imageLoader.get())
    /**
     * Wraps the oneTimePurchases collection with the uid captured now, a null id becoming an empty
     * string. Only the avatar-selection branch uses it, and it calls this three times.
     */
    fun oneTimePurchasesRepository(): OneTimePurchaseRepository = OneTimePurchaseRepository(provideCollection(appComponent.module, appComponent.firestore.get(), "firestore", "oneTimePurchases", "firestore.collection(\n  \u2026N_ONE_TIME_PURCHASE\n    )"), appComponent.currentUserId().orEmpty())
    /**
     * PostsRepository here is PostsRepositoryImpl under an import alias. It wraps the posts and
     * weeklyEventTopics collections, so the weekly-event use cases in the post branch read both
     * through this one object.
     */
    fun postsRepository(): PostsRepository = PostsRepository(provideCollection(appComponent.module, appComponent.firestore.get(), "firestore", "posts", "firestore.collection(COLLECTION_POSTS)"), provideCollection(appComponent.module, appComponent.firestore.get(), "firestore", "weeklyEventTopics", "firestore.collection(COL\u2026TION_WEEKLY_EVENT_TOPICS)"))
    /**
     * PostEmojisRepository is PostsEmojisRepository under an import alias and wraps only the
     * postEmojis collection. The post branch and the post-management delegate get separate
     * instances.
     */
    fun postEmojisRepository(): PostEmojisRepository = PostEmojisRepository(provideCollection(appComponent.module, appComponent.firestore.get(), "firestore", "postEmojis", "firestore.collection(COLLECTION_POST_EMOJIS)"))

    // Builds the view model registered under providerId.
    class SwitchingProvider<T>(val owner: ViewModelComponent, val providerId: Int) : Provider<T> {
        // Each call runs one branch and constructs a new view model with a new set of
        // dependencies. Two screens asking for the same id therefore never share a repository or
        // use case through this. The as T cast is unchecked, and it holds only because every field
        // in the component creates SwitchingProvider with T as ViewModel. An id outside 0 to 24
        // throws an AssertionError that carries the id.
        override fun get(): T = when (providerId) {
            // Eight chat use cases each call chatRoomsRepository() and so get separate repository
            // objects; the voice sender also receives a voice storage wrapper. Avatar loading,
            // recording and playback are supplied by the companion factories.
            0 -> ChatDetailViewModel(sendTextMessageUseCase = ChatMessageSender(owner.chatRoomsRepository()), sendVoiceMessageUseCase = VoiceMessageSender(owner.createAuthSources(), owner.chatRoomsRepository()), sendUnlockedEventMessageUseCase = TextMessageSender(owner.chatRoomsRepository()), getMessagesUseCase = ChatDataUseCase(owner.chatRoomsRepository()), getMessagesNextUseCase = ChatRepositoryUseCase(owner.chatRoomsRepository()), getStreaksUseCase = ChatRoomObserver(owner.chatRoomsRepository()), checkIfUnlockedEventEmptyUseCase = ChatUnlockChecker(owner.chatRoomsRepository()), sendReadReceiptUseCase = ChatRoomDataUseCase(owner.chatRoomsRepository()), getAvatarUseCase = createTopicsHelper(component = owner), audioRecordDelegateImpl = createUiModule(component = owner), audioPlayDelegateImpl = createBillingModule(component = owner)) as T
            // Except for the first two, the repository-backed use cases in this branch each wrap
            // their own chat-room repository. getChatRoomsUseCase also takes the users data
            // source, and the badge hider goes through the preferences store. The current-user and
            // avatar use cases come from companion factories.
            1 -> ChatViewModel(getCurrentUserUseCase = createLocalSourceFactory(component = owner), getChatRoomsUseCase = ChatUsersDependencies(owner.chatRoomsRepository(), owner.firestoreDataSource()), getNewMessageCountUseCase = ChatRepositoryHolderI(owner.chatRoomsRepository()), getLatestMessageUseCase = ChatRepositoryHolderG(owner.chatRoomsRepository()), getLastMessageFromUseCase = ChatRepositoryHolderD(owner.chatRoomsRepository()), getLastMessageIdUseCase = ChatRepositoryHolderE(owner.chatRoomsRepository()), getAvatarsUseCase = createLocalHelper(component = owner), getAvatarUseCase = createTopicsHelper(component = owner), shouldHideChatBarBadgeUseCase = ChatRepositoryHolderN(owner.chatRoomsRepository()), hideBottomChatBarBadgeUseCase = BadgeRepositoryHolder(owner.preferencesStore()), updateChatRoomCacheUseCase = ChatRepositoryHolderP(owner.chatRoomsRepository()), getTextMessageEligibilityUseCase = ChatRepositoryHolderK(owner.chatRoomsRepository()), getChatRoomUseCase = ChatRepositoryHolder(owner.chatRoomsRepository()), dispatcher = SharedModules.provideCoroutineDispatcher()) as T
            // The country list comes from a JSON reader over the application context. Phone
            // verification builds the same reader for its own list.
            2 -> CountrySelectionViewModel(getCountryListUseCase = CountriesJsonReader(context = ContextProvider.provideContext(component = owner.appComponent.application))) as T
            // This branch shares its five login-time updates with login, phone verification and
            // splash: location, location request, FCM token, last login and time zone. The
            // dev-auth setter and getter both use appComponent.photoStore, so a value set here is
            // visible to later reads.
            3 -> CreateAccountViewModel(getAppStateUseCase = createAppStatesHelper(component = owner), saveUidUseCase = createMediaUseCases(component = owner), saveEmailUseCase = createMediaRepository(component = owner), signUpWithEmailAndPasswordUseCase = CredentialSyncUseCase(userCredentialRepository = owner.authRepository()), setIsDevAuthEnabledUseCase = DevAuthUpdater(dataStore = owner.appComponent.photoStore.get()), getIsDevAuthEnabledUseCase = createRoomFactory(component = owner), updateLocationUseCase = createAccountFactory(component = owner), sendLocationRequestUseCase = createWeeklyFactory(component = owner), updateFcmTokenUseCase = createChatFactory(component = owner), updateLastLoginAtUseCase = createEventFactory(component = owner), updateTimeZoneUseCase = createSettingsFactory(component = owner), dispatcher = SharedModules.provideCoroutineDispatcher()) as T
            // AppStateUidHolder gets the uid as it is when the view model is built, so an id that
            // becomes available later does not reach it. The settings write comes from the same
            // factory that login uses for saveEmailUseCase.
            4 -> EmailVerificationViewModel(credentialUseCase = CredentialUseCaseP(userCredentialRepository = owner.authRepository()), appStateProvider = AppStateProvider(appStateDataRepository = owner.appStatesRepository()), appStateUpdater = AppStateUidHolder(appStateDataRepository = owner.appStatesRepository(), uid = owner.appComponent.currentUserId().orEmpty()), userSettingsWriter = createMediaRepository(component = owner), coroutineDispatcher = SharedModules.provideCoroutineDispatcher()) as T
            // Plans are read from an app asset through the context. The save use case captures the
            // uid at build time, and the status check comes from the shared factory.
            5 -> GetPremiumViewModel(getSubscriptionPlansUseCase = SubscriptionPlansAsset(context = ContextProvider.provideContext(component = owner.appComponent.application)), checkActiveSubscriptionUseCase = createSubscriptionStatusUseCase(component = owner), saveSubscriptionUseCase = SubscriptionArgs(subscriptionRepository = owner.subscriptionsRepository(), uid = owner.appComponent.currentUserId().orEmpty())) as T
            // Each of the three credential holders gets its own GoogleAuthManager, with its own
            // sign-in clients and requests.
            6 -> GoogleSignInViewModel(oneTapSignInUseCase = CredentialHolderA(manager = owner.authRepository()), signUpWithGoogleUseCase = CredentialHolderC(manager = owner.authRepository()), signInWithGoogleUseCase = CredentialHolderB(manager = owner.authRepository())) as T
            // Filter settings are saved and read through owner.filtersRepository(). The
            // swipe-card-queue cache has four operations (get, save, remove one card, clear), and
            // each wraps a separate users data source. Blocklist and secret-access use cases
            // capture the uid at build time. Audio, interests, swipe-card and location delegates
            // are passed in ready-made; location is a DistanceViewModel over a new
            // DistanceCalculator.
            7 -> HomeViewModel(getUsersUseCase = UserSessionHolder(owner.firestoreDataSource(), owner.appComponent.currentUserId().orEmpty(), ContextProvider.provideContext(component = owner.appComponent.application)), getCurrentUserUseCase = createLocalSourceFactory(component = owner), getSwipesUseCase = SwipeRepoHolder(owner.swipesRepository()), saveUserFilterSettingUseCase = PreferencesHolder(owner.filtersRepository()), getUserFilterSettingUseCase = PreferenceLoader(owner.filtersRepository()), getAvatarsUseCase = createLocalHelper(component = owner), getBlocklistUseCase = PrivacyToolsHolder(owner.reportsRepository(), owner.appComponent.currentUserId().orEmpty()), getUsersInPauseModeUseCase = SettingsHolder(owner.settingsRepository(), owner.appComponent.currentUserId().orEmpty()), getSwipeCardQueueCacheUseCase = UserDataHolder(owner.firestoreDataSource()), saveSwipeCardQueueCacheUseCase = UserRepoHolder(owner.firestoreDataSource()), saveSecretAccessRequestUseCase = SecretAccessRequester(owner.reportsRepository(), owner.appComponent.currentUserId().orEmpty()), getSecretAccessRequestUseCase = SecretAccessRequests(owner.reportsRepository(), owner.appComponent.currentUserId().orEmpty()), removeSwipeCardFromCache = UserDataRepoHolder(owner.firestoreDataSource()), clearSwipeCardQueueCacheUseCase = SwipeCardQueueCacheClearer(owner.firestoreDataSource()), showBottomChatBarBadgeUseCase = BadgeHolder(owner.preferencesStore()), checkActiveSubscriptionUseCase = createSubscriptionStatusUseCase(component = owner), audioPlayDelegateImpl = createBillingModule(component = owner), userInterestsHelperDelegateImpl = owner.createProfileCheck(), swipeCardDelegateImpl = createSwipeModules(component = owner), locationDelegateImpl = DistanceViewModel(DistanceCalculator()), dispatcher = SharedModules.provideCoroutineDispatcher()) as T
            // Post likes combine the posts repository, the postLikes wrapper and the uid. Profile
            // likes come from swipes, and the swipe-card delegate is the same factory that home
            // uses.
            8 -> LikesViewModel(getPostsLikesUseCase = PostSourceContext(owner.postsRepository(), owner.postLikesCollection(), owner.appComponent.currentUserId().orEmpty()), getProfileLikesUseCase = SwipeRepositoryHolder(owner.swipesRepository()), getUserUseCase = UserRepositoryHolder(owner.firestoreDataSource()), getAvatarUseCase = createTopicsHelper(owner), swipeCardDelegateImpl = createSwipeModules(owner)) as T
            // Login takes the same set of use cases as create-account, apart from sign-in
            // replacing sign-up, and passes them under the same parameter names.
            9 -> LoginViewModel(signInWithEmailAndPasswordUseCase = CredentialCheckUseCase(userCredentialRepository = owner.authRepository()), getAppStateUseCase = createAppStatesHelper(component = owner), updateLocationUseCase = createAccountFactory(component = owner), sendLocationRequestUseCase = createWeeklyFactory(component = owner), updateFcmTokenUseCase = createChatFactory(component = owner), updateLastLoginAtUseCase = createEventFactory(component = owner), updateTimeZoneUseCase = createSettingsFactory(component = owner), saveEmailUseCase = createMediaRepository(component = owner), saveUidUseCase = createMediaUseCases(component = owner), setIsDevAuthEnabledUseCase = DevAuthUpdater(dataStore = owner.appComponent.photoStore.get()), getIsDevAuthEnabledUseCase = createRoomFactory(component = owner), dispatcher = SharedModules.provideCoroutineDispatcher()) as T
            // The logout use case and the cache clearer run over separate repositories: the auth
            // manager for sign-out, and fresh data repositories inside createProfileRepositories.
            10 -> LogoutConfirmationViewModel(logoutUseCase = CredentialHolder(userCredentialRepository = owner.authRepository()), cacheDelegateImpl = createProfileRepositories(component = owner)) as T
            // Only an avatar loader is injected, and it carries the uid captured at build time.
            11 -> MatchViewModel(getAvatarUseCase = createTopicsHelper(component = owner)) as T
            // All seven profile-answer save use cases take the users data source and the uid read
            // now. Voice saving also needs the voice storage wrapper, and onboarding status is
            // written through the app-state writer with the same uid.
            12 -> OnboardingTransferViewModel(saveUserNameUseCase = DeleteUserDataUseCase(userDataRepository = owner.firestoreDataSource(), uid = owner.appComponent.currentUserId().orEmpty()), saveGenderUseCase = SaveUserDataUseCase(userDataRepository = owner.firestoreDataSource(), uid = owner.appComponent.currentUserId().orEmpty()), saveAvatarUseCase = ObserveFlagUseCase(repository = owner.firestoreDataSource(), uid = owner.appComponent.currentUserId().orEmpty()), saveSexualOrientationUseCase = RefreshUserDataUseCase(userDataRepository = owner.firestoreDataSource(), uid = owner.appComponent.currentUserId().orEmpty()), saveBirthdayUseCase = ObserveUserDataUseCase(userDataRepository = owner.firestoreDataSource(), uid = owner.appComponent.currentUserId().orEmpty()), saveAgeUseCase = AvatarUserDataUseCase(userDataRepository = owner.firestoreDataSource(), uid = owner.appComponent.currentUserId().orEmpty()), saveQuestionUseCase = ClearUserDataUseCase(userDataRepository = owner.firestoreDataSource(), uid = owner.appComponent.currentUserId().orEmpty()), saveVoiceUseCase = VoiceUploader(uploadVoiceRepository = owner.createAuthSources(), userDataRepository = owner.firestoreDataSource(), uid = owner.appComponent.currentUserId().orEmpty()), getAudioAmplitudeUseCase = owner.createAudioModule(), saveOnboardStatusUseCase = AppStateUseCase(appStateDataRepository = owner.appStatesRepository(), uid = owner.appComponent.currentUserId().orEmpty())) as T
            // The nested voice delegate gets its own voice uploader, question saver and amplitude
            // loader, separate from the ones that the onboarding transfer branch builds. Avatar
            // lists and indexes are read through the application context.
            13 -> OnboardingViewModel(getAvatarsUseCase = AvatarGenderCatalog(context = ContextProvider.provideContext(component = owner.appComponent.application)), getAvatarIndexUseCase = AvatarCatalog(context = ContextProvider.provideContext(component = owner.appComponent.application)), uploadPhotosDelegateImpl = owner.createMatchingUseCases(), uploadVoiceDelegateImpl = VoiceUploadViewModel(saveVoiceUseCase = VoiceUploader(uploadVoiceRepository = owner.createAuthSources(), userDataRepository = owner.firestoreDataSource(), uid = owner.appComponent.currentUserId().orEmpty()), saveQuestionUseCase = ClearUserDataUseCase(userDataRepository = owner.firestoreDataSource(), uid = owner.appComponent.currentUserId().orEmpty()), getAudioAmplitudeUseCase = owner.createAudioModule()), audioRecordDelegateImpl = createUiModule(component = owner), audioPlayDelegateImpl = createBillingModule(component = owner)) as T
            // Only the multi-factor session use case is injected, built over a new
            // GoogleAuthManager.
            14 -> OtpViewModel(getMultiFactorSessionUseCase = CredentialRepositoryHolder(userCredentialRepository = owner.authRepository())) as T
            // The phone number, phone-verified flag, dialing code and country code save through
            // four use cases that each capture the uid now. Three use the settings repository and
            // the phone-verified one uses the app-state writer. A logout use case is included next
            // to the five login-time updates.
            15 -> PhoneVerificationViewModel(getCountryListUseCase = CountriesJsonReader(context = ContextProvider.provideContext(component = owner.appComponent.application)), savePhoneNumberUseCase = UserSettingsClearerByUid(userSettingsRepository = owner.settingsRepository(), uid = owner.appComponent.currentUserId().orEmpty()), savePhoneVerifiedUseCase = AppStateUidReader(appStateDataRepository = owner.appStatesRepository(), uid = owner.appComponent.currentUserId().orEmpty()), saveDialingCodeUseCase = UserSettingsLoader(userSettingsRepository = owner.settingsRepository(), uid = owner.appComponent.currentUserId().orEmpty()), saveCountryCodeUseCase = UserSettingsReader(userSettingsRepository = owner.settingsRepository(), uid = owner.appComponent.currentUserId().orEmpty()), getAppStateUseCase = createAppStatesHelper(component = owner), updateLocationUseCase = createAccountFactory(component = owner), sendLocationRequestUseCase = createWeeklyFactory(component = owner), updateFcmTokenUseCase = createChatFactory(component = owner), updateLastLoginAtUseCase = createEventFactory(component = owner), updateTimeZoneUseCase = createSettingsFactory(component = owner), logoutUseCase = CredentialHolder(userCredentialRepository = owner.authRepository()), dispatcher = SharedModules.provideCoroutineDispatcher()) as T
            // getUserUseCase and getUsersByUidUseCase are two separate UserDataUseCase instances.
            // Comment and post saving each get their own voice storage wrapper. Like and emoji add
            // and remove use cases take the posts repository plus the likes or emojis wrapper, and
            // those that change data capture the uid.
            16 -> PostViewModel(getCurrentUserUseCase = createLocalSourceFactory(owner), getUserUseCase = UserDataUseCase(owner.firestoreDataSource()), getUsersByUidUseCase = UserDataUseCase(owner.firestoreDataSource()), saveCommentUseCase = VoicePostUploader(owner.createAuthSources(), owner.postsRepository()), savePostUseCase = PostVoiceSource(owner.createAuthSources(), owner.postsRepository(), owner.appComponent.currentUserId().orEmpty()), getPostsUseCase = PostDataDeleter(owner.postsRepository()), getPostsNextUseCase = PostDataUpdater(owner.postsRepository()), getPopularPostsUseCase = PostDataLoader(owner.postsRepository()), getPopularPostsNextUseCase = PostDataCleaner(owner.postsRepository()), getWeeklyEventPostsUseCase = PostDataReporter(owner.postsRepository()), getWeeklyEventTopicUseCase = PostDataMapper(owner.postsRepository()), getWeeklyEventPostsNextUseCase = PostDataSubscriber(owner.postsRepository()), getCommentsUseCase = PostMessagesUseCase(owner.postsRepository()), savePostLikeUseCase = PostLikeAdder(owner.postLikesCollection(), owner.postsRepository(), owner.appComponent.currentUserId().orEmpty()), getPostLikesUseCase = PostRepositoryHolder(owner.postLikesCollection()), removePostLikeUseCase = PostLikeRemover(owner.postLikesCollection(), owner.postsRepository(), owner.appComponent.currentUserId().orEmpty()), savePostEmojiUseCase = PostEmojiAdder(owner.postEmojisRepository(), owner.postsRepository(), owner.appComponent.currentUserId().orEmpty()), getPostEmojisUseCase = PostEmojisUseCase(owner.postEmojisRepository()), removePostEmojiUseCase = PostEmojiRemover(owner.postEmojisRepository(), owner.postsRepository(), owner.appComponent.currentUserId().orEmpty()), getAudioAmplitudeUseCase = owner.createAudioModule(), getAvatarUseCase = createTopicsHelper(owner), getAvatarsUseCase = createLocalHelper(owner), checkActiveSubscriptionUseCase = createSubscriptionStatusUseCase(owner), audioRecordDelegate = createUiModule(owner), audioPlayDelegate = createBillingModule(owner), dispatcher = SharedModules.provideCoroutineDispatcher()) as T
            // The three avatar purchase use cases each get their own OneTimePurchaseRepository,
            // and every one of those has the uid read at this point. Saving the chosen avatar goes
            // through the users data source.
            17 -> ProfileAvatarSelectionViewModel(getAvatarsUseCase = AvatarGenderCatalog(context = ContextProvider.provideContext(component = owner.appComponent.application)), getAvatarIndexUseCase = AvatarCatalog(context = ContextProvider.provideContext(component = owner.appComponent.application)), saveAvatarUseCase = ObserveFlagUseCase(repository = owner.firestoreDataSource(), uid = owner.appComponent.currentUserId().orEmpty()), saveAvatarPurchaseUseCase = OneTimePurchaseArgs(owner.oneTimePurchasesRepository(), uid = owner.appComponent.currentUserId().orEmpty()), getAvatarPurchasesUseCase = OneTimePurchaseStatusHolder(owner.oneTimePurchasesRepository()), checkIfAvatarPurchasedUseCase = OneTimePurchaseHolder(owner.oneTimePurchasesRepository()), dispatcher = SharedModules.provideCoroutineDispatcher()) as T
            // The secret-access read and save use cases, the streaks observer and the three
            // delegates are built the same way as in home and chat detail, but as new instances
            // for this screen.
            18 -> ProfileOverviewViewModel(getCurrentUserUseCase = createLocalSourceFactory(component = owner), getAvatarUseCase = createTopicsHelper(component = owner), getSecretAccessRequestUseCase = SecretAccessRequests(owner.reportsRepository(), owner.appComponent.currentUserId().orEmpty()), saveSecretAccessRequestUseCase = SecretAccessRequester(owner.reportsRepository(), owner.appComponent.currentUserId().orEmpty()), getStreaksUseCase = ChatRoomObserver(owner.chatRoomsRepository()), audioPlayDelegateImpl = createBillingModule(component = owner), swipeCardDelegateImpl = createSwipeModules(component = owner), locationDelegateImpl = DistanceViewModel(calculateDistanceBetweenUseCase = DistanceCalculator()), userInterestsHelperDelegateImpl = owner.createProfileCheck()) as T
            // The edit delegate takes 26 field save use cases, each over its own users data source
            // with the uid captured now, plus interests, photo upload and playback. The settings
            // delegate takes pause mode and nine notification reads with nine matching writes, and
            // the management delegate handles the user's own posts. ManagePostsViewModel gets its
            // arguments by position, so their order must match its constructor.
            19 -> ProfileViewModel(
                getCurrentUserUseCase = createLocalSourceFactory(component = owner),
                getAvatarUseCase = createTopicsHelper(component = owner),
                editProfileDelegateImpl = ProfileEditViewModel(
                    saveAboutMeUseCase = SyncUserDataRequest(owner.firestoreDataSource(), owner.appComponent.currentUserId().orEmpty()),
                    saveBodyTypeUseCase = ClearUserDataRequest(owner.firestoreDataSource(), owner.appComponent.currentUserId().orEmpty()),
                    saveCompanyUseCase = ResetUserDataRequest(owner.firestoreDataSource(), owner.appComponent.currentUserId().orEmpty()),
                    saveCovidVaccineUseCase = LoadUserDataRequest(owner.firestoreDataSource(), owner.appComponent.currentUserId().orEmpty()),
                    saveDayOffUseCase = ArchiveUserDataRequest(owner.firestoreDataSource(), owner.appComponent.currentUserId().orEmpty()),
                    saveDrinkingUseCase = UpdateUserDataRequest(owner.firestoreDataSource(), owner.appComponent.currentUserId().orEmpty()),
                    saveEducationUseCase = ExportUserDataRequest(owner.firestoreDataSource(), owner.appComponent.currentUserId().orEmpty()),
                    saveExerciseUseCase = SaveUserDataRequest(owner.firestoreDataSource(), owner.appComponent.currentUserId().orEmpty()),
                    saveFamilyUseCase = DeleteUserDataRequest(owner.firestoreDataSource(), owner.appComponent.currentUserId().orEmpty()),
                    saveHeightUseCase = BackupUserDataRequest(owner.firestoreDataSource(), owner.appComponent.currentUserId().orEmpty()),
                    saveIncomeUseCase = UploadUserDataRequest(owner.firestoreDataSource(), owner.appComponent.currentUserId().orEmpty()),
                    saveInterestsUseCase = RefreshUserDataRequest(owner.firestoreDataSource(), owner.appComponent.currentUserId().orEmpty()),
                    saveJobTitleUseCase = GetUserDataRequest(owner.firestoreDataSource(), owner.appComponent.currentUserId().orEmpty()),
                    saveKidsUseCase = ImportUserDataRequest(owner.firestoreDataSource(), owner.appComponent.currentUserId().orEmpty()),
                    saveLastRelationshipUseCase = RemoveUserDataRequest(owner.firestoreDataSource(), owner.appComponent.currentUserId().orEmpty()),
                    saveLookingForUseCase = QueryUserDataRequest(owner.firestoreDataSource(), owner.appComponent.currentUserId().orEmpty()),
                    saveMarriageUseCase = FlushUserDataRequest(owner.firestoreDataSource(), owner.appComponent.currentUserId().orEmpty()),
                    saveNumOfSexualRelationshipUseCase = ObserveUserDataRequest(owner.firestoreDataSource(), owner.appComponent.currentUserId().orEmpty()),
                    savePersonalityTraitsUseCase = FetchUserDataRequest(owner.firestoreDataSource(), owner.appComponent.currentUserId().orEmpty()),
                    savePersonalityTypeUseCase = WriteUserDataRequest(owner.firestoreDataSource(), owner.appComponent.currentUserId().orEmpty()),
                    savePoliticsUseCase = EditUserDataRequest(owner.firestoreDataSource(), owner.appComponent.currentUserId().orEmpty()),
                    savePreferredDatingTimeUseCase = ValidateUserDataRequest(owner.firestoreDataSource(), owner.appComponent.currentUserId().orEmpty()),
                    saveReligionUseCase = CheckUserDataRequest(owner.firestoreDataSource(), owner.appComponent.currentUserId().orEmpty()),
                    saveSmokingUseCase = MergeUserDataRequest(owner.firestoreDataSource(), owner.appComponent.currentUserId().orEmpty()),
                    saveWeightUseCase = ReadUserDataRequest(owner.firestoreDataSource(), owner.appComponent.currentUserId().orEmpty()),
                    saveZodiacUseCase = DownloadUserDataRequest(owner.firestoreDataSource(), owner.appComponent.currentUserId().orEmpty()),
                    interestsViewModel = owner.createProfileCheck(),
                    uploadPhotosModel = owner.createMatchingUseCases(),
                    audioPlayDelegate = createBillingModule(component = owner)),
                settingsDelegateImpl = ProfileSettingsViewModel(
                    savePauseEnabledUseCase = SavePauseEnabledUseCase(owner.settingsRepository(), owner.appComponent.currentUserId().orEmpty()),
                    isPauseEnabledUseCase = IsPauseEnabledUseCase(owner.settingsRepository(), owner.appComponent.currentUserId().orEmpty()),
                    isAllNotificationEnabledUseCase = UserSettingsHolderA(owner.settingsRepository(), owner.appComponent.currentUserId().orEmpty()),
                    isAnnouncementsNotificationEnabledUseCase = UserSettingsHolderB(owner.settingsRepository(), owner.appComponent.currentUserId().orEmpty()),
                    isEventsNotificationEnabledUseCase = UserSettingsHolderC(owner.settingsRepository(), owner.appComponent.currentUserId().orEmpty()),
                    isNewCommentsNotificationEnabledUseCase = UserSettingsHolderD(owner.settingsRepository(), owner.appComponent.currentUserId().orEmpty()),
                    isNewMatchesNotificationsEnabledUseCase = UserSettingsHolderE(owner.settingsRepository(), owner.appComponent.currentUserId().orEmpty()),
                    isNewMessagesNotificationEnabledUseCase = UserSettingsHolderF(owner.settingsRepository(), owner.appComponent.currentUserId().orEmpty()),
                    isNewPostLikesNotificationEnabledUseCase = UserSettingsHolderG(owner.settingsRepository(), owner.appComponent.currentUserId().orEmpty()),
                    isNewSwipeLikesNotificationEnabledUseCase = UserSettingsHolderH(owner.settingsRepository(), owner.appComponent.currentUserId().orEmpty()),
                    isSecretAccessRequestsNotificationEnabledUseCase = UserSettingsHolderI(owner.settingsRepository(), owner.appComponent.currentUserId().orEmpty()),
                    saveAllNotificationsEnabledUseCase = UserSettingsHolderJ(owner.settingsRepository(), owner.appComponent.currentUserId().orEmpty()),
                    saveAnnouncementsNotificationsEnabledUseCase = UserSettingsHolderK(owner.settingsRepository(), owner.appComponent.currentUserId().orEmpty()),
                    saveEventsNotificationsEnabledUseCase = UserSettingsHolderL(owner.settingsRepository(), owner.appComponent.currentUserId().orEmpty()),
                    saveNewCommentsNotificationsEnabledUseCase = UserSettingsHolderM(owner.settingsRepository(), owner.appComponent.currentUserId().orEmpty()),
                    saveNewMatchesNotificationsEnabledUseCase = UserSettingsHolderN(owner.settingsRepository(), owner.appComponent.currentUserId().orEmpty()),
                    saveNewMessagesNotificationsEnabledUseCase = UserSettingsHolderO(owner.settingsRepository(), owner.appComponent.currentUserId().orEmpty()),
                    saveNewPostLikesNotificationsEnabledUseCase = UserSettingsHolderP(owner.settingsRepository(), owner.appComponent.currentUserId().orEmpty()),
                    saveNewSwipeLikesNotificationsEnabledUseCase = UserSettingsHolderQ(owner.settingsRepository(), owner.appComponent.currentUserId().orEmpty()),
                    saveSecretAccessRequestsNotificationsEnabledUseCase = UserSettingsHolderR(owner.settingsRepository(), owner.appComponent.currentUserId().orEmpty()),
                    getPhoneAndEmailUseCase = UserSettingsHolder(owner.settingsRepository(), owner.appComponent.currentUserId().orEmpty()),
                    checkActiveSubscriptionUseCase = SubscriptionStatusUseCase(owner.subscriptionsRepository()),
                    unblockUserUseCase = PrivacyUidHolder(owner.reportsRepository(), owner.appComponent.currentUserId().orEmpty()),
                    getBlockedUsersUseCase = BlockSyncParams(owner.reportsRepository(), owner.firestoreDataSource(), owner.appComponent.currentUserId().orEmpty()),
                    getAvatarsUseCase = AvatarRepository(ContextProvider.provideContext(component = owner.appComponent.application)),
                    getSecretAccessRequestsUseCase = PrivacySyncParams(owner.reportsRepository(), owner.firestoreDataSource(), owner.appComponent.currentUserId().orEmpty()),
                    saveSecretAccessApprovedStatusUseCase = PrivacyRepositoryHolder(owner.reportsRepository()),
                    saveSecretAccessRejectedStatusUseCase = PrivacyRepositoryWrapper(owner.reportsRepository()),
                    saveSecretAccessRevokedStatusUseCase = PrivacyRepositoryCarrier(owner.reportsRepository()),
                    dispatcher = SharedModules.provideCoroutineDispatcher()),
                managePostDelegateImpl = ManagePostsViewModel(GetMyPostsUseCase(owner.postsRepository(), owner.appComponent.currentUserId().orEmpty()), DeletePostUseCase(owner.postsRepository(), owner.appComponent.currentUserId().orEmpty()), PostRepositoryHolder(owner.postLikesCollection()), PostEmojisUseCase(owner.postEmojisRepository()), PostMessagesUseCase(owner.postsRepository()), SharedModules.provideCoroutineDispatcher()),
                dispatcher = SharedModules.provideCoroutineDispatcher()) as T
            // The reports collection is fetched directly here rather than through
            // reportsRepository, so this screen touches only that one collection. A
            // ReportPostUseCase with the uid captured now is passed under the name
            // reportUserUseCase.
            20 -> ReportPostViewModel(reportUserUseCase = ReportPostUseCase(reportsCollection = provideCollection(owner.appComponent.module, owner.appComponent.firestore.get(), "firestore", "reports", "firestore.collection(COLLECTION_REPORTS)"), uid = owner.appComponent.currentUserId().orEmpty()), coroutineDispatcher = SharedModules.provideCoroutineDispatcher()) as T
            // This mirrors the post-report branch over the same reports collection, with
            // ReportUserUseCase as the injected use case.
            21 -> ReportUserViewModel(reportUserUseCase = ReportUserUseCase(reportsCollection = provideCollection(owner.appComponent.module, owner.appComponent.firestore.get(), "firestore", "reports", "firestore.collection(COLLECTION_REPORTS)"), uid = owner.appComponent.currentUserId().orEmpty()), coroutineDispatcher = SharedModules.provideCoroutineDispatcher()) as T
            // Only the password-reset use case is injected, built over a new GoogleAuthManager.
            22 -> ResetPasswordViewModel(sendPasswordResetEmailUseCase = SessionCredentialGate(userCredentialRepository = owner.authRepository())) as T
            // Splash shares its login-time updates with login, and adds subscription sync with
            // appComponent.logHelper passed as billPayHelper. It also adds the chat badge check,
            // swipe cache cleanup and the dev-auth read. Its cache-clearing delegate is the same
            // factory that the logout dialog uses.
            23 -> SplashViewModel(
                getAppStateUseCase = createAppStatesHelper(component = owner),
                checkIfUserLoggedInUseCase = UserCredentialUseCase(userCredentialRepository = owner.authRepository()),
                updateFcmTokenUseCase = createChatFactory(component = owner),
                updateLastLoginAtUseCase = createEventFactory(component = owner),
                updateTimeZoneUseCase = createSettingsFactory(component = owner),
                updateLocationUseCase = createAccountFactory(component = owner),
                updateSubscriptionUseCase = SubscriptionSyncUseCase(subscriptionRepository = owner.subscriptionsRepository(), billPayHelper = owner.appComponent.logHelper.get()),
                sendLocationRequestUseCase = createWeeklyFactory(component = owner),
                shouldShowBadgeForChatUseCase = BottomNavBadgeUseCase(owner.preferencesStore()),
                cleanUpSwipesCacheUseCase = SwipeDataUseCase(swipeDataRepository = owner.swipesRepository()),
                getIsDevAuthEnabledUseCase = createRoomFactory(component = owner),
                cacheDelegateImpl = createProfileRepositories(component = owner),
                dispatcher = SharedModules.provideCoroutineDispatcher()) as T
            // The unmatch use case takes the chat-room, reports and users repositories together.
            // So an unmatch can reach chat, blocklist and user data in one call, and each of the
            // three is a new instance.
            24 -> UnmatchDialogViewModel(unmatchUseCase = ChatEncryptionSetup(owner.chatRoomsRepository(), owner.reportsRepository(), owner.firestoreDataSource()), dispatcher = SharedModules.provideCoroutineDispatcher()) as T
            else -> throw AssertionError(providerId)
        }
    }
}
