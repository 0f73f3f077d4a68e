// Stand-in written for this project, not play-services-auth: the one-tap request and its builders.
package com.google.android.gms.auth.api.identity

/**
 * Holds the one-tap request's password options, Google ID token options and auto-select flag,
 * built through nested builders with the public library's defaults: both options unsupported,
 * filtering by authorized accounts on, and auto-select off.
 */
class BeginSignInRequest private constructor(
    val passwordRequestOptions: PasswordRequestOptions,
    val googleIdTokenRequestOptions: GoogleIdTokenRequestOptions,
    val isAutoSelectEnabled: Boolean,
) {
    class Builder {
        private var password = PasswordRequestOptions.Builder().build()
        private var googleIdToken = GoogleIdTokenRequestOptions.Builder().build()
        private var autoSelect = false

        fun setPasswordRequestOptions(options: PasswordRequestOptions) = apply { password = options }
        fun setGoogleIdTokenRequestOptions(options: GoogleIdTokenRequestOptions) = apply { googleIdToken = options }
        fun setAutoSelectEnabled(enabled: Boolean) = apply { autoSelect = enabled }
        fun build() = BeginSignInRequest(password, googleIdToken, autoSelect)
    }

    class PasswordRequestOptions private constructor(val isSupported: Boolean) {
        class Builder {
            private var supported = false
            fun setSupported(supported: Boolean) = apply { this.supported = supported }
            fun build() = PasswordRequestOptions(supported)
        }
    }

    class GoogleIdTokenRequestOptions private constructor(
        val isSupported: Boolean,
        val serverClientId: String?,
        val filterByAuthorizedAccounts: Boolean,
    ) {
        class Builder {
            private var supported = false
            private var serverClientId: String? = null
            private var filter = true

            fun setSupported(supported: Boolean) = apply { this.supported = supported }
            fun setServerClientId(id: String) = apply { serverClientId = id }
            fun setFilterByAuthorizedAccounts(filter: Boolean) = apply { this.filter = filter }
            fun build() = GoogleIdTokenRequestOptions(supported, serverClientId, filter)
        }
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
