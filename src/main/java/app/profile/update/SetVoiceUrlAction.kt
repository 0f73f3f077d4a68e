package app.profile.update

import app.data.UserProfile

/**
 * Action to update the voice URL
 */
class SetVoiceUrlAction(private val voiceUrl: String) {
    suspend operator fun invoke(target: UserProfile): UserProfile {
        // voiceUrl is passed on as given; it is not parsed or checked here.
        return target.toBuilder().setVoiceUrl(voiceUrl).build()
    }
}
