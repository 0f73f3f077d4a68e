/*
 * Binds the Storage reference for the current user's voice files: users/<uid>/voices. For example,
 * uid abc123 maps to users/abc123/voices.
 */
package app.store.providers

import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object UserVoicesRefProvider {

    @Provides
    @Singleton
    fun provideUserVoicesRef(
        firebaseStorage: FirebaseStorage,
        uid: String
    ) : StorageReference {
        // The root is shared with the photos reference and only the last child differs, so both
        // sit in the same per-user folder.
        return firebaseStorage
            .getReference("users")
            .child(uid)
            .child("voices")
    }

}
