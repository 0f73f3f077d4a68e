package auth.result

/**
 * Why an email sign-in failed; the login screen picks its dialog by the ordinal (1, 2, 3).
 */
enum class AuthErrorType {
    NONE,
    SOMETHING_WENT_WRONG,
    INVALID_PASSWORD,
    EMAIL_NOT_REGISTERED,
}
