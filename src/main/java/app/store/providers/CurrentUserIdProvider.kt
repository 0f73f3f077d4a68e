/*
 * Binds the signed-in user's uid as a singleton String. It is read from FirebaseAuth once, at
 * first injection, and is empty if no user is signed in then.
 */
package app.store.providers

import com.google.firebase.auth.FirebaseAuth
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object CurrentUserIdProvider {

    @Provides
    @Singleton
    fun provideCurrentUserId(auth: FirebaseAuth): String {
        return auth.currentUser?.uid.orEmpty()
    }

}
