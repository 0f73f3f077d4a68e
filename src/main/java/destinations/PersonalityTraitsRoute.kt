package destinations

import jp.nornevik.slo.common.models.User

/** The personality traits screen's route for a user, as the profile edit rows ask for it. */
internal fun ProfilePersonalityTraitsScreenDestination.route(user: User): String = invoke(user).route
