package app.geocode

import app.chat.AppStateDataRepository
import app.chat.AppStateWriter
import app.chat.UserCredentialRepository
import app.chat.UserRepository
import app.chat.UserSettingsRepository2
import app.chat.UsersRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import logging.Logger2

/**
 * Turns the current signed-in uid into three saves and reports whether all of them succeeded.
 */
class LoginStateUseCase(
    private val userCredentialRepository: UserCredentialRepository,
    private val userDataRepository: UserRepository,
    private val appStateDataRepository: AppStateDataRepository,
    private val userSettingsRepository: UserSettingsRepository2
){
    /**
     * Emits only after all three save flows have emitted at least once, and then again whenever
     * any of them emits. Each value is true only when all three latest results are true.
     */
    suspend operator fun invoke() = observeLoginState()

    /**
     * The signed-in uid, or an empty one when nobody is signed in.
     */
    fun currentUserId(): String = userCredentialRepository.currentUserId() ?: ""

    suspend fun observeLoginState(): Flow<Boolean> {
        // any failure while reading the signed-in user falls back to an empty uid
        val sloUid = try {
            userCredentialRepository.currentUserId() ?: ""
        } catch (e: Exception) {
            ""
        }
        Logger2.log("SloLogin: $sloUid")
        // With no signed-in user or a read failure, no save runs and the result is false.
        if (sloUid.isEmpty()) return flowOf(false)
        val saveResult = combine(
            (userDataRepository as UsersRepository).createUser(sloUid),
            (appStateDataRepository as AppStateWriter).saveUserId(sloUid)
        ) { persisted, saved -> persisted && saved }
        return combine(
            saveResult,
            userSettingsRepository.saveUserId(sloUid)
        ) { saved, created -> saved && created }
    }
}
