/*
 * Returns an Account2 whose isPhoneVerified field, set through its builder, takes the given
 * boolean.
 */
package app.profile.update

import app.data.Account2

suspend fun Account2.setPhoneVerified(phoneVerified: Boolean): Account2 =
    toBuilder().setIsPhoneVerified(phoneVerified).build()
