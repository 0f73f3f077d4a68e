/*
 * Holds a UserCredentialRepository as a public property and defines no behavior.
 */
package credential

import app.chat.UserCredentialRepository

class UserCredentialProvider(val userCredentialRepository: UserCredentialRepository)
