/*
 * Binds the Storage reference for the current user's chat voice files at chatRooms/<uid>/voices.
 * For example, uid abc123 gives chatRooms/abc123/voices.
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
object ChatVoicesRefProvider {

    @Provides
    @Singleton
    fun provideChatVoicesRef(
        firebaseStorage: FirebaseStorage,
        uid: String
    ): StorageReference {
        // uid is the injected String, taken once when this singleton is first built, so the path
        // does not follow later sign-ins.
        return firebaseStorage
            .getReference("chatRooms")
            .child(uid)
            .child("voices")
    }

}
