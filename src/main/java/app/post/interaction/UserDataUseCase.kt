package app.post.interaction

import app.chat.UserProfileRepository
import app.chat.UserRepository
import jp.nornevik.slo.common.models.User
import kotlinx.coroutines.flow.Flow

class UserDataUseCase(private val userDataRepository: UserRepository) {

    /**
     * The repository must also be a UserProfileRepository, or this cast throws ClassCastException.
     */
    fun getUsers(uids: List<String>): Flow<List<User>> = (userDataRepository as UserProfileRepository).getUsers(uids)
}
