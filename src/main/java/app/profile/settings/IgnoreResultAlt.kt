/*
 * Supplies a second activity-result callback that does nothing with its result.
 */
package app.profile.settings

import androidx.activity.result.ActivityResult

internal val IgnoreResultAlt: (ActivityResult) -> Unit = {}
