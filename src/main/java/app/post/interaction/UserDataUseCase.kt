package app.post.interaction

import app.chat.UserRepository
import jp.nornevik.slo.common.models.User
import kotlinx.coroutines.flow.Flow

class UserDataUseCase(val userDataRepository: UserRepository) {

    // The creators of the posts, from users whereIn id.
    fun getUsers(uids: List<String>): Flow<List<User>> = userDataRepository.getUsers(uids)
}
