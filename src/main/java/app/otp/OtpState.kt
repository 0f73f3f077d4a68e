/*
 * Lists the states as singleton objects; since T is covariant and each is OtpState<Nothing>, any
 * of them fits every OtpState<T>.
 */
package app.otp

sealed class OtpState<out T> {

    object Loading : OtpState<Nothing>()
    object Idle : OtpState<Nothing>()
    object Hidden : OtpState<Nothing>()
    object Verified : OtpState<Nothing>()

    object Failed : OtpState<Nothing>()
    object Blocked : OtpState<Nothing>()
    object Cancelled : OtpState<Nothing>()
    object Expired : OtpState<Nothing>()
    object Dismissed : OtpState<Nothing>()
}
