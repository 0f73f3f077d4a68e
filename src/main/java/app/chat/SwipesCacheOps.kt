package app.chat

import app.core.Cache
import app.data.Swipes
import app.model.Swipe
import app.profile.update.AddSwipeAction
import app.profile.update.ClearSwipesAction
import app.profile.update.SetSwipesAction
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentReference
import java.util.Date

// The swipes cache under the names SwipesRepository and its lambdas call it by.
internal fun Cache<Swipes>.stream() = data
internal suspend fun Cache<Swipes>.dispatch(action: ClearSwipesAction) = updateData { action(it) as Swipes }
internal suspend fun Cache<Swipes>.dispatch(action: SetSwipesAction) = updateData { action(it) as Swipes }
internal suspend fun Cache<Swipes>.update(action: AddSwipeAction) = updateData { action(it) as Swipes }

/** A swipe document's map as a cached [Swipe]; a createdAt that is not yet a Date is now. */
internal fun Map<String, Any>.toSwipe() = Swipe(id = this["id"] as? String ?: "", createdAt = this["createdAt"] as? Date ?: Date())
