/*
 * Replaces the whole voice amplitude list with the given values; clearing first keeps them from
 * being appended to the old ones.
 */
package app.profile.update

import app.data.UserProfile

class SetVoiceAmplitudes(private val amplitudes: List<Int>) {
    suspend operator fun invoke(state: UserProfile): UserProfile {
        return state.toBuilder().apply {
            clearVoiceAmplitude()
            addAllVoiceAmplitude(amplitudes)
        }.build()
    }
}
