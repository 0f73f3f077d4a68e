/*
 * Carries the user repository and the uid that the discovery lambdas read.
 */
package app.discovery

import android.content.Context
import app.chat.UserRepository

class UserSessionHolder(
    val userDataRepository: UserRepository,
    val uid: String,
    context: Context
)
