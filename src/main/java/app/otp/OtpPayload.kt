/*
 * Holds a phone number, enrollment flag and optional multi-factor resolver, all defaulted.
 */
package app.otp

import com.google.firebase.auth.MultiFactorResolver

data class OtpPayload(val phoneNumber: String = "", val isMultiFactorEnrollment: Boolean = false, val multiFactorResolver: MultiFactorResolver? = null)
