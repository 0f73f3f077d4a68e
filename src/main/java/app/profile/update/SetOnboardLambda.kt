/*
 * Returns an Account2 built from this one with only the onboard flag replaced by the argument.
 */
package app.profile.update

import app.data.Account2

suspend fun Account2.setOnboard(onboard: Boolean): Account2 =
    toBuilder().setOnboard(onboard).build()
