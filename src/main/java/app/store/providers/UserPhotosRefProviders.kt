package app.store.providers

import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference

// The wiring's call: users/<uid>/photos for the signed-in user.
fun UserPhotosRefProvider.provide(module: ProvidersModule, storage: FirebaseStorage, uid: String?): StorageReference =
    provideUserPhotosRef(storage, uid.orEmpty())
