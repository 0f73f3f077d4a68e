/*
 * Five outcomes of multi-factor enrollment, second-factor sign-in and reauthentication.
 */
package app.otp;

public enum AuthEvent {
    MULTI_FACTOR_ENROLLMENT_SUCCESS,
    MULTI_FACTOR_ENROLLMENT_FAILED,
    SECOND_FACTOR_SIGN_IN_SUCCESS,
    SECOND_FACTOR_SIGN_IN_FAILED,
    REAUTHENTICATION_REQUIRED
}
