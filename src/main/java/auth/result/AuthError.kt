package auth.result

/**
 * Why a sign-up or a password reset failed.
 */
enum class AuthError {
    NONE,
    SIGN_UP_FAILED,
    EMAIL_IN_USE,
    SOMETHING_WENT_WRONG,
}
