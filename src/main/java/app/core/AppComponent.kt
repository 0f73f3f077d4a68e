/*
 * Builds the app's shared Firebase services, coroutine scope, trackers and data caches on demand.
 * Each field holds a provider made by provider(id), which wraps a SwitchingProvider whose get()
 * picks what to create by that id. Fields are set during construction, but SwitchingProvider
 * creates nothing until its get() runs. Branches that need another service, such as billing and
 * location tracking, fetch it through the component's own fields, so their get() also resolves the
 * scope (id 2). The member and companion helpers read auth and firestore the same way.
 */
package app.core

import app.data.Account2
import app.location.LocationTracker
import app.data.Preferences
import app.data.Subscription
import app.data.UserProfile
import app.data.MatchState
import app.data.BlockList
import app.data.InterestList
import app.store.providers.BlocklistStoreProvider
import app.store.providers.InterestsStoreProvider
import app.store.providers.UsersStoreProvider
import app.store.providers.NotificationStoreProvider
import app.billing.BillingManager
import app.store.providers.ProfileStoreProvider
import app.store.providers.AnalyticsProvider
import app.store.providers.AuthStoreProvider
import app.store.providers.MapStoreProvider
import app.store.providers.AppScopeProvider
import app.store.providers.CurrentUserIdProvider
import app.store.providers.DataModule
import app.store.providers.FirebaseModule
import app.store.providers.FirestoreProvider
import app.store.providers.ProvidersModule
import app.store.providers.StorageProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.storage.FirebaseStorage
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import interfaces.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import java.util.Objects
import app.data.BadgeSettings
import app.data.ChatRoomEntry
import app.store.providers.BadgeStoreProvider
import app.store.providers.ChatRoomsStoreProvider

/**
 * The four modules come in from outside and are only read by SwitchingProvider branches and
 * usersCollection; application supplies the Context for most branches.
 */
class AppComponent(
	val application: ApplicationContextModule,
	val firebaseModule: FirebaseModule,
	val dataModule: DataModule,
	val module: ProvidersModule
) :
	ViewModelBase() {
	/**
	 * Handed to the component builders; it is the same instance as this, so builders reach these
	 * same provider fields.
	 */
	val self: AppComponent = this
	/**
	 * Each id must match a live branch in SwitchingProvider.get(); an id with none, such as 15 to
	 * 19, passes construction and throws AssertionError(id) only when get() is first called.
	 */
	var analytics: Provider<FirebaseAnalytics> = provider(0)
	var dispatcher: Provider<CoroutineScope> = provider(2)
	var auth: Provider<FirebaseAuth> = provider(3)
	var firestore: Provider<FirebaseFirestore> = provider(4)
	var storage: Provider<FirebaseStorage> = provider(6)
	var photoStore: Provider<Cache<Preferences>> = provider(12)
	var tripStore: Provider<Cache<Account2>> = provider(11)
	var imageLoader: Provider<LocationTracker> = provider(13)
	var logHelper: Provider<BillingManager> = provider(1)
	var subscriptionsStore: Provider<Cache<Subscription>> = provider(14)
	var profileStore: Provider<Cache<UserProfile>> = provider(7)
	var settingsStore: Provider<Cache<MatchState>> = provider(8)
	var reportsStore: Provider<Cache<BlockList>> = provider(20)
	var interestsStore: Provider<Cache<InterestList>> = provider(21)
	/**
	 * Id 40 goes to AppStateStoreProvider.provideAppStateStore, which takes only the Context, not
	 * dataModule.
	 */
	var swipesStore: Provider<Cache<app.data.Swipes>> = provider(40)
	// The home deck's swipe-card queue (SwipeCardQueue, swipeCardQueue.pb).
	var swipeCardQueueStore: Provider<Cache<app.data.SwipeCardQueue>> = provider(9)
	// The stores and the objects over them come in with the repositories that read them (the
	// list grows):
	/*
	var logHelper: vf.a_2<BillingManager> = provider(1)
	var reviewStore: vf.a_2<q3.i_2<Subscription>> = provider(14)
	var notesStore: vf.a_2<q3.i_2<BadgeSettings>> = provider(10)
	var userStore: vf.a_2<q3.i_2<ChatRoomEntry>> = provider(5)
	var profileStore: vf.a_2<q3.i_2<UserProfile>> = provider(7)
	var settingsStore: vf.a_2<q3.i_2<MatchState>> = provider(8)
	var routeStore: vf.a_2<q3.i_2<Session>> = provider(17)
	var placesStore: vf.a_2<q3.i_2<AppState>> = provider(15)
	var cacheStore: vf.a_2<q3.i_2<UserData>> = provider(19)
	var networkClient: vf.a_2<SessionRepository> = provider(16)
	var ratingStore: vf.a_2<q3.i_2<LocaleSettings>> = provider(18)
	var chatStore: vf.a_2<q3.i_2<SwipeCardQueue>> = provider(9)
	*/
	// The chat rooms cache (ChatRoomEntry, not the swipe-card queue) and the bottom bar's badge flags.
	var chatStore: Provider<Cache<ChatRoomEntry>> = provider(5)
	/**
	 * Id 10 is built through BadgeStoreProvider from dataModule and the Context.
	 */
	var preferencesDataStore: Provider<Cache<BadgeSettings>> = provider(10)

	/**
	 * Reads FirebaseAuth through the auth provider (id 3) and lets CurrentUserIdProvider turn it
	 * into an id; the return type allows null, so callers must handle that case.
	 */
	fun currentUserId(): String? {
		return CurrentUserIdProvider.provideCurrentUserId(auth.get())
	}

	/**
	 * Each call returns a new builder, all of them holding this same component.
	 */
	override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder {
		return ViewComponentBuilder(self)
	}

	/**
	 * Left empty: the field initializers already made the providers, and no object is built until
	 * a get() call.
	 */
	override fun initialize() {
	}

	/**
	 * Same pattern as retainedComponentBuilder: a new FragmentComponentBuilder per call, each
	 * holding this component.
	 */
	override fun serviceComponentBuilder(): ServiceComponentBuilder {
		return FragmentComponentBuilder(self)
	}

	/**
	 * Holds only the owning component and an index; one class serves every field, and the
	 * unchecked casts to T rely on each field's declared type matching the branch its id selects.
	 */
	class SwitchingProvider<T>(val outerComponent: AppComponent, val outerIndex: Int) :
		Provider<T> {
		override fun get(): T {
			val componentId: Int = this.outerIndex
			return when (componentId) {
				// Id 0: Firebase Analytics built from the application Context.
				0 -> AnalyticsProvider.provideAnalytics(
					ApplicationContextModule_ProvideContextFactory.provideContext(this.outerComponent.application)
				) as T

				/* Depends on id 2, so the dispatcher must be resolvable before billing.
				1 -> BillingManager(
					ApplicationContextModule_ProvideContextFactory.provideContext(this.outerComponent.application),
					this.outerComponent.dispatcher.get()
				) as T
				*/

				2 -> {
					// Id 2 is the shared coroutine scope, built on Dispatchers.Default; ids 1 and
					// 13 call dispatcher.get() and so run this branch as part of their own.
					val ioDispatcher = Dispatchers.Default
					// Fails with this message before the cast if the dispatcher were null,
					// matching the provider's non-null return.
					Objects.requireNonNull(ioDispatcher, "Cannot return null from a non-@Nullable @Provides method")
					AppScopeProvider.provideAppScope(ioDispatcher) as T
				}

				3 -> {
					// Id 3 returns FirebaseAuth's default instance, null-checked the same way
					// before the cast.
					val instance = FirebaseAuth.getInstance()
					Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method")
					instance as T
				}

				// Ids 4 and 6 delegate wholly to their providers and take no Context.
				4 -> FirestoreProvider.provideFirestore() as T
				// Id 1, the live billing branch: it needs the Context and the id 2 scope, so
				// building billing also runs dispatcher.get().
				1 -> BillingManager(
					ApplicationContextModule_ProvideContextFactory.provideContext(this.outerComponent.application),
					this.outerComponent.dispatcher.get()
				) as T

				// Id 14 feeds subscriptionsStore (Cache<Subscription>) through
				// ProfileStoreProvider.
				14 -> ProfileStoreProvider.provideStore(
					this.outerComponent.dataModule,
					ApplicationContextModule_ProvideContextFactory.provideContext(this.outerComponent.application)
				) as T

				/* The stores come in with the repositories that read them.
				5 -> PhotoStoreProvider.provideStore(
					this.outerComponent.dataModule,
					ApplicationContextModule_ProvideContextFactory.provideContext(this.outerComponent.application)
				) as T

				*/
				6 -> StorageProvider.provideStorage() as T
				// Ids 7 and 40 pass only the Context; the other store branches also pass
				// dataModule.
				7 -> UsersStoreProvider.provideUsersStore(ApplicationContextModule_ProvideContextFactory.provideContext(this.outerComponent.application)) as T
				8 -> NotificationStoreProvider.provideStore(this.outerComponent.dataModule, ApplicationContextModule_ProvideContextFactory.provideContext(this.outerComponent.application)) as T
				20 -> BlocklistStoreProvider.provideStore(this.outerComponent.dataModule, ApplicationContextModule_ProvideContextFactory.provideContext(this.outerComponent.application)) as T
				21 -> InterestsStoreProvider.provideStore(this.outerComponent.dataModule, ApplicationContextModule_ProvideContextFactory.provideContext(this.outerComponent.application)) as T
				// Id 9 feeds swipeCardQueueStore through SyncStoreProvider.
				9 -> app.store.providers.SyncStoreProvider.provideStore(this.outerComponent.dataModule, ApplicationContextModule_ProvideContextFactory.provideContext(this.outerComponent.application)) as T
				40 -> app.store.providers.AppStateStoreProvider.provideAppStateStore(ApplicationContextModule_ProvideContextFactory.provideContext(this.outerComponent.application)) as T
				/*
				7 -> UsersStoreProvider.provideStore(
					this.outerComponent.dataModule,
					ApplicationContextModule_ProvideContextFactory.provideContext(this.outerComponent.application)
				) as T

				8 -> NotificationStoreProvider.provideStore(
					this.outerComponent.dataModule,
					ApplicationContextModule_ProvideContextFactory.provideContext(this.outerComponent.application)
				) as T

				9 -> SyncStoreProvider.provideStore(
					this.outerComponent.dataModule,
					ApplicationContextModule_ProvideContextFactory.provideContext(this.outerComponent.application)
				) as T

				10 -> TripStoreProvider.provideStore(
					this.outerComponent.dataModule,
					ApplicationContextModule_ProvideContextFactory.provideContext(this.outerComponent.application)
				) as T
				*/

				11 -> AuthStoreProvider.provideStore(
					this.outerComponent.dataModule,
					ApplicationContextModule_ProvideContextFactory.provideContext(this.outerComponent.application)
				) as T

				// Id 12 feeds photoStore (Cache<Preferences>) and id 11 above feeds tripStore
				// (Cache<Account2>); a swapped id would still compile, since the cast to T is
				// unchecked.
				12 -> MapStoreProvider.provideStore(
					this.outerComponent.dataModule,
					ApplicationContextModule_ProvideContextFactory.provideContext(this.outerComponent.application)
				) as T

				// Id 13 builds the LocationTracker held in the field named imageLoader, from the
				// Context and the id 2 scope.
				13 -> LocationTracker(
					ApplicationContextModule_ProvideContextFactory.provideContext(this.outerComponent.application),
					this.outerComponent.dispatcher.get()
				) as T
				// Id 5 feeds chatStore and id 10 below feeds preferencesDataStore.
				5 -> ChatRoomsStoreProvider.provideStore(this.outerComponent.dataModule, ApplicationContextModule_ProvideContextFactory.provideContext(this.outerComponent.application)) as T
				10 -> BadgeStoreProvider.provideStore(this.outerComponent.dataModule, ApplicationContextModule_ProvideContextFactory.provideContext(this.outerComponent.application)) as T
				/*

				14 -> ProfileStoreProvider.provideStore(
					this.outerComponent.dataModule,
					ApplicationContextModule_ProvideContextFactory.provideContext(this.outerComponent.application)
				) as T

				15 -> AppStateStoreProvider.provideStore(
					this.outerComponent.dataModule,
					ApplicationContextModule_ProvideContextFactory.provideContext(this.outerComponent.application)
				) as T

				// Resolves ids 17 and 18 through routeStore and ratingStore, so those branches
				// must not depend back on 16.
				16 -> SessionRepository(
					this.outerComponent.routeStore.get(),
					this.outerComponent.ratingStore.get()
				) as T

				17 -> SessionStoreProvider.provideStore(
					this.outerComponent.dataModule,
					ApplicationContextModule_ProvideContextFactory.provideContext(this.outerComponent.application)
				) as T

				18 -> LocaleStoreProvider.provideStore(
					this.outerComponent.dataModule,
					ApplicationContextModule_ProvideContextFactory.provideContext(this.outerComponent.application)
				) as T

				19 -> UserStoreProvider.provideStore(
					this.outerComponent.dataModule,
					ApplicationContextModule_ProvideContextFactory.provideContext(this.outerComponent.application)
				) as T

				*/
				else -> throw AssertionError(this.outerIndex)
			}
		}
	}

	companion object {
		@JvmStatic
		fun usersCollection(component: AppComponent): CollectionReference {
			// Resolves firestore (id 4) and hands provideCollection the module, that instance, the
			// name used in its null-check message, the path "users", and the expression text
			// reported if collection() returns null.
			return provideCollection(
				component.module,
				component.firestore.get(),
				"firestore",
				"users",
				"firestore.collection(COLLECTION_USERS)"
			)
		}
	}
}
