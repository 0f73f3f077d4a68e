package app.chat

import cache.Cache
import com.google.firebase.firestore.CollectionReference
import app.data.Swipes
import firestoreflow.querySnapshots
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import logging.Logger
import app.model.Swipe
import navigation.NavigationHelper
import app.profile.update.ClearSwipesAction
import app.profile.update.SetSwipesAction

/**
 * Reads swipes from the local cache and from Firestore, and stores them in the cache.
 */
class SwipesRepository(
    internal val swipesCollection: CollectionReference,
    internal val swipesCache: Cache<Swipes>,
    internal val currentUid: String
) : SwipesSource {

    /**
     * Clears the cached swipes, then stores [swipes] in the cache (no Firestore write).
     */
    suspend fun replaceSwipes(swipes: List<Swipe>) {
        swipesCache.dispatch(ClearSwipesAction())
        swipesCache.dispatch(SetSwipesAction(swipes))
    }

    /**
     * Observes swipes based on the given [cachePolicy].
     * - [CachePolicy.CACHE_FIRST]: emits the cache if it is not empty; otherwise reads the liked and
     *   skipped users from Firestore, stores them in the cache, logs the count and emits them.
     * - Any other policy: emits the cached state whenever it changes and logs the count.
     */
    override fun getSwipes(cachePolicy: CachePolicy): Flow<List<Swipe>> = when (cachePolicy) {
        CachePolicy.CACHE_FIRST -> swipesCache.stream()
            .map { NavigationHelper.toSwipeList(it) }
            .transformLatest { resultList ->
                if (resultList.isNotEmpty()) {
                    Logger.log("From Cache: Swipes count: ${resultList.size}")
                    emit(resultList)
                } else {
                    val likedSource = swipesCollection
                        .document(currentUid)
                        .collection("likedUsers")
                        .querySnapshots()
                    val skippedSource = swipesCollection
                        .document(currentUid)
                        .collection("skippedUsers")
                        .querySnapshots()

                    val likedIdsFlow = likedSource.map { snapshot ->
                        snapshot.map { it.toObject(Swipe::class.java) }
                    }
                    val skippedIdsFlow = skippedSource.map { snapshot ->
                        snapshot.map { it.toObject(Swipe::class.java) }
                    }

                    combine(likedIdsFlow, skippedIdsFlow) { likedIds, skippedIds -> likedIds + skippedIds }
                        .onEach { swipes ->
                            swipesCache.dispatch(SetSwipesAction(swipes))
                            Logger.log("From Network: Swipes count: ${swipes.size}")
                        }
                        .collect { emit(it) }
                }
            }

        else -> swipesCache.stream()
            .map { NavigationHelper.toSwipeList(it) }
            .onEach { list ->
                Logger.log("From Cache: Swipes count: ${list.size}")
            }
    }
}
