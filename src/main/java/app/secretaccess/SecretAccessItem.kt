package app.secretaccess

import app.model.SecretAccessRequest
import app.userstate.UserWithAvatar

/** One row of the secret-access list: the other user (with avatar) and the request. */
data class SecretAccessItem(val userWithAvatar: UserWithAvatar, val request: SecretAccessRequest)
