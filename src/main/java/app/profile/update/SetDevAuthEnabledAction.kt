package app.profile.update

import app.data.Preferences

/**
 * Action to set DevAuthEnabled preference
 * @param isDevAuthEnabled The new value for DevAuthEnabled preference
 */
class SetDevAuthEnabledAction(private val isDevAuthEnabled: Boolean) {
    suspend operator fun invoke(target: Preferences): Preferences {
        // The flag is fixed at construction, so every target gets the same value.
        return target.toBuilder().setIsDevAuthEnabled(isDevAuthEnabled).build()
    }
}
