/*
 * Models a session lookup: no session, or success wrapping a Firebase multi-factor session.
 */
package auth.result

import com.google.firebase.auth.MultiFactorSession as UserSession

sealed class SessionResult {

	object NoSession: SessionResult()

	data class Success(val session: UserSession) : SessionResult()
}
