package splash

import app.model.LoadResult

/**
 * The first screen MainActivity opens, passed by name as the "start_route" extra.
 */
enum class StartRoute {
    HOME,
    REGISTER,
    PHONE_VERIFY,
    LOGIN,
    ERROR,
    CHAT,
    POST,
    PRIVACY_SECRET_REQUEST,
    POST_WEEKLY_EVENT,
}

/**
 * Routes by the signed-in user's app state: no app state (signed out) opens login and a failed
 * load the error screen. A verified phone (or the developer sign-in switch) leads to onboarding
 * until the user has onboarded, then home; otherwise to phone verification.
 */
fun LoadResult.startRoute(isDevAuthEnabled: Boolean): StartRoute = when (this) {
    is LoadResult.Success ->
        if (result.isPhoneVerified || isDevAuthEnabled) {
            if (!result.onboard) StartRoute.REGISTER else StartRoute.HOME
        } else {
            StartRoute.PHONE_VERIFY
        }
    is LoadResult.Empty -> StartRoute.LOGIN
    is LoadResult.Failure -> StartRoute.ERROR
}
