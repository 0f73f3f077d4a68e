package app.profile.update

import app.data.Account2
import q3.i_2
import timber.log.Timber

/** Clears cached app state. */
suspend fun i_2<Account2>.clearAppState() {
    a { state ->
        state.toBuilder().apply {
            j()
        }.h()
    }
    // Logged only once the update returns; if it throws, nothing is logged.
    Timber.d("Cache cleared: AppState")
}
