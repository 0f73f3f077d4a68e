package app.privacy.model

import app.model.SecretAccessRequest
import jp.nornevik.slo.common.models.User

/** The other user of a secret-access request, paired with the request. */
data class UserPair(val user: User, val request: SecretAccessRequest)
