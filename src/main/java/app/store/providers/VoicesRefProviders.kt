/*
 * Gives Firebase Storage references to the signed-in user's voice folders, with one extension per
 * provider object. Each one forwards the storage instance and the uid to its provider's own
 * function, turning a null uid into an empty string first.
 */
package app.store.providers

import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference

// The wiring's calls: the voice folders of the signed-in user.
fun UserVoicesRefProvider.provide(module: ProvidersModule, storage: FirebaseStorage, uid: String?): StorageReference =
    provideUserVoicesRef(storage, uid.orEmpty())

/**
 * A null uid still yields a reference, built from the empty string.
 */
fun ChatVoicesRefProvider.provide(module: ProvidersModule, storage: FirebaseStorage, uid: String?): StorageReference =
    provideChatVoicesRef(storage, uid.orEmpty())

fun PostVoicesRefProvider.provide(module: ProvidersModule, storage: FirebaseStorage, uid: String?): StorageReference =
    providePostVoicesRef(storage, uid.orEmpty())

fun PostCommentVoicesRefProvider.provide(module: ProvidersModule, storage: FirebaseStorage, uid: String?): StorageReference =
    providePostCommentVoicesRef(storage, uid.orEmpty())
