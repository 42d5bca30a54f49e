// Stand-in for Google Identity Services (com.google.android.gms:play-services-auth): One Tap
// sign-in. The sign-in request and its builders; the stand-in client only carries them.
package com.google.android.gms.auth.api.identity

/**
 * When no ID token options are set, build leaves them null, whereas Play services fills in options
 * that have supported set to false.
 */
class BeginSignInRequest private constructor(val googleIdTokenRequestOptions: GoogleIdTokenRequestOptions?) {

    class Builder {
        private var googleIdTokenRequestOptions: GoogleIdTokenRequestOptions? = null

        fun setGoogleIdTokenRequestOptions(options: GoogleIdTokenRequestOptions): Builder =
            apply { googleIdTokenRequestOptions = options }

        fun build(): BeginSignInRequest = BeginSignInRequest(googleIdTokenRequestOptions)
    }

    class GoogleIdTokenRequestOptions private constructor(
        val isSupported: Boolean,
        val serverClientId: String?,
        val filterByAuthorizedAccounts: Boolean
    ) {
        class Builder {
            private var supported = false
            private var serverClientId: String? = null
            private var filterByAuthorizedAccounts = true

            fun setSupported(supported: Boolean): Builder = apply { this.supported = supported }

            fun setServerClientId(serverClientId: String): Builder = apply { this.serverClientId = serverClientId }

            fun setFilterByAuthorizedAccounts(filter: Boolean): Builder = apply { filterByAuthorizedAccounts = filter }

            fun build(): GoogleIdTokenRequestOptions =
                GoogleIdTokenRequestOptions(supported, serverClientId, filterByAuthorizedAccounts)
        }

        companion object {
            @JvmStatic
            fun builder(): Builder = Builder()
        }
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
