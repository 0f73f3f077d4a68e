/*
 * Gives a Boolean flow for one index by running an AvatarUpdater built from the repository, index
 * and uid.
 */
package app.avatar

import app.chat.AvatarUpdater
import app.chat.UsersRepository
import app.chat.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ObserveFlagUseCase (
    val repository: UserRepository,
    val uid: String,
) {
    fun observeFlag(index: Int): Flow<Boolean> {
        // The cast fails with ClassCastException unless the repository is also a UsersRepository.
        return flow(AvatarUpdater(repository as app.chat.UsersRepository, index, uid))
    }
}
