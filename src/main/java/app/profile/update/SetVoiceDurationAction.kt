package app.profile.update

import app.data.UserProfile

/**
 * Action to update the voice duration
 */
class SetVoiceDurationAction(private val voiceDuration: Int) {
    suspend operator fun invoke(target: UserProfile): UserProfile {
        // voiceDuration is passed on as given, with no bound or unit conversion here.
        return target.toBuilder().setVoiceDuration(voiceDuration).build()
    }
}
