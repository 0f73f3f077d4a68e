/*
 * Writes the given user into the user data store through a UserProfileUpdate transform; the cast
 * throws unless the repository is a UsersRepository.
 */
package app.discovery

import app.chat.UsersRepository
import app.profile.update.UserProfileUpdate
import jp.nornevik.slo.common.models.User

class UserUpdateLambda(
    private val userRepo: UserAndChatRepos,
    private val user: User
) {
    suspend fun update() {
        val repo = userRepo.userDataRepository as UsersRepository
        repo.userDataStore.updateData(
            UserProfileUpdate(user, null)
        )
    }
}
